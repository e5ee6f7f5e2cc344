/*
 * Fills a dialog row for a daily task with the name, reward, done count, limit, a percentage bar
 * and a status image chosen from isReceive and isCollect. The rules match DailyLevelAdapter except
 * that no icon is loaded.
 */
package com.obvolia.guesssong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;

public class TaskDialogAdapter extends BaseQuickAdapter<TaskDailyInfoBean, BaseViewHolder> {
    private Context context;

    public TaskDialogAdapter(Context context) {
        super(R.layout.item_task_dialog);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskDailyInfoBean item) {
        TextView level_title = helper.getView(R.id.tv_name);
        ProgressBar level_progress_item = helper.getView(R.id.level_progress_item);
        ImageView level_status = helper.getView(R.id.level_status);
        TextView person_money_num = helper.getView(R.id.person_money_num);
        TextView today_complete_num = helper.getView(R.id.today_complete_num);
        TextView today_unfinished_num = helper.getView(R.id.today_unfinished_num);
        LinearLayout ll_getmoney_left = helper.getView(R.id.ll_getmoney_left);
        level_title.setText(item.getTaskName());
        // The "" suffix makes each number a String, so TextView shows it as text and does not look
        // it up as a resource id.
        person_money_num.setText(item.getReward() + "");
        today_complete_num.setText(item.getCount() + "");
        today_unfinished_num.setText(item.getLimitCount() + "");
        // The percentage is count / limitCount times 100, truncated toward zero: 7 out of 10 gives
        // 70. Double division means a limit of 0 yields Infinity or NaN instead of throwing.
        int progress = (int) (Float.valueOf((float) ((double) item.getCount() / item.getLimitCount())) * 100);
        level_progress_item.setProgress(progress);
        int type = item.getIsCollect();
        int isReceive = item.getIsReceive();
        // isReceive 0 hides the bar and the reward block behind btn_dkj. With isReceive 1,
        // isCollect 0 shows them and picks btn_wancheng below 100 or btn_lingq at 100 or more, and
        // isCollect 1 hides them behind btn_yiwc. Any other combination leaves the recycled row's
        // earlier state.
        if (isReceive == 0) {
            level_status.setImageResource(R.drawable.btn_dkj);
            level_progress_item.setVisibility(View.INVISIBLE);
            ll_getmoney_left.setVisibility(View.INVISIBLE);
        } else if (isReceive == 1) {
            if (type == 0) {
                level_progress_item.setVisibility(View.VISIBLE);
                ll_getmoney_left.setVisibility(View.VISIBLE);
                if (progress < 100) {
                    level_status.setImageResource(R.drawable.btn_wancheng);
                } else {
                    //可领取
                    level_status.setImageResource(R.drawable.btn_lingq);
                }
            } else if (type == 1) {
                level_status.setImageResource(R.drawable.btn_yiwc);
                level_progress_item.setVisibility(View.INVISIBLE);
                ll_getmoney_left.setVisibility(View.INVISIBLE);
            }

        }

    }
}
