/*
 * Connects the game to a cloud-run host through the lysdk client, and each request method first
 * checks Util.runningOnYun and does nothing when it is false. Login, pay and the custom requests
 * (URLs, logout, exit dialog, device IDs) are built and sent on a new background thread each time,
 * so the caller never waits. Replies come back through SDK response callbacks or through the
 * message listener that init registers, and their "rsType" string decides which method of the one
 * static ITLCustomizeMessageCallback is called. Call init before the requests, because
 * notifications are skipped while TLCusMesCallback is null. Device identifiers from replies are
 * saved through Cocos2dxHelper.
 */
package org.cocos2dx.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.mibelor.lysdk.client.PayResp;
import com.mibelor.lysdk.client.Response;
import com.mibelor.lysdk.client.request.CustomizeRequest;
import com.mibelor.lysdk.client.request.LoginRequest;
import com.mibelor.lysdk.client.request.PayRequest;
import com.mibelor.lysdk.client.task.CustomizeReceiver;
import com.mibelor.lysdk.client.task.CustomizeSender;
import com.mibelor.lysdk.client.task.CustomizeTask;
import com.mibelor.lysdk.client.task.LoginResp;
import com.mibelor.lysdk.client.task.LoginTask;
import com.mibelor.lysdk.client.task.PayTask;
import com.mibelor.lysdk.client.util.Util;
import com.taole.pisces.report.ThinkingAnalyticsProxyJava;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxHelper;

public class LebianYunSDKHelper {

    public static String TAG = "LebianYunSDKHelper";
    /**
     * Each method matches one rsType value handled in loginAsync, payAsync or dealWeiduanData.
     * Only onLoginSuccCallBack carries data, the login result string.
     */
    public interface ITLCustomizeMessageCallback {
        public void onLoginSuccCallBack(String strResult);
        public void onLoginFailCallBack();
        public void onLogoutSuccCallBack();
        public void onSwitchSuccCallBack();
        public void onExitSuccCallBack();
        public void onPaySuccCallBack();
        public void onPayFailCallBack();
        public void ongetDeviceIDCallBack();
    }

    /**
     * Every reply handler shares this field. It is set by init and checked for null before each
     * notification, so events that arrive before init reach no one.
     */
    public static ITLCustomizeMessageCallback TLCusMesCallback;

    /**
     * The callback is stored before the listener is registered, so messages that arrive right
     * after registration can already reach it. Off the cloud environment the listener is not
     * registered, but the callback is still stored.
     */
    public static void init(ITLCustomizeMessageCallback iTLCusMesCallback, Activity mainActivity){
        TLCusMesCallback = iTLCusMesCallback;
        LebianYunSDKHelper.registerCustomizeMessageListener(mainActivity);
    }

    public static boolean runningOnYun(Context context){
        // A null context falls back to the current Cocos2dx activity.
        context = (context != null) ? context : Cocos2dxHelper.getActivity();
        return Util.runningOnYun(context);
    }

    public static boolean isLebianYunGame(){
        return LebianYunSDKHelper.runningOnYun(Cocos2dxHelper.getActivity());
    }
    /**
     * Sends urlString under a fixed request key on a background thread and ignores the response.
     */
    public static void openWeiduanWeixinApp(Context context,final String urlString) {
        if(!LebianYunSDKHelper.runningOnYun(context)){
            return ;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                CustomizeTask customizeTask = new CustomizeTask(context);
                CustomizeRequest customizeRequest = new CustomizeRequest();
                customizeRequest.putString("cpsnivszteh",urlString);
                customizeTask.sendAsyncCustomizeRequest(customizeRequest, new CustomizeTask.ICustomizeResponseCallback() {
                    @Override
                    public void onCustomizeResult(Response resp) {

                    }
                });
            }
        }).start();

    }

    /**
     * Same flow as openWeiduanWeixinApp, but with a different request key.
     */
    public static void openWeiduanAlipayApp(Context context,final String urlString) {
        if(!LebianYunSDKHelper.runningOnYun(context)){
            return ;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                CustomizeTask customizeTask = new CustomizeTask(context);
                CustomizeRequest customizeRequest = new CustomizeRequest();
                customizeRequest.putString("mvwoqwfpzxj",urlString);
                customizeTask.sendAsyncCustomizeRequest(customizeRequest, new CustomizeTask.ICustomizeResponseCallback() {
                    @Override
                    public void onCustomizeResult(Response resp) {

                    }
                });
            }
        }).start();

    }

    /**
     * Starts an SDK login on a background thread and maps the reply. A success with rsType
     * login_success forwards strResult, and a failure with rsType login_fail calls
     * onLoginFailCallBack. Replies without rsType, or with any other rsType, produce no callback.
     */
    public static void loginAsync(Activity activity){
        if(!runningOnYun(activity)) {
            return;
        }

        // Copied into a final local so the anonymous Runnable can capture it.
        final Activity act = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoginTask loginTask = new LoginTask(act);
                LoginRequest loginRequest = new LoginRequest.Builder(act).build();
                loginTask.loginAsync(loginRequest, new LoginTask.ILoginResponseCallback() {
                    @Override
                    public void onLoginResult(LoginResp loginResp) {
                        Bundle data = loginResp.data();
                        if(data.containsKey("rsType"))
                        {
                            String rsType = data.getString("rsType");
                            if(loginResp.isSuccessful()){
                                if(rsType.equals("login_success"))
                                {
                                    String result = data.getString("strResult");
                                    if(TLCusMesCallback != null)
                                    {
                                        // A missing or empty result is passed through as an empty string.
                                        TLCusMesCallback.onLoginSuccCallBack(result == null || result.isEmpty()?"":result);
                                    }
                                }
                            }else{
                                Log.d(TAG, "code =" + loginResp.code() + " message = " + loginResp.message());
                                if(rsType.equals("login_fail"))
                                {
                                    if(TLCusMesCallback != null)
                                    {
                                        TLCusMesCallback.onLoginFailCallBack();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Only starts loginAsync for the current Cocos2dx activity.
     */
    public static void sendLoginSuccToLebian(){
        LebianYunSDKHelper.loginAsync(Cocos2dxHelper.getActivity());
    }
    /**
     * Copies every entry of data into a PayRequest and pays for openId on a background thread. A
     * success reply with rsType pay_success calls onPaySuccCallBack, and a failure reply with
     * pay_fail calls onPayFailCallBack. Other replies only log, or do nothing when rsType is
     * absent.
     */
    public static void payAsync(Activity activity, String openId, HashMap<String, String> data)
    {
        if(!runningOnYun(activity))
        {
            return ;
        }

        final Activity act = activity;
        // The map is iterated later on the worker thread, not during this call.
        final HashMap<String, String> dataMap = data;
        final String payOpenId = openId;

        new Thread(new Runnable() {
            @Override
            public void run()
            {
                PayTask payTask = new PayTask(act, payOpenId);
                PayRequest.Builder builder = new PayRequest.Builder(act);
                for(String key : dataMap.keySet())
                {
                    builder.putString(key, dataMap.get(key));
                }
                Log.d(TAG, "PayRequest begin pay...");
                payTask.payAsync(builder.build(), new PayTask.IPayResponseCallback() {
                    @Override
                    public void onPayResult(PayResp payResp) {
                        Bundle data = payResp.data();
                        if(data.containsKey("rsType"))
                        {
                            String rsType = data.getString("rsType");
                            if(payResp.isSuccessful()){
                                Log.d(TAG, "PayRequest resp successful.");
                                Log.d(TAG, "order =" + payResp.order + " orderNo = "+payResp.orderNo);
                                if(rsType.equals("pay_success"))
                                {
                                    if(TLCusMesCallback != null)
                                    {
                                        TLCusMesCallback.onPaySuccCallBack();
                                    }
                                }
                            }else {
                                Log.d(TAG, "code =" + payResp.code() + " message = " + payResp.message());
                                if(rsType.equals("pay_fail"))
                                {
                                    if(TLCusMesCallback != null)
                                    {
                                        TLCusMesCallback.onPayFailCallBack();
                                    }
                                }
                            }
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Each map entry becomes one string field of a single custom request, and the reply is
     * ignored.
     */
    public static void sendAsyncCustomizeRequest(Activity activity ,HashMap<String, String> cusMap)
    {
        if(!runningOnYun(activity))
        {
            return ;
        }

        final HashMap<String, String> dataMap = cusMap;
        final Activity act = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                CustomizeTask customizeTask = new CustomizeTask(act);
                CustomizeRequest customizeRequest = new CustomizeRequest();

                for(String key : dataMap.keySet())
                {
                    customizeRequest.putString(key, dataMap.get(key));
                }

                customizeTask.sendAsyncCustomizeRequest(customizeRequest, new CustomizeTask.ICustomizeResponseCallback() {
                    @Override
                    public void onCustomizeResult(Response resp) {

                    }
                });
            }
        }).start();
    }

    /**
     * Unlike the other request methods, this starts no thread: it calls the shared CustomizeSender
     * directly on the caller's thread.
     */
    public static void sendAsyncCustomizeMessage(Activity activity, String msg)
    {
        if(!runningOnYun(activity))
        {
            return ;
        }
        CustomizeSender.getInstance(activity).sendAsyncCustomizeMessage(msg);
    }



    /**
     * Bundle keys for the identifiers in a getDeviceID_succ reply. The first five are also used as
     * the Cocos2dxHelper storage keys when values are saved.
     */
    public static String sAndroidIdKey = "TSANDROID_ID";
    public static String sIMEIKey = "TSANDROID_IMEI";
    public static String sOAIDKey = "TSDevice_OAID";
    public static String sBrandKey = "TSANDROID_Brand";
    public static String sRYDidKey = "Reyun_DeviceId";
    public static String sSSDistinctIdKey = "Shushu_DistinctId";
    public static String sSSDeviceIdKey = "Shushu_DeviceId";
    /**
     * Saves only non-empty values, so an empty reply field never overwrites a value saved earlier.
     */
    public static void _setAndSaveKey(String key, String value)
    {
        if(!value.isEmpty())
        {
            Cocos2dxHelper.setStringForKey(key, value);
        }
    }

    /**
     * Routes a reply bundle by its rsType. logout_succ, switch_succ and exit_succ each notify
     * their matching callback, and getDeviceID_succ saves identifiers and then calls
     * ongetDeviceIDCallBack. Bundles without rsType, or with other values, are ignored. Both the
     * registered listener and getDeviceIDAtWeiduan's response call this method.
     */
    public static void dealWeiduanData(Bundle data)
    {
        if(data.containsKey("rsType"))
        {
            String rsType = data.getString("rsType");
            if(rsType.equals("logout_succ"))
            {
                if(TLCusMesCallback != null)
                {
                    TLCusMesCallback.onLogoutSuccCallBack();
                }

            }
            else if(rsType.equals("switch_succ"))
            {
                if(TLCusMesCallback != null)
                {
                    TLCusMesCallback.onSwitchSuccCallBack();
                }
            }
            else if(rsType.equals("exit_succ"))
            {
                if(TLCusMesCallback != null)
                {
                    TLCusMesCallback.onExitSuccCallBack();
                }
            }
            else if(rsType.equals("getDeviceID_succ"))
            {
                // These start empty, so identifiers missing from the bundle fall through the UDID
                // choice below.
                String sAndroidIdMD5 = "";
                String sIMEIMD5 = "";
                String sOAIDMD5 = "";
                if(data.containsKey(sAndroidIdKey))
                {
                    sAndroidIdMD5 = data.getString(sAndroidIdKey);
                    _setAndSaveKey(sAndroidIdKey, sAndroidIdMD5);
                }
                if(data.containsKey(sIMEIKey))
                {
                    sIMEIMD5 = data.getString(sIMEIKey);
                    _setAndSaveKey(sIMEIKey, sIMEIMD5);
                }
                if(data.containsKey(sOAIDKey))
                {
                    sOAIDMD5 = data.getString(sOAIDKey);
                    _setAndSaveKey(sOAIDKey, sOAIDMD5);
                }
                if(data.containsKey(sBrandKey))
                {
                    _setAndSaveKey(sBrandKey, data.getString(sBrandKey));
                }
                if(data.containsKey(sRYDidKey))
                {
                    _setAndSaveKey(sRYDidKey, data.getString(sRYDidKey));
                }

                // These two identifiers go to the analytics proxy instead of local storage.
                if(data.containsKey(sSSDistinctIdKey))
                {
                    ThinkingAnalyticsProxyJava.setsDistinctId(data.getString(sSSDistinctIdKey));
                }
                if(data.containsKey(sSSDeviceIdKey))
                {
                    ThinkingAnalyticsProxyJava.setsDeviceId(data.getString(sSSDeviceIdKey));
                }

                // Prefer Android ID, then OAID, then IMEI as the device UDID
                String udid = "";
                // Example: if the Android ID is empty and the OAID is present and is none of the
                // rejected constants, udid becomes the OAID. If the OAID is empty or rejected, the
                // IMEI is used when present. An Android ID that is set and not rejected wins
                // whatever the others hold.
                if(sAndroidIdMD5.equals("") || sAndroidIdMD5.equals("0000000000000000") )
                {
                    if(!sOAIDMD5.equals("") && !sOAIDMD5.equals("00000000-0000-0000-0000-000000000000") && !sOAIDMD5.equals("0000000000000000") )
                    {
                        udid = sOAIDMD5;
                    }else if(!sIMEIMD5.equals(""))
                    {
                        udid = sIMEIMD5;
                    }
                }else {
                    udid = sAndroidIdMD5;
                }

                // When no usable identifier was found, the stored TSDevice_UDID keeps its earlier
                // value.
                if(!udid.isEmpty())
                {
                    _setAndSaveKey("TSDevice_UDID",udid);
                }

                // Called after storage is updated, even when nothing was saved, so the receiver
                // can read the saved keys.
                if(TLCusMesCallback != null)
                {
                    TLCusMesCallback.ongetDeviceIDCallBack();
                }
            }
        }
    }
    /**
     * The listener passes every pushed message bundle to dealWeiduanData.
     */
    public static void registerCustomizeMessageListener(Activity activity){
        if(!runningOnYun(activity))
        {
            return;
        }
        CustomizeReceiver.CustomizeMessageListener customizeMessageListener =  new CustomizeReceiver.CustomizeMessageListener() {
            @Override
            public void onCustomizeMessageChange(Bundle data) {
                dealWeiduanData(data);
            }
        };
        CustomizeSender.getInstance(activity).registerCustomizeMessageListener(customizeMessageListener);
    }

    /**
     * Same background-thread pattern as the other open methods, using the openURLAtWeiduan key,
     * and the reply is ignored.
     */
    public static void openURLAtWeiduan(Context context,final String str){
        if(!LebianYunSDKHelper.runningOnYun(context)){
            return ;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                CustomizeTask customizeTask = new CustomizeTask(context);
                CustomizeRequest customizeRequest = new CustomizeRequest();
                customizeRequest.putString("openURLAtWeiduan",str);
                customizeTask.sendAsyncCustomizeRequest(customizeRequest, new CustomizeTask.ICustomizeResponseCallback() {
                    @Override
                    public void onCustomizeResult(Response resp) {

                    }
                });
            }
        }).start();

    }

    /**
     * Sends msg under the logoutAtWeiduan key on a background thread, and the reply is ignored.
     */
    public static void logoutAtWeiduan(Context context,final String msg){
        if(!LebianYunSDKHelper.runningOnYun(context)){
            return ;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                CustomizeTask customizeTask = new CustomizeTask(context);
                CustomizeRequest customizeRequest = new CustomizeRequest();
                customizeRequest.putString("logoutAtWeiduan",msg);
                customizeTask.sendAsyncCustomizeRequest(customizeRequest, new CustomizeTask.ICustomizeResponseCallback() {
                    @Override
                    public void onCustomizeResult(Response resp) {

                    }
                });
            }
        }).start();

    }

    /**
     * Sends msg under the showExitDlgAtWeiduan key on a background thread, and the reply is
     * ignored.
     */
    public static void showExitDlgAtWeiduan(Context context,final String msg){
        if(!LebianYunSDKHelper.runningOnYun(context)){
            return ;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                CustomizeTask customizeTask = new CustomizeTask(context);
                CustomizeRequest customizeRequest = new CustomizeRequest();
                customizeRequest.putString("showExitDlgAtWeiduan",msg);
                customizeTask.sendAsyncCustomizeRequest(customizeRequest, new CustomizeTask.ICustomizeResponseCallback() {
                    @Override
                    public void onCustomizeResult(Response resp) {

                    }
                });
            }
        }).start();

    }


    /**
     * Unlike the other custom requests, its response bundle is passed to dealWeiduanData. A
     * getDeviceID_succ reply therefore saves the identifiers and notifies the callback.
     */
    public static void getDeviceIDAtWeiduan(Activity activity){
        if(!LebianYunSDKHelper.runningOnYun(activity)){
            return;
        }

        final Activity act = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                CustomizeTask customizeTask = new CustomizeTask(act);
                CustomizeRequest customizeRequest = new CustomizeRequest();
                customizeRequest.putString("getDeviceID","getDeviceID");
                customizeTask.sendAsyncCustomizeRequest(customizeRequest, new CustomizeTask.ICustomizeResponseCallback() {
                    @Override
                    public void onCustomizeResult(Response resp) {
                        Bundle data = resp.data();
                        dealWeiduanData(data);
                    }
                });
            }
        }).start();

    }


}
