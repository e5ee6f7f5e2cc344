// A stand-in for the channel-reading SDK: there is no channel written into this build.
package com.bytedance.hume.readapk;

import android.content.Context;
import android.util.Log;

public class HumeSDK {
    public static String getChannel(Context context) {
        Log.d("HumeSDK", "getChannel: none");
        return "";
    }

    public static String getVersion() {
        return "stand-in";
    }
}
