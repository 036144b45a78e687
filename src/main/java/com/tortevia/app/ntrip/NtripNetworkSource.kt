/*
 * Keeps a blocking TCP link to an NTRIP server. It opens a socket, sends a signed GET for the
 * mount point, and then reads on the calling thread. Each chunk that arrives after the "200 OK"
 * reply goes to the caller's byte callback, and status changes go to a second callback. When the
 * read ends or fails, the socket is closed and, while started, the connection is retried on the
 * same thread. GGA lines share the buffered output stream with the header request.
 */
package com.tortevia.app.ntrip

import android.util.Base64
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.ntrip.mode.ConnectStatus
import com.tortevia.app.ntrip.mode.ConnectStatusModel
import com.tortevia.app.ntrip.mode.NtripConfigMode
import com.tortevia.app.utils.LogUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.Socket
import kotlinx.coroutines.flow.StateFlow

class NtripNetworkSource(geoPulseLiteRepository: GeoPulseLiteRepository) {

    companion object {
        const val TAG = "socket connect ntrip ---->"

        const val SUCCESS_OK = "200 OK"
    }

    private val cryptoUtil = CryptoUtil()

    private val phoneNo: StateFlow<String> = geoPulseLiteRepository.pnhoneNo
    /**
     * User name, host and port are fixed at construction. The user takes the phone value held at
     * that moment, and the host and port can be overridden by the tortevia.ntrip.host and
     * tortevia.ntrip.port system properties.
     */
    private var ntripConfigMode = NtripConfigMode(
        System.getProperty("tortevia.ntrip.host", "203.0.113.10"),
        Integer.getInteger("tortevia.ntrip.port", 2101),
        "AUTO",
        "Solana_${phoneNo.value}",
        "${System.currentTimeMillis()}"
    )

    /**
     * True between startConnect and stopConnect; it gates retries, GGA sending and whether closing
     * reports DISCONNECTED.
     */
    private var isRunning = false

    private var socket: Socket? = null
    private var writer: BufferedWriter? = null
    private var inputStream: InputStream? = null
    private var receiveChangeCall: ((ByteArray) -> Unit)? = null
    private var receiveGeodNetChange: ((ConnectStatusModel) -> Unit)? = null
    /**
     * Set only once a chunk containing "200 OK" arrives; until then chunks are not forwarded and
     * GGA is not sent.
     */
    private var isConnectSuccess = false

    private var bufferedOutputStream: BufferedOutputStream? = null
    private var bufferedInputStream: BufferedInputStream? = null
    /**
     * Marks an active reconnect loop so handleDisconnection doesn't start another; reconnectNum
     * counts attempts since the last success, capped by reconnectMaxNum.
     */
    private var isReconnecting = false
    private var reconnectNum = 0
    private val reconnectMaxNum = 1000

    /**
     * Closing the socket also closes its streams, so a read blocked in receiveRtcmData throws and
     * goes through handleDisconnection.
     */
    private fun closeSocket() {
        isConnectSuccess = false
        try {
            socket?.close()
            writer?.close()
            inputStream?.close()
            // While running, a drop is followed by a retry, so DISCONNECTED is only reported after
            // stopConnect.
            if (!isRunning) {
                receiveGeodNetChange?.invoke(
                    ConnectStatusModel(
                        ConnectStatus.DISCONNECTED,
                        "Disconnected"
                    )
                )
            }
        } catch (e: Throwable) {
            LogUtils.i("$TAG closeSocket fail: ${e.message}} ")
        }
    }

    private fun connectSocketToNtrip() {
        try {

            LogUtils.i("$TAG  connect connectSocketToNtrip")

            socket = Socket(ntripConfigMode.host, ntripConfigMode.port)
            writer = BufferedWriter(OutputStreamWriter(socket!!.getOutputStream()))
            inputStream = socket?.getInputStream()

            bufferedOutputStream = BufferedOutputStream(socket?.getOutputStream())
            bufferedInputStream = BufferedInputStream(socket?.getInputStream())


            if (!isReconnecting) {
                receiveGeodNetChange?.invoke(
                    ConnectStatusModel(
                        ConnectStatus.CONNECTING,
                        "Connecting"
                    )
                )
            }

            // request ntrip head
            sendNtripHeaderRequest()

            // Blocks here until the stream ends or fails.
            receiveRtcmData()

        } catch (e: Throwable) {
            LogUtils.i("$TAG connect Ntrip Error $e")

            // Clearing the flag lets handleDisconnection start another reconnect loop from inside
            // the current one, so each failed attempt nests one call deeper until reconnectNum
            // reaches the cap.
            isReconnecting = false
            handleDisconnection()
        }
    }

    /**
     * Builds the Basic credential from user and stamp, for example "u:1" encodes to "dTox";
     * NO_WRAP keeps it on one header line.
     */
    private fun getAuthorization(user: String, stamp: String): String {
        val auth = "$user:$stamp"
        return Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)
    }

    private fun handleDisconnection() {
        closeSocket()

        LogUtils.i(
            "$TAG  handleDisconnection ${
                isRunning && !isReconnecting
            }  " + "  isRunning:${isRunning}" + "  !isReconnecting:${!isReconnecting}" + "  "
        )
        if (isRunning && !isReconnecting && reconnectNum < reconnectMaxNum) {
            isReconnecting = true
            reconnect()
        }
    }

    private fun receiveRtcmData() {
        try {
            val buffer = ByteArray(4096)
            var length: Int
            while (bufferedInputStream?.read(buffer).also { length = it ?: -1 } != -1) {

                // The buffer is reused, so each chunk is copied to its real length: a 300-byte
                // read yields a 300-byte array.
                val newBuffer = buffer.copyOfRange(0, length)
                // A chunk holding "200 OK" is treated only as the accept reply and never
                // forwarded, even if correction bytes follow it in the same read.
                if (!(String(newBuffer, Charsets.UTF_8).contains(SUCCESS_OK))) {
                    // Data before the server's "200 OK" is a reply, not correction data.
                    if (isConnectSuccess) {
                        receiveChangeCall?.invoke(newBuffer)
                    }
                } else {
                    // Success resets the attempt count and ends reconnect mode, so a later drop
                    // starts a fresh reconnect loop.
                    reconnectNum = 0
                    isReconnecting = false
                    isConnectSuccess = true
                    receiveGeodNetChange?.invoke(
                        ConnectStatusModel(
                            ConnectStatus.CONNECTED,
                            "Connected"
                        )
                    )
                }
            }
            handleDisconnection()
        } catch (e: Throwable) {
            handleDisconnection()
            LogUtils.i("$TAG inputStream inputStream data fail: ${e.message}} ")
        }
    }

    private fun reconnect() {
        LogUtils.i("$TAG  reconnect $isReconnecting")
        // Each pass blocks in connectSocketToNtrip; a pass that reaches "200 OK" clears
        // isReconnecting, so this loop exits once that connection ends.
        while (isReconnecting && isRunning && reconnectNum < reconnectMaxNum) {

            reconnectNum++
            LogUtils.i("$TAG  reconnect")
            connectSocketToNtrip()
        }
        isReconnecting = false
    }

    private fun sendNtripHeaderRequest() {
        try {

            // A fresh stamp per request serves both as the Basic password and as input to the
            // signature.
            val stamp = System.currentTimeMillis()

            val ns = cryptoUtil.generateAndSignExample(phoneNo.value, stamp)

            // The trailing blank lines become the empty line that ends the header once line breaks
            // are turned into CRLF.
            val header = """
                GET /${ntripConfigMode.mountPoint} HTTP/1.1
                Host: ${ntripConfigMode.host}
                User-Agent: NTRIP NtripClientJs/1.1.1
                Ntrip-PM: Solana
                Authorization: Basic ${getAuthorization(ntripConfigMode.user, stamp.toString())}
                Ntrip-Sign: ${ns}
                User-Agent: NTRIP Android Client
                App-Version:1.1.15
                Connection: close
                
                
                """.trimIndent().replace("\n", "\r\n")
            bufferedOutputStream?.write(header.toByteArray())
            bufferedOutputStream?.flush()
        } catch (e: Throwable) {
            handleDisconnection()
        }
    }


    fun getCryptoUtil() = cryptoUtil

    fun getPhoneNo() = phoneNo

    /**
     * Synchronized so GGA writes from several callers don't interleave; the header write is not
     * under this lock.
     */
    @Synchronized
    fun sendGGAToNtrip(deviceGGA: String) {

        if (isRunning && isConnectSuccess) {
            socket?.let {
                if (!it.isConnected) return
            } ?: return
            try {
                bufferedOutputStream?.write(deviceGGA.toByteArray())
                bufferedOutputStream?.write("\r\n".toByteArray())
                bufferedOutputStream?.flush()
            } catch (e: Throwable) {
                // The reader thread sees the closed socket and handles the reconnect.
                closeSocket()
            }

        }

    }

    /**
     * Runs connect, read and reconnect on the calling thread and returns only when that work
     * stops.
     */
    fun startConnect(onReceive: (ByteArray) -> Unit, receiveGeodNet: (ConnectStatusModel) -> Unit) {
        LogUtils.e("ntrip config ----> ntripConfigMode:" + ntripConfigMode)
        isRunning = true

        receiveChangeCall = onReceive
        receiveGeodNetChange = receiveGeodNet
        connectSocketToNtrip()
    }

    /**
     * Clearing isRunning first makes closeSocket report DISCONNECTED and stops reconnect loops
     * after their current attempt.
     */
    fun stopConnect() {
        isRunning = false
        receiveChangeCall = null
        reconnectNum = 0
        closeSocket()

    }


}
