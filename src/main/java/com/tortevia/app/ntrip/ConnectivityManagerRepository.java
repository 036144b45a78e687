package com.tortevia.app.ntrip;

import kotlinx.coroutines.flow.StateFlow;

/**
 * 网络连接管理器接口
 * 提供网络状态监听、检测用网络能力功能
 */
public interface ConnectivityManagerRepository {
    /**
     * Shared handle to the single Factory instance; Factory has no members, so this handle carries
     * no state.
     */
    Factory FACTORY = Factory.INSTANCE;

    /**
     * 网络状态Flow
     * true: 网络可用, false: 网络不可用
     */
    StateFlow<Boolean> getNetworkStatus();
    
    /**
     * 注册网络状态监听
     */
    void registerNetworkMonitor();
    
    /**
     * 取消注册网络状态监听
     */
    void unregisterNetworkMonitor();
    
    /**
     * 检测当前网络是否可用
     * @return 网络可用返回true，不可用返回false
     */
    boolean isNetworkAvailable();
    
    /**
     * 检测是否有Internet连接能力
     * @return 有Internet能力返回true，否则返回false
     */
    boolean hasActiveInternet();
    
    /**
     * Only INSTANCE can exist, because the constructor is private.
     */
    final class Factory {
        static final Factory INSTANCE = new Factory();
        private Factory() {
            // Private constructor to prevent instantiation
        }
    }
}
