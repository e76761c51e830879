// Stand-in for the map SDK's map view. It loads no map tiles: it shows the target's
// coordinates as text and, below them, each marker added, drawn with its icon.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends LinearLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        if (options.mapStatus != null && options.mapStatus.target != null) {
            text.setText(format(options.mapStatus.target.latitude, options.mapStatus.target.longitude));
        } else {
            text.setText("未指定位置");
        }
        addView(text);
    }

    public BaiduMap getMap() {
        return map;
    }

    // The SDK's map view pauses, resumes and frees its rendering with its screen; there is none here.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Markers are stacked below the text in the order added, not placed at their coordinates as
     * the SDK places them; the position survives only as the icon's content description.
     */
    void addMarker(MarkerOptions marker) {
        ImageView icon = new ImageView(getContext());
        if (marker.icon != null) {
            icon.setImageResource(marker.icon.resId);
        }
        if (marker.position != null) {
            icon.setContentDescription(format(marker.position.latitude, marker.position.longitude));
        }
        addView(icon);
    }

    private static String format(double latitude, double longitude) {
        return String.format(Locale.US, "纬度 %.6f，经度 %.6f", latitude, longitude);
    }
}
