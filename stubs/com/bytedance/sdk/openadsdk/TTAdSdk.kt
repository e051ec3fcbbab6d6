// Plain stand-in for the ad SDK (an ad service, not rebuilt): it loads one blank ad of the slot's
// size, renders it, shows it over the activity and removes it on destroy.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object TTAdSdk {
    fun getAdManager() = TTAdManager
}

object TTAdManager {
    fun requestPermissionIfNecessary(context: Context) {}

    fun createAdNative(context: Context) = TTAdNative(context)
}

class AdSlot(val width: Float, val height: Float) {
    class Builder {
        private var width = 0f
        private var height = 0f

        fun setCodeId(codeId: String) = this
        fun setSupportDeepLink(support: Boolean) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = apply { this.width = width; this.height = height }
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun build() = AdSlot(width, height)
    }
}

class TTAdNative(private val context: Context) {
    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)
        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }

    fun loadInteractionExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) {
        val ad = TTNativeExpressAd(View(context).apply { setBackgroundColor(Color.LTGRAY) }, adSlot.width, adSlot.height)
        listener.onNativeExpressAdLoad(mutableListOf(ad))
    }
}

class TTNativeExpressAd(val expressAdView: View, private val width: Float, private val height: Float) {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View, type: Int)
        fun onAdShow(view: View, type: Int)
        fun onRenderSuccess(view: View, width: Float, height: Float)
        fun onRenderFail(view: View, msg: String, code: Int)
    }

    private var listener: ExpressAdInteractionListener? = null

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener) {
        this.listener = listener
    }

    fun render() {
        listener?.onRenderSuccess(expressAdView, width, height)
    }

    /** Puts the ad, sized in dp as the slot asked, in the middle of the activity's window. */
    fun showInteractionExpressAd(activity: Activity) {
        val density = activity.resources.displayMetrics.density
        activity.addContentView(expressAdView,
            FrameLayout.LayoutParams((width * density).toInt(), (height * density).toInt(), Gravity.CENTER))
    }

    fun destroy() {
        (expressAdView.parent as? ViewGroup)?.removeView(expressAdView)
    }
}
