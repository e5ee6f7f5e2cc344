/*
 * Item-click listener for the ranking list adapter of RankingListActivity; its handler reads the
 * adapter's data list.
 */
package com.obvolia.guesssong;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class RankingItemClickListener implements OnItemClickListener {
    final RankingListActivity activity;

    RankingItemClickListener(RankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        adapter.getData();
    }
}
