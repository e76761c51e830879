// Stand-in for the location SDK: the callback that receives a location result.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
