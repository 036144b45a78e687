package com.tortevia.app.datastore;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigLambda implements Function1 {
   @Override
   public final Object invoke(Object $this$Json) {
      // The argument must be a JsonBuilder; any other type throws ClassCastException.
      return GeoPulseLiteStoreRepositoryImpl.configureJson((JsonBuilder) $this$Json);
   }
}
