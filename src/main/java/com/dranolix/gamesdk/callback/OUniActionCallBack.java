/*
 * Callback that receives an action's result, tagged with a method id.
 */
package com.dranolix.gamesdk.callback;

public interface OUniActionCallBack {

    void onActionResult(int methodId, Object params);
}
