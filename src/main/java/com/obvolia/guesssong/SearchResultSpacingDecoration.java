/*
 * Gives each item in MyWalletActivity's rv_search_result equal top and bottom offsets derived from
 * the list's width, and leaves the left and right offsets unchanged.
 */
package com.obvolia.guesssong;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SearchResultSpacingDecoration extends RecyclerView.ItemDecoration {
    final MyWalletActivity activity;

    SearchResultSpacingDecoration(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getChildAdapterPosition(view);
        // 资源列表垂直方向间距
        int space = (activity.rv_search_result.getMeasuredWidth() / 3 - (int) view.getContext().getResources().getDimension(2131100161)) / 2;
        outRect.top = outRect.bottom = space;
    }
}
