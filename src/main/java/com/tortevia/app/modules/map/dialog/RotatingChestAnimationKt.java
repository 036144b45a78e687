/*
 * Composable that shows a dialog whose content is a prebuilt lambda from
 * ComposableSingletons$RotatingChestAnimationKt and whose dismiss callback is a remembered
 * DialogLauncher. It follows the restart-group pattern: it opens a group, then either runs the
 * body or skips to the group end. After that it registers a restart lambda, so the function can be
 * called again with the same flags on recomposition.
 */
package com.tortevia.app.modules.map.dialog;

import app.compose.bridges.ScreenContentFunction2;

import android.annotation.SuppressLint;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.map.sheet.DialogLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class RotatingChestAnimationKt {
    @SuppressLint({"FrequentlyChangingValue"})
    @Composable
    public static final void RotatingChestAnimation(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(2027170751);
        // shouldExecute uses the change flags in i to decide whether to run the body; if it
        // returns false, the else branch skips the whole group.
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2027170751, i, -1, "com.tortevia.app.modules.map.dialog.RotatingChestAnimation (RotatingChestAnimation.kt:40)");
            }
            // The launcher is created only when the slot is empty, so later recompositions reuse
            // the stored instance instead of building a new one.
            Object dialogLauncher = startRestartGroup.rememberedValue();
            if (dialogLauncher == Composer.Companion.getEmpty()) {
                dialogLauncher = new DialogLauncher(11);
                startRestartGroup.updateRememberedValue(dialogLauncher);
            }
            AndroidDialog_androidKt.Dialog((Function0) dialogLauncher, new DialogProperties(false, false, false, 5, null), ComposableSingletons$RotatingChestAnimationKt.INSTANCE.getLambda$884919702$app_prodRelease(), startRestartGroup, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope is missing when nothing read inside this group can trigger a
            // recomposition; otherwise it is given a ScreenContentFunction2 built from i and 1.
            endRestartGroup.updateScope(new ScreenContentFunction2(i, 1));
        }
    }

    public static Unit onRecompose(int i, Composer composer, int i2) {
        return RotatingChestAnimation$lambda$1(i, composer, i2);
    }

    /**
     * Delegates to a lambda that returns Unit and has no side effects.
     */
    public static Unit onDismissRequest() {
        return RotatingChestAnimation$lambda$0$0();
    }

    private static final Unit RotatingChestAnimation$lambda$0$0() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: sets bit 0 of the saved flags (for example, 0 becomes 1) and passes
     * them through updateChangedFlags before calling the composable again.
     */
    private static final Unit RotatingChestAnimation$lambda$1(int $changed, Composer $composer, int i) {
        RotatingChestAnimation($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
