/*
 * Passes the game's role data and events to plugin 4, which init fetches from PluginManager.
 * setUserGameRole copies an OUniRoleInfo into a JHRoleInfo and forwards otherJsonData only when it
 * parses as a JSON object. submitEventInfo reaches only providers that implement IGetInfoPlatform.
 * Other providers, and a missing provider, ignore the call.
 */
package com.dranolix.gamesdk.facade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dranolix.gamesdk.manager.PluginManager;
import com.dranolix.gamesdk.model.params.OUniRoleInfo;
import com.pudding.juhe.bean.JHRoleInfo;
import com.pudding.juhe.face.IGetInfo;
import com.pudding.juhe.face.IGetInfoPlatform;
import com.ylwl.fixpatch.AntilazyLoad;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleInfoWrapper {

    private static RoleInfoWrapper instance;
    /**
     * Null until init runs, or when PluginManager returns null for plugin 4; both public methods
     * then return without doing anything.
     */
    private IGetInfo infoProvider;

    public static RoleInfoWrapper getInstance() {
        if (instance == null) {
            instance = new RoleInfoWrapper();
        }
        return instance;
    }

    public RoleInfoWrapper() {
        // never true; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void init() {
        // A non-null plugin that is not an IGetInfo throws ClassCastException on the cast; null
        // leaves infoProvider null.
        Object obj = PluginManager.getInstance().getPlugin(4);
        if (obj instanceof IGetInfoPlatform) {
            infoProvider = (IGetInfoPlatform) obj;
        } else {
            infoProvider = (IGetInfo) obj;
        }
    }

    public void setUserGameRole(Context context, String uid, OUniRoleInfo roleinfo) {
        if (infoProvider == null) {
            // 调返回，避免空转
            return;
        }

        JHRoleInfo jhRoleInfo = new JHRoleInfo();
        jhRoleInfo.setSubmitType(roleinfo.getSubmitType());
        jhRoleInfo.setRoleId(roleinfo.getRoleId());
        jhRoleInfo.setRoleName(roleinfo.getRolename());
        jhRoleInfo.setRoleLevel(roleinfo.getRoleLevel());
        jhRoleInfo.setServiceId(roleinfo.getServiceId());
        jhRoleInfo.setServiceName(roleinfo.getServiceName());
        jhRoleInfo.setRoleCreateTime(roleinfo.getRoleCreateTime());
        // Null or empty text is skipped. "{\"vip\":3}" parses and the original string is passed
        // on. "[1,2]" or "vip=3" throws JSONException, so temp stays null, an error is logged, and
        // the role is still sent without this field.
        if (!TextUtils.isEmpty(roleinfo.getOtherJsonData())) {
            JSONObject temp = null;
            try {
                temp = new JSONObject(roleinfo.getOtherJsonData());
            } catch (JSONException e) {
                // 啥也不做
            }
            if (temp != null) {
                jhRoleInfo.setOtherJsonData(roleinfo.getOtherJsonData());
            } else {
                Log.e("OUniApi", "角色采集接口 外部传入 otherJsonData 非标准 Json格式，为无效字段，不进行传入，请自行检查数据");
            }
        }

        // Sent even when otherJsonData was rejected, so only that one field is lost.
        infoProvider.setUserGameRole(context, uid, jhRoleInfo);
    }

    public void submitEventInfo(Context context, String extra, String jsonData) {
        if (infoProvider == null) {
            return;
        }
        // A provider without IGetInfoPlatform drops the event with no log.
        if (infoProvider instanceof IGetInfoPlatform) {
            ((IGetInfoPlatform) infoProvider).submitEventInfo(context, extra, jsonData);
        }
    }


}
