/*
 * Sets up the ByteDance AppLog analytics SDK at app creation from manifest metadata and forwards
 * user ids and game events to it. UpdateEvent takes a JSON string and reads its cmd field. It
 * dispatches register and purchase to GameReportHelper and sends any other cmd, with the whole
 * JSON object, as a custom event.
 */
package com.priradex.priradex_tt;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.priradex.ane.GameApplication;
import com.priradex.ane.NAPI;
import com.priradex.ane.fun.MessageEvent;
import com.priradex.ane.fun.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TTADTrackAPI extends MessageEvent {
    public static String TAG = "TTADTrackAPI";
    @Override
    public void onAppCreate(Context context) {
        Log.i(TAG, "OnAppCreate");
        Log.i(TAG, "APPID:"+ NAPI.getMetaDataValue("tt_app_id") + " APPNAME:"+NAPI.getMetaDataValue("tt_app_name"));
        // The app id comes from manifest metadata, and the second argument is the fixed string
        // "priradex".
        InitConfig config = new InitConfig(NAPI.getMetaDataValue("tt_app_id"), "priradex");
        config.setAppName(NAPI.getMetaDataValue("tt_app_name"));
        config.setUriConfig(0);
        // Debug logging is on only when the tt_debug_log metadata is exactly the string "true".
        AppLog.setEnableLog("true".equals(NAPI.getMetaDataValue("tt_debug_log")));
        config.setEnablePlay(true);
        // Init runs last, so it receives the fully configured object.
        AppLog.init(GameApplication.instance, config);
        Log.i(TAG, "OnAppCreate Finish");
    }

    public static void SetUserId(String id) {
        Log.i(TAG, "SetUserId " + id);
        AppLog.setUserUniqueID(id);
    }
    public static void ClearUserId()
    {
        Log.i(TAG, "ClearUserId ");
        AppLog.setUserUniqueID(null);
    }

    public static void UpdateEvent(String object)
    {
        Log.i(TAG, "UpdateEvent " + object);
        HashMap<String, Object> res = Utils.decodeJsonToMap(object);
        String cmd = (String) res.get("cmd");
        Log.i(TAG, "UpdateEvent CMD "+cmd);

        if(cmd.equals("register"))
        {
            GameReportHelper.onEventRegister((String)res.get("register_type"), true);
        }
        else if(cmd.equals("purchase"))
        {
            // The Integer casts need item_amount and price decoded as Integer values; any other
            // type throws ClassCastException. The currency is fixed to the yuan sign.
            GameReportHelper.onEventPurchase((String)res.get("item_type"), (String)res.get("item_name"), (String)res.get("item_id"),
                    (Integer)res.get("item_amount"), (String)res.get("pay_channel"), "￥", true, (Integer)res.get("price"));
        }
        else
        {
            try {
                // The raw string is parsed again, so cmd stays among the event parameters, e.g.
                // {"cmd":"level_up","lv":3} sends event level_up with both keys.
                AppLog.onEventV3(cmd, new JSONObject(object));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
