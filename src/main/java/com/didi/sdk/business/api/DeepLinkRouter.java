package com.didi.sdk.business.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Opens the app's deep links (and any other non-web link) as ACTION_VIEW intents.
 */
public final class DeepLinkRouter {

    private static final DeepLinkRouter INSTANCE = new DeepLinkRouter();
    /** The scheme of the app's own deep links, e.g. driver://login. */
    private static final String SCHEME = "driver";

    private DeepLinkRouter() {
    }

    public static DeepLinkRouter getInstance() {
        return INSTANCE;
    }

    @NonNull
    public String getScheme() {
        // Only the scheme, with no "://".
        return SCHEME;
    }

    /** False when no app takes the link. */
    public boolean open(Uri uri) {
        // The Application, not a screen, starts the activity, which is why NEW_TASK is added
        // below.
        Context context = AppContextProvider.getInstance().getAppContext();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            ApiLogHelper.getInstance().log("DeepLinkRouter", "nothing opens " + uri);
            return false;
        }
    }
}
