/*
 * Stand-in for DCloud's io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity, the base of the
 * activity that WeChat starts with its answer to a login or share request. DCloud's app runtime is
 * served by no registry; this is written from its callers: Android creates the activity, WeChat's
 * SDK reads the intent and calls onReq/onResp, and DCloud's login feature sets the handler.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {

    /** The login or share request waiting for WeChat's answer, if any. */
    public static IWXAPIEventHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    /** Who is waiting for what WeChat sends to this activity. */
    protected IWXAPIEventHandler waiting() {
        return handler;
    }

    @Override
    public void onReq(BaseReq req) {
        if (waiting() != null) {
            waiting().onReq(req);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (waiting() != null) {
            waiting().onResp(resp);
        }
    }
}
