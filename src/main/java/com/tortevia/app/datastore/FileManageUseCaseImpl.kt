/*
 * Forwards every cache call unchanged to the injected FileManageRepository, so any threading or
 * file behavior comes from that repository.
 */
package com.tortevia.app.datastore

import android.graphics.Bitmap
import java.io.File

internal class FileManageUseCaseImpl(
    private val fileManageRepository: FileManageRepository
) : FileManageUseCase {
    override fun saveBitmapToCache(bitmap: Bitmap): File {
        return fileManageRepository.saveBitmapToCache(bitmap)
    }

    override fun queryCacheFileList(): Array<File> {
        return fileManageRepository.queryCacheFileList()
    }

    /**
     * With FileManageRepositoryImpl this returns before the file is deleted.
     */
    override fun deleteCacheFile(cacheFile: File) {
        fileManageRepository.deleteCacheFile(cacheFile)
    }
}
