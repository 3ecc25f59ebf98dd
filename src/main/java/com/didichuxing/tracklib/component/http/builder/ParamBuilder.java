/*
 * Builds a signed, URL-encoded query string. Callers fill params with putParam, and add
 * signing-only values with putSignParam or putBodyForSign. buildUrl then merges params into the
 * signing map, computes an MD5 signature, adds it as the sign parameter and joins each param. Both
 * maps are TreeMaps, so keys appear in alphabetical order both in the signature input and in the
 * URL.
 */
package com.didichuxing.tracklib.component.http.builder;

import android.text.TextUtils;
import android.util.Log;

import com.didichuxing.tracklib.common.SignSecret;
import com.didichuxing.tracklib.util.Md5Util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class ParamBuilder {

    private static final String TAG = "KOPBuilder";
    private Map<String, String> params = new TreeMap<>();
    private Map<String, String> signParams = new TreeMap<>();

    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_SIGN = "sign";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_OS_TYPE = "osType";
    public static final String KEY_MOBILE_TYPE = "mobileType";
    public static final String KEY_OS_VERSION = "osVersion";
    public static final String KEY_HW_ID = "hwId";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_API_VERSION = "apiVersion";
    public static final String KEY_API ="api";
    public static final String KEY_TTID ="ttid";

    /**
     * Reads public fields by reflection, and getFields includes inherited public fields. The
     * result maps each name to String.valueOf(value) in key order. Null values and names starting
     * with $ are left out, and a field that cannot be read is logged and skipped.
     */
    public static Map<String, String> toMap(Object body) {
        TreeMap<String, String> hashMap = new TreeMap<>();
        if (body != null) {
            Field[] fields = body.getClass().getFields();
            for (Field field : fields) {
                field.setAccessible(true);
                int modfield = field.getModifiers();
                // 8 is the Modifier.STATIC bit, so static fields are skipped and only instance
                // values are kept.
                if ((modfield & 8) > 0) {
                    continue;
                }
                Object object = null;
                try {
                    object = field.get(body);
                    if (!field.getName().startsWith("$")) {
                        if (object != null) {
                            hashMap.put(field.getName(), String.valueOf(object));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "parseBodyEntryMap error," + e.getMessage());
                }
            }
        }
        return hashMap;
    }

    public void putParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "put error, key is null");
            return;
        }
        // An empty or null value is stored as "-1", so the key still appears in the URL and in the
        // signature.
        if (TextUtils.isEmpty(value)) {
            value = "-1";
        }
        params.put(key, value);
    }

    public void putSignParam(String key,String value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "put error, key is null");
            return;
        }
        if (TextUtils.isEmpty(value)) {
            value = "-1";
        }
        signParams.put(key,value);
    }

    public String buildUrl() {
        if (params == null || params.isEmpty()) {
            return "";
        }
        // On a fresh builder the signature is computed before sign is added, so it covers every
        // param except sign itself.
        String sign = computeSign();
        putParam(KEY_SIGN, sign);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = "";
            try {
                // If encoding fails, the error is logged and the value is appended as an empty
                // string.
                value = URLEncoder.encode(entry.getValue(), "UTF-8");
            } catch (Exception e) {
                Log.e(TAG, "buildUrl encode error, e = " + e.getMessage());
            }
            builder.append(entry.getKey()).append("=").append(value).append("&");
        }
        String url = builder.toString();
        // Drops the trailing &. params is non-empty here, so at least one pair was appended.
        // Example: {a=1, b=x y} gives a=1&b=x+y&sign=<md5>, since URLEncoder turns a space into +.
        url = url.substring(0, url.length() - 1);
        return url;
    }

    public void putBodyForSign(Object body){
        if (body == null){
            Log.i(TAG, "put error, buildSignMap body is null");
            return;
        }
        signParams.putAll(toMap(body));
    }

    // 签名：密钥 + 按键排序的键值对 + 密钥，再取 MD5
    private String computeSign() {
        // Values from params overwrite signing-only values with the same key. Example: with
        // signParams {a=1} and params {b=2}, the MD5 input is secret, a1b2, secret, with no
        // separators between keys and values.
        signParams.putAll(params);
        StringBuilder builder = new StringBuilder(SignSecret.getSecret());
        for (Map.Entry<String, String> entry : signParams.entrySet()) {
            builder.append(entry.getKey()).append(entry.getValue());
        }
        builder.append(SignSecret.getSecret());
        String md5 = "";
        try {
            md5 = Md5Util.md5(builder.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "buildSign md5 error", e);
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty string is returned if hashing throws.
        return md5;
    }
}
