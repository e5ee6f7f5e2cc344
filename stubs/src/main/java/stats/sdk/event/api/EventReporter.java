// A stand-in for an event-reporting SDK: it only logs what it gets.
package stats.sdk.event.api;

import android.util.Log;

public class EventReporter {
    public static void report(String event) {
        Log.d("EventReporter", "report " + event);
    }
}
