// Stand-in for the NTRIP caster the app's NtripNetworkSource logs in to (mount AUTO): a small TCP
// server on 127.0.0.1. It checks the request line, the Basic authorization (user Solana_<deviceId>,
// password = the millisecond stamp) and the Ntrip headers (User-Agent NTRIP..., Ntrip-PM,
// App-Version, Ntrip-Sign = P-256 public key + ECDSA r,s over CryptoUtil.genMessage(deviceId, stamp)),
// answers "ICY 200 OK" (rev1; "HTTP/1.1 200 OK" when Ntrip-Version: Ntrip/2.0 is sent) or
// "HTTP/1.1 401 Unauthorized", then streams RTCM3 frames (message 1005) and keeps the last
// $..GGA sentence the client sends up. Point the app at it with -Dtortevia.ntrip.host=127.0.0.1
// -Dtortevia.ntrip.port=<start()>.
package com.tortevia.stubs.ntrip

import com.tortevia.app.ntrip.CryptoUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.util.encoders.Hex

object NtripCaster {
    const val MOUNT = "AUTO"

    /** Last $..GGA sentence received from a logged-in client. */
    @Volatile var lastGga: String? = null

    /** When true every login is answered 401, as a caster that refuses the account. */
    @Volatile var refuseLogins = false

    /** Time between two RTCM frames. */
    @Volatile var frameIntervalMs = 1000L

    private var server: ServerSocket? = null
    private val clients = CopyOnWriteArrayList<Socket>()
    private val curve = CustomNamedCurves.getByName("secp256r1").let { ECDomainParameters(it.curve, it.g, it.n, it.h) }

    @Synchronized
    fun start(): Int {
        stop()
        lastGga = null
        val s = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        server = s
        thread(isDaemon = true, name = "ntrip-caster") {
            while (!s.isClosed) {
                val c = runCatching { s.accept() }.getOrNull() ?: break
                clients += c
                thread(isDaemon = true, name = "ntrip-caster-client") { runCatching { serve(c) }; clients -= c; runCatching { c.close() } }
            }
        }
        return s.localPort
    }

    @Synchronized
    fun stop() {
        runCatching { server?.close() }
        server = null
        clients.forEach { runCatching { it.close() } }
        clients.clear()
    }

    /** Ends every client's stream while the caster keeps listening. */
    fun hangUp() {
        clients.forEach { runCatching { it.close() } }
    }

    private fun serve(c: Socket) {
        val reader = BufferedReader(InputStreamReader(c.getInputStream(), Charsets.ISO_8859_1))
        val out = c.getOutputStream()
        val requestLine = reader.readLine() ?: return
        val headers = HashMap<String, String>()
        while (true) {
            val line = reader.readLine() ?: return
            if (line.isEmpty()) break
            val i = line.indexOf(':')
            if (i > 0) headers[line.substring(0, i).trim().lowercase()] = line.substring(i + 1).trim()
        }
        val rev2 = headers["ntrip-version"] == "Ntrip/2.0"
        if (!Regex("GET /$MOUNT HTTP/1\\.[01]").matches(requestLine) || headers["user-agent"]?.startsWith("NTRIP") != true ||
            headers["ntrip-pm"].isNullOrBlank() || headers["app-version"].isNullOrBlank()
        ) {
            out.write("HTTP/1.1 400 Bad Request\r\nConnection: close\r\n\r\n".toByteArray()); out.flush(); return
        }
        if (refuseLogins || !loginOk(headers["authorization"], headers["ntrip-sign"])) {
            out.write("HTTP/1.1 401 Unauthorized\r\nWWW-Authenticate: Basic realm=\"/$MOUNT\"\r\nConnection: close\r\n\r\n".toByteArray())
            out.flush(); return
        }
        out.write((if (rev2) "HTTP/1.1 200 OK\r\nNtrip-Version: Ntrip/2.0\r\nContent-Type: gnss/data\r\n\r\n" else "ICY 200 OK\r\n\r\n").toByteArray())
        out.flush()
        thread(isDaemon = true, name = "ntrip-caster-rtcm") {
            runCatching {
                while (!c.isClosed) {
                    Thread.sleep(frameIntervalMs)
                    synchronized(out) { out.write(rtcmFrame(station1005())); out.flush() }
                }
            }
            runCatching { c.close() }
        }
        while (true) {
            val line = reader.readLine() ?: break
            if (line.startsWith("$") && line.length > 6 && line.substring(3, 6) == "GGA") lastGga = line
        }
    }

    /** Basic user "Solana_<id>", password the decimal stamp, and an Ntrip-Sign that verifies over genMessage(id, stamp). */
    private fun loginOk(authorization: String?, sign: String?): Boolean = runCatching {
        if (authorization == null || !authorization.startsWith("Basic ") || sign == null || sign.length != 256) return false
        val (user, password) = String(Base64.getDecoder().decode(authorization.removePrefix("Basic ").trim())).split(":", limit = 2)
        if (!user.startsWith("Solana_") || user.length == "Solana_".length || !password.all { it.isDigit() }) return false
        val msg = Hex.decode(CryptoUtil().genMessage(user.removePrefix("Solana_"), password.toLong()))
        val key = ECPublicKeyParameters(curve.curve.decodePoint(Hex.decode("04" + sign.substring(0, 128))), curve)
        ECDSASigner().apply { init(false, key) }
            .verifySignature(msg, BigInteger(sign.substring(128, 192), 16), BigInteger(sign.substring(192), 16))
    }.getOrDefault(false)

    /** RTCM 1005 (station ARP, ECEF in 0.1 mm): 152 bits = 19 bytes. */
    private fun station1005(): ByteArray {
        val b = ByteArray(19)
        var pos = 0
        fun put(len: Int, v: Long) { for (k in len - 1 downTo 0) { if ((v shr k) and 1L == 1L) b[pos / 8] = (b[pos / 8].toInt() or (0x80 ushr (pos % 8))).toByte(); pos++ } }
        put(12, 1005); put(12, 1); put(6, 0); put(1, 1); put(1, 1); put(1, 1); put(1, 0)
        put(38, 40278938000L); put(1, 0); put(1, 0)
        put(38, 3070456000L); put(2, 0)
        put(38, 49194750000L)
        return b
    }

    /** 0xD3, 6 reserved bits + 10-bit length, payload, CRC-24Q over all of it. */
    fun rtcmFrame(payload: ByteArray): ByteArray {
        val head = byteArrayOf(0xD3.toByte(), ((payload.size shr 8) and 0x03).toByte(), (payload.size and 0xFF).toByte())
        val body = head + payload
        val crc = crc24q(body)
        return body + byteArrayOf((crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte())
    }

    fun crc24q(data: ByteArray): Int {
        var crc = 0
        for (x in data) {
            crc = crc xor ((x.toInt() and 0xFF) shl 16)
            repeat(8) { crc = crc shl 1; if (crc and 0x1000000 != 0) crc = crc xor 0x1864CFB }
        }
        return crc and 0xFFFFFF
    }
}
