/*
 * Creates a PKCE code verifier and its SHA-256 code challenge, both encoded as unpadded,
 * unwrapped, URL-safe Base64.
 */
package com.tortevia.app.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

object PkceUtil {

    fun generateCodeVerifier(): String {
        // 32 random bytes encode to 43 characters, the smallest verifier length PKCE allows.
        val bytes = ByteArray(32)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(bytes)

        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun generateCodeChallenge(verifier: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        val bytes = verifier.toByteArray(Charsets.US_ASCII)
        val digest = messageDigest.digest(bytes)

        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
