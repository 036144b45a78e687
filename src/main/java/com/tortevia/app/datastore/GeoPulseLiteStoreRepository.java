package com.tortevia.app.datastore;

import com.tortevia.app.service.repository.user.UserInfoMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * 儲存APP重要的資料到DataStore中
 */
public interface GeoPulseLiteStoreRepository {
  Factory FACTORY = Factory.$$INSTANCE;

  /**
   * 儲存主題到 local Data Store
   *
   * @param themeType themeType
   */
  Object cacheThemeType(String themeType, Continuation<? super Unit> continuation);

  /**
   * Each method taking a Continuation is a Kotlin suspend function. Java callers must supply the
   * Continuation, and the Object result is either Unit or the coroutine suspension marker.
   */
  Object clearSolanaAccountInfo(Continuation<? super Unit> continuation);

  Object cacheSolanaAccountInfo(String name, String publicKey,
      Continuation<? super Unit> continuation);

  Object cacheSolanaAccount(String name, Continuation<? super Unit> continuation);

  /**
   * Reads are exposed as Flows, such as getUserInfo, rather than as return values.
   */
  Object cacheUserInfo(UserInfoMode userinfo, Continuation<? super Unit> continuation);

  Object cacheAutoClaim(boolean isOpen, Continuation<? super Unit> continuation);

  Flow<String> getThemeType();

  Flow<String> getSolanaAuthToken();

  Flow<String> getSolanaWalletAddress();

  Flow<UserInfoMode> getUserInfo();

  Flow<Boolean> getAutoClaim();

  final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
