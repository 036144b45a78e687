/*
 * Packages a Context with a step selector so that one startup or profile-install call can be
 * posted as a Runnable and executed later on whatever thread runs it. Each case calls exactly one
 * static helper with the stored Context, and run() returns nothing.
 */
package app.startup;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class AppInitRunnable implements Runnable {
    // Selects which initialization step run() performs.
    public final int classId;
    public final Context context;

    public AppInitRunnable(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                AppCompatDelegate.a(this.context);
                return;
            case 1:
                AppCompatDelegate.b(this.context);
                return;
            case 2:
                ProfileInstallerInitializer.b(this.context);
                return;
            // Reached for every classId besides 0, 1 and 2.
            default:
                ProfileInstallerInitializer.a(this.context);
                return;
        }
    }
}
