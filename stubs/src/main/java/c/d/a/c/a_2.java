// A stand-in for an attribution SDK's start-up call: it only logs what it gets.
package c.d.a.c;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void a(Context context, String appKey, String channel) {
        Log.d("a_2", "init channel " + channel);
    }
}
