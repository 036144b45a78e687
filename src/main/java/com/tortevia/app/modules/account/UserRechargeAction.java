/*
 * Wraps a recharge as a one-argument callback that holds the view model, activity result sender
 * and amount. When invoked with a string, it passes all four to
 * AccountViewModel$userRecharge$1.onRechargeResult and returns whatever that call returns.
 */
package com.tortevia.app.modules.account;

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class UserRechargeAction implements Function1 {
    public final /* synthetic */ AccountViewModel viewModel;
    public final /* synthetic */ long amount;
    public final /* synthetic */ ActivityResultSender activityResultSender;

    /**
     * The parameters come in a different order from the fields: the sender first, then the view
     * model, then the amount.
     */
    public /* synthetic */ UserRechargeAction(ActivityResultSender activityResultSender, AccountViewModel accountViewModel, long amount) {
        this.viewModel = accountViewModel;
        this.activityResultSender = activityResultSender;
        this.amount = amount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long amount = this.amount;
        return AccountViewModel$userRecharge$1.onRechargeResult(this.viewModel, this.activityResultSender, amount, (String) obj);
    }
}
