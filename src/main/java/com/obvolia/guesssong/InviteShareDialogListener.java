/*
 * Maps the two confirm-dialog buttons to sharing a web page with a fixed title and fixed content.
 * Confirm passes false and cancel passes true as the share helper's second argument.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog;
import com.obvolia.guesssong.util.WechatUtils;

class InviteShareDialogListener implements ConfirmDialog.ConfirmListener {
    final InviteFriendsActivity activity;

    InviteShareDialogListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        WechatUtils.shareWebpage(activity, false, "www.badu.com", "title", "content", null);
    }

    @Override
    public void onCancel(Dialog dialog) {
        WechatUtils.shareWebpage(activity, true, "www.badu.com", "title", "content", null);
    }
}
