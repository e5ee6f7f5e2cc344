/*
 * Handles the agreement dialog's confirm button. Until the check row has set owner.agreed, a click
 * only shows a toast naming the user agreement. Once it is set, a click starts WeChat login and
 * cancels the dialog.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

class AgreeClickListener extends SafeClickListener {

    AgreementDialog owner;

    AgreeClickListener(AgreementDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        if(!owner.agreed) {
            Toast.makeText(owner.context, owner.context.getString(R.string.view_agree) + "《" + owner.context.getString(R.string.user_agreement) + "》", Toast.LENGTH_SHORT).show();
        }else{
            WechatUtils.loginWechat(owner.context);
            owner.cancel();
        }

    }
}
