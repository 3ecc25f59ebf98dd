/*
 * Static helpers that route this module's location requests through the DIDILocationManager
 * obtained from a Context. Each call fetches the manager afresh. When no manager is available,
 * each call does nothing, or returns null. Callers pair requestLocationUpdates with
 * removeLocationUpdates using the same listener instance.
 */
package com.didichuxing.map.maprouter.sdk.modules.location;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public class LocationUtils {

    public static void requestLocationUpdates(Context context, DIDILocationUpdateOption.IntervalMode intervalMode, LocationListener locationListener) {
        DIDILocationManager didiLocationManager = DIDILocationManager.getInstance(context);
        if (didiLocationManager != null) {
            // Starts from the manager's default option and overrides only the module key and
            // interval mode, so every other setting stays as the default supplies it.
            DIDILocationUpdateOption locationUpdateOption = didiLocationManager.getDefaultLocationUpdateOption();
            locationUpdateOption.setModuleKey("mapRouter.sdk");
            locationUpdateOption.setInterval(intervalMode);
            // drop any earlier registration of this listener before requesting again
            didiLocationManager.removeLocationUpdates(locationListener);
            didiLocationManager.requestLocationUpdates(locationListener, locationUpdateOption);
        }
    }

    public static void removeLocationUpdates(Context context, LocationListener locationListener) {
        DIDILocationManager didiLocationManager = DIDILocationManager.getInstance(context);
        if (didiLocationManager != null) {
            didiLocationManager.removeLocationUpdates(locationListener);
        }
    }


    public static DIDILocation getLastLocation(Context context) {
        DIDILocationManager didiLocationManager = DIDILocationManager.getInstance(context);
        if (didiLocationManager != null) {
            return didiLocationManager.getLastKnownLocation();
        }
        // Callers must handle null, which is returned whenever no manager instance is available.
        return null;
    }

}
