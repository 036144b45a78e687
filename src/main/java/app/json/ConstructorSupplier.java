/*
 * Implements Gson's ObjectConstructor by keeping a reflective Type and, on each construct() call,
 * delegating to one of two static ConstructorConstructor helpers with that Type.
 */
package app.json;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class ConstructorSupplier implements ObjectConstructor {
    // Selects which construction strategy construct() uses.
    public final int classId;
    public final Type type;

    public ConstructorSupplier(Type type, int classId) {
        this.classId = classId;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        switch (this.classId) {
            case 0:
                return ConstructorConstructor.f(this.type);
            // Every classId other than 0, negatives included, selects this second helper.
            default:
                return ConstructorConstructor.k(this.type);
        }
    }
}
