/*
 * One-argument callback that applies navigation options to a NavOptionsBuilder using a stored
 * NavHostController. The kind field picks which OSMScreen helper does the work.
 */
package com.tortevia.app.modules.map;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class NavOptionsAction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ NavHostController navController;

    public /* synthetic */ NavOptionsAction(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 uses the $5 helper; any other value, including negatives, falls through to
        // the $6 helper.
        switch (this.kind) {
            case 0:
                return OSMScreenKt$OSMScreen$5$1$1.applyNavOptions(this.navController, (NavOptionsBuilder) obj);
            default:
                return OSMScreenKt$OSMScreen$6$1$1.applyNavOptions(this.navController, (NavOptionsBuilder) obj);
        }
    }
}
