// Stand-in for the map SDK: the map shown by a MapView, which markers are added to.
package com.baidu.mapapi.map;

public class BaiduMap {
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void addOverlay(OverlayOptions options) {
        // Other overlay kinds are dropped and nothing is returned here, where the SDK draws every
        // overlay and returns its Overlay.
        if (options instanceof MarkerOptions) {
            view.addMarker((MarkerOptions) options);
        }
    }
}
