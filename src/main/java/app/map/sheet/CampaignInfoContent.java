/*
 * Holds the arguments of a campaign composable so it can be called again later as a two-argument
 * function of a Composer and an int. Both branches pass the same nine captured values unchanged.
 * Kind only decides whether the panel restart function or the card restart function receives them.
 * Every field is final, so repeated calls replay identical inputs.
 */
package app.map.sheet;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.map.dialog.CampaignInfoKt;
import com.tortevia.app.service.repository.campaign.CampaignInfo;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.gift.GiftPackMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CampaignInfoContent implements Function2 {
    public final int kind;
    public final String text;
    public final CampaignInfo campaignInfo;
    public final GiftPackMode giftPackMode;
    public final AppConfigInfo appConfigInfo;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * changedFlags and defaultFlags are captured at construction and passed as they are; the int
     * given to invoke travels separately as its own argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public CampaignInfoContent(String text, CampaignInfo campaignInfo, GiftPackMode giftPackMode, AppConfigInfo appConfigInfo, Function1 onSelect,
            Function0 onConfirm, Function0 onDismiss, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.campaignInfo = campaignInfo;
        this.giftPackMode = giftPackMode;
        this.appConfigInfo = appConfigInfo;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // kind selects which composable of CampaignInfoKt is restarted
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    // Unboxing throws NullPointerException if the second argument is null, and the
                    // cast throws ClassCastException if it is not an Integer.
                    int intValue = (Integer) changedValue;
                    return CampaignInfoKt.campaignInfoPanelRestart(text, campaignInfo, giftPackMode, appConfigInfo, onSelect, onConfirm, onDismiss, changedFlags, defaultFlags, composer, intValue);
                }
            // Any kind other than 0 takes the card path.
            default:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    return CampaignInfoKt.campaignInfoCardRestart(text, campaignInfo, giftPackMode, appConfigInfo, onSelect, onConfirm, onDismiss, changedFlags, defaultFlags, composer, intValue);
                }
        }
    }
}
