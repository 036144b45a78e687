/*
 * Configures a kotlinx.serialization Json builder so decoding skips JSON keys the target type does
 * not declare instead of failing.
 */
package com.tortevia.app.datastore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigLambda implements Function1 {
   @Override
   public final Object invoke(Object $this$Json) {
      ((JsonBuilder) $this$Json).setIgnoreUnknownKeys(true);
      return Unit.INSTANCE;
   }
}
