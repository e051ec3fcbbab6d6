/*
 * Builds MainActivity from the manifest's Application, makes it visible, and lets queued
 * main-looper work finish. It then prints the application class, each visible fragment's tag and
 * text, and both tab labels. Last, it draws the whole decor view into a bitmap and saves it as a
 * PNG.
 */
package com.elneno.voicechanger

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView

import com.elneno.voicechanger.mvvm.ui.activity.MainActivity

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (mvn test -Dtest=Start): the Application from the manifest, then
 * MainActivity; prints what the screen shows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // visible() attaches and lays out the window, so the decor view has a real size;
        // Bitmap.createBitmap rejects a zero width or height.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Application: " + activity.application.javaClass.name)
        activity.supportFragmentManager.fragments.filter { it.isVisible }
            .forEach { println("Shown: " + it.tag + " \"" + (it.view as TextView).text + "\"") }
        println("Tabs: " + listOf(R.id.tv_vp, R.id.tv_mine).map { activity.findViewById<TextView>(it).text })
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and the target directory must
        // already exist, or opening the stream fails.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }
}
