/*
 * Declares the cache-file operations. Saving a Bitmap returns the written File, which a caller can
 * later pass to deleteCacheFile, and queryCacheFileList returns the cached files as an array.
 */
package com.tortevia.app.datastore

import android.graphics.Bitmap
import java.io.File

/**
 * 管理快取資料的UseCase
 */
interface FileManageUseCase {
    companion object Factory

    /**
     * 保存Bitmap到快取檔案中
     */
    fun saveBitmapToCache(bitmap: Bitmap): File

    /**
     * 刪除單一檔案
     */
    fun deleteCacheFile(file: File)

    /**
     * Query 快取檔案
     */
    fun queryCacheFileList(): Array<File>
}
