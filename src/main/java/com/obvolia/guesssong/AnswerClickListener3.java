/*
 * Passes the view captured at construction to the main screen's answer method, not the view that
 * was clicked.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class AnswerClickListener3 extends SafeClickListener {
    final MainActivityBack back;
    final View view;

    AnswerClickListener3(MainActivityBack back, View view) {
        this.back = back;
        this.view = view;
    }

    @Override
    public void onSafeClick(View v) {
        back.answer(view);
    }
}
