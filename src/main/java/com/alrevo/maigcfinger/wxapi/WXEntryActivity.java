/*
 * Receives responses delivered through IWXAPI, both when the activity is created and when it is
 * handed a new intent. It reports each response to EffectUtil.sendResult with code 2 and a success
 * flag, then finishes.
 */
package com.alrevo.maigcfinger.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lib.magic.app.util.common.EffectUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity receives the new response here, so it goes to the same handler.
        api.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK counts as success; cancellation, denial or any other code is reported as
        // failure.
        boolean success = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
        EffectUtil.sendResult(getApplicationContext(), 2, success);
        finish();
    }
}
