// A stand-in for the ad SDK's privacy settings, which the app subclasses; the stand-in reads none.
package com.bytedance.msdk.api.v2;

public class GMPrivacyConfig {
    public boolean isCanUsePhoneState() {
        return true;
    }
}
