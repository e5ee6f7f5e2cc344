/*
 * Redraws a BackEffectsView on the handler's looper: every message, whatever its code, just
 * invalidates the view so onDraw runs again.
 */
package com.obvolia.guesssong.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BackEffectsHandler extends Handler {

    final BackEffectsView owner;

    BackEffectsHandler(BackEffectsView owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.invalidate();
    }

}
