/*
 * Turns one NMEA GGA sentence into a LocationInfo and publishes it through a state flow read via
 * getDeviceLocation. Each call splits the sentence on commas, builds a GGAModel from the fields
 * and the checksum tail, converts coordinates and fix state, and overwrites the published value.
 * Empty input or missing coordinates publish null, clearing the previous position.
 */
package com.tortevia.app.rtk.nmea;

import com.tortevia.app.rtk.mode.GGAModel;
import com.tortevia.app.rtk.mode.LocationInfo;
import com.tortevia.app.rtk.mode.LocationInfoModeKt;
import com.tortevia.app.rtk.utils.NmeaLocationUtils;
import com.tortevia.app.utils.StringUtils;

import java.util.List;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GGAAnalyzeRepositoryImpl implements GGAAnalyzeRepository {

    /**
     * Starts as null, meaning no device position yet; only analyzeNmeaGGA writes it, and the
     * public flow is a read-only view of it.
     */
    private final MutableStateFlow<LocationInfo> _deviceLocation = StateFlowKt.MutableStateFlow(null);
    private final StateFlow<LocationInfo> deviceLocation = FlowKt.asStateFlow(_deviceLocation);

    @Override
    public void analyzeNmeaGGA(String nmeaGGA) {
        // nmeaGGA是可空参数，需要先进行空检查
        if (nmeaGGA == null || nmeaGGA.length() == 0) {
            _deviceLocation.setValue(null);
            return;
        }
        
        // 对原始字符串进行处理得到ggaModel
        String checkEnd = StringUtils.INSTANCE.cutOutStringEnd(nmeaGGA, ",");
        
        // 分割字符串转换为列表，以便使用索引访问
        List<String> resultList = StringsKt.split(
            checkEnd, 
            new String[]{","}, 
            false,
            0
        );
        
        // 进一步处理最后一部分
        String lastElement = resultList.get(resultList.size() - 1);
        // The last split field is cut at "*" into two pieces, passed on as validDataCode and
        // checkCode.
        String validDataCode = StringUtils.INSTANCE.cutOutStringFirst(lastElement, "*");
        String checkCode = StringUtils.INSTANCE.cutOutStringEnd(lastElement, "*");
        
        // Reads indices 0 to 12 directly, so a sentence yielding fewer than 13 comma fields throws
        // IndexOutOfBoundsException instead of publishing null.
        GGAModel ggaModel = new GGAModel(
            resultList.get(0),
            resultList.get(1),    // latitude
            resultList.get(2),    // latitudeHemisphere
            resultList.get(3),    // longitude
            resultList.get(4),    // longitudeHemisphere
            resultList.get(5),    // locationState
            resultList.get(6),
            resultList.get(7),
            resultList.get(8),
            resultList.get(9),
            resultList.get(10),
            resultList.get(11),
            resultList.get(12),
            validDataCode,        // validDataCode (从lastElement分割得到)
            checkCode             // checkCode (从lastElement分割得到)
        );

        // Only emptiness is checked; Kotlin split keeps empty strings, so blank fields between
        // consecutive commas arrive here empty and take the null branch.
        if (ggaModel.getLatitude().length() > 0 && ggaModel.getLongitude().length() > 0) {
            // NmeaLocationUtils是一个object类型，在Java中通过INSTANCE访问
            LocationInfo locationInfo = NmeaLocationUtils.INSTANCE.parseGGADMS(
                ggaModel.getLatitude(),
                ggaModel.getLatitudeHemisphere(),
                ggaModel.getLongitude(),
                ggaModel.getLongitudeHemisphere()
            );
            // Type and abbreviation both come from the fix-state field at index 5.
            locationInfo.setLocationType(LocationInfoModeKt.toLocation(ggaModel.getLocationState()));
            locationInfo.setLocationAbbreviation(LocationInfoModeKt.toLocationAbbreviation(ggaModel.getLocationState()));
            _deviceLocation.setValue(locationInfo);
        } else {
            // 经纬度不完整则置空类
            _deviceLocation.setValue(null);
        }
    }

    @Override
    public StateFlow<LocationInfo> getDeviceLocation() {
        return deviceLocation;
    }
}
