/*
 * Receives WeChat SDK callbacks in a short-lived activity: onCreate hands the launching intent to
 * WxLoginAPI.api, which dispatches to onReq or onResp on this object, and then the activity
 * finishes at once. An auth response whose state matches WxLoginAPI.login_state becomes JSON and
 * goes to the Unity object and method saved in WxLoginAPI.receiver and callBack. Any other
 * response is only logged.
 */
package com.pelroza.netcat.android.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxLoginAPI.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && WxLoginAPI.login_state.equals(((SendAuth.Resp) resp).state)) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("code", resp.errCode);
                // The key "msg" carries the WeChat auth code, while "code" holds the SDK error
                // code, where 0 means success.
                jo.put("msg", ((SendAuth.Resp) resp).code);
                UnityPlayer.UnitySendMessage(WxLoginAPI.receiver, WxLoginAPI.callBack, jo.toString());
            } catch (Exception e) {
                Log.e(WxLoginAPI.TAG, e.toString());
            }
        } else {
            Log.w(WxLoginAPI.TAG, "onResp " + resp.getType() + " " + resp.errCode);
        }
    }
}
