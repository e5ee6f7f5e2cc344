/*
 * Click handler whose onSafeClick is empty, so clicks on the view it is attached to have no
 * effect.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class PkMatchNoopClick extends SafeClickListener
{
    final PkMatchActivity activity;

    PkMatchNoopClick(PkMatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {}
}
