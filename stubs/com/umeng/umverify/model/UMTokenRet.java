// Stand-in for UMVerify's (the one-key login sign-in service's) result model.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {
    private final String code;

    private UMTokenRet(String code) {
        this.code = code;
    }

    /**
     * Reads a JSON result; text that is not JSON throws.
     */
    public static UMTokenRet fromJson(String json) throws JSONException {
        return new UMTokenRet(new JSONObject(json).optString("code"));
    }

    public String getCode() {
        return code;
    }
}
