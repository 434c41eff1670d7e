// Stand-in for the AMap location SDK (served, but its native code does not load on the JVM).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
