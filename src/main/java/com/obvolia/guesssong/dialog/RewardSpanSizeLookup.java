/*
 * Column spans for SignInDialog's reward grid: position 6 takes three spans and every other
 * position takes one.
 */
package com.obvolia.guesssong.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

class RewardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SignInDialog owner;

    RewardSpanSizeLookup(SignInDialog owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {

        if (position == 6)
            return 3;

        return 1;
    }
}
