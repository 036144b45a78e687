/*
 * Holds six objects and a code so that a Function3 can later render one of three sheet or dialog
 * bodies. Codes 0 and 1 expect invoke(PaddingValues, Composer, Integer), and any other code
 * expects invoke(ColumnScope, Composer, Integer). The six slots are generic Objects whose meaning
 * depends on the code: the main screen scaffold body for 0, the notes map content for 1 and the
 * notes share content otherwise. Two constructors fill them: a general one whose caller supplies
 * the code, and a typed one that always sets 2.
 */
package app.ui.compose;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;
import com.tortevia.app.modules.account.auth.AuthViewModel;
import com.tortevia.app.modules.main.MainScreenKt;
import com.tortevia.app.modules.main.MainViewModel;
import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.osmdroid.views.MapView;

public final class SheetContentFunction3 implements Function3 {
   // Selects which call invoke() forwards to
   public final int dispatchIndexFlag;
   public final Object dispatchObjectHolderFive;
   public final Object dispatchObjectHolderFour;
   public final Object dispatchObjectHolderOne;
   public final Object dispatchObjectHolderSix;
   public final Object dispatchObjectHolderThree;
   public final Object dispatchObjectHolderTwo;

   /**
    * The parameter names do not describe what the branches read. For code 0 the slots must be a
    * NavHostController, an ActivityResultSender, an AuthViewModel, a Function1, a MainViewModel
    * and a MutableIntState, in that order. For code 1 they must be a MutableState, a MapView,
    * three State objects and a MessageViewModelal.
    */
   public SheetContentFunction3(
      Object state,
      Object view,
      Object zoomState,
      Object locationState,
      Object countState,
      Object listHolder,
      int typeTag
   ) {
      this.dispatchIndexFlag = typeTag;
      this.dispatchObjectHolderOne = state;
      this.dispatchObjectHolderTwo = view;
      this.dispatchObjectHolderThree = zoomState;
      this.dispatchObjectHolderFour = locationState;
      this.dispatchObjectHolderFive = countState;
      this.dispatchObjectHolderSix = listHolder;
   }

   /**
    * The selector is fixed at 2, so only the default branch reads these values, and the typed
    * parameters ensure that its casts succeed.
    */
   public SheetContentFunction3(
      MutableState dialogVisibilitySource,
      ContentResolver contentResolver,
      Function0 onCardClickAction,
      Context context,
      Function1 onShareTextViewClick,
      Bitmap bitmap
   ) {
      this.dispatchIndexFlag = 2;
      this.dispatchObjectHolderOne = dialogVisibilitySource;
      this.dispatchObjectHolderTwo = contentResolver;
      this.dispatchObjectHolderThree = onCardClickAction;
      // Context is stored in slot five and the share callback in slot four, the reverse of the
      // parameter order; the default branch reads them back the same way, so the two must change
      // together.
      this.dispatchObjectHolderFive = context;
      this.dispatchObjectHolderFour = onShareTextViewClick;
      this.dispatchObjectHolderSix = bitmap;
   }

   @Override // kotlin.jvm.functions.Function3
   public final Object invoke(Object field1, Object field2, Object arg) {
      Object obj;
      switch (this.dispatchIndexFlag) {
         case 0:
            NavHostController navController = (NavHostController)this.dispatchObjectHolderOne;
            ActivityResultSender sender = (ActivityResultSender)this.dispatchObjectHolderTwo;
            AuthViewModel authViewModel = (AuthViewModel)this.dispatchObjectHolderThree;
            Function1 onBackPressed = (Function1)this.dispatchObjectHolderFour;
            MainViewModel mainViewModel = (MainViewModel)this.dispatchObjectHolderFive;
            MutableIntState alertDismissCount = (MutableIntState)this.dispatchObjectHolderSix;
            PaddingValues paddingValues = (PaddingValues)field1;
            Composer composer = (Composer)field2;
            // The MainViewModel (slot five) comes after the Function1 (slot four) in this call,
            // matching the slot order rather than the order used in other main screen calls.
            obj = MainScreenKt.MainScreen$lambda$126$lambda$139(
               navController, sender, authViewModel, onBackPressed, mainViewModel, alertDismissCount, paddingValues, composer, (Integer)arg
            );
            break;
         case 1:
            MutableState visibleState = (MutableState)this.dispatchObjectHolderOne;
            MapView mapView = (MapView)this.dispatchObjectHolderTwo;
            State firstState = (State)this.dispatchObjectHolderThree;
            State secondState = (State)this.dispatchObjectHolderFour;
            State thirdState = (State)this.dispatchObjectHolderFive;
            MessageViewModelal messageViewModel = (MessageViewModelal)this.dispatchObjectHolderSix;
            PaddingValues mapPaddingValues = (PaddingValues)field1;
            Composer mapComposer = (Composer)field2;
            // The three State slots are passed in the order three, four, five, so the constructor
            // must place them in the order the target expects.
            obj = NotesMapDialogKt.notesMapContent(
               visibleState, mapView, firstState, secondState, thirdState, messageViewModel, mapPaddingValues, mapComposer, (Integer)arg
            );
            break;
         // Any code other than 0 or 1 comes here, so building with the general constructor and
         // code 2 also works if the slot types match.
         default:
            MutableState dialogVisible = (MutableState)this.dispatchObjectHolderOne;
            ContentResolver contentResolver = (ContentResolver)this.dispatchObjectHolderTwo;
            Function0 onCardClick = (Function0)this.dispatchObjectHolderThree;
            Context context = (Context)this.dispatchObjectHolderFive;
            Function1 onShareClick = (Function1)this.dispatchObjectHolderFour;
            Bitmap bitmap = (Bitmap)this.dispatchObjectHolderSix;
            ColumnScope columnScope = (ColumnScope)field1;
            Composer shareComposer = (Composer)field2;
            obj = NotesShareDialogKt.notesShareContent(
               dialogVisible, contentResolver, onCardClick, context, onShareClick, bitmap, columnScope, shareComposer, (Integer)arg
            );
      }

      return obj;
   }
}
