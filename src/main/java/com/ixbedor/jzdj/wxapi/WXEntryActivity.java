/*
 * Adds no code of its own, so it behaves exactly like the inherited AbsWXCallbackActivity.
 */
package com.ixbedor.jzdj.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
