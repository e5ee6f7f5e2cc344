/*
 * Fills each daily-task row with the task name, icon, reward, done count, limit, a percentage bar
 * and a status image. The status image comes from the isReceive and isCollect flags. A row with an
 * icon hands the load to GlideLoader through a DailyLevelIconTarget that holds the item and the
 * row's ImageView. The Context given to the constructor is used only for that load.
 */
package com.obvolia.guesssong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.util.GlideLoader;

public class DailyLevelAdapter extends BaseQuickAdapter<TaskDailyInfoBean, BaseViewHolder> {
    private Context context;

    public DailyLevelAdapter(Context context) {
        super(R.layout.item_daily_level);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskDailyInfoBean item) {
        ImageView level_logo = helper.getView(R.id.iv_icon);
        TextView level_title = helper.getView(R.id.tv_name);
        ProgressBar level_progress_item = helper.getView(R.id.level_progress_item);
        ImageView level_status = helper.getView(R.id.level_status);
        TextView person_money_num = helper.getView(R.id.person_money_num);
        TextView today_complete_num = helper.getView(R.id.today_complete_num);
        TextView today_unfinished_num = helper.getView(R.id.today_unfinished_num);
        LinearLayout ll_getmoney_left = helper.getView(R.id.ll_getmoney_left);
        level_title.setText(item.getTaskName());
        // An empty icon clears the image, so a recycled row does not keep the previous task's
        // picture.
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideLoader.load(context, new DailyLevelIconTarget(this, item, level_logo));
        } else {
            level_logo.setImageDrawable(null);
        }
        // Appending "" turns the value into a String, so setText shows it as text and does not
        // take a number as a string resource id.
        person_money_num.setText(item.getReward() + "");
        today_complete_num.setText(item.getCount() + "");
        today_unfinished_num.setText(item.getLimitCount() + "");
        // The percentage is count / limitCount times 100, truncated: a count of 3 with a limit of
        // 4 gives 0.75, which becomes 75. The division is done in double, so a limit of 0 gives
        // Infinity or NaN instead of an exception.
        int progress = (int) (Float.valueOf((float) ((double) item.getCount() / item.getLimitCount())) * 100);
        level_progress_item.setProgress(progress);
        int type = item.getIsCollect();
        int isReceive = item.getIsReceive();
        // isReceive 0 shows btn_dkj and hides both the bar and the reward block. With isReceive 1,
        // isCollect 0 shows the bar and picks an image by progress, and isCollect 1 shows btn_yiwc
        // and hides both. Any other flag value leaves the image and visibility as the last bind of
        // this view set them.
        if (isReceive == 0) {
            level_status.setImageResource(R.drawable.btn_dkj);
            level_progress_item.setVisibility(View.INVISIBLE);
            ll_getmoney_left.setVisibility(View.INVISIBLE);
        } else if (isReceive == 1) {
            if (type == 0) {
                level_progress_item.setVisibility(View.VISIBLE);
                ll_getmoney_left.setVisibility(View.VISIBLE);
                // A progress of 100 or more, meaning count reached the limit, switches to the
                // btn_lingq image.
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
