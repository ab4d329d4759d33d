/*
 * Stand-in for DCloud's io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity, the base of the
 * activity that WeChat starts with a payment's result. DCloud's app runtime is served by no
 * registry; this is written from its callers: it reads the intent as the login/share stand-in
 * does, but hands what WeChat sends to the payment waiting for it, which DCloud's payment feature sets.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {

    /** The payment waiting for WeChat's result, if any. */
    public static IWXAPIEventHandler handler;

    @Override
    protected IWXAPIEventHandler waiting() {
        return handler;
    }
}
