/*
 * Drives the app's WeChat callback activities as the WeChat app would. answer checks the target
 * activity's manifest entry, writes the response into a Bundle tagged with WeChat's message token,
 * and sends it through the SDK, which asks Android to start the activity. Robolectric records that
 * start instead of running it, so answer takes the recorded intent and creates the activity with
 * start. The order matters because the intent exists only after send returns. Waiting is the
 * handler the tests put on the activities' static fields, and it keeps what it was given.
 */
package com.ixbedor.jzdj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.ixbedor.jzdj.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Acts as WeChat's client: answers the app through WeChat's SDK, as on a phone. */
final class WeChat {

    /** A login, share or payment waiting for WeChat, keeping what it was handed. */
    static final class Waiting implements IWXAPIEventHandler {
        /**
         * Null until a callback runs; tests read null as nothing delivered.
         */
        BaseReq req;
        BaseResp resp;

        @Override
        public void onReq(BaseReq req) {
            this.req = req;
        }

        @Override
        public void onResp(BaseResp resp) {
            this.resp = resp;
        }
    }

    /** Sends the answer to the app's activity and starts it with the intent Android was given. */
    static Activity answer(BaseResp resp, Class<? extends Activity> activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Throws NameNotFoundException if the activity is missing from the manifest, which is why
        // answer declares throws Exception.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, activity), 0);
        // WeChat is another app, so it can start the activity only if the activity is exported.
        assertTrue(info.exported);
        assertEquals(R.style.DCloudTranslucentTheme, info.theme);

        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The test that uses a bare intent relies on this token being absent there.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = activity.getName();
        args.bundle = bundle;
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        // Fails the test at once if the SDK reports the message as not sent, before the intent is
        // looked up.
        assertTrue(MMessageActV2.send(app, args));
        // getNextStartedActivity hands back the intent that send asked Android to start.
        return start(activity, shadowOf(app).getNextStartedActivity());
    }

    static Activity start(Class<? extends Activity> activity, Intent intent) {
        // Runs only onCreate, not start or resume, and returns the instance so callers can check
        // isFinishing.
        return Robolectric.buildActivity(activity, intent).create().get();
    }

    private WeChat() {
    }
}
