/*
 * Stores bitmaps as PNG files in a "message" subfolder of the app cache directory and lists or
 * deletes them. Saving and listing run on the caller's thread; deletion is launched on the IO
 * dispatcher in GlobalScope and returns before the file is removed.
 */
package com.tortevia.app.datastore

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

internal class FileManageRepositoryImpl(
    private val context: Context
) : FileManageRepository {
    val messageFileDisk = "message"


    override fun queryCacheFileList(): Array<File> {
        val cacheDir = File(context.cacheDir, messageFileDisk)
        return if (cacheDir.exists()) {
            // listFiles returns null when the folder cannot be read, which is mapped to an empty
            // array.
            cacheDir.listFiles() ?: emptyArray()
        } else {
            emptyArray()
        }
    }

    override fun saveBitmapToCache(bitmap: Bitmap): File {
        val cacheDir = File(context.cacheDir, messageFileDisk)
        if (!cacheDir.exists()) cacheDir.mkdirs()

        // The name is the current epoch milliseconds, so files sort by save time.
        val file = File(cacheDir, "${System.currentTimeMillis()}.png")
        file.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return file
    }


    override fun deleteCacheFile(cacheFile: File) {
        GlobalScope.launch(Dispatchers.IO) {
            if (cacheFile.exists()) {
                cacheFile.delete()
            }
        }
    }
}
