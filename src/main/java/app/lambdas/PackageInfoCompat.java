/*
 * Holds three thin static helpers over the Android package and accessibility APIs.
 */
package app.lambdas;

import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityManager;

public abstract class PackageInfoCompat {

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // Zero requests no extra flags.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asStateChangeListener(Object obj) {
        // This is a plain cast: an object of another type throws ClassCastException, while null
        // passes through unchanged.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static void requirePackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is discarded, so the call only serves to throw
        // NameNotFoundException for an unknown package.
        packageManager.getPackageInfo(packageName, flags);
    }
}
