/*
 * On cancel, sets the static BaseApplication.loginKickDialogShown flag back to false, so the
 * login-kick dialog is no longer marked as showing.
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnCancelListener
{
    final BaseApplication app;

    DialogCancelListener2(BaseApplication app)
    {
        this.app = app;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        BaseApplication.loginKickDialogShown = false;
    }
}
