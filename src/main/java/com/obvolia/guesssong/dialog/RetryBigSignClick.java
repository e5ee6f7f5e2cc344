/*
 * Retry listener for the seventh, large sign-in cell: a tap hands its zero-based position to
 * SignInDialog.signForDay to claim that missed day.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RetryBigSignClick extends SafeClickListener {
    final SignInDialog.SignAdapter adapter;
    final int position;

    RetryBigSignClick(SignInDialog.SignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSafeClick(View v) {
        adapter.signInDialog.signForDay(position);
    }
}
