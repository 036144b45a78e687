/*
 * Static helpers that call Android platform APIs directly. They create a high-importance
 * notification channel, register a broadcast receiver with a flags value, build font variation
 * axes, set a bitmap decode color space, change Paint font variation settings and mark a view for
 * autofill.
 */
package platform.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.graphics.fonts.FontVariationAxis;
import android.view.View;

public abstract class AndroidCompat {

    public static NotificationChannel createChannel(String name) {
        // The channel id is fixed, so every call creates a channel with the same id and only the
        // visible name varies.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag value 2 is Context.RECEIVER_EXPORTED, which lets other apps send broadcasts to this
        // receiver.
        context.registerReceiver(receiver, filter, 2);
    }

    public static FontVariationAxis makeWeightAxis(float value) {
        // "wght" is the standard OpenType weight axis tag, so value is a weight such as 400 or
        // 700.
        return new FontVariationAxis("wght", value);
    }

    public static FontVariationAxis makeAxis(String tag, float value) {
        return new FontVariationAxis(tag, value);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearFontVariationSettings(Paint paint) {
        // Passing null clears any variation settings previously set on this Paint.
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void markImportantForAutofill(View view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }

    public static void noOp() {
    }
}
