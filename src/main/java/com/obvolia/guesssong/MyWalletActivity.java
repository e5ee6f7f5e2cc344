/*
 * Wallet screen showing the cash and diamond balances, a grid of cash-draw options, and a progress
 * area that switches between a withdrawal-count bar and a timed bar. init binds views and
 * listeners, then initData loads the avatar and asks GameInfoPresenter for game status and user
 * game info. The user-info reply fills the balances and the count bar, then requests the cash-draw
 * list, whose reply picks the selected option and may show the withdraw guide. Lottery replies
 * open ResultDialog, and luckyDrawBeanData is the shared pending-draw state that the lucky-draw
 * and double-reward steps read and clear.
 */
package com.obvolia.guesssong;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.adapter.WalletAdapter;
import com.obvolia.guesssong.dialog.LuckyDrawDialog;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawListBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.LuckyDrawBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;
import com.obvolia.guesssong.view.CashDrawView;
import com.obvolia.guesssong.presenter.GameInfoPresenter;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.MathUtils;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.widgets.GuideView;
import com.pavel.animationutils.AnimationUtils2;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyWalletActivity extends BaseMvpActivity<GameInfoPresenter> implements CashDrawView, View.OnClickListener {
    private ImageView iv_back;
    private GridLayoutManager layoutManager;
    int spanCount = 2;
    private LinearLayout ll_progress;
    private ProgressBar pb_progressBar;
    private TextView tv_progress;
    /**
     * Holds 0 while the withdrawal-count bar is shown and 1 while the timed bar is shown;
     * setPbProgressBarNumber and setPbProgressBarTime set it.
     */
    int progressBarType;
    private LinearLayout ll_progress_time;
    private ProgressBar pb_ProgressBar_time;
    private TextView tv_progress_time;
    private RelativeLayout rl_progress_bg;
    private LottieAnimationView lottie_animwithdrawalView;
    private TextView tv_withdrawal_now, tv_record;
    TextView tv_withdrawal;
    /**
     * The currently chosen cash-draw option, set by the list reply and by WalletItemClickListener;
     * it stays null until one is picked.
     */
    CashDrawListBean cashDrawListBean = null;
    boolean isShowTwo = false;
    private ResultDialog gainMoneyDialog;
    private LuckyDrawDialog luckyDrawBoxDialog;
    private Dialog dialog;
    /**
     * The pending lucky draw: the prizes reply clears it for cash prizes, while diamondDialogShow
     * and the double-reward reply read its id, type and num.
     */
    LuckyDrawBean luckyDrawBeanData;
    private TextView tv_actualMoney;
    private TextView tv_diamondAmount;
    RecyclerView rv_search_result;
    WalletAdapter resultAdapter;
    CircleImageView profile_image;
    FrameLayout flGuidSuper;
    GuideView guideView;
    LottieAnimationView guideAnim;
    TextView tvGuideTip;

    /**
     * Filled from each user game info reply and compared against AppUtils.timeoutSeconds in
     * setPbProgressBarNumber.
     */
    int withdrawNum; //取当前提现次数，看看是否大于配置表

    /**
     * The presenter is created and attached before any view wiring because initData, called last,
     * uses it straight away; all views are found before the listeners below are attached.
     */
    @Override
    public void init() {
        AnalyticsEvents.trackWalletPage();
        mPresenter = new GameInfoPresenter();
        mPresenter.attachView(this);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rv_search_result = findViewById(R.id.rv_search_result);
        // Three columns per row; WalletSpanSizeLookup lets the item at position 6 take the whole
        // row.
        layoutManager = new GridLayoutManager(this, 3);
        rv_search_result.setLayoutManager(layoutManager);
        rv_search_result.addItemDecoration(new SearchResultSpacingDecoration(this));
        layoutManager.setSpanSizeLookup(new WalletSpanSizeLookup(this));

        resultAdapter = new WalletAdapter(this);
        rv_search_result.setAdapter(resultAdapter);
        // The grid starts empty and fills when the cash-draw list reply arrives.
        resultAdapter.setNewData(null);

        pb_progressBar = findViewById(R.id.pb_progressBar);
        tv_progress = findViewById(R.id.tv_progress);
        ll_progress = findViewById(R.id.ll_progress);

        pb_ProgressBar_time = findViewById(R.id.pb_ProgressBar_time);
        tv_progress_time = findViewById(R.id.tv_progress_time);
        ll_progress_time = findViewById(R.id.ll_progress_time);

        rl_progress_bg = findViewById(R.id.rl_progress_bg);
        lottie_animwithdrawalView = findViewById(R.id.lottie_animwithdrawalView);
        tv_withdrawal = findViewById(R.id.tv_withdrawal);
        tv_withdrawal_now = findViewById(R.id.tv_withdrawal_now);
        tv_record = findViewById(R.id.tv_record);
        tv_actualMoney = findViewById(R.id.tv_actualMoney);
        tv_diamondAmount = findViewById(R.id.tv_diamondAmount);
        profile_image = findViewById(R.id.profile_image);
        flGuidSuper = findViewById(R.id.fl_guid_super);
        guideView = findViewById(R.id.guide_view);
        guideAnim = findViewById(R.id.guide_anim);
        tvGuideTip = findViewById(R.id.tv_hint);

        tv_record.setOnClickListener(this);
        profile_image.setOnClickListener(this);

        tv_withdrawal.setOnClickListener(this);
        tv_withdrawal_now.setOnClickListener(this);
        guideView.setOutSideCancel(true);

        // The adapter and views must exist before setListener and onClickType wire them, and
        // initData starts the network chain last.
        setListener();
        onClickType();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Every item with type 0 is marked selected and made current, so when several match, the last
     * one wins. The guide is only scheduled when a match exists, and it runs 500 ms later on the
     * main looper.
     */
    @Override
    public void onCashDrawListSuccess(BaseArrayBean<CashDrawListBean> body) {
        List<CashDrawListBean> list = body.getData();
        boolean has = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 0) {
                resultAdapter.setSelectPosition(i);
                cashDrawListBean = list.get(i);
                has = true;
            }
        }
        resultAdapter.setNewData(list);
        if (has) {
            new Handler(getMainLooper()).postDelayed(this::showGuide, 500);
        }
    }

    /**
     * Both cash-draw replies refresh the whole screen by running initData again, which reloads the
     * avatar, the status and the balances.
     */
    @Override
    public void onCashDrawByIdSuccess(BaseObjectBean<String> body) {
        initData();
    }

    @Override
    public void onCashDrawsSuccess(BaseObjectBean<String> body) {
        initData();
    }

    /**
     * For non-diamond prizes (type not 0), expire divided by 60 becomes the minutes shown and num
     * divided by 100 becomes the amount shown in yuan, and the bar switches to timed mode. The
     * result dialog appears only while a lucky draw is pending.
     */
    @Override
    public void onLotteryPrizesSuccess(BaseObjectBean<LotteryPrizesBean> body) {
        LotteryPrizesBean lotteryPrizesBean = body.getData();
        if (lotteryPrizesBean != null) {
            int limitTime = lotteryPrizesBean.getExpire();
            int num = lotteryPrizesBean.getNum();
            int type = lotteryPrizesBean.getType();
            if (type != 0) {
                int time = (int) (MathUtils.div(limitTime, 60, 2));
                double progressBar = MathUtils.div(num, 100, 2);
                setPbProgressBarTime(time, progressBar);
            }
            if (luckyDrawBeanData != null) {
                // Diamonds: LuckyDrawResultListener already asked for the double, and its reply
                // still reads luckyDrawBeanData.
                if (type == 0) {
                    return;
                }
                // Cleared before the dialog so a later prizes reply cannot show it again; types 1
                // and 2 both open ResultDialog type 4 with num as the added amount.
                luckyDrawBeanData = null;
                if (type == 1) {
                    showGainMoneyDialog(4, num, 0);
                }
                if (type == 2) {
                    showGainMoneyDialog(4, num, 0);
                }
            }
        }
    }

    /**
     * The reply data must be a numeric string, or parseInt throws NumberFormatException. Only a
     * pending diamond draw (type 0) opens ResultDialog type 6 with both the drawn num and the new
     * diamond total.
     */
    @Override
    public void onLotteryDoubleRewardSuccess(BaseObjectBean<String> body) {
        int diamondAmount = Integer.parseInt(body.getData());
        int type = luckyDrawBeanData.getType();
        int num = luckyDrawBeanData.getNum();
        if (type == 0) {
            showGainMoneyDialog(6, num, diamondAmount);
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    /**
     * Re-run after each cash draw and when the lucky dialog closes; the user game info reply then
     * triggers the cash-draw list request.
     */
    private void initData() {
        GlideLoader.load(profile_image, new WalletAvatarLoadCallback(this));
        mPresenter.loadGameStatus();
        mPresenter.loadUserGameInfo();
    }

    private void onClickType() {
        AnimationUtils2.setClickListener(tv_withdrawal_now, new WithdrawClickListener(this));
        AnimationUtils2.setClickListener(tv_withdrawal, new WithdrawClickListener2(this));
        AnimationUtils2.setClickListener(profile_image, new UserInfoClickListener(this));
        AnimationUtils2.setClickListener(iv_back, new BackClickListener2(this));
    }

    private void setListener() {
        resultAdapter.setOnItemClickListener(new WalletItemClickListener(this));
    }

    /**
     * Count mode shows the count bar, hides the timed bar and enables tv_withdrawal_now. Below the
     * threshold, tv_withdrawal is greyed and disabled and the bar shows withdrawNum as a share of
     * it: with threshold 5 and withdrawNum 2, the text reports 3 remaining and the bar reads 40.
     * At or above the threshold, the button is enabled, the retry text is shown and the bar is
     * full.
     */
    private void setPbProgressBarNumber() {
        progressBarType = 0;
        rl_progress_bg.setBackground(getResources().getDrawable(R.drawable.bg_pb_progressbar_number));
        lottie_animwithdrawalView.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);
        ll_progress_time.setVisibility(View.GONE);
        /**
         * 可提现次数（withdrawNum） < AppUtils.timeoutSeconds继续提现 ；按钮不可点
         * **/
        if (withdrawNum < AppUtils.timeoutSeconds) {
            tv_withdrawal.setTextColor(getResources().getColor(R.color.colorRed7D7D7D));
            tv_withdrawal.setBackground(getResources().getDrawable(R.drawable.shape_withdrawal_false));
            tv_withdrawal.setEnabled(false);
            tv_progress.setText(getString(R.string.continue_withdrawal) + (int) (AppUtils.timeoutSeconds - withdrawNum) + getString(R.string.drawnmoney));
            pb_progressBar.setProgress((int) ((float) ((double) withdrawNum / AppUtils.timeoutSeconds) * 100));
        } else {
            tv_withdrawal.setTextColor(getResources().getColor(R.color.white));
            tv_withdrawal.setBackground(getResources().getDrawable(R.drawable.shape_withdrawal_true));
            tv_withdrawal.setEnabled(true);
            tv_progress.setVisibility(View.VISIBLE);
            tv_progress.setText(R.string.wait_retry);
            pb_progressBar.setProgress(100);
        }

        tv_withdrawal_now.setEnabled(true);
        tv_withdrawal_now.setTextColor(getResources().getColor(R.color.white));
        tv_withdrawal_now.setBackground(getResources().getDrawable(R.drawable.shape_ratest_withdrawal));
    }

    /**
     * Timed mode is the reverse of count mode: it shows the animation and timed bar, enables
     * tv_withdrawal and disables tv_withdrawal_now. Progress is the elapsed share of
     * AppUtils.retryTimeoutSeconds, so with a limit of 60 and time 15, (60 - 15) / 60 gives 75.
     */
    private void setPbProgressBarTime(int time, double progressBar) {
        progressBarType = 1;
        rl_progress_bg.setBackground(getResources().getDrawable(R.drawable.bg_pb_progressbar_time));
        lottie_animwithdrawalView.setVisibility(View.VISIBLE);
        ll_progress_time.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.GONE);
        tv_withdrawal.setTextColor(getResources().getColor(R.color.white));
        tv_withdrawal.setBackground(getResources().getDrawable(R.drawable.shape_withdrawal_true));
        tv_withdrawal.setEnabled(true);
        int limitTime = (AppUtils.retryTimeoutSeconds);
        tv_progress_time.setText(getString(R.string.withdrawalsamount) + ":" + progressBar + getString(R.string.yuan) + "、" + getString(R.string.my_limittime) + ":" + time + getString(R.string.minute));
        pb_ProgressBar_time.setProgress((int) ((float) ((double) ((limitTime) - time) / limitTime) * 100));
        tv_withdrawal_now.setEnabled(false);
        tv_withdrawal_now.setTextColor(getResources().getColor(R.color.colorRed7D7D7D));
        tv_withdrawal_now.setBackground(getResources().getDrawable(R.drawable.shape_ratest_withdrawal_false));
    }

    /**
     * Only tv_record is handled here and opens WithdrawalRecordActivity; any other id falls
     * through with no action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_record) {
            startActivity(new Intent(MyWalletActivity.this, WithdrawalRecordActivity.class));
        }
    }

    /**
     * Each call builds a new ResultDialog whose buttons report to MyWalletCallback; this class
     * passes type 4 for cash prizes and type 6 for doubled diamonds.
     */
    private void showGainMoneyDialog(int type, int addNumber, int getNumber) {
        if (gainMoneyDialog != null)
            gainMoneyDialog = null;
        gainMoneyDialog = new ResultDialog(this, type, addNumber, getNumber, new MyWalletCallback(this));
        gainMoneyDialog.show();
    }

    /**
     * 再来一次
     */
    final void diamondDialogShow() {
        // Asks for the doubled reward of the pending draw; a null or empty id sends nothing, so no
        // double-reward reply follows.
        String id = luckyDrawBeanData.getId();
        if (!TextUtils.isEmpty(id)) {
            mPresenter.requestLotteryDoubleReward(id);
        }
    }

    /**
     * 关闭彩金弹框
     */
    final void finishLuckyDialogAndUpdata() {
        // Cancels and refreshes only if a lucky-draw dialog has been created; otherwise nothing
        // happens.
        if (luckyDrawBoxDialog != null) {
            luckyDrawBoxDialog.cancel();
            initData();
        }
    }

    /**
     * Diamonds above 1000 show in thousands with one decimal, so 12345 becomes 12.3k, while 1000
     * itself stays 1000. Money is divided by 100 for yuan, so 150 shows as 1.5, and a result of
     * zero or less shows 0. A label longer than six characters gets the smaller dp_9 text size.
     */
    @Override
    public void onUserGameInfoSuccess(BaseObjectBean<UserGameInfoBean> body) {
        if (body.getData() != null) {
            int actualMoney = body.getData().getActualMoney();
            int diamondAmount = body.getData().getDiamondAmount();
            if (diamondAmount > 1000) {
                tv_diamondAmount.setText(String.format("%.1f", diamondAmount / 1000f) + "k");
            } else {
                tv_diamondAmount.setText(diamondAmount + "");
            }
            if (MathUtils.div(actualMoney, 100, 2) > 0) {
                tv_actualMoney.setText(MathUtils.div(actualMoney, 100, 2) + getString(R.string.yuan));
            } else
                tv_actualMoney.setText("0" + getString(R.string.yuan));

            String actualMoneyS = tv_actualMoney.getText().toString();
            if (!TextUtils.isEmpty(actualMoneyS) && actualMoneyS.length() > 6) {
                tv_actualMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimension(R.dimen.dp_9)));
            }
            String diamondAmountS = tv_diamondAmount.getText().toString();
            if (!TextUtils.isEmpty(diamondAmountS) && diamondAmountS.length() > 6) {
                tv_diamondAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimension(R.dimen.dp_9)));
            }
            // Each balance refresh puts the bar back into count mode.
            withdrawNum = body.getData().getWithdrawNum();
            setPbProgressBarNumber();
        }
        // This sits outside the null check, so the option grid still loads when the reply has no
        // data.
        mPresenter.loadCashDrawStatus();
    }

    /**
     * Paired with onPause so Umeng analytics can time how long this page is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Drops any earlier reference and opens a new LuckyDrawDialog whose results go to
     * LuckyDrawResultListener; finishLuckyDialogAndUpdata cancels this latest one.
     */
    final void showLuckyBoxDialog() {
        if (luckyDrawBoxDialog != null)
            luckyDrawBoxDialog = null;
        luckyDrawBoxDialog = new LuckyDrawDialog(this, new LuckyDrawResultListener(this));
        luckyDrawBoxDialog.show();
    }

    /**
     * Shows the guide only while withdraw_guide in the private GUIDE preferences is false;
     * MyWalletGuideListener receives those preferences.
     */
    private void showGuide() {
        SharedPreferences guideSp = getSharedPreferences("GUIDE", MODE_PRIVATE);
        //引导提现
        if (!guideSp.getBoolean("withdraw_guide", false)) {
            flGuidSuper.setVisibility(View.VISIBLE);
            guideView.setShowView(tv_withdrawal_now);
            int[] loc = new int[2];
            tv_withdrawal_now.getLocationOnScreen(loc);
            FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) guideAnim.getLayoutParams();
            // The animation's top margin is the button's screen y minus a quarter of dp_36, so y
            // 800 px and dp_36 of 108 px give 773.
            mlp.topMargin = (int) (loc[1] - getResources().getDimension(R.dimen.dp_36) / 4);
            guideAnim.setLayoutParams(mlp);
            guideView.setClickToViewListener(new MyWalletGuideListener(this, guideSp));
        }
    }
}
