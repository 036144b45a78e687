/*
 * Wraps a native RTK library that the companion loads once per process, and a native context
 * handle set through setContextHandle. processMeasurementsWithNavigation turns a GNSS measurement
 * event into arrays and passes them, with navigation messages and a timestamp, to native code. The
 * private result methods post status, GGA, solution and position values to the registered listener
 * on the main looper. The handle must be set to a nonzero value first; until then processing does
 * nothing, getCurrentStatus returns null and getEpochCount returns 0.
 */
package com.tortevia.app.rtk

import android.location.GnssClock
import android.location.GnssMeasurement
import android.location.GnssMeasurementsEvent
import android.location.GnssNavigationMessage
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.tortevia.app.utils.LogUtils
import java.util.concurrent.atomic.AtomicInteger

class RtkProcessor {
    /**
     * Holds the last q value passed to onStatusUpdate and starts at 0. It is atomic so
     * getRtkStationId sees the latest value from any thread without a lock.
     */
    private val rtkStationId = AtomicInteger(0)

    interface RtkResultListener {
        fun onFixBufferGenerated(buffer: String?)
        fun onRtkStatusUpdate(status: RtkStatus)

        fun onSolutionStatus(solution: String)
        fun onGGAUpdate(gga: String)
        fun onPositionUpdate(latitude: Double, longitude: Double, altitude: Double)
    }

    private var listener: RtkResultListener? = null


    fun setResultListener(listener: RtkResultListener?) {
        this.listener = listener
    }



    fun getRtkStationId(): Int {
        return rtkStationId.get()
    }

    private fun onFixBufferGenerated(buffer: String?) {
        // Copied into a local so a concurrent setResultListener(null) between the check and the
        // post cannot cause a null dereference. The posted lambda keeps the listener captured at
        // this moment.
        val listener = this.listener
        if (listener != null) {
            rtkHandler.post({ listener.onFixBufferGenerated(buffer) })
        }
    }


    private fun onStatusUpdate(
        latitude: Double,
        longitude: Double,
        altitude: Double,
        time: Double,
        q: Int,
        ns: Int,
        age: Int,
        ratio: Int
    ) {
        // Stored before the listener check, so the station id updates even when no listener is
        // set.
        rtkStationId.set(q)
        val listener = this.listener
        if (listener != null) {
            val status = RtkStatus(
                latitude,
                longitude,
                altitude,
                time,
                q,
                ns,
                age,
                ratio
            )
            // Delivered asynchronously on the main looper, so the listener receives it after this
            // method returns.
            rtkHandler.post({ listener.onRtkStatusUpdate(status) })
        }
    }

    private fun updateGGA(gga: String) {
        val listener = this.listener
        if (listener != null) {
            rtkHandler.post({ listener.onGGAUpdate(gga) })
        }
    }

    private fun solutionStatus(status: String) {
        val listener = this.listener
        if (listener != null) {
            rtkHandler.post({ listener.onSolutionStatus(status) })
        }
    }

    private fun updatePosition(latitude: Double, longitude: Double, altitude: Double) {
        val listener = this.listener
        if (listener != null) {
            rtkHandler.post({
                listener.onPositionUpdate(latitude, longitude, altitude)
            })
        }
    }

    /**
     * 设置上下文句柄
     *
     * @param handle 上下文句柄
     */
    fun setContextHandle(handle: Long) {
        // A value of 0 leaves processing disabled: processMeasurementsWithNavigation returns early
        // and getCurrentStatus returns null.
        this.contextHandle = handle
    }

    /**
     * 处理测量数据和导航消息 - 用于RTK处理
     */
    fun processMeasurementsWithNavigation(
        event: GnssMeasurementsEvent?,
        navMessages: Array<GnssNavigationMessage>
    ) {
        // 如果没有初始化上下文句柄，直接返回
        if (contextHandle == 0L) {
            return
        }

        // 如果event为空，直接返回
        if (event == null) {
            return
        }

        // 获取测量值
        val measurements = event.measurements.toTypedArray<GnssMeasurement>()

        // 获取时钟信息
        val clock = event.clock

        // 使用当前系统时间戳
        val timestamp = System.currentTimeMillis()

        // 调用原生方法处理测量数据和导航消息
        processRtkDataWithNavigation(contextHandle, measurements, clock, navMessages, timestamp)
    }


    /**
     * 0 means no native context; processMeasurementsWithNavigation, getCurrentStatus and
     * getEpochCount check it before calling native code.
     */
    private var contextHandle: Long = 0L
    external fun initNavigation()

    external fun initRtkContext(): Long
    external fun processRtkData(
        contextHandle: Long,
        measurements: Array<GnssMeasurement>,
        clock: GnssClock,
        timestamp: Long
    )

    external fun processRtkDataForFix(
        contextHandle: Long,
        location: Location,
        timestamp: Long
    )

    external fun processRtkDataWithNavigation(
        contextHandle: Long,
        measurements: Array<GnssMeasurement>,
        clock: GnssClock,
        navMessages: Array<GnssNavigationMessage>,
        timestamp: Long
    )

    external fun updateRtcmData(contextHandle: Long, rtcmData: ByteArray, timestamp: Long)

    external fun shutdownRtkContext(contextHandle: Long)

    /**
     * Native 方法：获取当前RTK状态
     */
    external fun getRtkStatus(contextHandle: Long): RtkStatus?

    external fun getNumOfEpoch(contextHandle: Long): Long

    fun getCurrentStatus(): RtkStatus? {
        val handle = contextHandle
        // Also returns null when the native library failed to load, so the external call is not
        // reached without it.
        if (handle == 0L || !initRTK) {
            return null
        }
        return getRtkStatus(handle)
    }

    fun getEpochCount(): Long {

        // Stays 0 when the handle is unset or the native call throws, so callers cannot tell those
        // cases apart from zero epochs.
        var epochCount = 0L
        LogUtils.d("RTKProcessor  etEpochCount called, contextHandle=$contextHandle")


        val handle = contextHandle
        if (handle != 0L) {
            try {
                epochCount = getNumOfEpoch(handle)
                LogUtils.d("RTKProcessor getEpochCount returning: $epochCount")
            } catch (e: Exception) {
                LogUtils.e("RTKProcessor Error getting epoch count $e")
            }
        } else {
            LogUtils.w("RTKProcessor  getEpochCount: contextHandle is 0")
        }

        return epochCount
    }

    companion object {
        /**
         * Shared by all instances, so every listener callback runs on the main thread.
         */
        private val rtkHandler = Handler(Looper.getMainLooper())
        private var sharedContextHandle: Long = 0
        /**
         * Starts true and is overwritten by the init block below, which runs when the companion
         * object is first initialized.
         */
        private var initRTK: Boolean = true

        init {
            // runCatching catches the Throwable thrown when the library cannot be loaded, so class
            // initialization does not fail; the outcome is recorded in initRTK instead.
            runCatching {
                System.loadLibrary("rtkprocessor")
            }.onSuccess {
                initRTK = true
                LogUtils.e("librtk.so 加载成功")
            }.onFailure {
                initRTK = false
                LogUtils.e("librtk.so 加载失败： 失败原因 ${it.message}")
            }
        }
    }
}
