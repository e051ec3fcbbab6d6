// Stand-in for RxTool, which no registry here serves: the calls this app makes.
package com.vondear.rxtool

import android.app.Activity
import android.content.Context
import android.view.View

object RxTool {
    lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}

object RxBarTool {
    /** Dark status bar icons over a light status bar. */
    fun StatusBarLightMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
