/*
 * Checks that a payment result WeChat sends to the app's payment entry activity reaches the
 * handler on AbsWXPayCallbackActivity and not the login handler on AbsWXCallbackActivity, even
 * when both are set. The cancel code, prepayId and extData must arrive unchanged, and the activity
 * must finish.
 */
package com.ixbedor.jzdj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void paymentResultReachesThePaymentAlone() throws Exception {
        WeChat.Waiting login = new WeChat.Waiting();
        WeChat.Waiting payment = new WeChat.Waiting();
        // Both static handlers are set so the two can be told apart: the result must land in
        // payment and leave login empty.
        AbsWXCallbackActivity.handler = login;
        AbsWXPayCallbackActivity.handler = payment;
        PayResp resp = new PayResp();
        // A non-success code, so the check shows the real code arrives and not a success value.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        resp.extData = "order-1";

        Activity activity = WeChat.answer(resp, WXPayEntryActivity.class);

        PayResp got = (PayResp) payment.resp;
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, got.errCode);
        assertEquals("wx-prepay-1", got.prepayId);
        assertEquals("order-1", got.extData);
        assertNull(login.resp);
        assertTrue(activity.isFinishing());
    }
}
