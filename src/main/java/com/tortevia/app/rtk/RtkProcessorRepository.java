package com.tortevia.app.rtk;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.Location;

/**
 * RTK处理器接口，定义RTK算法处理相关功能
 */
public interface RtkProcessorRepository {
    /**
     * 处理GPS测量数据进行RTK解算
     * @param measurements GPS测量数据
     * @param clock GPS时钟数据
     */
    void processRtkData(GnssMeasurement[] measurements, GnssClock clock);
    
    /**
     * 提供星历数据给RTK处理器
     * @param measurements GPS测量数据
     * @param navigationMessages 导航消息
     */
    void processMeasurementsWithNavigation(GnssMeasurementsEvent measurements, GnssNavigationMessage[] navigationMessages);
    
    /**
     * 处理用于定位的RTK数据
     * @param location 当前位置信息
     */
    void processRtkDataForFix(Location location);
    
    /**
     * 发送RTCM差分数据到RTK处理器
     * @param correction RTCM数据
     */
    void sendRtcmData(byte[] correction);
    
    /**
     * 释放RTK处理资源
     */
    void release();
}
