package com.obvolia.guesssong.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Receives taps on task row bodies in a TaskDialog and takes no action. Taps on the receive button
 * are handled by TaskChildClickListener.
 */
class TaskItemClickListener implements OnItemClickListener {
    final TaskDialog dialog;
    TaskItemClickListener(TaskDialog dialog) { this.dialog = dialog; }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }
}
