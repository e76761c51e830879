// Stand-in for the location SDK: one location result, with its type and coordinates.
package com.baidu.location;

public class BDLocation {
    /** Success: a position was found. */
    public static final int TypeGpsLocation = 61;
    /** Failure: no usable source of position on the device. */
    public static final int TypeCriteriaException = 62;
    /** Failure: the network could not be reached. */
    public static final int TypeNetWorkException = 63;
    /** Failure: the location server answered with an error. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;

    public BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
