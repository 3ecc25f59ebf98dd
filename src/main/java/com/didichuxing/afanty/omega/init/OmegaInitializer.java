/*
 * Passes the application context to each helper that stores one, so init must run before those
 * helpers are used.
 */
package com.didichuxing.afanty.omega.init;

import android.app.Application;
import android.content.Context;

import com.didichuxing.omega.sdk.feedback.webview.neweb.DidiFileConfig;

public class OmegaInitializer {
	
	public static void init(Application app) {
		Context context = app.getApplicationContext();
		
		AppParams.setContext(context);
		NavInfo.setContext(context);
		UserIdStore.setContext(context);
		DidiFileConfig.init(context);
	}

}
