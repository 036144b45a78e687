/*
 * Exposes two static StringValuesBuilderImpl callbacks as one two-argument function bound to a
 * builder. invoke casts its arguments to a String key and a List of values and forwards them with
 * the builder, sending kind 0 to b and any other kind to a.
 */
package app.net.params;

import io.ktor.util.StringValuesBuilderImpl;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StringValuesLambda implements Function2 {
  // Selects which StringValuesBuilderImpl callback invoke runs.
  public final int kind;

  public final StringValuesBuilderImpl builder;

  public StringValuesLambda(StringValuesBuilderImpl builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0: {
        // A null key or list passes these casts unchanged. A wrong type throws ClassCastException
        // before the builder is reached.
        final String k = (String) p1;
        final List v = (List) p2;
        return StringValuesBuilderImpl.b(builder, k, v);
      }
      default: {
        final String k = (String) p1;
        final List v = (List) p2;
        return StringValuesBuilderImpl.a(builder, k, v);
      }
    }
  }
}
