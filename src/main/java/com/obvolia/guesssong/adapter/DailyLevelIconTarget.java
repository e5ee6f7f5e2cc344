/*
 * Loads one daily task's icon URL into the given ImageView, using the request manager that the
 * GlideLoader.ImageLoadCallback base class supplies. DailyLevelAdapter creates one for each bound
 * row whose icon is not empty.
 */
package com.obvolia.guesssong.adapter;

import android.widget.ImageView;

import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.util.GlideLoader;

class DailyLevelIconTarget extends GlideLoader.ImageLoadCallback{

    final DailyLevelAdapter levelAdapter;
    final TaskDailyInfoBean taskBean;
    final ImageView iconView;

    DailyLevelIconTarget(DailyLevelAdapter levelAdapter, TaskDailyInfoBean taskBean, ImageView iconView) {
        super();
        this.levelAdapter = levelAdapter;
        this.taskBean = taskBean;
        this.iconView = iconView;
    }

    @Override
    public void loadImage() {
        getRequestManager().load(taskBean.getIcon()).into(iconView);
    }
}
