/*
 * Keeps the process-wide Application in a static field and passes its creation to a fixed list of
 * modules in array order.
 */
package com.priradex.ane;

import android.app.Application;

import com.mob.moblink.unity.MobUnityPlayerActivity;
import com.pelroza.netcat.android.wxapi.WxLoginAPI;
import com.priradex.ane.fun.MessageEvent;
import com.priradex.priradex_tt.TTADTrackAPI;

public class GameApplication extends Application {
    public static GameApplication instance;

    /**
     * NPlayerActivity reads this array too, so its order is the order in which every module sees
     * each event.
     */
    final MessageEvent[] modules = {new TTADTrackAPI(), new WxLoginAPI(), new MobUnityPlayerActivity()};

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        for (MessageEvent module : modules)
            module.onAppCreate(this);
    }
}
