/*
 * Sets up app-wide services when the process starts. RxTool keeps a context for later calls. Koin
 * then gets a module that builds MainViewModel and VpListViewModel on request, and onTerminate
 * shuts Koin down.
 */
package com.elneno.voicechanger

import android.app.Application

import com.vondear.rxtool.RxTool
import com.elneno.voicechanger.viewmodels.MainViewModel
import com.elneno.voicechanger.viewmodels.VpListViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class VoiceChangerApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // RxTool.init must run first because it stores the application context that
        // RxToast.showToast reads. A toast shown before this point would hit an uninitialised
        // lateinit property.
        RxTool.init(this)
        startKoin {
            androidContext(this@VoiceChangerApp)
            modules(module {
                viewModel { MainViewModel() }
                viewModel { VpListViewModel() }
            })
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }
}
