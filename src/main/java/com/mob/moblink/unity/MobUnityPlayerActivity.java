/*
 * Connects MobLink to the app's lifecycle hooks. At app creation it initializes MobSDK with the
 * application instance and routes MobLink logs to logcat. Each new intent is tagged and handed to
 * MobLink together with the current player activity. onCreate only logs, and onResume defers to
 * the superclass.
 */
package com.mob.moblink.unity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.priradex.ane.GameApplication;
import com.priradex.ane.NPlayerActivity;
import com.priradex.ane.fun.MessageEvent;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.tools.log.LogCollector;

public class MobUnityPlayerActivity extends MessageEvent {
    private static final String TAG = "MobLinkUnityApplication";

    @Override
    public void onCreate() {
        Log.d("MobUnityPlayerActivity", "[moblink-unity]onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.d("MobUnityPlayerActivity", "[moblink-unity]onNewIntent");
        //自定义字段，用于标记intent是否是MobLink内部调用的
        intent.putExtra("moblink_internal_intent", true);
        // Runs after the extra is set so MobLink receives the already tagged intent.
        MobLink.updateNewIntent(intent, NPlayerActivity.instance);
    }

    private class MyLog implements LogCollector {

        @Override
        public void log(String tag, int type, int level, String module, String text) {
            // Joins all five fields with spaces into one info-level line under the MOBLINK tag.
            Log.i("MOBLINK", tag + " " + type + " " +level + " "+ module + " " + text);
        }
    }

    @Override
    public void onAppCreate(Context context) {
        MobSDK.init(GameApplication.instance, null, null);
        MobLink.setLogCollector(new MyLog());
    }
}
