/*
 * Wraps an RtkProcessor behind RtkProcessorRepository and forwards GNSS measurements, fixes and
 * RTCM correction bytes to it, along with one context handle and the current wall-clock time in
 * milliseconds. Construction creates the processor, its context and navigation, then starts a
 * status poll that runs once per second. The processor emits GGA sentences through GGAHandler.
 * Each received sentence is analyzed and sent to the NTRIP server, and a timeout passes null to
 * the analyzer instead. release() shuts down the context and stops the poll and the handler.
 */
package com.tortevia.app.rtk

import android.location.GnssClock
import android.location.GnssMeasurement
import android.location.GnssMeasurementsEvent
import android.location.GnssNavigationMessage
import android.location.Location
import com.tortevia.app.ntrip.NtripRepository
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import com.tortevia.app.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RtkProcessorRepositoryImpl(
    val ntripRepository: NtripRepository,
    val ggaAnalyzeRepository: GGAAnalyzeRepository
) : RtkProcessorRepository {

    private var rtkProcessor: RtkProcessor? = null
    private var rtkStatusPollingJob: Job? = null
    /**
     * Stays 0 until initRtkContext returns. Every processor call reuses this same value.
     */
    private var rtkContextHandle: Long = 0L

    /**
     * Declared above the init block, so it is already built when the processor's listener can
     * first call onGGAUpdate.
     */
    private val ggaHandler = GGAHandler(
        scope = CoroutineScope(Dispatchers.IO),
        onData = {
            handleOnGgaReceived(it)
        },
        onTimeout = {
            handleOnGgaTimeout()
        }
    )

    init {
        initRtkProcessor()
        startRtkStatusPolling()
    }


    private fun initRtkProcessor() {
        rtkProcessor = RtkProcessor().apply {
            setResultListener(object : RtkProcessor.RtkResultListener {

                override fun onPositionUpdate(latitude: Double, longitude: Double, altitude: Double) {}
                override fun onRtkStatusUpdate(status: RtkStatus) {}
                override fun onFixBufferGenerated(fixSentence: String?) {}
                override fun onSolutionStatus(solutionStatus: String) {}

                override fun onGGAUpdate(gga: String) {
                    LogUtils.e("rtk processor onGGAUpdate---> ${gga}")
                    ggaHandler.onGGAUpdate(gga)
                }
            })

            // The handle is stored here before navigation is set up, and then handed back to the
            // processor through setContextHandle.
            rtkContextHandle = this.initRtkContext()
            this.initNavigation()
            this.setContextHandle(rtkContextHandle)
        }
    }

    private fun startRtkStatusPolling() {
        rtkStatusPollingJob?.cancel()
        // Repeats until the job is cancelled, either by another call to this method or by release.
        // The status returned on each pass is discarded.
        rtkStatusPollingJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                rtkProcessor?.getCurrentStatus()
                delay(1000)
            }
        }
    }

    override fun processMeasurementsWithNavigation(
        event: GnssMeasurementsEvent,
        navigationMessages: Array<GnssNavigationMessage>
    ) {
        // After release sets rtkProcessor to null, this call and the other forwarding methods do
        // nothing.
        rtkProcessor?.processMeasurementsWithNavigation(event, navigationMessages)
    }


    override fun processRtkData(
        measurements: Array<GnssMeasurement>,
        clock: GnssClock
    ) {
        rtkProcessor?.processRtkData(
            rtkContextHandle, measurements,
            clock, System.currentTimeMillis()
        )
    }


    override fun processRtkDataForFix(location: Location) {
        rtkProcessor?.processRtkDataForFix(
            this.rtkContextHandle, location, System.currentTimeMillis()
        )
    }


    override fun sendRtcmData(rtcmData: ByteArray) {
        rtkProcessor?.updateRtcmData(
            this.rtkContextHandle, rtcmData, System.currentTimeMillis()
        )
    }

    /**
     * GGA接收成功
     */
    private fun handleOnGgaReceived(receivedGGA: String) {
        // 收到GGA后
        CoroutineScope(Dispatchers.IO).launch {
            // 1.解析RTK状态
            ggaAnalyzeRepository.analyzeNmeaGGA(receivedGGA)
            // 2.发送GGA到服务器
            ntripRepository.sendGGAToNtrip(receivedGGA)
        }
    }

    /**
     * GGA接收超时
     */
    private fun handleOnGgaTimeout() {
        // Passing null lets the analyzer record that no GGA data arrived, rather than keeping the
        // last status.
        LogUtils.e("⚠️ 10秒无数据，返回空")
        CoroutineScope(Dispatchers.IO).launch {
            ggaAnalyzeRepository.analyzeNmeaGGA(null)
        }
    }

    /**
     * 释放
     */
    override fun release() {
        // The context is shut down while the processor reference still exists; clearing the
        // reference first would skip the shutdown.
        rtkProcessor?.shutdownRtkContext(this.rtkContextHandle)
        rtkProcessor = null
        rtkStatusPollingJob?.cancel()
        rtkStatusPollingJob = null
        ggaHandler.stop()
    }
}
