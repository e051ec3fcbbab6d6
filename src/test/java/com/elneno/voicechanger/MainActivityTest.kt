/*
 * Drives MainActivity under Robolectric and checks its tab switching, the double-back exit and the
 * interstitial ad's life cycle. JUnit makes a new instance for each test, so every test starts
 * from a freshly set-up activity. Helpers idle the main looper, list the visible fragments as
 * "tag:text", and read a tab label's colour. Exits are caught by a security manager, so
 * System.exit cannot end the test run.
 */
package com.elneno.voicechanger

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.elneno.voicechanger.mvvm.ui.activity.MainActivity

import java.security.Permission

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * Runs the work queued on the main looper, so posted work such as fragment changes takes
     * effect before the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast expects each visible fragment's root view to be a TextView; any other root fails
     * the test with a ClassCastException.
     */
    private fun shown() = activity.supportFragmentManager.fragments.filter { it.isVisible }
        .map { it.tag + ":" + (it.view as TextView).text }

    private fun color(tab: Int) = activity.findViewById<TextView>(tab).currentTextColor

    @Test
    fun startsOnTheCenterTabWithVoiceFragment() {
        idle()
        assertTrue(activity.application is VoiceChangerApp)
        assertEquals(listOf("VoiceFragment:变声"), shown())
        assertTrue(activity.findViewById<View>(R.id.main_tab_center_img).isSelected)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // Checks the light-status-bar flag that RxBarTool.StatusBarLightMode sets on the decor
        // view.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun tabsShowTheirFragmentAndAddEachOnce() {
        val yellow = ContextCompat.getColor(activity, R.color.textColorYellow)
        val normal = ContextCompat.getColor(activity, R.color.textColorTabNormal)
        val lotVp = activity.findViewById<LottieAnimationView>(R.id.lot_vp)
        val lotMine = activity.findViewById<LottieAnimationView>(R.id.lot_mine)
        val centerImg = activity.findViewById<View>(R.id.main_tab_center_img)

        // Waits up to 500 × 10 ms, about five seconds, for both Lottie compositions to load,
        // because the isAnimating checks below need them.
        repeat(500) { if (lotVp.composition == null || lotMine.composition == null) { Thread.sleep(10); idle() } }
        activity.findViewById<View>(R.id.main_tab_vp).performClick()
        assertTrue(lotVp.isAnimating)
        idle()
        assertEquals(listOf("VpFragment:语音包"), shown())
        assertEquals(listOf(yellow, normal), listOf(color(R.id.tv_vp), color(R.id.tv_mine)))
        assertFalse(centerImg.isSelected)

        activity.findViewById<View>(R.id.main_tab_me).performClick()
        assertTrue(lotMine.isAnimating)
        // Switching to the me tab is expected to rewind the vp animation to frame 0.
        assertEquals(0, lotVp.frame)
        idle()
        assertEquals(listOf("MeFragment:我的"), shown())
        assertEquals(listOf(normal, yellow), listOf(color(R.id.tv_vp), color(R.id.tv_mine)))

        // Three quick switches before idling must still leave only VoiceFragment visible, with
        // both labels in the normal colour.
        activity.findViewById<View>(R.id.main_tab_center).performClick()
        activity.findViewById<View>(R.id.main_tab_vp).performClick()
        activity.findViewById<View>(R.id.main_tab_center).performClick()
        idle()
        assertEquals(listOf("VoiceFragment:变声"), shown())
        assertEquals(listOf(normal, normal), listOf(color(R.id.tv_vp), color(R.id.tv_mine)))
        assertTrue(centerImg.isSelected)
        assertEquals(0, lotMine.frame)
        // Exactly these three tags are expected, so each tab's fragment is added once and then
        // reused, however often the tabs are switched.
        assertEquals(listOf("VpFragment", "VoiceFragment", "MeFragment").sorted(),
            activity.supportFragmentManager.fragments.mapNotNull { it.tag }.sorted())
    }

    private fun pressBack() {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** System.exit would end the test JVM: the exit is turned into an exception that names its status. */
    private fun exitStatusOfBackPress(): Int? {
        // checkPermission is a no-op so that nothing else is denied, including the
        // setSecurityManager(null) reset in finally. checkExit carries the exit status out as the
        // exception message.
        val exit = object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException(status.toString())
        }
        System.setSecurityManager(exit)
        try {
            pressBack()
            return null
        } catch (e: SecurityException) {
            // For example, System.exit(1) throws SecurityException("1"), and this returns 1.
            return e.message!!.toInt()
        } finally {
            // Removing the manager here, even after an exit, keeps later tests from having their
            // exits blocked.
            System.setSecurityManager(null)
        }
    }

    @Test
    fun backTwiceWithin2000msExits() {
        assertNull(exitStatusOfBackPress())
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        // A second press inside the window is expected to call System.exit with status 1.
        assertEquals(1, exitStatusOfBackPress())

        ShadowToast.reset()
        // Moving firstTime 2001 ms back makes the gap exceed 2000 ms, so the next press counts as
        // a first press again: a toast appears and the app does not exit.
        activity.firstTime -= 2001
        assertNull(exitStatusOfBackPress())
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun interstitialAdIsShownOverTheActivityAndRemovedOnDestroy() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Child 0 is the activity's own layout, and child 1 is the ad view that
        // showInteractionExpressAd added with addContentView.
        assertEquals(2, content.childCount)
        val ad = content.getChildAt(1)
        val density = activity.resources.displayMetrics.density
        // The slot's 300 × 400 dp become pixels by density; at density 2.0, for example, that is
        // 600 × 800.
        assertEquals(listOf((300 * density).toInt(), (400 * density).toInt()),
            listOf(ad.layoutParams.width, ad.layoutParams.height))

        // The full pause, stop and destroy sequence is expected to reach
        // TTNativeExpressAd.destroy, which detaches the ad view from its parent.
        controller.pause().stop().destroy()
        assertNull(ad.parent)
    }
}
