/*
 * Finds the main screen's views in activity_main once, in the constructor: three tab containers,
 * the centre image, two Lottie animations and two labels. Those references stay fixed for the life
 * of the binding, and the only way to create one is through inflate.
 */
package com.elneno.voicechanger.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.elneno.voicechanger.R
import com.elneno.voicechanger.viewmodels.MainViewModel

/**
 * Written by hand for activity_main, as no data binding compiler runs in this build.
 */
class ActivityMainBinding private constructor(val root: View) {
    /**
     * Each lookup is assigned to a non-null type, so a layout that lacks one of these ids fails
     * when the binding is built rather than at first use.
     */
    val mainTabVp: View = root.findViewById(R.id.main_tab_vp)
    val mainTabCenter: View = root.findViewById(R.id.main_tab_center)
    val mainTabMe: View = root.findViewById(R.id.main_tab_me)
    val mainTabCenterImg: ImageView = root.findViewById(R.id.main_tab_center_img)
    val lotVp: LottieAnimationView = root.findViewById(R.id.lot_vp)
    val lotMine: LottieAnimationView = root.findViewById(R.id.lot_mine)
    val tvVp: TextView = root.findViewById(R.id.tv_vp)
    val tvMine: TextView = root.findViewById(R.id.tv_mine)
    var mainViewModel: MainViewModel? = null

    companion object {
        /**
         * With attachToParent true and a parent given, LayoutInflater returns the parent rather
         * than the layout's own root, and root then holds that parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, parent, attachToParent))
    }
}
