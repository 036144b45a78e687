package compose.lazygrid;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback bound to a {@link ComposerImpl}; {@code kind} picks which of its
 * static helpers is called.
 */
public final class ComposerAction implements Function0 {
    public final int kind;
    public final ComposerImpl composer;

    /** @param kind 0 selects {@code ComposerImpl.d}, any other value {@code ComposerImpl.b}. */
    public ComposerAction(ComposerImpl composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public Object invoke() {
        // Only kind 0 reaches d. Every other value, negatives included, reaches b.
        return kind == 0 ? ComposerImpl.d(composer) : ComposerImpl.b(composer);
    }
}
