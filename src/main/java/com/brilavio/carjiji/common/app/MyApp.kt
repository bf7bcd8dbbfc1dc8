/*
 * Application subclass that keeps a static instance, a process-wide coroutine scope and the loaded
 * config. Only in the app's main process does it set up the database, screen adaptation, popup
 * color, lifecycle logging, pull-to-refresh defaults, crash reporting and the video player. As
 * Coil's ImageLoaderFactory, it supplies the default image loader through newImageLoader.
 */
package com.brilavio.carjiji.common.app

import android.app.ActivityManager
import android.app.Application
import android.content.res.Resources
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.getColorCompat
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.bugly.crashreport.CrashReport
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.model.Config
import me.jessyan.autosize.AutoSizeConfig
import timber.log.Timber

class MyApp : Application(), ImageLoaderFactory {
    var currentStartDestinationId = -1
    /**
     * Tied to the process lifecycle rather than to any screen, so coroutines launched here outlive
     * individual activities.
     */
    val lifecycleScope: LifecycleCoroutineScope
        get() {
            return ProcessLifecycleOwner.get().lifecycleScope
        }

    var config: Config? = null

    // 客服帮助热线
    val helplines: Array<String>
        get() = config?.helpline?.toTypedArray() ?: arrayOf()

    override fun onCreate() {
        super.onCreate()

        // Assigned before the process check, so instance is usable in every process, including
        // those that skip the setup below.
        instance = this
        val packageName = packageName
        val pid = android.os.Process.myPid()
        val activityManager = ContextCompat.getSystemService(this, ActivityManager::class.java)
        // Finds this process's name by matching the pid among running processes; a null manager or
        // no match leaves it null, so the check below fails and setup is skipped.
        val processName =
            activityManager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        // Only the main process, whose name equals the package name, runs the one-time setup;
        // other processes of the app skip it.
        if (packageName == processName) {
            AppDatabase.init(this)

            AutoSizeConfig.getInstance().setExcludeFontScale(true)
            XPopup.setPrimaryColor(getColorCompat(R.color.seed))

            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    val configuration = Resources.getSystem().configuration
                    Timber.d(
                        """
                    packageName: $packageName, processName: $processName, pid: $pid
                    densityDpi: ${configuration.densityDpi}
                    screenWidthDp: ${configuration.screenWidthDp}
                    screenHeightDp: ${configuration.screenHeightDp}
                    smallestScreenWidthDp: ${configuration.smallestScreenWidthDp}
                """.trimIndent()
                    )
                }

                // ProcessLifecycleOwner calls onStart when the first activity starts and onStop a
                // short delay after the last one stops, so these log whole-app foreground and
                // background changes.
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    Timber.d("应用回到前台")
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    Timber.d("应用进入后台")
                }
            })

            initRefreshLayout()

            CrashReport.setAppChannel(applicationContext, "common")
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

            initPlayer()
        }
    }

    /**
     * Coil calls this to build its default loader; images crossfade in and show the same
     * placeholder while loading and on error.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .components {
                // From API 28 the platform ImageDecoder decodes animated images; older versions
                // fall back to Coil's GIF decoder.
                if (Build.VERSION.SDK_INT >= 28) add(ImageDecoderDecoder.Factory()) else add(
                    GifDecoder.Factory()
                )
            }
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.5)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory((externalCacheDir ?: cacheDir).resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .build()
    }

    /**
     * These defaults apply to each SmartRefreshLayout created afterwards, so this must run before
     * any such layout is inflated.
     */
    private fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableOverScrollDrag(true)
            layout.setEnableOverScrollBounce(true) //开启越界回弹功能
            layout.setEnableAutoLoadMore(true) //是否自动加载更多
            // Content moves half the drag distance; for example, a 200 px pull shows 100 px.
            layout.setDragRate(0.5F)
            layout.setEnableFooterFollowWhenNoMoreData(false)
            layout.setEnableLoadMoreWhenContentNotFull(false)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> ClassicsFooter(context) }
    }

    /**
     * Sets the Ijk core and a proxy cache globally for GSYVideoPlayer; like the refresh defaults,
     * this must happen before any player is created.
     */
    private fun initPlayer() {
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        CacheFactory.setCacheManager(ProxyCacheManager::class.java)
    }

    companion object {
        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp
    }
}
