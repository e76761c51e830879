/*
 * Shows a Baidu MapView, built in code, as the whole content view. When lat and lng extras are
 * both passed, the map is centred on and marked at those coordinates; otherwise it opens with
 * default options. The activity's resume, pause and destroy callbacks are forwarded to the map.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evlalia.zizaihua.R;

public class MapActivity extends Activity {
    MapView mMapView;
    BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are required; with only one present the map opens without a marker.
        if (getIntent().hasExtra("lng") && getIntent().hasExtra("lat")) {
            Bundle bundle = getIntent().getExtras();
            // LatLng takes latitude first, so lat is read before lng, the reverse of the check
            // order.
            LatLng point = new LatLng(bundle.getDouble("lat"), bundle.getDouble("lng"));
            BaiduMapOptions options = new BaiduMapOptions().mapStatus(new MapStatus.Builder().target(point).build());
            mMapView = new MapView(this, options);
            mBaiduMap = mMapView.getMap();
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.location);
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);

        } else {
            mMapView = new MapView(this, new BaiduMapOptions());
        }

        setContentView(mMapView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is never null here, since both branches of onCreate assign it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
