/*
 * Pairs one stored object and an int with a code, so that a single-argument Function1 can reach
 * one of six unrelated functions: a navigation transition, a buffer read, an IME text edit, list
 * or grid prefetch, or a snapshot list operation. The argument passed to invoke is cast to a
 * different type in each branch, and the stored object is reinterpreted in the same way. The
 * constructor's object therefore has to match the code, and the caller's argument has to match the
 * target.
 */
package app.ui.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.elbevel.buffer.Charset;
import com.elbevel.buffer.FragmentedReadBuffer;
import com.elbevel.buffer.ReadBuffer;
import com.tortevia.app.modules.main.MainScreenKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TransitionScopeFunction1 implements Function1 {
   public final Object dispatchTransitionRef;
   public final int dispatchValueParam;
   // Selects which call invoke() forwards to
   public final int dispatchValueType;

   /**
    * Equivalent to the other constructor except for parameter order: here the object comes first
    * and the int second. Both store the last argument as the selector.
    */
   public TransitionScopeFunction1(Object transition, int versionCode, int scopeType) {
      this.dispatchValueType = scopeType;
      this.dispatchTransitionRef = transition;
      this.dispatchValueParam = versionCode;
   }

   /**
    * The int comes first here; the selector is still the last argument, named key.
    */
   public TransitionScopeFunction1(int versionCode, Object data, int key) {
      this.dispatchValueType = key;
      this.dispatchValueParam = versionCode;
      this.dispatchTransitionRef = data;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object transitionScope) {
      Object obj;
      switch (this.dispatchValueType) {
         case 0:
            MutableIntState translationX = (MutableIntState)this.dispatchTransitionRef;
            AnimatedContentTransitionScope transitionSpec = (AnimatedContentTransitionScope)transitionScope;
            // The int goes first to this target, followed by the MutableIntState and the
            // transition scope.
            obj = MainScreenKt.access$MainNavHost$lambda$175$lambda$174$lambda$162(
               this.dispatchValueParam, translationX, transitionSpec
            );
            break;
         case 1:
            Charset out = (Charset)this.dispatchTransitionRef;
            ReadBuffer in = (ReadBuffer)transitionScope;
            // For code 1 the stored object must be a Charset, and the invoke argument must be a
            // ReadBuffer.
            obj = FragmentedReadBuffer.b(this.dispatchValueParam, out, in);
            break;
         case 2:
            String text = (String)this.dispatchTransitionRef;
            TextFieldBuffer value = (TextFieldBuffer)transitionScope;
            // Here the int comes second, between the String and the TextFieldBuffer, unlike cases
            // 0 and 1.
            obj = ImeEditCommand_androidKt.d(text, this.dispatchValueParam, value);
            break;
         case 3:
            LazyListState listState = (LazyListState)this.dispatchTransitionRef;
            NestedPrefetchScope nestedScope = (NestedPrefetchScope)transitionScope;
            obj = LazyListState.a(listState, this.dispatchValueParam, nestedScope);
            break;
         case 4:
            LazyGridState gridState = (LazyGridState)this.dispatchTransitionRef;
            NestedPrefetchScope nestedScope2 = (NestedPrefetchScope)transitionScope;
            // Cases 3 and 4 share a shape, a state object, the int and a NestedPrefetchScope, but
            // call into list and grid state respectively.
            obj = LazyGridState.c(gridState, this.dispatchValueParam, nestedScope2);
            break;
         // Code 5 and any value outside 0 to 4 land here; the invoke argument must be a List and
         // the stored object a Collection.
         default:
            Collection collection = (Collection)this.dispatchTransitionRef;
            List result = (List)transitionScope;
            obj = SnapshotStateList.c(this.dispatchValueParam, collection, result);
      }

      return obj;
   }
}
