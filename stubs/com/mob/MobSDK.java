// Stand-in for the deep-link SDK: logs each call.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
        Log.i("MobSDK", "init " + context.getClass().getName() + " " + appKey + " " + appSecret);
    }
}
