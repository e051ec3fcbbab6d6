/*
 * Shows the fragment_me layout as one tab page. Its attach and detach hooks do nothing, and
 * getInstance takes no arguments.
 */
package com.elneno.voicechanger.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elneno.voicechanger.R
import com.elneno.voicechanger.mvp.ui.base.BaseFragment

class MeFragment : BaseFragment() {

    companion object {
        fun getInstance() = MeFragment()
    }

    /**
     * attachToRoot stays false because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_me, container, false)

    override fun attachView() {}

    override fun detachView() {}
}
