/*
 * Finds the voice-pack list screen's name label and picture view in activity_vp_list once, in the
 * constructor; inflate is the only way to create a binding.
 */
package com.elneno.voicechanger.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.elneno.voicechanger.R
import com.elneno.voicechanger.viewmodels.VpListViewModel

/**
 * Written by hand for activity_vp_list, as no data binding compiler runs in this build.
 */
class ActivityVpListBinding private constructor(val root: View) {
    /**
     * A layout without list_name or voice_iv makes the constructor fail, because both are held as
     * non-null types.
     */
    val listName: TextView = root.findViewById(R.id.list_name)
    val voiceIv: ImageView = root.findViewById(R.id.voice_iv)
    var vpListViewModel: VpListViewModel? = null

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityVpListBinding(inflater.inflate(R.layout.activity_vp_list, parent, attachToParent))
    }
}
