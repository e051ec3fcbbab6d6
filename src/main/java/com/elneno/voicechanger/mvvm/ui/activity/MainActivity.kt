/*
 * Main screen that hosts three fragments behind a custom bottom tab bar and shows an express
 * interaction ad. Each tab click restyles the labels, animated icons and center image, then calls
 * setContainer to show that tab's fragment and hide the rest. During initView the center tab is
 * clicked in code, so the voice fragment appears first. The ad is requested in onCreate, rendered
 * once it loads, shown when rendering succeeds, and destroyed in onDestroy.
 */
package com.elneno.voicechanger.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.vondear.rxtool.RxBarTool
import com.vondear.rxtool.view.RxToast
import com.elneno.voicechanger.R
import com.elneno.voicechanger.common.MTT
import com.elneno.voicechanger.databinding.ActivityMainBinding
import com.elneno.voicechanger.mvp.ui.base.BaseActivity
import com.elneno.voicechanger.mvvm.ui.fragment.MeFragment
import com.elneno.voicechanger.mvvm.ui.fragment.VoiceFragment
import com.elneno.voicechanger.mvvm.ui.fragment.VpFragment
import com.elneno.voicechanger.viewmodels.MainViewModel

import org.jetbrains.anko.textColorResource
import org.koin.android.ext.android.inject

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by inject()

    /**
     * The order matters because setContainer indexes this list: position 0 is the VpFragment tab,
     * 1 is the center tab, and 2 is the Me tab. The instances are created on first access.
     */
    private val mainFragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            VpFragment.getInstance(),
            VoiceFragment.getInstance(),
            MeFragment.getInstance()
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is built and set before super.onCreate because BaseActivity.onCreate calls
        // initView, which reads binding. Reversing the order would touch an uninitialized
        // lateinit.
        binding = ActivityMainBinding.inflate(layoutInflater,null,false).apply {
            mainViewModel = this@MainActivity.mainViewModel
        }
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            transaction.remove(it)
        }
        RxBarTool.StatusBarLightMode(this)
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this)
        loadInteractionAd("YOUR_AD_CODE_ID")
    }

    override fun initView() {
        binding.mainTabVp.setOnClickListener {
            // When MTT is true this tab ignores clicks; the center tab has no such check.
            if (MTT)return@setOnClickListener
            binding.lotVp.playAnimation()
            binding.tvVp.apply {
                textColorResource = R.color.textColorYellow
            }
            binding.tvMine.apply {
                textColorResource = R.color.textColorTabNormal
            }
            binding.mainTabCenterImg.apply {
                isSelected = false
            }
            binding.lotMine.apply {
                cancelAnimation()
                frame = 0
            }
            setContainer(0)
        }
        binding.mainTabCenter.setOnClickListener {
            binding.tvVp.apply {
                textColorResource = R.color.textColorTabNormal
            }
            binding.tvMine.apply {
                textColorResource = R.color.textColorTabNormal
            }
            binding.lotVp.apply {
                cancelAnimation()
                frame = 0
            }
            binding.lotMine.apply {
                cancelAnimation()
                frame = 0
            }

            binding.mainTabCenterImg.apply {

                isSelected = true
            }
            setContainer(1)
        }
        binding.mainTabMe.setOnClickListener {
                if (MTT)return@setOnClickListener
                binding.lotMine.playAnimation()
                binding.tvMine.apply {
                    textColorResource = R.color.textColorYellow
                }
            binding.tvVp.apply {
                textColorResource = R.color.textColorTabNormal
            }
            binding.mainTabCenterImg.apply {
                isSelected = false
            }
            binding.lotVp.apply {
                cancelAnimation()
                frame = 0
            }
            setContainer(2)

        }
        // This simulated click selects the center tab, so the first visible fragment is the one at
        // index 1.
        binding.mainTabCenter.performClick()

    }

    private fun setContainer(currentPosition: Int) {
        val fragment = mainFragments[currentPosition]
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
        // The tag is the class's simple name, for example "MeFragment" for position 2. Later
        // clicks therefore find the existing instance instead of adding another.
        val tag = fragment::class.java.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.fragment, fragment,tag)
        }

        // This list holds only fragments added by transactions that have already run. A fragment
        // added in this same transaction is not in it and stays visible as added, while every
        // listed fragment with a different tag is hidden.
        supportFragmentManager.fragments.forEach {

            if ( tag == it.tag){
                transaction.show(it)
            }else{
                transaction.hide(it)
            }

        }
        transaction.commitAllowingStateLoss()


    }

    var firstTime: Long = 0
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        // A press more than 2000 ms after the last recorded one only shows a toast and records its
        // time. For example, presses at t=10000 and t=11500 ms exit, since 1500 is not over 2000.
        // firstTime starts at 0, so the very first press always shows the toast.
        if (secondTime - firstTime > 2000) {
            RxToast.showToast("再按一次退出应用")
            firstTime = secondTime
            return
        }else {
            System.exit(1)
        }

    }

    /**
     * Holds the loaded ad through render and show until onDestroy destroys it. It is null until an
     * ad arrives.
     */
    private var mTTAd: TTNativeExpressAd? = null
    //请求插屏模板广告
    private fun loadInteractionAd(codeId: String) {
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            //期望模板广告的大小,单位dp
            .setExpressViewAcceptedSize(300f, 400f)
            .setImageAcceptedSize(500, 800)
            .build()
        //异步请求广告，加载完成后回调
        TTAdSdk.getAdManager().createAdNative(this)
            .loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {

                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // A null or empty result leaves mTTAd unchanged and shows nothing; only the
                    // first ad in the list is used.
                    if (ads == null || ads.size == 0) {
                        return
                    }
                    mTTAd = ads[0]
                    mTTAd?.let { bindAdListener(it) }
                    mTTAd?.render()
                }
            })
    }

    //为获取到的广告设置交互监听，渲染成功后展示
    private fun bindAdListener(ad: TTNativeExpressAd) {

        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            // Showing waits for a successful render; onRenderFail does nothing, so a failed render
            // never shows the ad.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                //返回view的宽高 单位 dp
                mTTAd?.showInteractionExpressAd(this@MainActivity)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mTTAd?.destroy()
    }

}
