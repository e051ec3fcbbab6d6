/*
 * Base activity that locks the screen to portrait, calls initView during onCreate, and waits to
 * call initData until the window first gains focus.
 */
package com.elneno.voicechanger.mvp.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    var isFirst = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//禁止屏幕旋转
        initView()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // isFirst makes initData run at most once per instance, however often focus comes back.
        if (hasFocus&&!isFirst) {
            isFirst=true
            initData()
        }
    }

    protected open fun initView() {}

    protected open fun initData() {}
}
