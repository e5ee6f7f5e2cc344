/*
 * Tells the ad SDK it may read phone state; other answers keep the GMPrivacyConfig defaults.
 */
package com.obvolia.guesssong.util;

import com.bytedance.msdk.api.v2.GMPrivacyConfig;

/**
 * SDK 隐私权限配置
 */
class PrivacyConfig extends GMPrivacyConfig {
    @Override
    public boolean isCanUsePhoneState() { // 授权状态：允许读取手机状态
        return true;
    }
}
