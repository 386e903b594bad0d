/*
 * Turns an AMap location fix into multi-line text for display. A successful fix gives one line
 * each for longitude, latitude, accuracy in metres, province, city, district and address; any
 * other error code gives the code and its message.
 */
package com.velberix.yixiou.util;

import com.amap.api.location.AMapLocation;

/**
 * AMap location helpers.
 */
public class MapUtils {

    /**
     * Readable text of a location fix, or of its error.
     */
    public static String getLocationStr(AMapLocation location) {
        // A null fix gives null, not an empty string, so callers must check for null before
        // showing the result.
        if (location == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Only LOCATION_SUCCESS counts as a fix; every other code takes the error branch.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            sb.append("定位成功\n");
            sb.append("经度: ").append(location.getLongitude()).append('\n');
            sb.append("纬度: ").append(location.getLatitude()).append('\n');
            sb.append("精度: ").append(location.getAccuracy()).append("米\n");
            sb.append("省: ").append(location.getProvince()).append('\n');
            sb.append("市: ").append(location.getCity()).append('\n');
            sb.append("区: ").append(location.getDistrict()).append('\n');
            sb.append("地址: ").append(location.getAddress()).append('\n');
        } else {
            sb.append("定位失败\n");
            sb.append("错误码: ").append(location.getErrorCode()).append('\n');
            sb.append("错误信息: ").append(location.getErrorInfo()).append('\n');
        }
        return sb.toString();
    }
}
