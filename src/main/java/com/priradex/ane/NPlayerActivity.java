/*
 * Passes this activity's create, resume and new-intent callbacks, each after the base Activity
 * call, to every module that GameApplication holds, in array order. The static instance lets
 * modules reach the current activity. It relies on GameApplication.instance being set already,
 * which holds because Android creates the Application before any activity.
 */
package com.priradex.ane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.priradex.ane.fun.MessageEvent;

public class NPlayerActivity extends Activity {
    public static NPlayerActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        for (MessageEvent module : GameApplication.instance.modules)
            module.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (MessageEvent module : GameApplication.instance.modules)
            module.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (MessageEvent module : GameApplication.instance.modules)
            module.onNewIntent(intent);
    }
}
