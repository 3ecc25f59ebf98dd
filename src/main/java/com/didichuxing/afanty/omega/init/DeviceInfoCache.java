/*
 * Caches values read from the safecollector DeviceInfo class in static fields, so each getter asks
 * that class again only until it returns a usable value. Every getter uses the same check, fetch
 * and return pattern, and the getters share no state.
 */
package com.didichuxing.afanty.omega.init;

import android.text.TextUtils;

public class DeviceInfoCache {
	private static String appVersionCache;
	private static String navCache;
	private static String primaryIdCache;
	private static String secondaryIdCache;
	private static int codeCache;
	private static String tertiaryIdCache;
	
	/**
	 * A null string and an empty string both count as not cached, so an empty result is fetched
	 * again on the next call instead of being kept.
	 */
	public static String getSecondaryId() {
		if(TextUtils.isEmpty(secondaryIdCache)) {
			secondaryIdCache = com.didichuxing.security.safecollector.DeviceInfo.getSecondaryId();
		}
		return secondaryIdCache;		
	}
	
	public static String getTertiaryId() {
		if(TextUtils.isEmpty(tertiaryIdCache)) {
			tertiaryIdCache = com.didichuxing.security.safecollector.DeviceInfo.getTertiaryId();
		}
		return tertiaryIdCache;
	}
	
	/**
	 * Zero means not cached here, so a real code of 0 is fetched again on every call.
	 */
	public static int getCachedCode() {
		if (codeCache == 0) {
			codeCache = com.didichuxing.security.safecollector.DeviceInfo.getCachedCode();
		}
		return codeCache;
	}
	
	public static String getPrimaryId() {
		if (TextUtils.isEmpty(primaryIdCache)) {
			primaryIdCache = com.didichuxing.security.safecollector.DeviceInfo.getPrimaryId();
		}
		return primaryIdCache;
	}
	
	public static String getAppVersionName() {
		if (TextUtils.isEmpty(appVersionCache)) {
			appVersionCache = com.didichuxing.security.safecollector.DeviceInfo.getAppVersionName();
		}
		return appVersionCache;
	}
	
	public static String getNavigationInfo() {
		if(TextUtils.isEmpty(navCache)) {
			navCache = com.didichuxing.security.safecollector.DeviceInfo.getNavigationInfo();
		}
		return navCache;
	}
}
