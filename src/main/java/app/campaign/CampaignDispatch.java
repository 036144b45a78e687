/*
 * Wraps one of two campaign actions on a fixed view model as a no-argument Kotlin function, and
 * the selector given at construction picks which action each invoke runs.
 */
package app.campaign;

import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.campaign.CampaignViewModel;

import kotlin.jvm.functions.Function0;

public final class CampaignDispatch implements Function0 {
    public final int _id;
    public final CampaignViewModel vm;

    public CampaignDispatch(CampaignViewModel vm, int _id) { this._id = _id; this.vm = vm; }

    @Override
    public final Object invoke() {
        // Only 0 picks the primary action, and every other value, negatives included, gets the
        // secondary one.
        return switch (_id) {
            case 0 -> CampaignKt.campaignPrimaryAction(vm);
            default -> CampaignKt.campaignSecondaryAction(vm);
        };
    }
}
