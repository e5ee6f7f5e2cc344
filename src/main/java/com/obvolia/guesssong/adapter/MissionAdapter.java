/*
 * Draws a track of milestones, each with a threshold limitCount, against the user's pass count
 * tollgateNum. The caller supplies tollgateNum and the list of received ids before binding.
 * convert stores the current row's views and thresholds in fields and works out the midpoints to
 * its neighbours. It then resets the row to the unreached look and hands off to setPbReceivedShow
 * or setPbShow, which read those fields, so both are valid only inside the convert call that
 * filled them. The left bar fills from the midpoint before this milestone up to it, and the right
 * bar from it to the midpoint after, so the bars of neighbouring rows meet as one line.
 */
package com.obvolia.guesssong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;

import java.util.List;

public class MissionAdapter extends BaseQuickAdapter<TaskTollgateInfoBean, BaseViewHolder> {
    /**
     * 线条-左
     */
    private ProgressBar pb_progressBar_left;
    /**
     * 线条-右
     */
    private ProgressBar pb_progressBar_right;
    /**
     * The user's pass count, compared with each item's limitCount; rows already bound show the old
     * value until they are bound again.
     */
    int tollgateNum = 0;
    /**
     * 当前关卡等级
     */
    private int limitCount;
    /**
     * 后一个关卡的等级
     */
    private int afterTaskNum;
    /**
     * 前一个关卡的等级
     */
    private int befareTaskNum;
    /**
     * 前一个关卡等级的值的一半数值；比当前关卡等级少，比前一个关卡等级大，半关
     */
    private int befareHalfTaskNum;

    /**
     * 关卡title
     */
    private TextView tv_name;
    private ImageView iv_point;
    private ImageView iv_icon;
    private Context context;

    //达到当前关卡时展示的流动星星
    private LottieAnimationView animation_view;

    /**
     * 后一个关卡 等级的值的一半数值；比后一个关卡等级少，比当前关卡等级大，半关
     */
    private int afterHalfTaskNum;
    /**
     * 该用户已经领取了的关卡或等级 taskId集合
     */
    List<String> taskTollgateStatusList;

    /**
     * The list is compared with item ids through contains; a null or empty list marks every item
     * as not received.
     */
    public void setReceivedTaskIdList(List<String> taskTollgateStatusList) {
        this.taskTollgateStatusList = taskTollgateStatusList;
    }

    public void setTollgateNum(int tollgateNum) {
        this.tollgateNum = tollgateNum;
    }

    public MissionAdapter(Context context) {
        super(R.layout.item_mission);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTollgateInfoBean item) {
        iv_icon = helper.getView(R.id.iv_icon);
        iv_point = helper.getView(R.id.iv_point);
        tv_name = helper.getView(R.id.tv_name);
        animation_view = helper.getView(R.id.animation_view);
        pb_progressBar_right = helper.getView(R.id.pb_progressBar_right);
        pb_progressBar_left = helper.getView(R.id.pb_progressBar_left);
        limitCount = item.getLimitCount();
        // The first row keeps the befareTaskNum left by the previous bind, or 0 at first; its left
        // bar is hidden, so that value does not show.
        if (helper.getAdapterPosition() > 0) {
            befareTaskNum = getItem(helper.getAdapterPosition() - 1).getLimitCount();
        }
        // The last row keeps the afterTaskNum of an earlier bind; its right bar is hidden.
        if ((helper.getAdapterPosition() + 1 <= getItemCount() - 1)) {
            afterTaskNum = getItem(helper.getAdapterPosition() + 1).getLimitCount();
        }
        // Both midpoints use integer division. With neighbours 10 and 30 around a current 20:
        // befareHalf = (20-10)/2+10 = 15 and afterHalf = (30-20)/2+20 = 25.
        befareHalfTaskNum = (limitCount - befareTaskNum) / 2 + befareTaskNum;
        afterHalfTaskNum = (afterTaskNum - limitCount) / 2 + limitCount;
        // The unreached look is set on every bind, because recycled views may still carry the star
        // animation, glow shadow or reached icons of another row.
        animation_view.setVisibility(View.GONE);
        iv_point.setImageResource(R.drawable.icon_dkj);
        tv_name.setText(item.getTaskName());
        tv_name.setTextColor(context.getResources().getColor(R.color.mission_uncheck_color));
        tv_name.setShadowLayer(0, 0, 0, context.getResources().getColor(R.color.mission_uncheck_color));
        // The first row hides its left bar and the last row hides its right bar. A single item
        // counts as first, so it shows only the right bar.
        if (helper.getAdapterPosition() == 0) {
            pb_progressBar_left.setVisibility(View.INVISIBLE);
            pb_progressBar_right.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == (getItemCount() - 1)) {
            pb_progressBar_left.setVisibility(View.VISIBLE);
            pb_progressBar_right.setVisibility(View.INVISIBLE);
        } else {
            pb_progressBar_left.setVisibility(View.VISIBLE);
            pb_progressBar_right.setVisibility(View.VISIBLE);
        }

        // Ids "103" and "105" use the focus icon; every other id uses the click icon.
        if ("103".equals(item.getId()) || "105".equals(item.getId())) {
            iv_icon.setImageResource(R.drawable.icon_focus_levle_uncheck);
        } else {
            iv_icon.setImageResource(R.drawable.icon_click_level_uncheck);
        }
        // A received id takes priority over the progress view, whatever tollgateNum is.
        if (taskTollgateStatusList != null && taskTollgateStatusList.size() > 0) {
            if (taskTollgateStatusList.contains(item.getId())) {
                this.setPbReceivedShow();
            } else {
                this.setPbShow(helper.getAdapterPosition(), item.getId());
            }
        } else {
            this.setPbShow(helper.getAdapterPosition(), item.getId());
        }
    }

    /**
     * 展示领取上，颜色变化
     */
    private void setPbReceivedShow() {
        tv_name.setText(R.string.test_name_guoguan);
        tv_name.setTextColor(context.getResources().getColor(R.color.level_checked_complete_color));
        iv_icon.setImageResource(R.drawable.icon_star_levle_receve);
        iv_point.setImageResource(R.drawable.icon_rwsk);
        pb_progressBar_left.setProgress(100);
        // Past afterHalf, the right bar is full. Between limitCount and afterHalf it is a
        // fraction: limit 20, afterHalf 25 and tollgateNum 23 give (23-20)/(25-20) = 60. Reaching
        // the middle branch needs afterHalf > limitCount, so its divisor is never 0.
        if (tollgateNum > afterHalfTaskNum) {
            pb_progressBar_right.setProgress(100);
        } else if (tollgateNum > limitCount) {
            pb_progressBar_right.setProgress((int) (Float.valueOf((float) (((double) (tollgateNum - limitCount)) / (int) (afterHalfTaskNum - limitCount))) * 100));
        } else {
            pb_progressBar_right.setProgress(0);
        }
    }

    /**
     * 按当前通关数展示线条进度、图标与动画
     */
    private void setPbShow(int position, String taskId) {
        // The milestone counts as reached once tollgateNum is at least limitCount. That shows the
        // star animation, the qinse text with a glow and a full left bar.
        if (tollgateNum > limitCount || tollgateNum == limitCount) {
            //通关数大于/等于当前关卡等级，展示星星动画
            animation_view.setVisibility(View.VISIBLE);
            tv_name.setText(R.string.test_name_qinse);
            tv_name.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));
            if ("103".equals(taskId) || "105".equals(taskId)) {
                iv_icon.setImageResource(R.drawable.icon_focus_levle_uncheck);
            } else {
                iv_icon.setImageResource(R.drawable.icon_click_level_uncheck);
            }
            iv_point.setImageResource(R.drawable.icon_rwsk);
            pb_progressBar_left.setProgress(100);
            // This uses the same right-bar rule as setPbReceivedShow: full past afterHalf, a
            // fraction between the milestone and afterHalf, and otherwise 0.
            if (tollgateNum > afterHalfTaskNum) {
                pb_progressBar_right.setProgress(100);
            } else if (tollgateNum > limitCount) {
                pb_progressBar_right.setProgress((int) (Float.valueOf((float) (((double) (tollgateNum - limitCount)) / (int) (afterHalfTaskNum - limitCount))) * 100));
            } else {
                pb_progressBar_right.setProgress(0);
            }
        } else {
            // The left bar fills from befareHalf to limitCount: previous 10, limit 20 (half 15)
            // and tollgateNum 17 give (17-15)/(20-15) = 40. Here tollgateNum < limitCount and
            // tollgateNum >= befareHalf, so the divisor is positive.
            if (tollgateNum > befareTaskNum) {
                if (tollgateNum > befareHalfTaskNum || tollgateNum == befareHalfTaskNum) {
                    int progress = (int) (Float.valueOf((float) (((double) (tollgateNum - befareHalfTaskNum)) / (int) (limitCount - befareHalfTaskNum))) * 100);
                    pb_progressBar_left.setProgress(progress);
                } else {
                    pb_progressBar_left.setProgress(0);
                }
            } else {
                pb_progressBar_left.setProgress(0);
            }
            // An unreached milestone never fills its right bar, because the next row's left bar
            // covers that stretch.
            pb_progressBar_right.setProgress(0);
        }
    }
}
