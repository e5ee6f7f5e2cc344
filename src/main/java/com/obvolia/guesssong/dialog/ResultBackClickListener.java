/*
 * Back control of ResultDialog; a tap delegates entirely to ResultDialog.confirm, so its behaviour
 * is defined there.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class ResultBackClickListener extends SafeClickListener {

    final ResultDialog dialog;

    ResultBackClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        dialog.confirm();
    }
}
