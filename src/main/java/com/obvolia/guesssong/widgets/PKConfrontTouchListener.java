/*
 * Turns touches on a PKConfrontBar into avatar-tap callbacks: a press inside the left or right
 * avatar box records which side was hit, and release or cancel reports that side to the bar's
 * listener.
 */
package com.obvolia.guesssong.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.obvolia.guesssong.R;

class PKConfrontTouchListener implements View.OnTouchListener {

    final PKConfrontBar owner;
    private float unit;
    private boolean selected;

    PKConfrontTouchListener(PKConfrontBar owner) {
        this.owner = owner;
        selected = false;
        // All hit boxes are measured in multiples of this mm1 dimension.
        unit = owner.getResources().getDimension(R.dimen.mm1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (owner.listener == null) {
            // Returning false with no listener leaves the touch to the view's own handling.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Shifts the bar's matrix by width minus height plus 8 units across and 8 units down
            // on every press.
            owner.matrix.postTranslate(owner.getMeasuredWidth() - owner.getMeasuredHeight() + unit * 8, unit * 8);
            // 按下左侧头像区域
            if (event.getX() > unit * 8 && event.getX() < unit * 57 &&
                    event.getY() > unit * 8 && event.getY() < unit * 57) {
                selected = true;
                owner.listener.onLeftHeadClick(selected);
            }
            // 按下右侧头像区域
            if (event.getX() > owner.getMeasuredWidth() - unit * 57 &&
                    event.getX() < owner.getMeasuredWidth() - unit * 8 &&
                    event.getY() > unit * 8 && event.getY() < unit * 57) {
                selected = false;
                owner.listener.onLeftHeadClick(selected);
            }

        }
        // Reports the last recorded side; a press outside both boxes keeps the previous value,
        // which is false at start.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            owner.listener.onRightHeadClick(selected);
        }
        return true;
    }

}
