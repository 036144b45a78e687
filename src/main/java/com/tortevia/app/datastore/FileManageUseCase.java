package com.tortevia.app.datastore;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 管理快取資料的UseCase
 */
public interface FileManageUseCase {
  /**
   * Static handle to Factory's single instance. Factory's private constructor prevents creating
   * another one.
   */
  Factory FACTORY = Factory.$$INSTANCE;

  /**
   * 保存Bitmap到快取檔案中
   *
   * @param bitmap bitmap
   */
  File saveBitmapToCache(Bitmap bitmap);

  /**
   * 刪除單一檔案
   *
   * @param file file
   */
  void deleteCacheFile(File file);

  /**
   * Query 快取檔案
   *
   * @return File[]
   */
  File[] queryCacheFileList();

  final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
