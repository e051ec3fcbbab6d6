/*
 * Checks the order in which BaseFragment calls its hooks. It adds a recording Probe while the
 * fragment is not visible to the user, flips its visibility hint, and then removes it. The
 * expected order is attachView when added, initData only once the view exists and the fragment is
 * visible, and detachView on removal.
 */
package com.elneno.voicechanger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.elneno.voicechanger.mvp.ui.base.BaseFragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    /**
     * Appends each hook's name as it is called. onCreateView returns a bare View, so the probe
     * needs no layout.
     */
    class Probe : BaseFragment() {
        val calls = mutableListOf<String>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            View(requireContext())

        override fun attachView() { calls += "attachView" }

        override fun detachView() { calls += "detachView" }

        override fun initData() { calls += "initData" }
    }

    @Test
    fun dataLoadsOnceWhenTheViewIsPreparedAndVisible() {
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // The hint is false before adding, so the add alone must not trigger initData.
        val probe = Probe().apply { userVisibleHint = false }
        // commitNow runs the transaction synchronously, so the assertion below sees its effects
        // without idling the looper.
        fragments.beginTransaction().add(android.R.id.content, probe).commitNow()
        assertEquals(listOf("attachView"), probe.calls)

        probe.userVisibleHint = true
        probe.userVisibleHint = false
        probe.userVisibleHint = true
        // Going visible, hidden and visible again yields a single initData: data loads once, not
        // on every return to view.
        assertEquals(listOf("attachView", "initData"), probe.calls)

        fragments.beginTransaction().remove(probe).commitNow()
        assertEquals(listOf("attachView", "initData", "detachView"), probe.calls)
    }
}
