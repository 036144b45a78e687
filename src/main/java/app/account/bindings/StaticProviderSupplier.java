/*
 * Maps an integer chosen at construction to one of thirty argument-less static calls, so a single
 * class can stand in for many no-argument providers: empty account and withdraw actions, config
 * and gift-pack serializers, gift-pack repository results and calls on image loader classes.
 * Nothing is computed or cached here. Each invoke makes the chosen call again and returns whatever
 * it yields as a plain Object, so callers must cast the result to the type they expect.
 */
package app.account.bindings;

import coil3.ImageLoader;
import coil3.RealImageLoaderKt;

import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.account.WithdrawScreenKt;
import com.tortevia.app.service.repository.config.AppConfigInfo;
import com.tortevia.app.service.repository.config.CluesPrice;
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode;
import com.tortevia.app.service.repository.gift.ChainLinkedQuestDetailsMode;
import com.tortevia.app.service.repository.gift.CoordinatesRequestMode;
import com.tortevia.app.service.repository.gift.DigChestMode;
import com.tortevia.app.service.repository.gift.DigChestTokenMode;
import com.tortevia.app.service.repository.gift.GifePackVerifyRequestMode;
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon;
import com.tortevia.app.service.repository.gift.GiftPackInfoMode;
import com.tortevia.app.service.repository.gift.GiftPackMode;
import com.tortevia.app.service.repository.gift.GiftPackRepository;

import kotlin.jvm.functions.Function0;

/**
 * Argument-less provider; the selector picks which static factory is called.
 */
public final class StaticProviderSupplier implements Function0 {
    /**
     * Fixed at construction, so one instance always makes the same call, and a selector of 0
     * through 28 picks a listed case.
     */
    public final int selector;

    public StaticProviderSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Each value from 0 to 28 maps to exactly one call. Anything else, such as 29, 100 or -1,
        // is not rejected but falls through to the default gift-pack creation call.
        switch (this.selector) {
            case 0:
                return AccountScreenKt.emptyAccountAction();
            case 1:
                return AccountScreenKt.emptyAccountSecondaryAction();
            case 2:
                return WithdrawScreenKt.emptyWithdrawAction();
            case 3:
                return AppConfigInfo.tokenConfigSerializer();
            case 4:
                return AppConfigInfo.referralConfigSerializer();
            case 5:
                return AppConfigInfo.digAmountSerializer();
            case 6:
                return AppConfigInfo.checkinConfSerializer();
            case 7:
                return CluesPrice.createAmountsSerializer();
            case 8:
                return ImageLoader.Builder.f();
            case 9:
                return ImageLoader.Builder.h();
            case 10:
                return RealImageLoaderKt.b();
            case 11:
                return RealImageLoaderKt.a();
            case 12:
                // Cases 12 and 13 are distinct entries even though both target nested clue
                // serializers on the same class, so swapping their numbers would change what
                // existing callers receive.
                return ChainLinkedCluesDetailsMode.nestedCluesSerializerCopy();
            case 13:
                return ChainLinkedCluesDetailsMode.nestedCluesSerializer();
            case 14:
                return ChainLinkedQuestDetailsMode.storiesSerializer();
            case 15:
                return ChainLinkedQuestDetailsMode.recordsSerializer();
            case 16:
                return CoordinatesRequestMode.createCoordinatesSerializer();
            case 17:
                return DigChestMode.tokensSerializer();
            case 18:
                return DigChestMode.notesSerializer();
            case 19:
                return DigChestTokenMode.createTokensSerializer();
            case 20:
                return GifePackVerifyRequestMode.floatListSerializer();
            case 21:
                return GifePackVerifyRequestMode.longListSerializer();
            case 22:
                return GifePackVerifyRequestMode.stringListSerializer();
            case 23:
                return GiftPackInfoByHexagon.childSerializer();
            case 24:
                return GiftPackInfoMode.tokensSerializer();
            case 25:
                return GiftPackMode.groupedHexagonSerializer();
            case 26:
                return GiftPackMode.todayCountListSerializer();
            case 27:
                return GiftPackMode.giftPackInfoListSerializer();
            case 28:
                // Case 28 and the default both come from the gift-pack repository, so any selector
                // of 28 or above, or below 0, yields one of these two results.
                return GiftPackRepository.unitDigChest();
            default:
                return GiftPackRepository.unitCreateGiftPack();
        }
    }
}
