/*
 * Stores a per-install identifier and named counters in one private SharedPreferences file.
 * setContext must be called first; until then each method catches the failure and returns an empty
 * id or 0.
 */
package com.didichuxing.afanty.omega.init;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserIdStore {

	private static final String USER_INFO_PREFS_NAME = "omega_user_info";
	
	private static final String OMEGA_ID_KEY = "omega_id";
	
	private static Context appContext = null;
	private static SharedPreferences prefs = null;

	public static void setContext(Context ctx) {
	    appContext = ctx;
	}
	
	/**
	 * On first use it creates a random UUID and saves it, so later calls return the same id until
	 * the app's data is cleared.
	 */
	public static String getOmegaId() {
		String omegaId = "";
		try {
			prefs = appContext.getSharedPreferences(USER_INFO_PREFS_NAME, Context.MODE_PRIVATE);
			String storedId = prefs.getString(OMEGA_ID_KEY, "");
			if (storedId.isEmpty()) {
				storedId = UUID.randomUUID().toString();
				prefs.edit().putString(OMEGA_ID_KEY, storedId).commit();
			}
			omegaId = storedId;
		} catch (Exception e) {
		}
		
		return omegaId;
	}

	/**
	 * Reads, increments and saves synchronously. A missing counter starts at 0, so the first call
	 * returns 1.
	 */
	public static long incrementCounter(String name) {
		long counter = 0;
		try {
			prefs = appContext.getSharedPreferences(USER_INFO_PREFS_NAME, Context.MODE_PRIVATE);
			long next = prefs.getLong(name, 0) + 1;
			prefs.edit().putLong(name, next).commit();
			counter = next;
		} catch (Throwable e) {
		}
		
		return counter;
	}
    
}
