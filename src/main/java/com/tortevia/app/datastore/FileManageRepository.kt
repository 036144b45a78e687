/*
 * Declares saving bitmaps to cache, listing cached files and deleting one. The empty Factory
 * companion is the receiver of the build extension, which returns FileManageRepositoryImpl for a
 * context.
 */
package com.tortevia.app.datastore

import android.content.Context
import android.graphics.Bitmap
import java.io.File

interface FileManageRepository {
    companion object Factory
    /**
     * 将Bitmap保存到缓存文件，并返回文件
     */
    fun saveBitmapToCache(bitmap: Bitmap): File

    /**
     * 查询本地文件缓存
     */
    fun queryCacheFileList(): Array<File>


    /**
     * 删除缓存
     */
    fun deleteCacheFile(cacheFile: File)
}

fun FileManageRepository.Factory.build(context: Context): FileManageRepository =
    FileManageRepositoryImpl(context)
