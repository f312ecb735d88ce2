package com.pudding.juhe.face;

import android.content.Context;

import com.pudding.juhe.bean.JHRoleInfo;

/** Stand-in for the aggregation SDK's role info plugin face (slot 4). */
public interface IGetInfo {

    void setUserGameRole(Context context, String uid, JHRoleInfo roleInfo);
}
