/*
 * Daily sign-in dialog that lays out seven reward days in a three-column grid, with the seventh
 * day drawn using a large sub-layout. initServiceData starts loadSignList, and the adapter draws
 * every cell from signDays and currentDay, so whatever fills those must notify the adapter
 * afterwards. A missed day is one before currentDay that is not signed in, and it becomes a retry
 * button calling signForDay. signForDay shows a reward video ad unless BaseApplication.sessionFlag
 * is set, and that flag also hides the content block. The tip text appears three seconds after
 * onCreate, posted through the handler.
 */
package com.obvolia.guesssong.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.bean.SignBean;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.pavel.animationutils.AnimationUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到奖励弹框
 */
public class SignInDialog extends BaseDialog {
    RecyclerView recyclerView;
    private LinearLayout contentLayout;
    // 签到日数据
    final List<SignBean.UserSignInDataBean> signDays = new ArrayList<>();
    // 当前应该签到的日
    int currentDay = 0;

    /**
     * The adapter is created in onCreate, so it is null until the dialog is created and any
     * refresh must come after that.
     */
    SignAdapter adapter;
    private TextView tipText;
    /**
     * Main-looper handler, also used by showViewsDelayed for the delayed tip reveal; it is null
     * before onCreate.
     */
    Handler handler;
    boolean busy = false;


    public SignInDialog(@NonNull Context context) {
        super(context, R.style.Transparent);
    }

    /**
     * This BaseDialog hook only starts the sign-list request; BaseDialog decides when it runs.
     */
    @Override
    protected void initServiceData() {
        loadSignList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_sign_in2);

        AnalyticsEvents.trackSignInPage();


        // The handler is built before showViewsDelayed at the end of onCreate, which posts to it.
        handler = new RewardGridHandler(this, getContext().getMainLooper());

        recyclerView = findViewById(R.id.recyclerView);
        tipText = findViewById(R.id.tipText);

        getWindow().setGravity(Gravity.CENTER);

        adapter = new SignAdapter();


        // Three spans per row; RewardSpanSizeLookup decides how many spans each position takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration(this));
        layoutManager.setSpanSizeLookup(new RewardSpanSizeLookup(this));

        recyclerView.setAdapter(adapter);

        // Touches outside the window do not cancel this dialog.
        setCanceledOnTouchOutside(false);


        AnimationUtils2.setScaleClick(findViewById(R.id.closeButton), 1.0f, new RewardCloseClickListener(this));
        contentLayout = findViewById(R.id.contentLayout);
        // The entry animation starts at once, even when sessionFlag hides the block just below.
        AnimationUtils2.createAnimator(contentLayout).start();
        AnimationUtils2.setScaleClick(contentLayout, 0.95f, new RewardClickListener(this));
        // With sessionFlag set, the content block is hidden but keeps its space (INVISIBLE, not
        // GONE), and signForDay also refuses to run.
        if (BaseApplication.sessionFlag) {
            contentLayout.setVisibility(View.INVISIBLE);
        }

        AnimationUtils2.setClick(tipText, new RewardRetryClickListener(this));

        // The tip text stays hidden for 3000 ms, then becomes visible with its show animation.
        showViewsDelayed(new View[]{tipText}, 3000);
    }

    // 网络接口：获取签到数据
    final void loadSignList() {
        // The request runs on the io scheduler and results arrive on the main thread, so
        // SignInObserver2 can change views directly.
        RetrofitClient.getInstance().getApi().getSignInfo().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SignInObserver2(this, this, true));
    }

    // 网络接口：获取任务完成进度
    final void loadTaskProgress() {
        // Same threading as loadSignList; SignInObserver receives the getSignInDouble result.
        RetrofitClient.getInstance().getApi().getSignInDouble().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SignInObserver(this, this, true));
    }

    // 指定某一天的领取
    final void signForDay(int day) {
        // With sessionFlag set, retry taps do nothing: no ad is shown and no sign-in is made.
        if (BaseApplication.sessionFlag) {
            return;
        }

        RewardVideoAd rewardVideoAd = RewardVideoAd.getInstance();
        // The ad gets the one-based day as a string (position 2 is sent as "3"), while
        // SignInRewardCallback keeps the zero-based day.
        rewardVideoAd.showRewardVideo(BaseApplication.getInstance().getActivity(), "reissue", 0, "YOUR_AD_CODE_ID", "" + (day + 1), new SignInRewardCallback(this, day));
    }

    final void loadLuckyDraw() {
        // Sends the signIn request, whose result RewardObserver handles on the main thread.
        RetrofitClient.getInstance().getApi().signIn().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RewardObserver(this, this, true));
    }

    /**
     * Hides each view at once, then after delay ms on the handler's looper makes it visible and
     * runs its show animation. handler must already exist, and no view may be null.
     */
    private void showViewsDelayed(View[] views, int delay) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }

        handler.postDelayed(() -> {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
                AnimationUtils2.createShowAnimator(view).start();
            }
        }, delay);
    }

    /**
     * Bare holder: binding looks views up with findViewById on every bind instead of caching them.
     */
    class SignViewHolder extends RecyclerView.ViewHolder {
        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Binds signDays by position: positions 0 to 5 use the small sub-layout and position 6 the big
     * one, inside the same item view. signDays must hold at most seven entries, the length of
     * dayNames.
     */
    class SignAdapter extends RecyclerView.Adapter<SignViewHolder> {
        /**
         * Handle to the enclosing dialog, read by RetrySignClick and RetryBigSignClick.
         */
        final SignInDialog signInDialog = SignInDialog.this;

        /**
         * Seven localized day words, read once when the adapter is built; a cell title is on_the +
         * dayNames[position] + day.
         */
        private String[] dayNames = new String[]{getContext().getString(R.string.one),
                getContext().getString(R.string.two),
                getContext().getString(R.string.three),
                getContext().getString(R.string.four),
                getContext().getString(R.string.five),
                getContext().getString(R.string.six),
                getContext().getString(R.string.seven)};

        @Override
        public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
            // Holders are recycled, so every bind first hides all three parts; without this, a
            // reused view could keep the previous day's layout or retry icon.
            holder.itemView.findViewById(R.id.smallLayout).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.retryIcon).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.bigLayout).setVisibility(View.GONE);
            // 普通Item （前6天）
            if (position != 6) {
                // 已过期，显示叉叉
                if (position < currentDay && !signDays.get(position).isIsSignIn()) {
                    // Example: with currentDay 3 and day 1 not signed in, day 1 shows the retry
                    // icon and the whole cell becomes a retry button.
                    holder.itemView.findViewById(R.id.smallLayout).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.retryIcon).setVisibility(View.VISIBLE);
                    AnimationUtils2.setClick(holder.itemView, new RetrySignClick(this, position));
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.smallTitle)).setTextColor(Color.WHITE);
                    ((TextView) holder.itemView.findViewById(R.id.smallNumber2)).setTextColor(Color.WHITE);

                    // 已签到，显示勾勾
                    if (signDays.get(position).isIsSignIn()) {
                        // A signed-in day shows the check icon on the small layout.
                        holder.itemView.findViewById(R.id.smallLayout).setVisibility(View.VISIBLE);
                        holder.itemView.findViewById(R.id.okIcon).setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.findViewById(R.id.smallLayout).setVisibility(View.VISIBLE);
                    }
                }

                // Reward and title are set for every small cell, missed or not.
                TextView textView = (TextView) holder.itemView.findViewById(R.id.smallTitle);
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.smallNumber2);
                textView2.setText("" + signDays.get(position).getReward());
                textView.setText(getContext().getString(R.string.on_the) + dayNames[position] + getContext().getString(R.string.day));

                // 今日签到
                if (currentDay == position) {
                    // Today's cell overrides the colors set above with the today background and
                    // accent text. Every other cell is reset to the normal background and white
                    // text, which recycled holders need.
                    holder.itemView.findViewById(R.id.smallLayout).setBackgroundResource(R.drawable.corner_signin_today_small);
                    ((TextView) holder.itemView.findViewById(R.id.smallTitle)).setTextColor(Color.parseColor("#ff6C4EC2"));
                    ((TextView) holder.itemView.findViewById(R.id.smallNumber2)).setTextColor(Color.parseColor("#ff6C4EC2"));
                } else {
                    holder.itemView.findViewById(R.id.smallLayout).setBackgroundResource(R.drawable.corner_signin_normal);
                    ((TextView) holder.itemView.findViewById(R.id.smallTitle)).setTextColor(Color.WHITE);
                    ((TextView) holder.itemView.findViewById(R.id.smallNumber2)).setTextColor(Color.WHITE);
                }
            }
            // 大item （第7天）
            else {
                // 已过期，显示叉叉
                if (position < currentDay && !signDays.get(position).isIsSignIn()) {
                    // Same missed-day rule as the small cells, but on the big layout with
                    // RetryBigSignClick.
                    holder.itemView.findViewById(R.id.bigLayout).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.retryIcon).setVisibility(View.VISIBLE);
                    AnimationUtils2.setClick(holder.itemView, new RetryBigSignClick(this, position));
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.bigTitle)).setTextColor(Color.WHITE);
                    ((TextView) holder.itemView.findViewById(R.id.bigNumber2)).setTextColor(Color.WHITE);

                    // 已签到，显示勾勾
                    if (signDays.get(position).isIsSignIn()) {
                        holder.itemView.findViewById(R.id.bigLayout).setVisibility(View.VISIBLE);
                        holder.itemView.findViewById(R.id.okIcon).setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.findViewById(R.id.bigLayout).setVisibility(View.VISIBLE);
                    }
                }

                TextView textView = (TextView) holder.itemView.findViewById(R.id.bigTitle);
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.bigNumber2);
                textView.setText(getContext().getString(R.string.on_the) + dayNames[position] + getContext().getString(R.string.day));
                textView2.setText("" + signDays.get(position).getReward());

                // 今日签到
                if (currentDay == position) {
                    // The seventh day has its own today and normal backgrounds for the big layout.
                    holder.itemView.findViewById(R.id.bigLayout).setBackgroundResource(R.drawable.corner_signin_today_big);
                    ((TextView) holder.itemView.findViewById(R.id.bigTitle)).setTextColor(Color.parseColor("#ff6C4EC2"));
                    ((TextView) holder.itemView.findViewById(R.id.bigNumber2)).setTextColor(Color.parseColor("#ff6C4EC2"));
                } else {
                    holder.itemView.findViewById(R.id.bigLayout).setBackgroundResource(R.drawable.corner_signin_normal2);
                    ((TextView) holder.itemView.findViewById(R.id.bigTitle)).setTextColor(Color.WHITE);
                    ((TextView) holder.itemView.findViewById(R.id.bigNumber2)).setTextColor(Color.WHITE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // signDays starts empty, so the grid shows nothing until data is put in and the
            // adapter notified.
            return signDays.size();
        }

        @NonNull
        @Override
        public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the parent does not apply the item root's layout
            // params from XML.
            return new SignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_sign_in2_item, null));
        }
    }


}
