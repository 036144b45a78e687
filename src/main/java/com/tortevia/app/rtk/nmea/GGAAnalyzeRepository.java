/*
 * Parses a GGA sentence into location info and publishes the result as observable device location
 * state.
 */
package com.tortevia.app.rtk.nmea;

import com.tortevia.app.rtk.mode.LocationInfo;

import kotlinx.coroutines.flow.StateFlow;

public interface GGAAnalyzeRepository {
    /**
     * 解析NMEA GGA字符串并更新设备位置信息
     * @param nmeaGGA NMEA格式的GGA字符串
     */
    void analyzeNmeaGGA(String nmeaGGA);

    StateFlow<LocationInfo> getDeviceLocation();
}
