// Stand-in for the ad-attribution SDK: logs each call.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    static final String TAG = "AppLog";

    public static void setEnableLog(boolean enable) {
        Log.i(TAG, "setEnableLog " + enable);
    }

    /**
     * Only logs the context class and ignores the config, unlike the SDK.
     */
    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + context.getClass().getName());
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "setUserUniqueID " + id);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3 " + event + " " + params);
    }
}
