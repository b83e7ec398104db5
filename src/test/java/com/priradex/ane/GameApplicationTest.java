/*
 * Robolectric tests that boot GameApplication and NPlayerActivity and check each module's effect
 * through the logs the stub SDKs write, through sent broadcasts and through started activities.
 * Each test builds a fresh NPlayerActivity in the player field, so module hooks have already run
 * before the test body starts.
 */
package com.priradex.ane;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelroza.netcat.android.wxapi.WXEntryActivity;
import com.pelroza.netcat.android.wxapi.WxLoginAPI;
import com.priradex.priradex_tt.TTADTrackAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    /**
     * setup() runs create, start and resume, so each module's onCreate and onResume fire before
     * every test.
     */
    private final ActivityController<NPlayerActivity> player = Robolectric.buildActivity(NPlayerActivity.class).setup();

    /**
     * Joins the messages of one tag with "|", so an assertion compares the whole ordered call
     * sequence, for example "a|b".
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("|"));
    }

    /**
     * Gives the next activity started from the application context, or null when there is none.
     */
    private static Intent sent() {
        return shadowOf(GameApplication.instance).getNextStartedActivity();
    }

    @Test
    public void startsModulesFromManifest() {
        // This order shows the config is built and fully set before AppLog.init, with the
        // Application class as the context.
        assertEquals("InitConfig 123456 priradex|setAppName netcat|setUriConfig 0|setEnableLog true|setEnablePlay true"
                + "|init com.priradex.ane.GameApplication", logs("AppLog"));
        assertEquals("init com.priradex.ane.GameApplication null null", logs("MobSDK"));
        // WeChat registration is broadcast first, at index 0, which is why the logout test looks
        // at index 1.
        assertEquals("weixin://registerapp?appid=wx0000000000000000",
                shadowOf(GameApplication.instance).getBroadcastIntents().get(0).getStringExtra("_mmessage_content"));
    }

    @Test
    public void userIdAndEvents() {
        // Drops the startup logs so that only the calls below are compared.
        ShadowLog.clear();
        TTADTrackAPI.SetUserId("u-42");
        // ClearUserId shows up as setUserUniqueID with null.
        TTADTrackAPI.ClearUserId();
        TTADTrackAPI.UpdateEvent("{'cmd':'register','register_type':'wx'}");
        // org.json accepts the single quotes, and the expected log shows the currency ￥ added by
        // TTADTrackAPI, because the input has none.
        TTADTrackAPI.UpdateEvent("{'cmd':'purchase','item_type':'gem','item_name':'gems','item_id':'g6','item_amount':2,"
                + "'pay_channel':'wx','price':6}");
        // A cmd with no dedicated helper goes to onEventV3 with the whole object, cmd field
        // included.
        TTADTrackAPI.UpdateEvent("{'cmd':'level_up','level':3}");
        assertEquals("setUserUniqueID u-42|setUserUniqueID null|onEventRegister wx true|onEventPurchase gem gems g6 2 wx ￥ true 6"
                + "|onEventV3 level_up {\"cmd\":\"level_up\",\"level\":3}", logs("AppLog"));
    }

    @Test
    public void loginWithoutThenWithWeChat() {
        // Robolectric starts with no com.tencent.mm package installed.
        assertFalse(WxLoginAPI.isInstalled());
        WxLoginAPI.Login("LoginPanel", "OnWxLogin");
        assertNull(sent());
        // Without WeChat, Login answers Unity directly with code 2000 and starts no activity.
        assertTrue(logs("UnityPlayer").startsWith("UnitySendMessage LoginPanel OnWxLogin {\"code\":2000,"));
        // Once the WeChat package is registered, isInstalled turns true and the second Login
        // starts a SendAuth request.
        shadowOf(GameApplication.instance.getPackageManager()).addPackage("com.tencent.mm");
        assertTrue(WxLoginAPI.isInstalled());
        WxLoginAPI.Login("LoginPanel", "OnWxLogin");
        Bundle req = sent().getExtras();
        assertEquals("snsapi_userinfo wechat_sdk_login",
                req.getString("_wxapi_sendauth_req_scope") + " " + req.getString("_wxapi_sendauth_req_state"));
    }

    @Test
    public void loginAnswerReachesUnity() {
        // Login stores the receiver and callback that WXEntryActivity later uses.
        WxLoginAPI.Login("LoginPanel", "OnWxLogin");
        ShadowLog.clear();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        assertTrue(entry.isFinishing());
        SendAuth.Resp resp = new SendAuth.Resp();
        // The state is still null here, so it doesn't match login_state: this call only logs a
        // warning, and nothing reaches Unity.
        entry.onResp(resp);
        resp.state = WxLoginAPI.login_state;
        resp.code = "auth-1";
        entry.onResp(resp);
        // errCode was never set, so it keeps its default of 0.
        assertEquals("UnitySendMessage LoginPanel OnWxLogin {\"code\":0,\"msg\":\"auth-1\"}", logs("UnityPlayer"));
    }

    @Test
    public void logoutAndShareImage() {
        WxLoginAPI.Logout();
        // Logout sends a second broadcast that unregisters the app from WeChat.
        assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_UNREGISTER",
                shadowOf(GameApplication.instance).getBroadcastIntents().get(1).getAction());
        WxLoginAPI.ShareImage("/sdcard/shot.png", 1, "open-1");
        Bundle req = sent().getExtras();
        // The image path, scene 1 and open id pass straight into the request extras.
        assertEquals("/sdcard/shot.png 1 open-1", req.getString("_wximageobject_imagePath") + " "
                + req.getInt("_wxapi_sendmessagetowx_req_scene") + " " + req.getString("_wxapi_sendmessagetowx_req_use_open_id"));
    }

    @Test
    public void newIntentReachesMobLink() {
        // The intent goes through NPlayerActivity.onNewIntent to the MobLink module.
        player.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("netcat://room/7")));
        assertEquals("[moblink-unity]onCreate|[moblink-unity]onNewIntent", logs("MobUnityPlayerActivity"));
        // The expected line shows MobLink receiving the intent with a moblink_internal_intent
        // extra set to true, along with the current activity.
        assertEquals("MobLink 0 4 MobLink updateNewIntent netcat://room/7#Intent;B.moblink_internal_intent=true;end "
                + NPlayerActivity.instance, logs("MOBLINK"));
    }
}
