/*
 * Pairs one captured receiver of any type with an integer id and exposes the pair as a
 * one-argument function. Invoke casts the receiver and its argument to the types the selected case
 * expects, then forwards both to a static or companion method. The 23 cases span Compose layout,
 * lazy lists and grids, text fields, snapshot observation, screen view models, a gift pack
 * repository, two disk LRU caches, Kotlin collections and I/O, okio and Ktor. Receiver type and id
 * must agree: a mismatch shows up as ClassCastException when invoke runs, not at construction.
 */
package q;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.tortevia.app.modules.account.AccountScreenKt;
import com.tortevia.app.modules.account.AccountViewModel;
import com.tortevia.app.modules.account.auth.AuthThirdKt;
import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.account.edit.EditInfoViewModel;
import com.tortevia.app.modules.account.edit.EditProfileScreenKt;
import com.tortevia.app.modules.campaign.CampaignKt;
import com.tortevia.app.modules.campaign.CampaignViewModel;
import com.tortevia.app.service.repository.gift.CaptchaSliderData;
import com.tortevia.app.service.repository.gift.GiftPackRepositoryImpl;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.plugins.HttpClientPlugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingFileSystem;
import okio.Path;

public final class ReceiverDispatchInvoker implements Function1 {
    // Selects which body invoke runs.
    public final int $id;
    /**
     * Typed as Object so one class can carry receivers of unrelated types. The constructor does no
     * type check.
     */
    public final Object receiver;

    public ReceiverDispatchInvoker(Object receiver, int id) {
        this.$id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        // Cases 4, 8, 11 and 19 each pass a view model with a DisposableEffectScope. Case 16 does
        // the same with a TextFieldSelectionState instead.
        switch (this.$id) {
            case 0: return PaddingKt.e((PaddingValues) this.receiver, (InspectorInfo) p1);
            // p1 is cast to Integer and passed boxed, so a null p1 is not unboxed here.
            case 1: return LazyListMeasureKt.c((LazyListMeasuredItemProvider) this.receiver, (Integer) p1);
            // Float arguments for cases 2 and 5 are likewise passed boxed, not unboxed.
            case 2: return LazyListState.d((LazyListState) this.receiver, (Float) p1);
            case 3: return ((LazyListState.Companion) null).d((LazyListPrefetchStrategy) this.receiver, (List) p1);
            case 4: return AccountScreenKt.createModelDisposable((AccountViewModel) this.receiver, (DisposableEffectScope) p1);
            case 5: return LazyGridState.d((LazyGridState) this.receiver, (Float) p1);
            case 6: return ((LazyGridState.Companion) null).c((LazyGridPrefetchStrategy) this.receiver, (List) p1);
            // p1 is forwarded without a cast, so this case, like case 12, accepts any object.
            case 7: return SnapshotStateObserver.c((SnapshotStateObserver) this.receiver, p1);
            case 8: return AuthThirdKt.createModelDisposable((AuthViewModel) this.receiver, (DisposableEffectScope) p1);
            case 9: return GiftPackRepositoryImpl.applyCaptchaSliderData((GiftPackRepositoryImpl) this.receiver, (CaptchaSliderData) p1);
            // Cases 10 and 14 both take an IOException but target different DiskLruCache classes:
            // the okhttp3 one here and the coil3 one in case 14.
            case 10: return DiskLruCache.a((DiskLruCache) this.receiver, (IOException) p1);
            case 11: return EditProfileScreenKt.createModelDisposable((EditInfoViewModel) this.receiver, (DisposableEffectScope) p1);
            case 12: return AbstractCollection.a((AbstractCollection) this.receiver, p1);
            case 13: return AbstractMap.a((AbstractMap) this.receiver, (Map.Entry) p1);
            case 14: return coil3.disk.DiskLruCache.a((coil3.disk.DiskLruCache) this.receiver, (IOException) p1);
            case 15: return AndroidCursorHandle_androidKt.a((OffsetProvider) this.receiver, (SemanticsPropertyReceiver) p1);
            case 16: return BasicTextFieldKt.f((TextFieldSelectionState) this.receiver, (DisposableEffectScope) p1);
            // The receiver must be an ArrayList and p1 a String.
            case 17: return TextStreamsKt.a((ArrayList) this.receiver, (String) p1);
            case 18: return ForwardingFileSystem.a((ForwardingFileSystem) this.receiver, (Path) p1);
            case 19: return CampaignKt.createModelDisposable((CampaignViewModel) this.receiver, (DisposableEffectScope) p1);
            case 20: return HttpClient.b((HttpClient) this.receiver, (Throwable) p1);
            // Here the receiver is an HttpClientPlugin and p1 is the HttpClient, the reverse of
            // case 20 where the HttpClient is the receiver.
            case 21: return HttpClientConfig.f((HttpClientPlugin) this.receiver, (HttpClient) p1);
            // Every id outside 0 to 21 lands here, so an unknown id casts the receiver to
            // HttpClientEngine and p1 to Throwable.
            default: return HttpClientKt.a((HttpClientEngine) this.receiver, (Throwable) p1);
        }
    }
}
