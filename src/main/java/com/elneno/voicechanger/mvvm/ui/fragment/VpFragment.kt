/*
 * Presents the fragment_vp layout as a tab page. getInstance builds a fresh instance with no
 * arguments, and both view hooks are empty.
 */
package com.elneno.voicechanger.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elneno.voicechanger.R
import com.elneno.voicechanger.mvp.ui.base.BaseFragment

class VpFragment : BaseFragment() {

    companion object {
        fun getInstance() = VpFragment()
    }

    /**
     * The inflated view is returned unattached, and the fragment manager puts it in the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vp, container, false)

    override fun attachView() {}

    override fun detachView() {}
}
