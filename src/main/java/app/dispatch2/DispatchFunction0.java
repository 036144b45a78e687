/*
 * Defers one of three unrelated calls behind a no-argument Function0, holding two objects and an
 * int until invoke runs. Each constructor fixes the selector and the field types together: the
 * Regex constructor sets 0, the String/EnumDescriptor constructor sets 1 and the Http2Connection
 * constructor sets 2. Because of that, the casts in invoke always match what was stored, and null
 * objects pass through unchanged.
 */
package app.dispatch2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.internal.EnumDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class DispatchFunction0 implements Function0 {
   // Selects which call invoke() forwards to
   public final int dispatchKind;
   public final int dispatchIntegerValue;
   public final Object dispatchObjectHolder;
   public final Object dispatchObjectHolderTwo;

   /**
    * The selector is 1 here, and the int is passed first to EnumDescriptor.d, ahead of the String
    * and the descriptor.
    */
   public DispatchFunction0(int i, String str, EnumDescriptor enumDescriptor) {
      this.dispatchKind = 1;
      this.dispatchIntegerValue = i;
      this.dispatchObjectHolder = str;
      this.dispatchObjectHolderTwo = enumDescriptor;
   }

   /**
    * The selector is 0; the CharSequence sits in the second object slot and the int goes last to
    * Regex.a.
    */
   public DispatchFunction0(Regex regex, CharSequence charSequence, int i) {
      this.dispatchKind = 0;
      this.dispatchObjectHolder = regex;
      this.dispatchObjectHolderTwo = charSequence;
      this.dispatchIntegerValue = i;
   }

   /**
    * The selector is 2, which invoke handles in its default branch because no other constructor
    * produces a code outside 0 and 1.
    */
   public DispatchFunction0(Http2Connection http2Connection, int i, List list) {
      this.dispatchKind = 2;
      this.dispatchObjectHolder = http2Connection;
      this.dispatchIntegerValue = i;
      this.dispatchObjectHolderTwo = list;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      Object obj;
      switch (this.dispatchKind) {
         case 0:
            Regex regex = (Regex)this.dispatchObjectHolder;
            obj = Regex.a(regex, (CharSequence)this.dispatchObjectHolderTwo, this.dispatchIntegerValue);
            break;
         case 1:
            String serialName = (String)this.dispatchObjectHolder;
            obj = EnumDescriptor.d(this.dispatchIntegerValue, serialName, (EnumDescriptor)this.dispatchObjectHolderTwo);
            break;
         default:
            Http2Connection http2 = (Http2Connection)this.dispatchObjectHolder;
            obj = Http2Connection.a(http2, this.dispatchIntegerValue, (List)this.dispatchObjectHolderTwo);
      }

      return obj;
   }
}
