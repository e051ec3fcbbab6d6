/*
 * Base fragment that runs initData lazily and once, only after its view exists and it is
 * user-visible. Either onViewCreated or setUserVisibleHint can be the call that completes that
 * pair. Subclasses must supply attachView and detachView, which are tied to view creation and
 * destruction.
 */
package com.elneno.voicechanger.mvp.ui.base

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    var isViewPrepared = false
    var hasFetchData = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("BaseFragment","=============onViewCreated============="+this)
        super.onViewCreated(view, savedInstanceState)
        // attachView runs before isViewPrepared is set, so it always finishes before any initData
        // call.
        attachView()
        isViewPrepared = true
        lazyFetchDataIfPrepared()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyFetchDataIfPrepared()
        }
    }

    private fun lazyFetchDataIfPrepared() {
        Log.i("BaseFragment","userVisibleHint============="+userVisibleHint+"======hasFetchData======"+hasFetchData+"======isViewPrepared============="+isViewPrepared+ this::class.java.simpleName)
        // hasFetchData is never cleared, so a view that is destroyed and recreated does not
        // trigger initData again.
        if (userVisibleHint && !hasFetchData && isViewPrepared) {
            hasFetchData = true
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachView()
    }

    abstract fun attachView()

    abstract fun detachView()

    protected open fun initData() {}
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.i("BaseFragment","onHiddenChanged========"+this+hidden)
    }


}
