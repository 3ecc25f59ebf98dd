package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.onehybrid.container.WebActivity;

/**
 * Opens a link: a web page (http or https) in the web container, anything else as a deep link.
 */
public final class UrlRouter {

    private static final UrlRouter INSTANCE = new UrlRouter();

    private UrlRouter() {
    }

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public static UrlRouter instance() {
        return INSTANCE;
    }

    /** The app services the web container would hand to its pages: the container here (a stand-in) takes none. */
    public void init(Context context, WebServiceInitConfig config) {
    }

    public boolean open(Context context, String url) {
        // Default options: no title, no extra query, title bar shown.
        return open(context, url, new WebPageParams.Options.Builder().build());
    }

    public boolean open(Context context, String url, String title) {
        return open(context, url, new WebPageParams.Options.Builder().setTitle(title).build());
    }

    public boolean openUrl(Context context, String url) {
        return open(context, url);
    }

    /** False for an empty link or one nothing opens. */
    public boolean open(Context context, String url, WebPageParams.Options options) {
        // Null or empty returns false before anything is parsed.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Only http and https open in the web container; any other scheme, or none, goes to the
        // deep-link router and its result is returned.
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return DeepLinkRouter.getInstance().open(uri);
        }
        // The option query goes after any query the URL has, joined by "&": "a=1" with "b=2" gives
        // "a=1&b=2"; with none it becomes the whole query. It is added as already encoded.
        if (!TextUtils.isEmpty(options.query)) {
            uri = uri.buildUpon().encodedQuery(uri.getEncodedQuery() == null ? options.query
                    : uri.getEncodedQuery() + "&" + options.query).build();
        }
        // NEW_TASK lets a non-activity context, such as the application, start the page.
        context.startActivity(new Intent(context, WebActivity.class)
                .setData(uri)
                .putExtra(WebActivity.EXTRA_TITLE, options.title)
                .putExtra(WebActivity.EXTRA_SHOW_TITLE_BAR, options.showTitleBar)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
