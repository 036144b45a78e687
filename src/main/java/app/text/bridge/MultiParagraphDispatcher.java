/*
 * Wraps one of two MultiParagraphIntrinsics static accessors as a no-argument Kotlin function,
 * picked by kind, and returns the float result boxed as an Object.
 */
package app.text.bridge;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import kotlin.jvm.functions.Function0;

public final class MultiParagraphDispatcher implements Function0 {
   public final int kind;
   public final MultiParagraphIntrinsics intrinsics;

   public MultiParagraphDispatcher(MultiParagraphIntrinsics intrinsics, int kind) {
      this.kind = kind;
      this.intrinsics = intrinsics;
   }

   @Override
   public final Object invoke() {
      float result;
      // Kind 0 selects b, and every other value selects a.
      switch(this.kind) {
         case 0:
            result = MultiParagraphIntrinsics.b(this.intrinsics);
            break;
         default:
            result = MultiParagraphIntrinsics.a(this.intrinsics);
      }

      return result;
   }
}
