/*
 * Screen showing one help entry: the launching intent supplies a title string and a drawable
 * resource id used as the image background.
 */
package com.elneno.voicechanger.mvvm.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.vondear.rxtool.RxBarTool
import com.elneno.voicechanger.R

class HelpDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_detail)
        RxBarTool.StatusBarLightMode(this)
        findViewById<TextView>(R.id.tip).apply {
            text = intent.getStringExtra("title")
        }
        findViewById<ImageView>(R.id.iv_detail).apply {
            // Without a "detail" extra the id defaults to 0 instead of failing.
            setBackgroundResource(intent.getIntExtra("detail",0))
        }
    }



}
