/*
 * Shows one voice item. getInstance stores the voice path and audio name in the fragment's
 * arguments, and initData later writes the name into the item's label.
 */
package com.elneno.voicechanger.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elneno.voicechanger.R
import com.elneno.voicechanger.mvp.ui.base.BaseFragment

class VpItemFragment : BaseFragment() {

    companion object {
        /**
         * Keeping both values in arguments rather than in fields lets them survive when the
         * fragment manager recreates the fragment.
         */
        fun getInstance(voicePath: String, audioName: String) = VpItemFragment().apply {
            arguments = Bundle().apply {
                putString("voice_path", voicePath)
                putString("audio_name", audioName)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vp_item, container, false)

    override fun attachView() {}

    override fun detachView() {}

    override fun initData() {
        // Runs once the view exists. If the view or its arguments are missing, the safe calls skip
        // the assignment. A missing audio_name sets null text, which shows as empty.
        view?.findViewById<TextView>(R.id.vp_item_name)?.text = arguments?.getString("audio_name")
    }
}
