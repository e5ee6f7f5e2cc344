/*
 * Icon button of FailDialog; a tap runs skipTollgate, which either revives at once or plays the
 * revive video.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class SkipClickListener extends SafeClickListener {

    final FailDialog dialog;

    SkipClickListener(FailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        dialog.skipTollgate();
    }
}
