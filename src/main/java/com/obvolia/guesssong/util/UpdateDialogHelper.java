/*
 * Shows an update dialog built from version data stored in UserPrefs, and reports whether the app
 * is debuggable.
 */
package com.obvolia.guesssong.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.obvolia.guesssong.dialog.UpdateDialog;

public class UpdateDialogHelper {

    public static Dialog showUpdateDialog(Activity activity) {
        Dialog dialog = null;
        Boolean needUpdate = (Boolean) UserPrefs.getInstance().get("VERSION_NEEDUPDATE", false);
        // If VERSION_NEEDUPDATE is false or was never stored, no dialog is created and null is
        // returned, so callers must handle null.
        if (needUpdate) {

            String name = (String) UserPrefs.getInstance().get("VERSION_NAME", "");
            String desc = (String) UserPrefs.getInstance().get("VERSION_DESC", "");
            String url = (String) UserPrefs.getInstance().get("VERSION_URL", "");
            // Missing entries default to empty strings and false, so the dialog can appear with
            // blank text when only the flag was stored.
            Boolean force = (Boolean) UserPrefs.getInstance().get("VERSION_FORCE", false);

            dialog = new UpdateDialog(activity, name, desc, url, force);
            dialog.show();
        }
        return dialog;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // The result is true when the FLAG_DEBUGGABLE bit is set in the application's flags.
            debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debuggable;
    }
}
