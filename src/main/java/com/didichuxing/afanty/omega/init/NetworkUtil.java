/*
 * Lazily caches two values from the safecollector DeviceInfo class, fetching them again while they
 * are null or empty, and reports whether the device has a usable active network.
 */
package com.didichuxing.afanty.omega.init;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.peltelin.driver.util.ServiceUtil;

public class NetworkUtil {
	
	private static String pccCache;
	private static String ridCache;
	
	public static String getPcc() {
		if(TextUtils.isEmpty(pccCache)) {
			pccCache = com.didichuxing.security.safecollector.DeviceInfo.getPcc();
		} 
		return pccCache;
	}
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager)
		                                ServiceUtil.getService(context, Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// With no active network the result is null, and a network counts only when it is both
		// available and connected.
		return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
	}
	
	public static String getRid() {
		if(TextUtils.isEmpty(ridCache)) {
			ridCache = com.didichuxing.security.safecollector.DeviceInfo.getRid();
		}
		return ridCache;
	}
	
}
