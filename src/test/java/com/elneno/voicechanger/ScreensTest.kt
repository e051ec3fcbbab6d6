/*
 * Opens HelpDetailActivity and VpListActivity, each with and without intent extras, and checks
 * what they show. For the voice-pack list it also checks the resume flag, the asynchronously set
 * picture, the item fragment's arguments, and that recreating the activity does not add a second
 * item fragment.
 */
package com.elneno.voicechanger

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView

import com.elneno.voicechanger.mvvm.ui.activity.HelpDetailActivity
import com.elneno.voicechanger.mvvm.ui.activity.VpListActivity
import com.elneno.voicechanger.mvvm.ui.fragment.VpItemFragment

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode uses real bitmap encoding and decoding, which the temporary PNG and the
 * loaded picture rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {

    /**
     * Int values go in as Int extras; every other value is cast to String, so any other type
     * throws ClassCastException.
     */
    private fun intent(cls: Class<*>, vararg extras: Pair<String, Any>) =
        Intent(RuntimeEnvironment.getApplication(), cls).apply {
            extras.forEach { (key, value) -> if (value is Int) putExtra(key, value) else putExtra(key, value as String) }
        }

    @Test
    fun helpDetailShowsTitleAndDetailImage() {
        val activity = Robolectric.buildActivity(HelpDetailActivity::class.java,
            intent(HelpDetailActivity::class.java, "title" to "如何使用", "detail" to R.drawable.main_tab_center)).setup().get()
        assertEquals("如何使用", activity.findViewById<TextView>(R.id.tip).text.toString())
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_detail).background)

        // With no extras, the title is expected to be empty and no background to be set, rather
        // than the activity failing.
        val empty = Robolectric.buildActivity(HelpDetailActivity::class.java).setup().get()
        assertEquals("", empty.findViewById<TextView>(R.id.tip).text.toString())
        assertNull(empty.findViewById<ImageView>(R.id.iv_detail).background)
    }

    @Test
    fun vpListShowsVoiceNamePictureAndItemFragment() {
        val picture = File.createTempFile("pic", ".png")
        // Writes an 8 × 8 PNG to a temporary file, so pic_path points at a picture that can really
        // be decoded.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // From "/sdcard/voice/a.mp3" the list name and the item label are both expected to be
        // "a.mp3", the last path segment.
        val controller = Robolectric.buildActivity(VpListActivity::class.java, intent(VpListActivity::class.java,
            "voice_path" to "/sdcard/voice/a.mp3", "pic_path" to picture.path)).setup()
        val activity = controller.get()
        // isResum is expected to follow the life cycle: true after setup and false after pause.
        assertTrue(activity.isResum)
        assertEquals("a.mp3", activity.findViewById<TextView>(R.id.list_name).text.toString())
        val item = activity.supportFragmentManager.findFragmentById(R.id.fragemntContainer) as VpItemFragment
        assertEquals("a.mp3", item.requireView().findViewById<TextView>(R.id.vp_item_name).text.toString())
        assertEquals("/sdcard/voice/a.mp3", item.requireArguments().getString("voice_path"))
        val voiceIv = activity.findViewById<ImageView>(R.id.voice_iv)
        // Polls for up to about five seconds, idling the main looper between checks, until the
        // picture has been set on voice_iv.
        repeat(500) { if (voiceIv.drawable == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(voiceIv.drawable)
        controller.pause()
        assertFalse(activity.isResum)
        // After recreation, exactly one VpItemFragment must exist, so the restored fragment is not
        // joined by a newly added one.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is VpItemFragment })
    }

    @Test
    fun vpListOpensWithoutExtras() {
        val activity = Robolectric.buildActivity(VpListActivity::class.java).setup().get()
        assertEquals("", activity.findViewById<TextView>(R.id.list_name).text.toString())
        val item = activity.supportFragmentManager.findFragmentById(R.id.fragemntContainer) as VpItemFragment
        // A missing voice_path extra is expected to reach the item fragment as an empty string,
        // not null.
        assertEquals("", item.requireArguments().getString("voice_path"))
    }
}
