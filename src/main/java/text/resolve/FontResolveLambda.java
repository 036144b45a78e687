/*
 * Binds a FontFamilyResolverImpl to a one-argument function. It passes the resolver and a
 * TypefaceRequest to one of two static resolver methods chosen by mode.
 */
package text.resolve;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

import kotlin.jvm.functions.Function1;

public final class FontResolveLambda implements Function1 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ FontFamilyResolverImpl resolver;

    public /* synthetic */ FontResolveLambda(FontFamilyResolverImpl resolver, int mode) {
        this.mode = mode;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 calls e, and any other mode calls d. An argument that is not a TypefaceRequest
        // fails the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                return FontFamilyResolverImpl.e(this.resolver, (TypefaceRequest) obj);
            default:
                return FontFamilyResolverImpl.d(this.resolver, (TypefaceRequest) obj);
        }
    }
}
