package app.compose.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.tortevia.app.utils.LogUtils

/** The members of the decompiled SharedHelpers.java that the Kotlin code calls, in Kotlin form. */
object SharedHelpers {
    fun backgroundRoundedCorners(cornerRadius: Int, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(cornerRadius.dp))

    fun concatThreeStrings(first: String, second: String, third: String): String = first + second + third

    fun logErrorMessage(prefix: String, e: Throwable, utils: LogUtils): String? {
        // Logs the throwable's toString, which includes its class name, but returns only
        // getMessage, which may be null.
        utils.e(prefix + e)
        return e.message
    }
}
