/*
 * Queues the answer on the given handler with what 0 before check returns.
 */
package com.elletor.register;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the purchase (billing) service, which can't be had here. It always answers unpaid:
 * it posts to the handler a message whose obj is the answer text that ApiResult reads. Only a
 * test's own call may set paid; nothing in the app does.
 */
public class RegisterChecker {

    public static boolean paid = false;

    public static void check(Activity activity, Handler handler) {
        String answer = paid ? "{\"success\":true,\"message\":\"支付成功\"}"
                : "{\"success\":false,\"message\":\"未完成支付，请购买后再注册\"}";
        handler.obtainMessage(0, answer).sendToTarget();
    }
}
