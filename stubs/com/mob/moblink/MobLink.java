// Stand-in for the deep-link SDK: logs each call through the registered LogCollector.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mob.tools.log.LogCollector;

public class MobLink {
    private static LogCollector collector;

    public static void setLogCollector(LogCollector logCollector) {
        collector = logCollector;
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        if (collector != null) {
            collector.log("MobLink", 0, Log.INFO, "MobLink", "updateNewIntent " + intent.toUri(0) + " " + activity);
        }
    }
}
