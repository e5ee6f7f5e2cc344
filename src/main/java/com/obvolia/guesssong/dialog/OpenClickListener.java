/*
 * Sends a tap on a RedpacketDialog's open button to its openTollgate request.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

class OpenClickListener implements View.OnClickListener {
    final RedpacketDialog dialog;
    OpenClickListener(RedpacketDialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View view) {
        dialog.openTollgate();
    }
}
