package com.tortevia.app.service.repository.auth;

import com.tortevia.app.service.common.base.Response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

/**
 * 认证相关仓库接口
 * 管理有关身份验证的操作（支持 Discord 和 Twitter 身份验证流程）
 */
public interface AuthRepository {
    /**
     * Shared handle to the member-less Factory singleton. Among the requests, only
     * getTwitterAccessToken hands its Response back to the caller; the user-info calls complete
     * with Unit.
     */
    Factory FACTORY = Factory.INSTANCE;

    /**
     * 获取Discord用户信息
     * @param code Discord授权码
     */
    Object getDiscordUserInfo(String code, Continuation<? super Unit> continuation);

    /**
     * 获取Discord授权加载状态
     */
    StateFlow<Boolean> getLoadingAuthDiscord();

    /**
     * 设置Discord授权加载状态
     */
    void setLoadingAuthDiscordStatus(boolean status);

    /**
     * 获取Twitter访问令牌
     * @param authorization 授权码
     * @param redirectUri 重定向URI
     */
    Object getTwitterAccessToken(String authorization, String redirectUri,
                               Continuation<? super Response<TwitterAccessTokenResponse>> continuation);

    /**
     * 获取Twitter当前用户信息
     * @param authToken 认证令牌
     */
    Object getTwitterCurrentUser(String authToken, Continuation<? super Unit> continuation);

    /**
     * 获取Twitter用户信息
     */
    StateFlow<AuthUserInfo> getAuthTwitterInfo();

    /**
     * 获取Twitter授权加载状态
     */
    StateFlow<Boolean> getLoadingAuthTwitter();

    /**
     * 设置Twitter授权加载状态
     */
    void setLoadingAuthTwitterStatus(boolean status);
    
    /**
     * The private constructor and lack of members make INSTANCE the only Factory, and it holds no
     * state.
     */
    final class Factory {
        static final Factory INSTANCE = new Factory();
        private Factory() {
            // Private constructor to prevent instantiation
        }
    }
}
