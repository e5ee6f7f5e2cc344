// A stand-in for the ad SDK's entry point: it only logs that it was initialised.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

public class GMMediationAdSdk {
    public static void initialize(Context context, GMAdConfig config) {
        Log.d("GMMediationAdSdk", "initialize (stand-in, no ads are fetched)");
    }
}
