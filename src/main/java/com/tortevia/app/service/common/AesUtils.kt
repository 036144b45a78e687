/*
 * Turns a string into a fixed-length token. Whitespace outside double-quoted spans is stripped,
 * the text is MD5-hashed to lowercase hex, and that hex is AES-CBC encrypted with a built-in key
 * and IV. The result comes back as unwrapped Base64, with any exception captured in the Result.
 */
package com.tortevia.app.service.common

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Regex

object AesUtils {

    private val CHARSET_UTF8 = StandardCharsets.UTF_8

    private val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

    fun encryptCBC(plaintext: String): Result<String> = kotlin.runCatching {
        val ivParam = IvParameterSpec("KEY_PLACEHOLDER_".toByteArray(CHARSET_UTF8))
        val userMessage = MessageDigest.getInstance("MD5").digest(
            plaintext.replaceSymbol().toByteArray(CHARSET_UTF8)
        ).joinToString("") {
            // Formatter treats each signed byte as unsigned, so -1 prints as "ff"; the 16 digest
            // bytes give 32 hex characters.
            String.format(Locale.getDefault(), "%02x", it)
        }
        val secretKeySpec = SecretKeySpec("KEY_PLACEHOLDER_".toByteArray(CHARSET_UTF8), "AES")
        // Cipher holds state between init and doFinal, so the one shared instance is locked across
        // both.
        synchronized(cipher) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParam)
            // The 32 hex bytes plus a full PKCS7 padding block encrypt to 48 bytes, which is 64
            // Base64 characters.
            Base64.encodeToString(
                cipher.doFinal(
                    userMessage.toByteArray()
                ), Base64.NO_WRAP
            )
        }
    }

    // Removes whitespace outside of double-quoted sections, then trims.
    @Suppress("ktlint:standard:function-signature")
    fun String.replaceSymbol(): String {
        // Quoted spans match the first alternative and are kept whole, so ` a "b c" d` becomes
        // `a"b c"d`; an unclosed quote protects nothing after it.
        val src = Regex("(\"[^\"]*\")|\\s+").replace(this) { matchResult ->
            if (matchResult.value.startsWith("\"")) {
                matchResult.value
            } else {
                ""
            }
        }
        return src.trim()
    }
}
