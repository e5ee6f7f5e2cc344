/*
 * Draw-button listener for LuckyDrawDialog. It ignores taps while spinning is set; otherwise it
 * sets the flag, swaps in the pressed button image and calls startSpin(7).
 */
package com.obvolia.guesssong.dialog;

import android.graphics.BitmapFactory;
import android.view.View;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.click.SafeClickListener;

class ImageClick extends SafeClickListener {
    final LuckyDrawDialog dialog;

    ImageClick(LuckyDrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        if (dialog.spinning) {
            return;
        }

        // spinning is set before the spin starts, so a tap that arrives during startSpin is
        // dropped by the check above.
        dialog.spinning = true;
        dialog.drawButton.setImageBitmap(BitmapFactory.decodeResource(dialog.getContext().getResources(), R.drawable.luckydraw_press));

        dialog.startSpin(7);
    }
}
