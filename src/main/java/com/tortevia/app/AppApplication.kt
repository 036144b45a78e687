/*
 * Configures process-wide services once, at process start. It sets up logging, then the osmdroid
 * tile cache and request settings, then the Koin container from appModule, and finally Coil's
 * shared image loader with its memory and disk caches. The osmdroid settings are applied before
 * Koin starts, so any component Koin builds already sees them.
 */
package com.tortevia.app

import android.app.Application
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.request.crossfade
import com.tortevia.app.koin.appModule
import com.tortevia.app.utils.LogUtils
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.osmdroid.config.Configuration

class AppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        initLogUtils()
        initOpenStreetMap()
        startKoin {
            androidLogger()
            androidContext(this@AppApplication)
            modules(appModule)
        }

        // The lambda is only a factory. The loader and its caches are built the first time the
        // shared loader is needed, not here.
        SingletonImageLoader.setSafe {
            ImageLoader.Builder(this@AppApplication)
                .memoryCache { createMemoryCache() }.diskCache { createDiskCache() }
                .crossfade(true).build()
        }
    }

    /** Called only in emulated processes (Robolectric, at the end of each test): frees Koin for the next start. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    private fun initLogUtils() {
        LogUtils.init(false)
    }

    private fun initOpenStreetMap() {
        val basePath = File(cacheDir, "osmdroid_cache")
        if (!basePath.exists()) {
            basePath.mkdirs()
        }
        // The package name is sent as the user agent with every tile request to the tile servers.
        Configuration.getInstance().userAgentValue = packageName
        // The maximum and trim thresholds are both 100 MiB (104,857,600 bytes).
        Configuration.getInstance().tileFileSystemCacheMaxBytes = 1024L * 1024 * 100
        Configuration.getInstance().tileFileSystemCacheTrimBytes = 1024L * 1024 * 100
        Configuration.getInstance().osmdroidBasePath = basePath
    }

    private fun createMemoryCache(): MemoryCache {
        return MemoryCache.Builder().maxSizePercent(this, 0.3 // 使用可用内存的 30%
        ).strongReferencesEnabled(true).build()
    }

    /**
     * The image cache lives in its own folder under cacheDir, separate from osmdroid_cache, so the
     * two caches never share files.
     */
    private fun createDiskCache(): DiskCache {
        return DiskCache.Builder().directory(cacheDir.resolve("image_cache").normalize()).maxSizeBytes(512L * 1024 * 1024) // 512MB 磁盘缓存
            .build()
    }
}
