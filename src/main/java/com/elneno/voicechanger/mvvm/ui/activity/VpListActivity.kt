/*
 * Shows one voice file's detail screen from the image and audio paths passed in the launching
 * intent. It binds the injected view model to the layout, shows the audio's file name and image,
 * and adds a VpItemFragment for that audio. It also records whether the screen is currently
 * resumed.
 */
package com.elneno.voicechanger.mvvm.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.vondear.rxtool.RxBarTool
import com.elneno.voicechanger.R
import com.elneno.voicechanger.databinding.ActivityVpListBinding
import com.elneno.voicechanger.mvvm.ui.fragment.VpItemFragment
import com.elneno.voicechanger.viewmodels.VpListViewModel

import java.io.File

import org.koin.android.ext.android.inject

class VpListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVpListBinding
    /**
     * Read lazily on first use, which happens in onCreate once the intent exists; a missing extra
     * becomes an empty string.
     */
    val pic_path: String by lazy {
        intent.getStringExtra("pic_path") ?: ""
    }
    val voice_path: String by lazy {
        intent.getStringExtra("voice_path") ?: ""
    }
    /**
     * True only between onResume and onPause.
     */
    var isResum = false

    private val vpListViewModel: VpListViewModel by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVpListBinding.inflate(layoutInflater, null, false)
        binding.vpListViewModel = vpListViewModel

        setContentView(binding.root)
        RxBarTool.StatusBarLightMode(this)


        // The list is titled after the voice file's name
        val audioName = File(voice_path).name
        // The name is the last path segment, so "/sdcard/rec/song.mp3" shows "song.mp3".
        binding.listName.text = audioName
        Glide.with(this).load(pic_path).into(binding.voiceIv)

        // After a configuration change the fragment manager restores the item fragment itself.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss does not throw if state was already saved, but this add can
            // then be lost.
            supportFragmentManager.beginTransaction().add(
                R.id.fragemntContainer,
                VpItemFragment.getInstance(voice_path, audioName)
            )
                .commitAllowingStateLoss()
        }

    }

    override fun onResume() {
        super.onResume()
        isResum = true
    }

    override fun onPause() {
        super.onPause()
        isResum = false
    }

}
