/*
 * Sets up the Tencent Turing risk SDK once and later asks it for a device token. initTuringSDK
 * stores the context in a static field that getRiskDetect reuses, so initTuringSDK must run first.
 * Setup is skipped when the asset yujian_mode.ini is bundled. The configuration supplies a privacy
 * agreement that always returns true, device identifiers from PSNative, and the installed package
 * names.
 */
package org.cocos2dx.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import com.tencent.turingfd.sdk.tianyu.ITuringDeviceInfoProvider;
import com.tencent.turingfd.sdk.tianyu.ITuringPkgProvider;
import com.tencent.turingfd.sdk.tianyu.ITuringPrivacyPolicy;
import com.tencent.turingfd.sdk.tianyu.RiskDetectResp;
import com.tencent.turingfd.sdk.tianyu.TuringRiskService;
import com.tencent.turingfd.sdk.tianyu.TuringSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.utils.PSNative;

public class TuringSDKHelper {
    private static String TAG = "TuringSDKHelper";
    private static int MY_TURING_CHANNEL = 10000019;
    private static Context mContext;

    /**
     * Checks only the top level of the assets folder, comparing each name with the trimmed
     * fileName. An IOException while listing counts as absent.
     */
    private static boolean isFileExists(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();

        try {
            String[] names = assetManager.list("");
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals((fileName.trim()))) {
                    Log.d(TAG, fileName + "存在");

                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, fileName + "不存在");
            return false;
        }

        Log.d(TAG, fileName + "不存在");
        return false;
    }
    private static boolean isYujianMode(Context context)
    {
        return isFileExists(context, "yujian_mode.ini");
    }

    public static void initTuringSDK(Context context){
        if(TuringSDKHelper.isYujianMode(context))
        {
            Log.d(TAG, "yujian mode don't init turing sdk, it needs another channel id");
            return ;
        }
        // Saved before the config is built, because the package provider reads mContext when it is
        // called.
        mContext = context;
        int ret = TuringSDK.createConf(mContext, new ITuringPrivacyPolicy() {
            @Override
            public boolean userAgreement() {
                return true;
            }
        }).channel(MY_TURING_CHANNEL)
        .turingDeviceInfoProvider(new ITuringDeviceInfoProvider() {
            @Override
            public String getImei() {
                return  PSNative.GetIMEI();
            }

            @Override
            public String getImsi() {
                return "";
            }

            @Override
            public String getAndroidId() {
                return PSNative.GetANDROIDID();
            }

            public String getModel() {
                return Build.MODEL;
            }
        })
        .turingPkgProvider(new ITuringPkgProvider() {
            @Override
            public List<String> getPkgs() {
                // Any Throwable while listing packages is swallowed, and the names gathered so far
                // are returned, possibly none.
                List<String> list = new ArrayList<>();
                try {
                    PackageManager pm = mContext.getPackageManager();
                    List<PackageInfo> packages = pm.getInstalledPackages(0);
                    for (PackageInfo packageInfo : packages) {
                        list.add(packageInfo.packageName);
                    }
                } catch (Throwable e) {

                }
                return list;
            }
        })
        .build().init();
        // A return value of 0 means success. Any other value is logged as the error code.
        if (ret == 0) {
            Log.d(TAG, "TuringSDK init success");
        } else {
            Log.d(TAG, "TuringSDK init failed with err:"+ret);
        }

    }

    /**
     * Uses the context saved by initTuringSDK. Returns the token only when the error code is 0,
     * otherwise logs the code and returns an empty string.
     */
    public static String getRiskDetect()
    {
        RiskDetectResp riskDetectResp = TuringRiskService.reqRiskDetectV2(mContext);
        String deviceToken = "";
        if (riskDetectResp.getErrorCode() == 0) {
            Log.d(TAG, "deviceToken:"+riskDetectResp.getDeviceToken());
            deviceToken = riskDetectResp.getDeviceToken();
        } else {
            Log.d(TAG, "get deviceToken error:"+riskDetectResp.getErrorCode());
        }
        return deviceToken;
    }
}
