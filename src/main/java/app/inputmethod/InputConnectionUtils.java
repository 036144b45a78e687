/*
 * Assigns the supported content MIME types on an EditorInfo through a single static helper.
 */
package app.inputmethod;

import android.view.inputmethod.EditorInfo;

public abstract class InputConnectionUtils {

   /**
    * Stores the array reference itself, so later writes to strArr show up in editorInfo, and a
    * null array is stored as null.
    */
   public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
      editorInfo.contentMimeTypes = strArr;
   }
}
