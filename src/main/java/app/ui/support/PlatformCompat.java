/*
 * Static wrappers around Android and CoordinatorLayout platform calls that fix some arguments, so
 * callers pass fewer values. Each method makes one direct call and, where there is a result,
 * returns it unchanged. None of them keeps state, so they can be called in any order.
 */
package app.ui.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class PlatformCompat {
    // cursorOpt 0 = CURSOR_AFTER
    public static int findTextRunCursorAfter(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context starts at index 0 and runs to contextEnd, and isRtl is false, so the run is
        // treated as left to right. The offset is expected to lie within 0 to contextEnd.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0);
    }

    public static void saveStyleableAttributesByAttr(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyleAttr) {
        // defStyleRes is passed as 0, so only the style attribute is recorded.
        // saveStyleableAttributesByRes does the opposite.
        layout.saveAttributeDataForStyleable(context, attrs, set, a, defStyleAttr, 0);
    }

    // cursorOpt 2 = CURSOR_BEFORE
    public static int findTextRunCursorBefore(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // Uses the same context and direction as findTextRunCursorAfter; only the cursor option
        // differs.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2);
    }

    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void setRenderNodePosition(RenderNode renderNode, int right, int bottom) {
        // Left and top are fixed at 0, so right and bottom act as width and height. For example,
        // 200 and 100 give a node 200 wide and 100 high.
        renderNode.setPosition(0, 0, right, bottom);
    }

    public static void saveStyleableAttributesByRes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyleRes) {
        // defStyleAttr is fixed at 0, and the style resource id is passed instead.
        layout.saveAttributeDataForStyleable(context, attrs, set, a, 0, defStyleRes);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Always passes true, so this wrapper can only turn session tickets on for the socket.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        // The platform overload takes flags before the executor and the connection, so the wrapper
        // reorders its own parameters. Connection callbacks run on the executor, and the boolean
        // result reports whether binding was started.
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
