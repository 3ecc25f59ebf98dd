package com.didi.sdk.business.api;

import android.content.Context;
import android.provider.Settings;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.google.gson.annotations.SerializedName;
import com.didi.sdk.tools.utils.MainThreadScheduler;

/**
 * The driver's position (from the location SDK) and current city. While the driver is on line or
 * serving, the city is looked up from the position on the server every update interval, retried
 * up to the configured count when a lookup fails.
 */
public final class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    /**
     * One Runnable instance, so removeCallbacks in init can find and drop a queued lookup.
     */
    private final Runnable cityUpdate = this::updateCity;
    private LocationConfig config;
    /**
     * Volatile because the network callback writes the city while any thread may read it.
     */
    private volatile int cityId;
    private volatile String cityName;
    /**
     * Consecutive failed lookups. It resets after a success or after the retries run out.
     */
    private int failedLookups;

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public static LocationService get() {
        return INSTANCE;
    }

    public static LocationService instance() {
        return INSTANCE;
    }

    /** Starts keeping the city up to date; the first lookup runs now. */
    public void init(LocationConfig config) {
        this.config = config;
        // Drops any queued lookup before posting a new one, so calling init again does not start a
        // second queued chain.
        MainThreadScheduler.removeCallbacks(cityUpdate);
        if (config.enable) {
            MainThreadScheduler.post(cityUpdate);
        }
    }

    public int getCityId() {
        // 0 until a lookup returns data.
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /** The last fix, or null before any. */
    public Location getLastLocation() {
        Context context = AppContextProvider.getInstance().getAppContext();
        DIDILocation fix = context == null ? null : DIDILocationManager.getInstance(context).getLastKnownLocation();
        return fix == null ? null : new Location(fix.getLatitude(), fix.getLongitude());
    }

    public double getLatitude() {
        Location l = getLastLocation();
        // 0.0 when there is no fix, which cannot be told apart from a real 0.0.
        return l == null ? 0.0 : l.lat;
    }

    public double getLongitude() {
        Location l = getLastLocation();
        return l == null ? 0.0 : l.lng;
    }

    public double getLat() {
        return getLatitude();
    }

    public double getLng() {
        return getLongitude();
    }

    /** The device's location setting (Settings.Secure.LOCATION_MODE). */
    public int getSwitchStatus() {
        Context context = AppContextProvider.getInstance().getAppContext();
        // Falls back to LOCATION_MODE_OFF when the setting is absent.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF);
    }

    private void updateCity() {
        LocationConfig.Callback callback = config.callback;
        LocationConfig.Callback.CityUpdateProvider provider = callback.getCityUpdateProvider();
        Location here = getLastLocation();
        // With no fix, or when neither online nor serving, no request is sent. The chain keeps
        // running and checks again after the interval.
        if (here == null || !(callback.isOnline() || callback.isServing())) {
            MainThreadScheduler.postDelayed(cityUpdate, provider.getUpdateInterval());
            return;
        }
        NetManager.getInstance().sendRequest(new NetRequest.Builder()
                        .baseUrl(provider.getBaseUrl())
                        .path(provider.getApiPath())
                        .param("lat", here.lat)
                        .param("lng", here.lng)
                        .build(),
                new NetRequestCallback<CityResponse>() {
                    @Override
                    public void onReceiveResponse(String id, CityResponse response) {
                        failedLookups = 0;
                        // A reply without data keeps the last city but still counts as a success.
                        if (response.data != null) {
                            cityId = response.data.cityId;
                            cityName = response.data.cityName;
                        }
                        MainThreadScheduler.postDelayed(cityUpdate, provider.getUpdateInterval());
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        failedLookups++;
                        // With a max of 3, failures 1 to 3 retry at once. The 4th resets the count
                        // and waits one interval, so up to 4 requests run per round.
                        if (failedLookups <= provider.getMaxRetryGeoCount()) {
                            MainThreadScheduler.post(cityUpdate);
                        } else {
                            failedLookups = 0;
                            MainThreadScheduler.postDelayed(cityUpdate, provider.getUpdateInterval());
                        }
                    }
                });
    }

    /** A position. */
    public static final class Location {
        public final double lat;
        public final double lng;

        public Location(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final class CityResponse extends BaseNetResponse {
        CityData data;
    }

    static final class CityData {
        /**
         * The server's JSON field names map onto these fields.
         */
        @SerializedName("city_id")
        int cityId;
        @SerializedName("city_name")
        String cityName;
    }
}
