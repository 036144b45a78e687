package androidx.appcompat.content.res

import android.content.Context
import android.graphics.drawable.Drawable

/** Stand-in for appcompat's AppCompatResources: only getDrawable, over the framework's. */
object AppCompatResources {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
}
