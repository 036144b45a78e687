/*
 * Defers a call on a stored PartData until invoke runs: mode 0 forwards it to PartData.a, any
 * other mode forwards it to PartData.b, and the result is returned as is.
 */
package app.http.parts;

import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

public final class PartDataInvoker implements Function0 {
    public final int mode;
    public final PartData partData;

    public PartDataInvoker(PartData partData, int i) {
        this.mode = i;
        this.partData = partData;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PartData.a(this.partData);
            default:
                return PartData.b(this.partData);
        }
    }
}
