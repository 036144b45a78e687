/*
 * Derives an HMAC-SHA256 message from a serial string and a millisecond timestamp, then signs it
 * with ECDSA on secp256r1 using a freshly generated random key. genMessage hex-joins the UTF-8
 * serial bytes, zero padding and the decimal seconds into two strings. It fits each string into 32
 * bytes, and uses the first as the HMAC key and the second as the data. generateAndSignExample
 * prints the intermediate values and returns the public key coordinates followed by the signature.
 * Creating an instance registers the BouncyCastle provider.
 */
package com.tortevia.app.ntrip

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.security.Security

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Hex

class CryptoUtil {

    init {
        // 注册BouncyCastle提供者
        Security.addProvider(BouncyCastleProvider())
    }

    companion object {
        // 定义secp256r1曲线参数
        private val CURVE_PARAMS = CustomNamedCurves.getByName("secp256r1")
        private val CURVE = ECDomainParameters(CURVE_PARAMS.curve, CURVE_PARAMS.g, CURVE_PARAMS.n, CURVE_PARAMS.h)
    }

    // 将字节数组转换为十六进制字符串
    private fun bytesToHex(bytes: ByteArray): String {
        return Hex.toHexString(bytes)
    }

    // 生成消息
    fun genMessage(sn: String, time: Long): String {
        // Integer division drops the milliseconds, e.g. 1500 becomes 1.
        val t = time / 1000
        val solanaIdBytes = sn.toByteArray(StandardCharsets.UTF_8)
        val leftStr1 = bytesToHex(solanaIdBytes) + "0000000000000000000000000000000000000000"
        val solanaIdBytes2 = sn.toByteArray(StandardCharsets.UTF_8)
        // The seconds go in as the hex of their ASCII digits, e.g. t=123 contributes bytes 31 32
        // 33, between four and six zero bytes.
        val leftStr2 = bytesToHex(solanaIdBytes2) +
                "00000000" +
                bytesToHex(t.toString().toByteArray(StandardCharsets.UTF_8)) +
                "000000000000"

        val leftStr1Bytes = ByteArray(32)
        // Copies at most 32 bytes: longer input is cut off, and shorter input leaves the remaining
        // bytes zero.
        System.arraycopy(Hex.decode(leftStr1), 0, leftStr1Bytes, 0, minOf(32, Hex.decode(leftStr1).size))

        val leftStr2Bytes = ByteArray(32)
        System.arraycopy(Hex.decode(leftStr2), 0, leftStr2Bytes, 0, minOf(32, Hex.decode(leftStr2).size))

        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(leftStr1Bytes, "HmacSHA256"))

        return bytesToHex(mac.doFinal(leftStr2Bytes))
    }

    // 生成并签名示例
    fun generateAndSignExample(solanaId: String, time: Long): String {
        // 生成随机私钥
        val random = SecureRandom()
        val privateKeyBytes = ByteArray(32)
        random.nextBytes(privateKeyBytes)

        val privateKeyParams = ECPrivateKeyParameters(BigInteger(1, privateKeyBytes), CURVE)

        // 计算公钥
        val publicKeyPoint = CURVE.g.multiply(privateKeyParams.d)
        // The uncompressed encoding is a 0x04 marker byte followed by x and y; dropping two hex
        // chars leaves 128 chars of coordinates.
        val pubkeyStr = bytesToHex(publicKeyPoint.getEncoded(false)).substring(2) // 去掉前缀04

        val msg = genMessage(solanaId, time)
        println("solanaId: $solanaId")
        println("time: $time")
        println("msg: $msg")
        println("pubkeyStr: $pubkeyStr")

        // 生成签名
        val signer = ECDSASigner()
        signer.init(true, privateKeyParams)

        val msgBigInt = Hex.decode(msg)
        // The 32-byte HMAC output is passed to the signer directly as the digest.
        val signature = signer.generateSignature(msgBigInt)

        // Each value is padded to 64 hex chars, so the returned string is 128 key chars plus 128
        // signature chars.
        val r = signature[0].toString(16).padStart(64, '0')
        val s = signature[1].toString(16).padStart(64, '0')
        val signatureStr = r + s

        println("signatureStr: $signatureStr")

        return "$pubkeyStr$signatureStr"
    }

}
