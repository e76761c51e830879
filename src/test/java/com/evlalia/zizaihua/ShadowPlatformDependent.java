/*
 * Robolectric shadow that makes RxJava's resolveAndroidApiVersion always return 0, so RxJava
 * treats the platform as not Android and can start its io scheduler.
 */
package com.evlalia.zizaihua;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 asks the system class loader for android.os.Build$VERSION, which under Robolectric only the
 * sandbox's loader has; answering "not Android" lets Schedulers.io() start.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
