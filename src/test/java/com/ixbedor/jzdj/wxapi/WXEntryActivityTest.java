/*
 * Checks that the app's WeChat login/share entry activity, started the way WeChat's SDK starts it,
 * passes WeChat's answer to the handler set on AbsWXCallbackActivity and then finishes. One test
 * sends a SendAuth response through the SDK's bundle; the other starts the activity with a bare
 * intent and expects nothing to be delivered.
 */
package com.ixbedor.jzdj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixbedor.jzdj.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own empty Waiting.
     */
    private final WeChat.Waiting login = new WeChat.Waiting();

    /**
     * The handler field is static and shared by every test, so it is pointed at this test's
     * Waiting before each run; otherwise a handler set by an earlier test would receive the
     * answer.
     */
    @Before
    public void waitForWeChat() {
        AbsWXCallbackActivity.handler = login;
    }

    @Test
    public void loginAnswerReachesTheWaitingRequest() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        resp.state = "state-1";
        resp.errCode = BaseResp.ErrCode.ERR_OK;

        // The response reaches the activity only as Bundle extras in an intent, so the checks
        // below show that code, state and errCode survive that trip.
        Activity activity = WeChat.answer(resp, WXEntryActivity.class);

        SendAuth.Resp got = (SendAuth.Resp) login.resp;
        assertEquals("code-1", got.code);
        assertEquals("state-1", got.state);
        assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
        assertTrue(activity.isFinishing());
        assertEquals("jzdj", activity.getString(R.string.app_name));
    }

    @Test
    public void intentNotFromWeChatIsHandedToNobody() {
        // This intent has no response bundle and no WeChat token in its extras, unlike the one
        // answer builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);

        Activity activity = WeChat.start(WXEntryActivity.class, intent);

        // Null in both fields means neither callback ran, yet the activity must still finish.
        assertNull(login.req);
        assertNull(login.resp);
        assertTrue(activity.isFinishing());
    }
}
