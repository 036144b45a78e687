package com.tortevia.app.datastore;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 管理快取資料的Repository
 */
public interface FileManageRepository {
  /**
   * Static handle to Factory's single instance. The private constructor prevents any other
   * instance.
   */
  Factory FACTORY = Factory.$$INSTANCE;

  /**
   * 保存快取資料
   */
  File saveBitmapToCache(Bitmap bitmap);

  /**
   * 刪除單一檔案快取
   *
   * @param file file
   */
  void deleteCacheFile(File file);

  /**
   * query 快取資料
   *
   * @return File[]
   */
  File[] queryCacheFileList();

  final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
