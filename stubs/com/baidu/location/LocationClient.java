// Stand-in for the location SDK client. It reads the device's last known location from
// Android's LocationManager instead of asking the location service.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is ignored here, while in the SDK it sets the mode, the coordinate type and the
     * scan interval that start() follows.
     */
    public void setLocOption(LocationClientOption option) {
    }

    /**
     * Reports once, on the main thread a moment later (as a fix takes time, after the screen is
     * laid out): the newest last known location of any provider as TypeGpsLocation, or
     * TypeCriteriaException when the device has none.
     */
    public void start() {
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getAllProviders()) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            // No location permission: the device gives no position.
        }
        final BDLocation result = best == null
                ? new BDLocation(BDLocation.TypeCriteriaException, 0, 0)
                : new BDLocation(BDLocation.TypeGpsLocation, best.getLatitude(), best.getLongitude());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(result);
                }
            }
        }, 100);
    }
}
