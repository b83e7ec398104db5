/*
 * Base class of app modules: each lifecycle hook is an empty no-op, so subclasses override only
 * the ones they need.
 */
package com.priradex.ane.fun;

import android.content.Context;
import android.content.Intent;

public class MessageEvent {
    public void onAppCreate(Context context) {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onNewIntent(Intent intent) {
    }
}
