// Stand-in for the WeChat open SDK: handleIntent gives the handler a response only when the intent carries the int extra
// EXTRA_ERR_CODE (a test delivering WeChat's answer puts it).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class IWXAPI {
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_ERR_CODE)) return;
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
        handler.onResp(resp);
    }

    /**
     * Sends nothing, unlike the SDK, which hands the request to WeChat and returns a boolean.
     */
    public void sendReq(BaseReq req) {
    }
}
