// Stand-in for the ad-attribution SDK: logs each call.
package com.bytedance.applog;

import android.util.Log;

public class InitConfig {
    /**
     * Only logs, and stores no settings, unlike the SDK's config.
     */
    public InitConfig(String aid, String channel) {
        Log.i(AppLog.TAG, "InitConfig " + aid + " " + channel);
    }

    public void setAppName(String appName) {
        Log.i(AppLog.TAG, "setAppName " + appName);
    }

    public void setUriConfig(int uriConfig) {
        Log.i(AppLog.TAG, "setUriConfig " + uriConfig);
    }

    public void setEnablePlay(boolean enablePlay) {
        Log.i(AppLog.TAG, "setEnablePlay " + enablePlay);
    }
}
