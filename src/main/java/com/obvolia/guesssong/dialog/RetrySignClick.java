/*
 * Retry listener for a missed regular sign-in cell: a tap hands its zero-based position to
 * SignInDialog.signForDay to claim that day.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RetrySignClick extends SafeClickListener {
    final SignInDialog.SignAdapter adapter;
    final int position;

    RetrySignClick(SignInDialog.SignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSafeClick(View v) {
        adapter.signInDialog.signForDay(position);
    }
}
