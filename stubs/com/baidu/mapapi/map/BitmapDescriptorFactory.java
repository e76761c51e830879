// Stand-in for the map SDK: makes marker icons.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        // Only the id is kept here, while the SDK loads the resource's bitmap when the icon is
        // made.
        return new BitmapDescriptor(resId);
    }
}
