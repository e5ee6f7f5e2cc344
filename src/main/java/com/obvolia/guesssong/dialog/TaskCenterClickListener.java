/*
 * Click handler that opens TaskCenterActivity with an explicit intent built from the
 * SucceedDialog's context. The dialog itself stays open.
 */
package com.obvolia.guesssong.dialog;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.TaskCenterActivity;
import com.obvolia.guesssong.click.SafeClickListener;

class TaskCenterClickListener extends SafeClickListener {
    final SucceedDialog dialog;
    
    TaskCenterClickListener(SucceedDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onSafeClick(View v) {
        // 点击“任务中心”
        Intent i = new Intent(dialog.getContext(), TaskCenterActivity.class);
        dialog.getContext().startActivity(i);
    }
}
