/*
 * Adds no code of its own, so it behaves exactly like the inherited AbsWXPayCallbackActivity.
 */
package com.ixbedor.jzdj.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
