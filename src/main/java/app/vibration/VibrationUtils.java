/*
 * Builds a waveform vibration from parallel timing and amplitude arrays; repeat index -1 makes the
 * pattern play once without looping.
 */
package app.vibration;

import android.os.VibrationEffect;

public abstract class VibrationUtils {
    public static VibrationEffect createWaveform(long[] timings, int[] amplitudes) {
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }
}
