/*
 * Connects the game to UCGameSdk. init registers one event receiver and starts the SDK, and the
 * receiver's subscribed handlers turn SDK events into callbacks on SGGameProxy,
 * UCUserManagerImpl.userListener and UCExiter. After an SDK login, the event 4 handler posts the
 * sid, signed with SGVar.signKey, to the game server and keeps the returned accountId in the
 * static msid. payFixed then combines msid with a sign read from the order's otherInfo JSON to
 * build the SDK payment request, so a charge depends on a finished login. onDestroy unregisters
 * the receiver and drops the reference and the instance.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGHttpClient;
import com.bririrex.sdk.net.SGResponseJson;
import com.bririrex.sdk.utils.SGUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UCWrapper
{
    private static UCWrapper uniqueInstance = null;

    /**
     * Set by init and never read in this class.
     */
    public Activity mainActivity = null;

    public static UCWrapper instance()
    {
        if (uniqueInstance == null) {
            uniqueInstance = new UCWrapper();
        }
        return uniqueInstance;
    }

    SDKEventReceiver receiver = new SDKEventReceiver() {

        @Subscribe(event = 1)
        private void onInitSucc()
        {
            SGLog.e("========init===success");
            // Event 1 reports success to SGGameProxy, and event 2 below reports unknown; the
            // description string is not used.
            SGGameProxy.instance().initCallBack(SGResult.succ);
        }

        @Subscribe(event = 2)
        private void onInitFailed(String desc)
        {
            SGLog.e("========init===onInitFailed");
            SGGameProxy.instance().initCallBack(SGResult.unknown);
        }

        // exchanges the UC sid for the account id on the game server
        @SuppressWarnings({ "static-access", "unused" })
        @Subscribe(event = 4)
        private void onLoginSucc(final String sid)
        {
            String url;

            if (SGVar.enableDebug) {
                url = "https://test.game-server.example/Api/userInfo";
            } else {
                url = "https://game-server.example/Api/userInfo";
            }
            url = SGGameProxy.instance().mProperties.getProperty("userInfoUrl", url);

            // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the same
            // channel always hashes to the same platform value.
            String platform = SGUtils.md5(SGVar.channel.toLowerCase(Locale.ENGLISH));

            JSONObject request = new JSONObject();
            JSONObject channelParam = new JSONObject();
            try {
                request.put("platform", platform);
                request.put("game", SGVar.productId);
                channelParam.put("sid", sid);
                // channelParam holds the nested object serialized as a string, e.g.
                // "{\"sid\":\"abc\"}", not as a JSON object.
                request.put("channelParam", channelParam.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = request.toString();
            Log.e("data",data+"："+"url："+sid);
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            // The signature is the MD5 of the exact data string followed by signKey, so data must
            // not change after it is signed.
            String sign = SGUtils.md5(data + SGVar.signKey);
            bundle.putString("sign", sign);
            SGHttpClient client = new SGHttpClient();
            client.postAsync(url, bundle, new SGHttpRequestDelegate() {
                @Override
                public void onComplete(SGResponseJson resp) {
                    try {
                        Log.e("请求","xxx:"+resp.bodyString());
                        // Only errno "1000" logs in. Any other errno, or a body that is not JSON
                        // or has no data object, reports the same failed login as onLoginFailed.
                        JSONObject json = new JSONObject(resp.bodyString());
                        JSONObject data = json.getJSONObject("data");
                        if (json.getString("errno").equals("1000")) {
                            // Stored statically because payFixed and UCCharger read it later as
                            // the account id for payments.
                            msid = data.getString("accountId");
                            Bundle bundle = new Bundle();
                            bundle.putString("sid", sid);
                            bundle.putString("accountId", msid);
                            bundle.putString("sdkVersion", "20160825");
                            // SGGameProxy turns the sid and accountId bundle into the login string
                            // passed to the listener.
                            String loginString = SGGameProxy.instance().getLoginSuccString(bundle);
                            SGResult result = SGResult.withCode(1000);
                            Log.e("====login===", "success===:" + (loginString+":msid:"+msid));
                            // That string is used as both the message and the detail of the
                            // result, with code 1000.
                            result.setCodeMsg(1000, loginString, loginString);
                            UCUserManagerImpl.userListener.onLogin(result);
                        } else {
                            UCUserManagerImpl.userListener.onLogin(SGResult.withCode(-990000));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UCUserManagerImpl.userListener.onLogin(SGResult.withCode(-990000));
                    }
                }
            });
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String desc)
        {
            Log.e("====login===onLoginFailed===", desc);
            // Uses the same failure code that login uses when the SDK call throws.
            UCUserManagerImpl.userListener.onLogin(SGResult.withCode(-990000));
        }

        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo)
        {
            // Order-creation and pay-exit events are only logged; no payment callback is made from
            // them.
            Log.e("===pay===Succ:", orderInfo.toString());

        }

        @Subscribe(event = 8)
        private void onPayUserExit(String orderInfo)
        {
            Log.e("===pay===fa:", orderInfo);
        }

        @Subscribe(event = 13)
        private void onLogoutSucc()
        {
            SGLog.e("====onLogoutSucc======");
            // Logout events triggered from the SDK side reach the listener directly, separately
            // from UCUserManagerImpl.logout.
            UCUserManagerImpl.userListener.onLogout(SGResult.succ);
        }

        @Subscribe(event = 14)
        private void onLogoutFailed()
        {
            SGLog.e("====onLogoutFailed======");
            UCUserManagerImpl.userListener.onLogout(SGResult.unknown);
        }

        @Subscribe(event = 15)
        private void onExit(String desc)
        {
            // Event 15 finishes exit through the static UCExiter.finalCallBack; event 16 below
            // does nothing.
            UCExiter.finalCallBack.onExit();
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String desc)
        {

        }

    };

    public static String msid;

    /**
     * Prefers the intent's data URI and falls back to the "data" extra: an intent with no URI but
     * data="x" gives "x", and a null intent gives null.
     */
    String getPullupInfo(Intent intent) {
        String packageCode = null;
        if (intent == null) {
            return null;
        }
        packageCode = intent.getDataString();
        if (TextUtils.isEmpty(packageCode)) {
            packageCode = intent.getStringExtra("data");
        }
        return packageCode;
    }

    void init(Activity act)
    {
        mainActivity = act;
        Log.e("init=======start", "init sdk");
        GameParamInfo gameParamInfo = new GameParamInfo();
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        String gameId = SGGameProxy.instance().mProperties.getProperty("gameId");
        // gameId comes from the loaded properties, and Integer.valueOf throws if it is missing or
        // not numeric.
        gameParamInfo.setGameId(Integer.valueOf(gameId));
        gameParamInfo.setServerId(0);
        // Orientation 1 selects landscape; any other value, including 0, selects portrait.
        if (SGVar.orientation == 1) {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        }
        
        SDKParams params = new SDKParams();
        params.put("gameParams", gameParamInfo);
        params.put("pullup_info", UCActivityStubImpl.info);
        // Only a missing-activity failure is caught here, and it is reported at once as an unknown
        // init result; other outcomes arrive through the receiver.
        try {
            UCGameSdk.defaultSdk().initSdk(act, params);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
            SGGameProxy.instance().initCallBack(SGResult.unknown);
        }
        // For this one productId, SplashActivity is started right after initSdk is called,
        // whatever the init result turns out to be.
        if(SGVar.productId.equals("fhjq")){
            Intent intent = new Intent(act,SplashActivity.class);
            act.startActivity(intent);
        }
    }

    public void login(Activity activity, Bundle param)
    {
        SGLog.e("====login====");
        // Both SDK exceptions produce the same failed login result as onLoginFailed, so the
        // listener always gets a login result when the call throws.
        try {
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (AliLackActivityException e) {
            SGLog.e("====login===AliLackActivityException===");
            UCUserManagerImpl.userListener.onLogin(SGResult.withCode(-990000));
            e.printStackTrace();
        } catch (AliNotInitException e) {
            SGLog.e("====login===AliNotInitException===");
            UCUserManagerImpl.userListener.onLogin(SGResult.withCode(-990000));
            e.printStackTrace();
        }
    }

    private static SGPayCallBackInf payCallBackInf = null;

    /**
     * context must be an Activity, because it is cast both for runOnUiThread and for the SDK
     * pay call.
     */
    public void payFixed(final Context context, final SGPayParam param)
    {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run()
            {
                payCallBackInf = param.getPayCallback();

                String otherInfo = param.getOtherInfo();
                String sign;
                try {
                    // otherInfo must be a JSON object with a "sign" string; if it is not, the
                    // payment is reported as unknown before any SDK call.
                    JSONObject object = new JSONObject(otherInfo);
                    Log.e("===pay===getOtherInfo:", param.getOtherInfo());
                    sign = object.getString("sign");

                    Log.e("===pay===accountId:", msid);
                    Log.e("===pay===sign:", sign);
                } catch (NumberFormatException e) {

                    e.printStackTrace();
                    payCallBackInf.onPay(SGResult.unknown);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    payCallBackInf.onPay(SGResult.unknown);
                    return;
                }
                SDKParams sdkParams = new SDKParams();
                sdkParams.put("callbackInfo", param.getOrderId());
                sdkParams.put("notifyUrl", param.getCallbackUrl());
                // The amount is truncated to whole yuan here too, matching getChannelPayParams.
                sdkParams.put("amount", String.valueOf(param.getMoney().valueOfRMBYuan().intValue()));
                sdkParams.put("cpOrderId", param.getOrderId());
                // Null unless a server login has stored msid in onLoginSucc.
                sdkParams.put("accountId", msid);
                sdkParams.put("signType", "MD5");
                sdkParams.put("sign", sign);
                SGLog.e("===pay===sign"+ ":" + sign + ":sdkparams:"+sdkParams.toString());
                try {
                    UCGameSdk.defaultSdk().pay((Activity) context, sdkParams);
                } catch (AliLackActivityException e) {

                    e.printStackTrace();
                    payCallBackInf.onPay(SGResult.unknown);
                } catch (AliNotInitException e) {

                    e.printStackTrace();
                    payCallBackInf.onPay(SGResult.unknown);
                } catch (Exception e) {
                    e.printStackTrace();
                    payCallBackInf.onPay(SGResult.unknown);

                }
            }
        });
    }

    public void onDestroy(Activity context)
    {
        // After this the field is null and the handlers no longer receive events; the next
        // instance() makes a new wrapper, so a game started again registers a new receiver.
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        receiver = null;
        uniqueInstance = null;
    }

}
