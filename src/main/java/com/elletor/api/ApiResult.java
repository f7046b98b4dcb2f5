/*
 * Reads the purchase service's answer once, in the constructor; the getters only return what that
 * parse left.
 */
package com.elletor.api;

import org.json.JSONObject;

/**
 * 购买结果：解析购买服务返回的 JSON 文本 {"success":true|false,"message":"..."}
 */
public class ApiResult {

    private boolean success = false;
    private String message = "无法识别购买结果";

    public ApiResult(String answer) {
        // An answer that is null or not JSON counts as a failure with the default message.
        try {
            JSONObject json = new JSONObject(answer);
            success = json.optBoolean("success", false);
            // A missing key keeps the default value, so an answer of {"success":true} alone keeps
            // the default message.
            message = json.optString("message", message);
        } catch (Exception e) {
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
