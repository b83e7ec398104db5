/*
 * Wraps the WeChat Open SDK for login, logout and image sharing through one static IWXAPI that
 * every static method shares. onCreate builds and registers that API with the app id read from
 * manifest metadata, so Login, Logout and ShareImage depend on it having run first. Login stores
 * the Unity receiver and callback names. When WeChat is missing it reports a JSON error to Unity
 * directly; otherwise it sends an auth request, and nothing in this class handles the response.
 */
package com.pelroza.netcat.android.wxapi;

import android.util.Log;

import com.priradex.ane.NAPI;
import com.priradex.ane.NPlayerActivity;
import com.priradex.ane.fun.MessageEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class WxLoginAPI extends MessageEvent {
    public static String TAG = "MicroMsg.WXEntryActivity";

    public static IWXAPI api;
    /**
     * Unity object and method names saved by Login for later replies, overwritten on every call.
     */
    public static String receiver;
    public static String callBack;
    public static final String login_state = "wechat_sdk_login";

    public static String getWXAppID() {
        return NAPI.getMetaDataValue("wechat_app_id");
    }

    public static void Login(String _receiver, String _callBack)
    {
        receiver = _receiver;
        callBack = _callBack;
        // Without a created API the request is dropped with only a log line, so Unity gets no
        // callback.
        if(api == null)
        {
            Log.e(TAG, "not have api instance");
        }
        else
        {
            if(!api.isWXAppInstalled())
            {
                try
                {
                    JSONObject jo = new JSONObject();
                    // The not-installed reply goes to Unity as JSON with code 2000 and a
                    // user-facing message.
                    jo.put("code", 2000);
                    jo.put("msg", "没有安装微信客户端,请前往商城下载");
                    UnityPlayer.UnitySendMessage(receiver, _callBack, jo.toString());
                    Log.w(TAG, "send_login_req:"+jo.toString());
                }catch (Exception e)
                {
                    Log.e(TAG, e.toString());
                }
            }else
            {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = login_state;
                api.sendReq(req);
            }
        }
    }

    public static boolean isInstalled()
    {
        return (api != null) && api.isWXAppInstalled();
    }

    public static void Logout()
    {
        Log.w(TAG, "WXLogout");
        if(api == null)
            Log.e(TAG, "WX API IS NULL");
        else
            api.unregisterApp();
    }

    public static void ShareImage(String path, int scene, String open_id)
    {
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        req.userOpenId = open_id;

        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // Appends the current milliseconds to the type, e.g. "img" at 12345 ms gives "img12345"; a
        // null type yields just the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = WXAPIFactory.createWXAPI(NPlayerActivity.instance, getWXAppID(), false);
        // Registration uses the same metadata app id that created the instance.
        api.registerApp(getWXAppID());
    }
}
