/*
 * Holds one immutable RTK solution snapshot: position, correction age, reference station id,
 * satellite counts and an integer validity flag. Getters return the stored fields, while a few
 * helpers derive display values and a position-validity check from them.
 */
package com.tortevia.app.rtk;

/**
 * RTK状态数据类
 */
public class RtkStatus {
    private final double latitude;
    private final double longitude;
    private final double height;
    private final double age;
    private final int stationId;
    private final int satellitesUsed;
    private final int satellitesInView;
    private final int isValid;
    
    public RtkStatus(double latitude, double longitude, double height, double age, 
                    int stationId, int satellitesUsed, int satellitesInView, int isValid) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.height = height;
        this.age = age;
        this.stationId = stationId;
        this.satellitesUsed = satellitesUsed;
        this.satellitesInView = satellitesInView;
        this.isValid = isValid;
    }
    
    public double getLatitude() {
        return latitude;
    }
    
    public double getLongitude() {
        return longitude;
    }
    
    public double getHeight() {
        return height;
    }
    
    public double getAge() {
        return age;
    }
    
    /**
     * Truncates toward zero rather than rounding, so an age of 2.9 gives 2.
     */
    public int getAgeInSeconds() {
        return (int) age;
    }
    
    public int getStationId() {
        return stationId;
    }
    
    /**
     * Any id of zero or below is shown as "N/A", so 0 and -1 both render that way.
     */
    public String getStationIdString() {
        return stationId > 0 ? String.valueOf(stationId) : "N/A";
    }
    
    public int getSatellitesUsed() {
        return satellitesUsed;
    }
    
    public int getSatellitesInView() {
        return satellitesInView;
    }
    
    public int getIsValid() {
        return isValid;
    }
    
    /**
     * Needs the flag to equal exactly 1, and treats a latitude or longitude of exactly 0.0 as
     * missing, so a fix on the equator or prime meridian reports false.
     */
    public boolean hasValidPosition() {
        return isValid == 1 && latitude != 0.0 && longitude != 0.0;
    }
    
    @Override
    public String toString() {
        return String.format(
            "RtkStatus{lat=%.6f, lon=%.6f, ht=%.1f, age=%.1f, stationId=%d, satUsed=%d, satView=%d, valid=%d}",
            latitude, longitude, height, age, stationId, satellitesUsed, satellitesInView, isValid
        );
    }
}
