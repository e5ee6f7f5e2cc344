/*
 * Fills the sign-in panel from the server's sign-in data. success replaces signDays, sets
 * currentDay from the server's one-based date and refreshes the adapter. It then sets busy to
 * whether today is already signed. Response errors become a toast, and network errors are ignored.
 */
package com.obvolia.guesssong.dialog;

import android.widget.Toast;

import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SignBean;

class SignInObserver2 extends BaseRespObserver<BaseObjectBean<SignBean>> {
    final SignInDialog signInPanel;
    SignInObserver2(SignInDialog dialog , BaseDialog baseDialog , boolean show) {
        super(baseDialog,show);
        this.signInPanel = dialog;
    }

    @Override
    public void success(BaseObjectBean<SignBean> o) {
        signInPanel.signDays.clear();
        // Converts the one-based date to a list index: "3" gives 2. A non-numeric string throws
        // NumberFormatException.
        signInPanel.currentDay = Integer.parseInt(o.getData().getCurrentSignInDate()) - 1;
        signInPanel.signDays.addAll(o.getData().getUserSignInData());
        signInPanel.adapter.notifyDataSetChanged();
        // Runs after the list is filled, because it indexes the new data; a date beyond the list
        // size throws IndexOutOfBoundsException.
        signInPanel.busy = signInPanel.signDays.get(signInPanel.currentDay).isIsSignIn();
    }

    @Override
    public void respError(int code, String err ) {
        Toast.makeText(signInPanel.getContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void netError(Throwable e) {

    }
}
