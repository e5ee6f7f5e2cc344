/*
 * Spaces the items of SignInDialog's reward grid. The middle row (positions 3 to 5) gets
 * gridMargin above and below, and the second and third columns are pushed right.
 */
package com.obvolia.guesssong.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.R;

class GridItemDecoration extends RecyclerView.ItemDecoration {
    final SignInDialog owner;

    GridItemDecoration(SignInDialog owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // wid is the spare width per column. For example, a 900 px measured width and a 250 px
        // item width give 900/3 - 250 = 50, so positions 1 and 4 shift 25 px and positions 2 and 5
        // shift 50 px. NO_POSITION (-1) matches no case.
        int wid = owner.recyclerView.getMeasuredWidth() / 3
                - (int) view.getContext().getResources().getDimension(R.dimen.rewardItemWidth);
        if (position > 2 && position < 6) {
            outRect.bottom = (int) view.getContext().getResources().getDimension(R.dimen.gridMargin);
            outRect.top = (int) view.getContext().getResources().getDimension(R.dimen.gridMargin);
        }
        if (position == 1 || position == 4) {
            outRect.left = wid / 2;
        }
        if (position == 2 || position == 5) {
            outRect.left = wid;
        }
    }
}
