/*
 * One-argument callback that configures a PopUpToBuilder; the kind field picks which OSMScreen
 * helper applies the settings.
 */
package com.tortevia.app.modules.map;

import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class PopUpToAction implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ PopUpToAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PopUpToBuilder builder = (PopUpToBuilder) obj;
        // Only kind 0 reaches the $5 helper; for example, kind 1 or -1 both go to the $6 helper.
        switch (i) {
            case 0:
                return OSMScreenKt$OSMScreen$5$1$1.applyPopUpTo(builder);
            default:
                return OSMScreenKt$OSMScreen$6$1$1.applyPopUpTo(builder);
        }
    }
}
