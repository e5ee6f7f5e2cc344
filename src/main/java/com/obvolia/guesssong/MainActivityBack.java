/*
 * Runs the main song-guessing game screen: it shows each question's options, plays the question's
 * song, sends taps to OnlinePresenter as answers, and updates the diamond, energy, red-pack,
 * sign-in, task and marquee widgets from the presenter's GameView callbacks and from EventBus
 * events. init binds the views, creates the presenter and the handler, registers with EventBus and
 * asks for home data; setUserGameInfo stores the user's balances and then asks for the exam
 * question, which comes back through setExamQuestion. A set of shared flags ties the parts
 * together: isStart, cantAnswerStatus and isShowAdve decide whether a tap counts, while isPause,
 * isNoFocus and cantAnswerStatus decide whether music plays. The dialog-visible flags hold back
 * the first forced reward ad. Lifecycle callbacks start and stop the music, and onDestroy clears
 * pending handler work, unregisters from EventBus and stops the presenter timer.
 */
package com.obvolia.guesssong;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.R;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.AdGradientBean;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.dialog.FailDialog;
import com.obvolia.guesssong.dialog.PromptDialog;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.dialog.SignInDialog;
import com.obvolia.guesssong.dialog.SucceedDialog;
import com.obvolia.guesssong.dialog.TaskDialog;
import com.obvolia.guesssong.event.RealTimeUpdateVersionEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.event.UpdateDiamondForHeaderEvent;
import com.obvolia.guesssong.event.UpdateRedpackDataEvent;
import com.obvolia.guesssong.event.UpdateTaskEvent;
import com.obvolia.guesssong.event.UpdateVersionEvent;
import com.obvolia.guesssong.event.UpdateWaitWithInfoEvent;
import com.obvolia.guesssong.event.WxLoginedEvent;
import com.obvolia.guesssong.view.GameView;
import com.obvolia.guesssong.presenter.OnlinePresenter;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.util.MathUtils;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.ScreenUtils;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.util.UpdateDialogHelper;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.WechatUtils;
import com.obvolia.guesssong.widgets.ExplodeHomingView;
import com.obvolia.guesssong.widgets.GuideView;
import com.obvolia.guesssong.widgets.MainRedPackProgressView;
import com.pavel.animationutils.AnimationUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main game screen. OnlinePresenter reports back through the GameView methods, and the handler
 * receives the WHAT_* and MARQUEE_INFO message codes declared below.
 */
public class MainActivityBack extends BaseMvpActivity<OnlinePresenter> implements GameView {
    /**
     * Compile-time switch; nothing in this class reads it.
     */
    public static final boolean HAVE_ANSWER_ANIMATION = false;
    /**
     * Message codes handled by the handler built in init; playCanGetRedPackAnim and
     * setAnswerRedPackUI remove pending WHAT_CAN_GET_RED_PACK messages, and sendResumeAnswerMsg
     * sends WHAT_ANSWER_RESUME.
     */
    static final int MARQUEE_INFO = 1005;
    private static final int PERMISSION_REQUEST = 1;
    static final int WHAT_ANSWER = 1001;
    static final int WHAT_ANSWER_RESUME = 1002;
    static final int WHAT_CAN_GET_RED_PACK = 1004;
    static final int WHAT_CAN_SIGN = 1003;
    /**
     * Real money balance in the smallest unit, from setUserGameInfo; setBottomInfo divides it by
     * 100 to compare with a prize amount.
     */
    private int actualMoney;
    private LottieAnimationView animCountDownView;
    private LottieAnimationView animationTaskView;
    private LottieAnimationView canGetRedPackBackAnim;
    private FrameLayout container;
    /**
     * Recent-draw entries shown one at a time in the marquee; null until drawsHint delivers them.
     */
    private List<DrawsHintsBean> drawsHintsList;
    /**
     * Current question; null until setExamQuestion runs, and playMusic, showFirstAd and
     * couldSignIn check it for that case.
     */
    ExamQuestionBean examQuestionBean;
    private ExplodeHomingView explodeHomingView;
    FrameLayout flGuideSuper;
    private FrameLayout flHintSuper;
    private FrameLayout flRedPackProgressSuper;
    private FrameLayout frameWithdrawSuper;
    private LottieAnimationView guideAnimationView;
    GuideView guideView;
    Handler handler;
    private LottieAnimationView inLineAnimationView;
    private ImageView ivDiamond;
    private ImageView ivInlineRedpack;
    private ImageView ivRedPack;
    private ImageView ivSignIn;
    private ImageView ivTaskView;
    ImageView ivUserHead;
    ImageView iv_MarqueeTextView_info;
    private ImageView iv_bottom_info;
    private ImageView iv_bottom_info1;
    private LinearLayout llCustomsSuper;
    private LinearLayout llDoubleNav;
    LinearLayout llDoubleSuper;
    LinearLayout llEnergySuper;
    private LinearLayout llInLineRedPacket;
    private LinearLayout llItemSuper;
    private LinearLayout llRanking;
    LinearLayout llResumeEnergy;
    private LinearLayout llSignInSuper;
    private LinearLayout llTaskCenter;
    LinearLayout ll_MarqueeTextView;
    LinearLayout ll_MarqueeTextView_info;
    private LinearLayout ll_bottom_info;
    private LinearLayout ll_leftButtons;
    private LinearLayout ll_num_contener;
    private LottieAnimationView lottie_bottom_info;
    private LottieAnimationView lottie_bottom_point;
    /**
     * Previous user info; setUserGameInfo animates the diamond count from this value to the new
     * one and then replaces it.
     */
    private GameUserInfoBean oldInfo;
    private MainRedPackProgressView redPackProgress;
    private RelativeLayout rl_bottom;
    private RelativeLayout rl_lottie_bottom_point;
    private RelativeLayout rl_marquee;
    private RelativeLayout rl_tvCanGetRedPackHint;
    private RelativeLayout rl_tvCantGetRedPackHint;
    private View taskPointView;
    private TextView tvCanGetRedPackHint;
    private TextView tvCantGetRedPackHint;
    private TextView tvCountDownHint;
    private TextView tvCustTip;
    private TextView tvDiamond;
    private TextView tvDoubleHint;
    private TextView tvEnergyTime;
    private TextView tvEnergyTip;
    private TextView tvMoney;
    private TextView tvNumber;
    private TextView tvOnlineTime;
    private TextView tvRankingHint;
    private TextView tvRedPacketHint;
    private TextView tvSignHint;
    private TextView tvTaskHint;
    private TextView tv_MarqueeTextView_info;

    /**
     * True from the moment an answer is sent until a result dialog is cancelled; while it is true,
     * taps are ignored and playMusic does nothing.
     */
    boolean cantAnswerStatus = false;
    boolean canGetOnline = false;
    private boolean countDownIsShow = false;
    /**
     * Index of the tapped option, or -1 before any answer.
     */
    int selectedPosition = -1;
    /**
     * Current energy count, set by setEnergyUI; an answer needs at least one, and 3 is treated as
     * full.
     */
    private int nowEnergy = 0;
    /**
     * Becomes true on the first setExamQuestion; taps before that are ignored.
     */
    private boolean isStart = false;
    private boolean firstOpenAutoShowSign = false;
    /**
     * Set by UpdateDiamondEvent and consumed by the next setUserGameInfo, which then plays the
     * explode effect before the count animation.
     */
    private boolean showExplodeEffect = false;
    private boolean isAutoShowedTask = false;
    int marqueeDuration = 30000;
    int nowPackCount = 0;
    /**
     * Withdrawal count from setUserGameInfo; lotteryPrizes shows AppUtils.timeoutSeconds minus
     * this value while it is smaller.
     */
    private int withdrawNum = 0;
    private boolean signDialogIsShow = false;
    boolean updateDialogIsShow = false;
    boolean taskDialogIsShow = false;
    private boolean productDialogIsShow = false;
    private boolean showUpdate = false;
    String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    List<String> mPermissionList = new ArrayList<>();
    boolean isRunAnimation = false;
    /**
     * Counter bumped on each setUserGameInfo so that an explode callback from an older update can
     * tell it is stale.
     */
    private int diamondUpdateSeq = 0;
    boolean canSignIn = false;
    /**
     * True while a forced reward ad is showing or waiting to show; answer() refuses taps while it
     * is set.
     */
    boolean isShowAdve = false;
    /**
     * Delay in milliseconds before the forced ad that setExamQuestion schedules.
     */
    int delay = 1;
    private boolean isPause = false;
    private boolean isNoFocus = false;
    /**
     * Re-runs the first-ad check; showFirstAd posts it again every 500 ms while other dialogs are
     * up.
     */
    private Runnable checkShowAdRun = new ShowFirstAdRunnable(this);
    /**
     * Set once the first forced ad of this activity has been shown or scheduled, so later checks
     * in showFirstAd skip it.
     */
    private boolean firstAdShowed = false;

    /**
     * Click handler for an option item; the item's tag holds its index as set in init.
     */
    final void answer(View view) {
        // The guards run in order: ad showing, question not loaded yet, answer already in flight.
        // Each one returns before any state changes.
        if (isShowAdve) {
            Log.e("answerStatusError", "正在看广告，无法提交答案");
            return;
        }
        if (!isStart) {
            Log.e("answerStatusError", "初始化题目完成，可以点击");
            return;
        }
        if (cantAnswerStatus) {
            Log.e("answerStatusError", "不可答题状态");
            return;
        }
        isShowAdve = false;
        // With no energy left, a centred toast is shown and the energy refill button pulses
        // instead of sending an answer.
        if (nowEnergy == 0) {
            Toast toast = Toast.makeText(this, getString(2131689723), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            AnimationUtils2.pulse(llResumeEnergy).start();
            return;
        }
        selectedPosition = (int) view.getTag();
        // Set before the network call so a second tap cannot send another answer; the cancel
        // listeners of the success and fail dialogs clear it.
        cantAnswerStatus = true;
        // The tag index picks the option text, so the order of the items in llItemSuper must match
        // the order of getOptions().
        String result = (String) examQuestionBean.getOptions().get(selectedPosition);
        mPresenter.answerQuestion(result, examQuestionBean.getQuestionId(), examQuestionBean.isReadTollgate(), selectedPosition);
        AnalyticsEvents.trackAnswerClick(((Integer) view.getTag()).intValue());
    }

    /**
     * Requests only the permissions not yet granted. If both are already granted, no request is
     * made.
     */
    private void checkPermission() {
        int i;
        mPermissionList.clear();
        // Collects each listed permission that is not yet granted.
        for (i = 0; i < permissions.length; i += 1) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {
            // The request uses code PERMISSION_REQUEST; onRequestPermissionsResult only passes the
            // result on to super.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), PERMISSION_REQUEST);
        }
    }

    // Decides from today's first level and the configured gradients whether this level needs a forced ad.
    private boolean isNeedSeeAdve(int currentCusotms) {
        // With BaseApplication.sessionFlag set, no level ever needs a forced ad.
        if (BaseApplication.sessionFlag) {
            return false;
        }
        // The key is the user id, an underscore and the local calendar day, so the stored base
        // level resets each day and is kept separately per user.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int firstCusotms = getSharedPreferences("customs", 0).getInt((String) UserPrefs.getInstance().get("user_id", "") + "_" + date, -1);
        // No record for today: the base is stored as one below the current level and no ad is
        // needed yet.
        if (firstCusotms == -1) {
            saveTodayFirstCustoms(currentCusotms - 1);
            return false;
        }
        int i;
        // Checks start only once the player is AppUtils.maxRetry levels past the base. Example:
        // base 9 and maxRetry 3 means checks from level 12.
        if (currentCusotms >= AppUtils.maxRetry + firstCusotms) {
            Log.d("拦截系统配置", "当前关卡:" + currentCusotms);
            i = 0;
            // Takes the interval of the first gradient, in list order, whose level is below the
            // current level; if none matches, AppUtils.rewardCount keeps its earlier value.
            while (i < AppUtils.adGradients.size()) {
                AdGradientBean gradient = (AdGradientBean) AppUtils.adGradients.get(i);
                if (currentCusotms > gradient.getLevel()) {
                    AppUtils.rewardCount = gradient.getInterval();
                    Log.d("拦截系统配置", "有梯度:" + i);
                    break;
                } else {
                    Log.d("拦截系统配置", "没有梯度:" + i);
                    i += 1;
                }
            }
            Log.d("拦截系统配置", "list:" + Arrays.toString(AppUtils.adGradients.toArray()));
            Log.d("拦截系统配置", "强制广告间隔:" + AppUtils.rewardCount);
            // The level that exactly reaches the threshold always needs an ad, whatever the
            // interval.
            if (currentCusotms == AppUtils.maxRetry + firstCusotms) {
                return true;
            }
            // An interval of 0 makes every level past the threshold need an ad.
            if (AppUtils.rewardCount == 0) {
                return true;
            }
            if (AppUtils.rewardCount == 1) {
                if ((currentCusotms - firstCusotms) % 2 == 0) {
                    return true;
                }
            }
            // Otherwise every rewardCount-th level, counted from the base, needs one. Example:
            // base 9 and interval 3 give ads at levels 12, 15 and 18.
            if ((currentCusotms - firstCusotms) % AppUtils.rewardCount == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pending WHAT_CAN_GET_RED_PACK messages are removed first so only the pulse started here and
     * its listener drive the next step.
     */
    final void playCanGetRedPackAnim() {
        this.handler.removeMessages(WHAT_CAN_GET_RED_PACK);
        AnimatorSet s = AnimationUtils2.pulse(this.ivRedPack);
        s.addListener(new CanGetRedPackAnimListener(this));
        s.start();
    }

    final void playCouldSignAnim() {
        AnimatorSet s = AnimationUtils2.pulse(this.ivSignIn);
        s.addListener(new CouldSignAnimListener(this));
        s.start();
    }

    /**
     * Synchronized with stopMusic so that starting and resetting the shared player do not
     * interleave. The song plays only with a question loaded, the activity resumed and focused,
     * and no answer in flight.
     */
    final synchronized void playMusic() {
        if (!(this.examQuestionBean == null || this.isPause || this.isNoFocus || this.cantAnswerStatus)) {
            MusicPlayer.getInstance().playSong(this.examQuestionBean.getUrl(), true);
        }
    }

    /**
     * Writes today's base level under the same user-and-date key that isNeedSeeAdve reads; apply()
     * writes it in the background.
     */
    private void saveTodayFirstCustoms(int i) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SharedPreferences.Editor edit = getSharedPreferences("customs", 0).edit();
        edit.putInt((String) UserPrefs.getInstance().get("user_id", "") + "_" + date, i);
        edit.apply();
    }

    /**
     * Sets up the bottom bar in one of three modes: a money prize (isMoneyShow), a withdraw count
     * (isWithDraw), or a plain lottery prompt.
     */
    private void setBottomInfo(int type, boolean isMoneyShow, double money, boolean isWithDraw, int withdrawNum) {
        if (isMoneyShow) {
            // Compares the prize with the user's balance in the same unit. Example: money 5.00 and
            // actualMoney 320 give num = 5.00 - 3.20 = 1.80.
            double num = money - MathUtils.divideRound(this.actualMoney, 100.0d, 2);
            // A positive difference shows that difference as digits, and a tap opens the
            // login-wallet action.
            if (num > 0.0d) {
                this.lottie_bottom_point.setVisibility(View.GONE);
                this.lottie_bottom_info.setVisibility(View.VISIBLE);
                this.lottie_bottom_info.setAnimation("effects/首页底部.zip");
                this.lottie_bottom_info.loop(true);
                this.lottie_bottom_info.playAnimation();
                this.ll_bottom_info.setBackgroundResource(0);
                this.iv_bottom_info.setVisibility(View.VISIBLE);
                this.iv_bottom_info.setImageResource(2131165454);
                ViewGroup.LayoutParams linearParams = this.iv_bottom_info.getLayoutParams();
                linearParams.width = (int) getResources().getDimension(2131100019);
                linearParams.height = (int) getResources().getDimension(2131099861);
                this.iv_bottom_info.setLayoutParams(linearParams);
                AnimationUtils2.setScaleClick(this.ll_bottom_info, 1.0f, new MainWalletLoginClick(this));
                this.iv_bottom_info1.setVisibility(View.VISIBLE);
                this.iv_bottom_info1.setImageResource(2131165452);
                linearParams = this.iv_bottom_info1.getLayoutParams();
                linearParams.width = (int) getResources().getDimension(2131100155);
                linearParams.height = (int) getResources().getDimension(2131099861);
                this.iv_bottom_info1.setLayoutParams(linearParams);
                this.ll_num_contener.setVisibility(View.VISIBLE);
                setNumberPic(num, type);
                return;
            }
            // A zero or negative difference shows the full prize amount instead, and a tap opens
            // the wallet navigation action.
            this.lottie_bottom_point.setVisibility(View.GONE);
            this.lottie_bottom_info.setVisibility(View.VISIBLE);
            this.lottie_bottom_info.setAnimation("effects/首页底部.zip");
            this.lottie_bottom_info.loop(true);
            this.lottie_bottom_info.playAnimation();
            this.ll_bottom_info.setBackgroundResource(0);
            this.iv_bottom_info.setVisibility(View.VISIBLE);
            this.iv_bottom_info.setImageResource(2131165448);
            ViewGroup.LayoutParams linearParams2 = this.iv_bottom_info.getLayoutParams();
            linearParams2.width = (int) getResources().getDimension(2131100120);
            linearParams2.height = (int) getResources().getDimension(2131099861);
            this.iv_bottom_info.setLayoutParams(linearParams2);
            AnimationUtils2.setScaleClick(this.ll_bottom_info, 1.0f, new MainWalletNavClick(this));
            this.iv_bottom_info1.setVisibility(View.VISIBLE);
            this.iv_bottom_info1.setImageResource(2131165449);
            linearParams2 = this.iv_bottom_info1.getLayoutParams();
            linearParams2.width = (int) getResources().getDimension(2131099929);
            linearParams2.height = (int) getResources().getDimension(2131099861);
            this.iv_bottom_info1.setLayoutParams(linearParams2);
            this.ll_num_contener.setVisibility(View.VISIBLE);
            setNumberPic(money, type);
        } else if (isWithDraw) {
            this.lottie_bottom_point.setVisibility(View.GONE);
            this.lottie_bottom_info.setVisibility(View.GONE);
            this.ll_bottom_info.setBackgroundResource(2131165301);
            this.ll_num_contener.setVisibility(View.VISIBLE);
            setNumberPic(withdrawNum, type);
            this.iv_bottom_info.setVisibility(View.VISIBLE);
            this.iv_bottom_info.setImageResource(2131165453);
            ViewGroup.LayoutParams linearParams3 = this.iv_bottom_info.getLayoutParams();
            linearParams3.width = (int) getResources().getDimension(2131100019);
            linearParams3.height = (int) getResources().getDimension(2131099861);
            this.iv_bottom_info.setLayoutParams(linearParams3);
            this.iv_bottom_info1.setVisibility(View.VISIBLE);
            this.iv_bottom_info1.setImageResource(2131165451);
            linearParams3 = this.iv_bottom_info1.getLayoutParams();
            linearParams3.width = (int) getResources().getDimension(2131100140);
            linearParams3.height = (int) getResources().getDimension(2131099861);
            this.iv_bottom_info1.setLayoutParams(linearParams3);
        } else {
            this.lottie_bottom_point.setVisibility(View.VISIBLE);
            this.lottie_bottom_info.setVisibility(View.VISIBLE);
            this.lottie_bottom_info.setAnimation("effects/点击抽奖.zip");
            this.lottie_bottom_info.loop(true);
            this.lottie_bottom_info.playAnimation();
            this.ll_bottom_info.setBackgroundResource(0);
            this.iv_bottom_info1.setVisibility(View.VISIBLE);
            this.iv_bottom_info1.setImageResource(2131165434);
            ViewGroup.LayoutParams linearParams3 = this.iv_bottom_info1.getLayoutParams();
            linearParams3.width = (int) getResources().getDimension(2131099818);
            linearParams3.height = (int) getResources().getDimension(2131099861);
            this.iv_bottom_info1.setLayoutParams(linearParams3);
            this.iv_bottom_info.setVisibility(View.GONE);
            this.ll_num_contener.setVisibility(View.GONE);
            AnimationUtils2.setScaleClick(this.ll_bottom_info, 1.0f, new MainWalletSignClick(this));
        }
    }

    /**
     * Picks a random draw entry for the info line, loads its avatar if it has a URL, then starts
     * the other marquee line and the info line's enter animation.
     */
    final void setMarqueeInfoTextShow() {
        this.ll_MarqueeTextView_info.setVisibility(View.VISIBLE);
        // With no entries, the info line is shown and animated with whatever text it already
        // holds.
        if (!(this.drawsHintsList == null || this.drawsHintsList.size() <= 0)) {
            int index = new Random().nextInt(this.drawsHintsList.size());
            String profilePhotoUrl = this.drawsHintsList.get(index).getAvatarUrl();
            String userName = this.drawsHintsList.get(index).getNickName();
            int money = this.drawsHintsList.get(index).getActualMoney();
            if (!TextUtils.isEmpty(profilePhotoUrl)) {
                GlideLoader.apply(this.iv_MarqueeTextView_info, new LoadCircleImageTask(this, profilePhotoUrl));
            }
            this.tv_MarqueeTextView_info.setText(getString(2131689560) + "“" + userName + "”" + getString(2131689926) + money + getString(2131689933));
        }
        setMarqueeTextViewShow();
        Animation animationNext = AnimationUtils.loadAnimation(this, 2130772009);
        Animation animationEnd = AnimationUtils.loadAnimation(this, 2130772006);
        // fillAfter keeps each animation's end position, so the line stays where the animation
        // left it until the next animation starts.
        animationNext.setFillAfter(true);
        animationNext.setFillEnabled(true);
        animationEnd.setFillAfter(true);
        animationEnd.setFillEnabled(true);
        this.ll_MarqueeTextView_info.setAnimation(animationNext);
        // The enter animation's listener receives the exit animation, and the exit animation's
        // listener handles what happens after the line leaves.
        animationNext.setAnimationListener(new MarqueeRestartListener3(this, animationEnd));
        animationEnd.setAnimationListener(new MarqueeAnimationEndListener(this));
        animationNext.start();
    }

    /**
     * Animates the plain marquee line in; its listener gets the exit animation, whose own listener
     * handles the hide step.
     */
    private void setMarqueeTextViewShow() {
        this.ll_MarqueeTextView.setVisibility(View.VISIBLE);
        Animation animationPre = AnimationUtils.loadAnimation(this, 2130772001);
        Animation animationNext = AnimationUtils.loadAnimation(this, 2130772000);
        this.ll_MarqueeTextView.setAnimation(animationNext);
        animationNext.setAnimationListener(new MarqueeAnimationListener(this, animationPre));
        animationPre.setAnimationListener(new MarqueeHideListener3(this));
        animationNext.start();
    }

    // Shows the amount as a row of digit images.
    private void setNumberPic(double money, int type) {
        // Maps each character of the amount to a digit or dot drawable.
        Map<String, Integer> numberIdMap = new HashMap<>();
        numberIdMap.put("0", 2131165277);
        numberIdMap.put("1", 2131165278);
        numberIdMap.put("2", 2131165279);
        numberIdMap.put("3", 2131165280);
        numberIdMap.put("4", 2131165281);
        numberIdMap.put("5", 2131165282);
        numberIdMap.put("6", 2131165283);
        numberIdMap.put("7", 2131165284);
        numberIdMap.put("8", 2131165285);
        numberIdMap.put("9", 2131165286);
        numberIdMap.put(".", 2131165287);
        numberIdMap.put("yuan", 2131165288);
        double number = MathUtils.round(money);
        String numString;
        // Type 2 shows a whole number, cut off by the int cast; other types use Double.toString,
        // so 1.8 becomes "1.8" and 12.0 becomes "12.0".
        if (type == 2) {
            numString = "" + (int) number;
        } else {
            numString = "" + number;
        }
        // Old digits are removed before new ones are added, so repeated calls do not pile up
        // images.
        this.ll_num_contener.removeAllViews();
        int index = 0;
        while (index < numString.length()) {
            ImageView imageView = new ImageView(this);
            // A dot gets a narrower width than a digit; both share the same height.
            imageView.setLayoutParams(numString.substring(index, index + 1).equals(".")
                    ? new LinearLayout.LayoutParams((int) getResources().getDimension(2131100110), (int) getResources().getDimension(2131099894))
                    : new LinearLayout.LayoutParams((int) getResources().getDimension(2131099817), (int) getResources().getDimension(2131099894)));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(numberIdMap.get(numString.substring(index, index + 1)));
            this.ll_num_contener.addView(imageView);
            index++;
        }
    }

    private void setText(int diamond) {
        // Counts above 999999 are shown in thousands with one decimal, e.g. 1234567 becomes
        // "1234.6k"; String.format uses the default locale.
        if (diamond > 999999) {
            this.tvDiamond.setText(String.format("%.1f", Float.valueOf(((float) diamond) / 1000.0f)) + "k");
        } else {
            this.tvDiamond.setText("" + diamond);
        }
        // Counts above 10,000,000 also switch to a smaller text size; nothing here switches it
        // back for smaller counts.
        if (((float) diamond) / 1000.0f > 10000.0f) {
            this.tvDiamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131100388));
        }
        // The money line is an estimate worked out from the diamond count by
        // AppUtils.formatAmount.
        this.tvMoney.setText("≈" + AppUtils.formatAmount(diamond) + getString(2131689933));
    }

    private void showEnergyGuide() {
        SharedPreferences pref = getSharedPreferences("GUIDE", 0);
        // The energy guide is shown only when energy is below 3 and the "energy_guide" flag in the
        // GUIDE prefs is not set yet.
        if (this.nowEnergy < 3 && !pref.getBoolean("energy_guide", false)) {
            this.flGuideSuper.setVisibility(View.VISIBLE);
            this.guideAnimationView.setVisibility(View.GONE);
            this.tvCustTip.setVisibility(View.GONE);
            this.tvEnergyTip.setVisibility(View.VISIBLE);
            // The guide is placed from a global layout listener, so the refill button's final
            // position is known; the dismiss listener gets the prefs.
            this.llResumeEnergy.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener2(this));
            this.guideView.setClickToViewListener(new EnergyGuideDismissListener(this, pref));
        }
    }

    /**
     * Shows the first forced reward ad only when it has not been shown, the window has focus, the
     * question needs an ad and no sign, task, product or update dialog is up.
     */
    final void showFirstAd(boolean isCreate) {
        if (!(this.firstAdShowed || !hasWindowFocus() || this.examQuestionBean == null || this.signDialogIsShow || this.taskDialogIsShow || this.productDialogIsShow || this.updateDialogIsShow || !this.examQuestionBean.isNeedAd())) {
            Log.d("强制广告", "符合强制广告要求");
            // The create path shows the ad at once, passing the current level number as a string.
            if (isCreate) {
                if (this.firstAdShowed) {
                    this.isShowAdve = false;
                    Log.d("强制广告", "不是刚开启APP，返回");
                    return;
                }
                Log.d("强制广告", "显示刚开启需要显示的广告");
                this.firstAdShowed = true;
                RewardVideoAd.getInstance().showRewardVideo(this, "AntiAddiction", 0, "YOUR_REWARD_AD_SLOT_ID", "" + this.examQuestionBean.getTollgateNum(), true, new MainAdCallback(this));
            } else {
                // Otherwise the ad is marked as pending, which blocks answers, and the check is
                // posted again in 500 ms; removing the earlier posting first keeps only one check
                // queued.
                Log.d("强制广告", "还有其他弹窗，延时第一次强制广告启动");
                this.isShowAdve = true;
                this.handler.removeCallbacks(this.checkShowAdRun);
                this.handler.postDelayed(this.checkShowAdRun, 500);
            }
        }
    }

    /**
     * Only a WeChat-logged-in user gets the sign-in dialog; for other users a MessageEvent("show")
     * is posted instead.
     */
    final void showSignInDialog() {
        if (WechatUtils.isWechatLoggedIn()) {
            Dialog signInDialog = new SignInDialog(this);
            // On cancel, the daily config is reloaded and the task dialog is shown automatically
            // at most once for this activity.
            signInDialog.setOnCancelListener(dialog -> {
                signDialogIsShow = false;
                mPresenter.loadDailyConfig();
                if (!isAutoShowedTask) {
                    isAutoShowedTask = true;
                    showTaskDialog();
                }
            });
            signInDialog.show();
            // The flag holds back showFirstAd until the dialog is cancelled.
            signDialogIsShow = true;
            return;
        }
        EventBus.getDefault().post(new MessageEvent("show"));
    }

    /**
     * Synchronized with playMusic; resets the shared player instead of pausing it.
     */
    private synchronized void stopMusic() {
        MusicPlayer.getInstance().resetPlayer();
    }

    @Override
    public void ShowUpdateVersionDialog() {
        // Runs only when the VERSION_NEEDUPDATE pref is true; storage permissions are requested
        // before the dialog is shown.
        if (((Boolean) UserPrefs.getInstance().get("VERSION_NEEDUPDATE", Boolean.valueOf(false))).booleanValue()) {
            checkPermission();
            Dialog updateDialog = UpdateDialogHelper.showUpdateDialog(this);
            // The helper may return no dialog; the flag follows what it returned, so a missing
            // dialog does not block the first ad.
            if (updateDialog != null) {
                updateDialogIsShow = true;
                updateDialog.setOnCancelListener(new MainDialogCancelListener(this));
            } else {
                updateDialogIsShow = false;
            }
        }
    }

    @Override
    public void answerErrorUI(int position) {
        resumeAnswerUI();
        FrameLayout childAt = (FrameLayout) this.llItemSuper.getChildAt(position);
        childAt.getChildAt(2).setVisibility(View.VISIBLE);
        AnimationUtils2.shake(childAt.getChildAt(2)).start();
    }

    /**
     * Clears all marks, then shows the selected mark on the given item.
     */
    public void answerSelectedUI(int position) {
        resumeAnswerUI();
        ((FrameLayout) this.llItemSuper.getChildAt(position)).getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the same child as answerSelectedUI, the mark at index 1.
     */
    public void answerSuccessUI(int position) {
        resumeAnswerUI();
        ((FrameLayout) this.llItemSuper.getChildAt(position)).getChildAt(1).setVisibility(View.VISIBLE);
    }

    @Override
    public void couldSignIn(boolean could) {
        // Needs the current question to know the level; without it only a toast is shown.
        if (this.examQuestionBean == null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // On level 6 no dialog opens automatically. The auto-open step runs only until a dialog
        // has been decided on.
        if (this.examQuestionBean.getTollgateNum() != 6) {
            if (!this.firstOpenAutoShowSign) {
                if (could) {
                    this.firstOpenAutoShowSign = true;
                    // Level 1 never gets the sign-in dialog, though it still counts as the first
                    // auto-show.
                    if (this.examQuestionBean.getTollgateNum() != 1) {
                        showSignInDialog();
                    }
                } else if (!this.isAutoShowedTask) {
                    this.isAutoShowedTask = true;
                    showTaskDialog();
                }
            }
        }
        // The button state is updated on every call, apart from the first-run dialog logic; only a
        // true value starts the pulse.
        this.canSignIn = could;
        if (this.canSignIn) {
            playCouldSignAnim();
        }
    }

    @Override
    public void drawsHint(BaseArrayBean<DrawsHintsBean> drawsHints) {
        this.drawsHintsList = drawsHints.getData();
        setMarqueeInfoTextShow();
    }

    /**
     * Sets up the screen once: creates and attaches the presenter, builds the handler on the
     * current looper, binds every view, wires the listeners and then starts loading data.
     */
    @Override
    public void init() {
        this.mPresenter = new OnlinePresenter();
        ((OnlinePresenter) this.mPresenter).attachView(this);
        this.handler = new MainActivityHandler(this, Looper.myLooper());
        ScreenUtils.initScreenInfo(this);
        this.tvNumber = (TextView) findViewById(2131231736);
        this.tvDoubleHint = (TextView) findViewById(2131231721);
        this.tvSignHint = (TextView) findViewById(2131231753);
        this.tvRankingHint = (TextView) findViewById(2131231745);
        this.tvRedPacketHint = (TextView) findViewById(2131231751);
        this.tvOnlineTime = (TextView) findViewById(2131231738);
        this.tvEnergyTime = (TextView) findViewById(2131231722);
        this.tvDiamond = (TextView) findViewById(2131231720);
        this.tvMoney = (TextView) findViewById(2131231729);
        this.tvCustTip = (TextView) findViewById(2131231714);
        this.tvEnergyTip = (TextView) findViewById(2131231723);
        this.tvCountDownHint = (TextView) findViewById(2131231711);
        this.tvTaskHint = (TextView) findViewById(2131231756);
        this.tvCanGetRedPackHint = (TextView) findViewById(2131231704);
        this.tvCantGetRedPackHint = (TextView) findViewById(2131231706);
        this.rl_tvCanGetRedPackHint = (RelativeLayout) findViewById(2131231507);
        this.rl_tvCantGetRedPackHint = (RelativeLayout) findViewById(2131231508);
        this.llEnergySuper = (LinearLayout) findViewById(2131231213);
        this.llDoubleSuper = (LinearLayout) findViewById(2131231212);
        this.llItemSuper = (LinearLayout) findViewById(2131231216);
        this.llDoubleNav = (LinearLayout) findViewById(2131231211);
        this.llCustomsSuper = (LinearLayout) findViewById(2131231209);
        this.llRanking = (LinearLayout) findViewById(2131231222);
        this.llInLineRedPacket = (LinearLayout) findViewById(2131231215);
        this.llSignInSuper = (LinearLayout) findViewById(2131231224);
        this.llResumeEnergy = (LinearLayout) findViewById(2131231223);
        this.llTaskCenter = (LinearLayout) findViewById(2131231225);
        this.ivUserHead = (ImageView) findViewById(2131231097);
        this.ivSignIn = (ImageView) findViewById(2131231093);
        this.ivTaskView = (ImageView) findViewById(2131231096);
        this.ivRedPack = (ImageView) findViewById(2131231092);
        this.ivDiamond = (ImageView) findViewById(2131231072);
        this.canGetRedPackBackAnim = (LottieAnimationView) findViewById(2131230892);
        this.ivInlineRedpack = (ImageView) findViewById(2131231076);
        this.ll_leftButtons = (LinearLayout) findViewById(2131231250);
        this.frameWithdrawSuper = (FrameLayout) findViewById(2131231018);
        this.flHintSuper = (FrameLayout) findViewById(2131230996);
        this.taskPointView = findViewById(2131231638);
        this.animCountDownView = (LottieAnimationView) findViewById(2131230838);
        this.inLineAnimationView = (LottieAnimationView) findViewById(2131231047);
        this.guideAnimationView = (LottieAnimationView) findViewById(2131231032);
        this.animationTaskView = (LottieAnimationView) findViewById(2131230846);
        this.container = (FrameLayout) findViewById(R.id.container);
        this.flGuideSuper = (FrameLayout) findViewById(2131230995);
        this.guideView = (GuideView) findViewById(2131231033);
        this.redPackProgress = (MainRedPackProgressView) findViewById(2131231484);
        // The progress bar works on a 0 to 100 scale, which setAnswerRedPackUI relies on.
        this.redPackProgress.setTotalProgress(100);
        this.flRedPackProgressSuper = (FrameLayout) findViewById(2131231005);
        this.guideView.setOutSideCancel(true);
        // Guarded so that registering twice does not throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.tvNumber.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#ff3f99ff"));
        this.tvDoubleHint.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#fff219f0"));
        this.tvSignHint.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#fff219f0"));
        this.tvRankingHint.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#fff219f0"));
        this.tvRedPacketHint.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#fff219f0"));
        this.tvCanGetRedPackHint.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#fff219f0"));
        this.lottie_bottom_info = (LottieAnimationView) findViewById(2131231286);
        this.lottie_bottom_point = (LottieAnimationView) findViewById(2131231287);
        this.ll_bottom_info = (LinearLayout) findViewById(2131231243);
        this.iv_bottom_info = (ImageView) findViewById(2131231103);
        this.ll_num_contener = (LinearLayout) findViewById(2131231254);
        this.iv_bottom_info1 = (ImageView) findViewById(2131231104);
        this.rl_bottom = (RelativeLayout) findViewById(2131231501);
        this.rl_lottie_bottom_point = (RelativeLayout) findViewById(2131231503);
        this.ll_MarqueeTextView = (LinearLayout) findViewById(2131231235);
        this.ll_MarqueeTextView_info = (LinearLayout) findViewById(2131231236);
        this.iv_MarqueeTextView_info = (ImageView) findViewById(2131231099);
        this.tv_MarqueeTextView_info = (TextView) findViewById(2131231765);
        this.rl_marquee = (RelativeLayout) findViewById(2131231499);
        this.explodeHomingView = (ExplodeHomingView) findViewById(2131230980);
        // The container's height is set before the icon rows are filled.
        setViewHeight(this.container);
        // Fills the double-reward row with a count of 5 on first layout.
        setDoubleUI(5);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/钻石字体.ttf");
        this.tvDiamond.setTypeface(typeFace);
        // Each option item is tagged with its index here; answer() reads it back.
        for (int i = 0; i < this.llItemSuper.getChildCount(); i++) {
            View itemSuper = this.llItemSuper.getChildAt(i);
            itemSuper.setTag(Integer.valueOf(i));
            AnimationUtils2.setScaleClick(itemSuper, 0.9f, new AnswerClickListener3(this, itemSuper));
        }
        AnimationUtils2.setScaleClick(this.frameWithdrawSuper, new MainWalletLoginClick(this));
        AnimationUtils2.setScaleClick(this.llTaskCenter, new TaskCenterClickListener2(this));
        this.animCountDownView.addAnimatorListener(new BackCountdownAnimatorListener(this));
        this.ivUserHead.setOnClickListener(new UserInfoClickListener2(this));
        this.ivSignIn.setOnClickListener(new SignInClickListener(this));
        AnimationUtils2.setScaleClick(this.llRanking, new RankingClickListener(this));
        AnimationUtils2.setScaleClick(this.llInLineRedPacket, new OnlineRewardClickListener(this));
        // With sessionFlag set, the refill button is hidden but keeps its place in the layout.
        if (BaseApplication.sessionFlag) {
            this.llResumeEnergy.setVisibility(View.INVISIBLE);
        }
        AnimationUtils2.setScaleClick(this.llResumeEnergy, new PhysicalPowerClickListener2(this));
        // Home data loads at once; the online config loads 5 s later on the handler, and onDestroy
        // removes that callback if it has not run yet.
        this.mPresenter.loadHomeData();
        this.handler.postDelayed(() -> mPresenter.loadOnlineConfig(), 5000);
        canGetRedPackBackAnim.setOnClickListener(new OpenPackClickListener(this));
    }

    @Override
    public void invisibleOnline(boolean isSightseer) {
        this.llInLineRedPacket.setVisibility(isSightseer ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void isSightseer(boolean isSightseer) {
        if (isSightseer) {
            this.canSignIn = true;
            playCouldSignAnim();
            this.tvOnlineTime.setText(getString(2131689593));
        }
    }

    /**
     * Kills each process that getRunningAppProcesses lists other than this one, then this process,
     * then calls System.exit.
     */
    public void killAppProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(procInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void lotteryPrizes(BaseObjectBean<LotteryPrizesBean> entity) {
        // A missing prize and a prize of type 0 lead to the same display.
        LotteryPrizesBean lotteryPrizesBean = entity.getData();
        if (lotteryPrizesBean == null) {
            // While withdrawals remain, shows how many are left as a whole number. Example:
            // timeoutSeconds 5 and withdrawNum 2 show 3.
            if (this.withdrawNum < AppUtils.timeoutSeconds) {
                setBottomInfo(2, false, 0.0d, true, AppUtils.timeoutSeconds - this.withdrawNum);
            } else {
                setBottomInfo(0, false, 0.0d, false, 0);
            }
        } else if (lotteryPrizesBean.getType() == 0) {
            if (this.withdrawNum < AppUtils.timeoutSeconds) {
                setBottomInfo(2, false, 0.0d, true, AppUtils.timeoutSeconds - this.withdrawNum);
            } else {
                setBottomInfo(0, false, 0.0d, false, 0);
            }
        } else {
            // Any other prize type shows its amount, converted from the smallest unit with two
            // decimals.
            setBottomInfo(lotteryPrizesBean.getType(), true, MathUtils.divideRound(lotteryPrizesBean.getNum(), 100.0d, 2), false, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it opens a confirm dialog whose listener
        // decides.
        new ConfirmDialog2(this, true, getString(2131689912), getString(2131689756), getString(2131689563), new MainExitDialogListener(this)).show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.trackGuessMusicPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus is unregistered, pending handler callbacks removed and the presenter timer
        // stopped, so no callback reaches this destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        // Glide requests tied to this activity are paused through a target, so images that finish
        // later are not applied to it.
        GlideLoader.apply(this, new MainPauseRequestsTarget(this));
        EventBus.getDefault().unregister(this);
        this.mPresenter.stopTimer();
        Log.d("devTest", "MainActivity 销毁");
    }

    /**
     * Formats the seconds until the next energy point as mm:ss plus a suffix, on the UI thread; 0
     * clears the text.
     */
    public void onEnergyTimeUpdate(int capitalizePhysicalPower) {
        runOnUiThread(() -> {
            if (capitalizePhysicalPower != 0) {
                // Example: 125 seconds give minutes 2 and seconds 5, shown as "02:05".
                int minutes = (int) Math.floor(capitalizePhysicalPower / 60.0f);
                int seconds = capitalizePhysicalPower % 60;
                String minuteText = minutes < 10 ? "0" + minutes : minutes + "";
                String secondText = seconds < 10 ? "0" + seconds : "" + seconds;
                this.tvEnergyTime.setText(minuteText + ":" + secondText + getString(2131689769));
            } else {
                this.tvEnergyTime.setText("");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before stopping, so a focus change during pause does not restart the music through
        // playMusic.
        this.isPause = true;
        stopMusic();
    }

    /**
     * Sticky, so an update event posted before registration is still delivered; the question is
     * reloaded using the event's create time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRealTimeUpdateVersionEvent(RealTimeUpdateVersionEvent realTimeUpdateVersionEvent) {
        this.mPresenter.loadExam(realTimeUpdateVersionEvent.getCreateTime());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before playMusic, which refuses to play while paused.
        this.isPause = false;
        playMusic();
        // showUpdate is set by the sticky UpdateVersionEvent; the dialog opens 1 s after resume,
        // and only once per event.
        if (this.showUpdate) {
            this.showUpdate = false;
            this.handler.postDelayed(() -> ShowUpdateVersionDialog(), 1000);
        }
        // With gradients loaded, the marquee, bottom bar, wallet, money, red-pack and left buttons
        // are made invisible but keep their layout space; otherwise they are all shown again.
        if (AppUtils.gradientLoaded) {
            this.rl_marquee.setVisibility(View.INVISIBLE);
            this.rl_bottom.setVisibility(View.INVISIBLE);
            this.rl_lottie_bottom_point.setVisibility(View.INVISIBLE);
            this.frameWithdrawSuper.setVisibility(View.INVISIBLE);
            this.tvMoney.setVisibility(View.INVISIBLE);
            this.flRedPackProgressSuper.setVisibility(View.INVISIBLE);
            this.ll_leftButtons.setVisibility(View.INVISIBLE);
            this.rl_tvCanGetRedPackHint.setVisibility(View.INVISIBLE);
            this.rl_tvCantGetRedPackHint.setVisibility(View.INVISIBLE);
            return;
        }
        this.rl_marquee.setVisibility(View.VISIBLE);
        this.rl_bottom.setVisibility(View.VISIBLE);
        this.rl_lottie_bottom_point.setVisibility(View.VISIBLE);
        this.frameWithdrawSuper.setVisibility(View.VISIBLE);
        this.tvMoney.setVisibility(View.VISIBLE);
        this.flRedPackProgressSuper.setVisibility(View.VISIBLE);
        this.ll_leftButtons.setVisibility(View.VISIBLE);
        this.rl_tvCanGetRedPackHint.setVisibility(View.VISIBLE);
        this.rl_tvCantGetRedPackHint.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsEvents.trackAppEnd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Dialogs take window focus, so opening one stops the music and closing one restarts it if
        // the other conditions in playMusic allow.
        this.isNoFocus = !hasFocus;
        Log.d("MainActivity", "焦点改变：" + hasFocus + "   isPaused = " + this.isPause);
        if (hasFocus) {
            playMusic();
        } else {
            stopMusic();
        }
        // Each focus change re-checks whether the first forced ad can be shown now.
        showFirstAd(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginedEvent(WxLoginedEvent wxLoginedEvent) {
        // A fresh WeChat login leaves spectator mode, so home data is reloaded.
        isSightseer(false);
        this.mPresenter.loadHomeData();
    }

    @Override
    public void onlineTimeUpdate(int seconds) {
        // A non-zero count shows the static red-pack icon and mm:ss, e.g. 600 gives "10:00"; 0
        // switches to the animation and marks the online reward as ready.
        runOnUiThread(() -> {
            if (seconds != 0) {
                inLineAnimationView.setVisibility(View.GONE);
                ivInlineRedpack.setVisibility(View.VISIBLE);
                canGetOnline = false;
                int minutes = (int) Math.floor(seconds / 60.0f);
                int remainder = seconds % 60;
                String minuteText = minutes < 10 ? "0" + minutes : minutes + "";
                String secondText = remainder < 10 ? "0" + remainder : remainder + "";
                this.tvOnlineTime.setText(minuteText + ":" + secondText);
            } else {
                inLineAnimationView.setVisibility(View.VISIBLE);
                ivInlineRedpack.setVisibility(View.GONE);
                this.tvOnlineTime.setText(getString(2131689593));
                canGetOnline = true;
            }
        });
    }

    /**
     * Hides and stops the animations on the two mark children of every option item.
     */
    public void resumeAnswerUI() {
        for (int i = 0; i < this.llItemSuper.getChildCount(); i++) {
            FrameLayout item = (FrameLayout) this.llItemSuper.getChildAt(i);
            item.getChildAt(1).clearAnimation();
            item.getChildAt(2).clearAnimation();
            item.getChildAt(1).setVisibility(View.GONE);
            item.getChildAt(2).setVisibility(View.GONE);
        }
    }

    @Override
    public void sendResumeAnswerMsg(boolean answer) {
        // Sent 1 s after an answer, or at once otherwise.
        this.handler.sendEmptyMessageDelayed(WHAT_ANSWER_RESUME, answer ? 1000 : 0);
    }

    @Override
    public void setAnswerRedPackUI(float totalProgress, int nowProgress, int needAnswerNum) {
        this.nowPackCount = nowProgress;
        if (nowProgress > 0) {
            this.redPackProgress.setProgress(100);
            this.tvCantGetRedPackHint.setVisibility(View.GONE);
            this.ivRedPack.setVisibility(View.GONE);
            this.tvCanGetRedPackHint.setVisibility(View.VISIBLE);
            this.canGetRedPackBackAnim.setVisibility(View.VISIBLE);
            playCanGetRedPackAnim();
            return;
        }
        // Otherwise the bar shows totalProgress on the 0 to 100 scale, the hint shows how many
        // answers are still needed, and the pulse loop is stopped.
        this.redPackProgress.setProgress((int) totalProgress);
        this.tvCantGetRedPackHint.setVisibility(View.VISIBLE);
        this.ivRedPack.setVisibility(View.VISIBLE);
        this.tvCantGetRedPackHint.setText(getString(2131689737) + needAnswerNum + getString(2131689555) + "，" + getString(2131689484));
        this.tvCanGetRedPackHint.setVisibility(View.GONE);
        this.canGetRedPackBackAnim.setVisibility(View.INVISIBLE);
        this.handler.removeMessages(WHAT_CAN_GET_RED_PACK);
    }

    public void setDoubleUI(int count) {
        // Each icon in the row is loaded by a target that gets the count and its own index.
        for (int i = 0; i < this.llDoubleSuper.getChildCount(); i += 1) {
            GlideLoader.apply(this, new MainDoubleIconTarget(this, count, i));
        }
    }

    public void setEnergyUI(int count) {
        // Energy 3 counts as full: the refill timer is cleared and its button removed; lower
        // values show the button unless sessionFlag hides it.
        this.nowEnergy = count;
        if (BaseApplication.sessionFlag) {
            this.llResumeEnergy.setVisibility(View.INVISIBLE);
        } else if (count == 3) {
            this.tvEnergyTime.setText("");
            this.llResumeEnergy.setVisibility(View.GONE);
        } else {
            this.llResumeEnergy.setVisibility(View.VISIBLE);
        }
        // Each icon gets the count and its own index to choose its image; the energy guide is
        // checked after.
        for (int i = 0; i < this.llEnergySuper.getChildCount(); i += 1) {
            GlideLoader.apply(this, new MainEnergyIconTarget(this, count, i));
        }
        showEnergyGuide();
    }

    /**
     * Fills the options, then stores the question and starts its song. playMusic reads
     * examQuestionBean, so the assignment must come before the call.
     */
    @Override
    public void setExamQuestion(ExamQuestionBean examQuestionBean, boolean isLocalCuache) {
        // User data is requested as soon as a question arrives.
        this.mPresenter.loadUserData();
        this.isStart = true;
        for (int i = 0; i < examQuestionBean.getOptions().size(); i++) {
            setExamQuestionUI(i, (String) examQuestionBean.getOptions().get(i));
        }
        this.examQuestionBean = examQuestionBean;
        playMusic();
        this.tvNumber.setText("" + examQuestionBean.getTollgateNum());
        // The prompt dialog shows only for a fresh, non-cached level 2 while gradients are not
        // loaded, and its cancel restarts the music.
        if (!isLocalCuache && examQuestionBean.getTollgateNum() == 2 && !AppUtils.gradientLoaded) {
            Dialog dialog = new PromptDialog(this);
            dialog.show();
            dialog.setOnCancelListener(dialogInterface -> playMusic());
        }
        // A cached question that needs an ad is left to showFirstAd; a fresh one marks the first
        // ad as used and shows it after delay ms, with answers blocked until then.
        if (!this.isShowAdve && examQuestionBean.isNeedAd()) {
            if (isLocalCuache) {
                Log.d("强制广告", "通过网络发现是第一次需要显示强制广告，所以走第一次启动显示广告方法");
            } else {
                this.firstAdShowed = true;
                Log.d("强制广告", "这是后面需要显示强制广告的逻辑，显示广告");
                this.isShowAdve = true;
                this.handler.postDelayed(() -> RewardVideoAd.getInstance().showRewardVideo(this, "AntiAddiction", 0, "YOUR_REWARD_AD_SLOT_ID", "" + this.examQuestionBean.getTollgateNum(), true, new AdCloseListener(this)), (long) this.delay);
            }
        }
        // A null option asks the guide logic to check the new-user status first.
        showCustGuide(null);
    }

    public void setExamQuestionUI(int position, String option) {
        ((TextView) ((FrameLayout) this.llItemSuper.getChildAt(position)).getChildAt(3)).setText(option);
    }

    @Override
    public void setTaskStatus(boolean isAward, boolean isFinish) {
        if (isAward) {
            this.animationTaskView.setVisibility(View.VISIBLE);
            this.ivTaskView.setVisibility(View.GONE);
        } else {
            this.animationTaskView.setVisibility(View.GONE);
            this.ivTaskView.setVisibility(View.VISIBLE);
        }
        if (isFinish) {
            this.taskPointView.setVisibility(View.VISIBLE);
        } else {
            this.taskPointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserGameInfo(GameUserInfoBean info) {
        // The previous info is captured before it is replaced below, so the animation starts from
        // the old diamond count.
        final GameUserInfoBean gameUserInfoBean = this.oldInfo;
        if (gameUserInfoBean != null) {
            this.isRunAnimation = false;
            // Each update gets a new sequence number; the explode callback compares it with
            // diamondUpdateSeq and drops itself if a newer update has arrived.
            final int updateSeq = ++this.diamondUpdateSeq;
            boolean isShowSound = this.showExplodeEffect;
            Runnable explodeEndRun = () -> {
                if (isShowSound) {
                    SoundPlayer.getInstance().playSound(2131623941);
                }
                // Counts from the old to the new amount over 1 s, easing out, and updates the
                // label on each frame.
                ValueAnimator animator = ValueAnimator.ofInt(gameUserInfoBean.getDiamondAmount(), info.getDiamondAmount());
                animator.setDuration(1000L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> setText((Integer) animation.getAnimatedValue()));
                animator.start();
            };
            // When the explode effect was requested, the flag is consumed and the count animation
            // waits for the effect's callback; otherwise it runs at once.
            if (isShowSound) {
                this.showExplodeEffect = false;
                // The particle count comes from the diamond gain, worked out from oldInfo before
                // it is replaced.
                showExplodeEffect(info.getDiamondAmount() - this.oldInfo.getDiamondAmount(), () -> {
                    // isRunAnimation lets the count animation start only once per update, and only
                    // while no newer update has arrived.
                    if (isRunAnimation || updateSeq != diamondUpdateSeq) {
                        return;
                    }
                    isRunAnimation = true;
                    handler.post(explodeEndRun);
                });
            } else {
                explodeEndRun.run();
            }
        } else {
            // The first call has no old value and so sets the count at once.
            setText(info.getDiamondAmount());
        }
        GlideLoader.apply(this.ivUserHead, new MainAvatarTarget(this));
        // Balances are stored before the next question is requested; lotteryPrizes later reads
        // withdrawNum and setBottomInfo reads actualMoney.
        this.withdrawNum = info.getWithdrawNum();
        this.actualMoney = info.getActualMoney();
        this.mPresenter.loadExamQuestion();
        this.oldInfo = info;
    }

    @Override
    public void showAnswerFailDialog(boolean possibleRevive) {
        // The fail sound plays at once and the dialog opens 1 s later; its cancel listener lets
        // the next answer through.
        SoundPlayer.getInstance().playSound(2131623938);
        this.handler.postDelayed(() -> {
            Dialog dialog = new FailDialog(this, new MainMusicCallback(this));
            dialog.show();
            dialog.setOnCancelListener(dialogInterface -> cantAnswerStatus = false);
        }, 1000);
    }

    @Override
    public void showAnswerSuccessDialog(int points, int bonus, int redPacketTime, int totalRedPacketTime) {
        // The success dialog opens after 100 ms; its cancel listener likewise clears
        // cantAnswerStatus.
        this.handler.postDelayed(() -> {
            SucceedDialog succeedDialog = new SucceedDialog(this, points, bonus, redPacketTime, totalRedPacketTime, new MainEnergyCallback(this));
            succeedDialog.show();
            succeedDialog.setOnCancelListener(dialogInterface -> cantAnswerStatus = false);
        }, 100);
    }

    /**
     * Showing the countdown restarts its animation from the start and swaps it with the
     * double-reward bar, level box and hint area; hiding pauses it and restores them.
     */
    public void showCountDown(boolean show) {
        this.countDownIsShow = show;
        if (show) {
            this.animCountDownView.setProgress(0.0f);
            this.animCountDownView.playAnimation();
        } else {
            this.animCountDownView.pauseAnimation();
        }
        this.llDoubleNav.setVisibility(show ? View.GONE : View.VISIBLE);
        this.llCustomsSuper.setVisibility(show ? View.GONE : View.VISIBLE);
        this.flHintSuper.setVisibility(show ? View.GONE : View.VISIBLE);
        this.animCountDownView.setVisibility(show ? View.VISIBLE : View.GONE);
        this.tvCountDownHint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs in two phases while the "cust_guide" flag is unset on level 1. A null option asks the
     * presenter for the new-user status, and a non-null option highlights the matching item.
     */
    @Override
    public void showCustGuide(String clickOption) {
        SharedPreferences pref = getSharedPreferences("GUIDE", 0);
        if (clickOption == null && this.examQuestionBean.getTollgateNum() == 1 && !pref.getBoolean("cust_guide", false)) {
            this.mPresenter.loadNewUserStatus();
        } else if (this.examQuestionBean.getTollgateNum() == 1 && !pref.getBoolean("cust_guide", false)) {
            this.flGuideSuper.setVisibility(View.VISIBLE);
            int i = 0;
            // Looks up the index of the option whose text equals clickOption.
            while (true) {
                if (i >= this.examQuestionBean.getOptions().size()) {
                    // The clicked option was not found: point at the first one.
                    i = 0;
                    break;
                }
                if (((String) this.examQuestionBean.getOptions().get(i)).equals(clickOption)) {
                    break;
                }
                i += 1;
            }
            this.guideView.setShowView(this.llItemSuper.getChildAt(i));
            this.guideAnimationView.setVisibility(View.VISIBLE);
            this.tvCustTip.setVisibility(View.VISIBLE);
            this.tvEnergyTip.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.guideAnimationView.getLayoutParams();
            // The hand animation and the tip move down by one item height for each option index;
            // the offset is added to the margin they already have.
            layoutParams.topMargin += (int) (getResources().getDimension(2131100167) * ((float) i));
            this.guideAnimationView.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) this.tvCustTip.getLayoutParams();
            layoutParams.topMargin += (int) (getResources().getDimension(2131100167) * ((float) i));
            this.tvCustTip.setLayoutParams(layoutParams);
            this.guideView.setClickToViewListener(new GuideDismissListener3(this, pref));
        }
    }

    /**
     * After 500 ms, plays particles from the diamond icon, scaled to the gain and clamped to
     * between 5 and 15.
     */
    public void showExplodeEffect(final int number, final ExplodeHomingView.ExplodeListener listener) {
        handler.postDelayed(() -> {
            Log.d("MainActivity", "获得钻石数量：" + number);
            // Example: a gain of 6000 gives (4000 / 8000) * 15 = 7.5, passed as 7; 1000 goes below
            // 5 and 12000 above 15, so they clamp to 5 and 15.
            float density = (((float) number) - 2000.0f) / 8000.0f * 15.0f;
            if (density < 5.0f) {
                density = 5.0f;
            }
            if (density > 15.0f) {
                density = 15.0f;
            }
            explodeHomingView.explode(ivDiamond, (int) density, listener);
        }, 500);
    }

    @Override
    public void showNewUserDialog() {
        // With gradients loaded, no new-user dialog is shown.
        if (AppUtils.gradientLoaded) {
            return;
        }
        if (WechatUtils.isWechatLoggedIn()) {
            Log.d("newUserTest", "已经登录微信，判断是否已经引导过新用户体现");
            // For a WeChat user the presenter runs the callback, which opens the dialog; the check
            // on whether the user was already guided happens in loadRunnableData.
            this.mPresenter.loadRunnableData(() -> {
                Log.d("newUserTest", "微信用户未引导新用户，显示弹框");
                new ResultDialog(this, 3, 0, null).show();
            });
            return;
        }
        Log.d("newUserTest", "没有微信登录，先弹出引导弹框");
        new ResultDialog(this, 3, 0, null).show();
    }

    public void showTaskDialog() {
        // The task dialog is skipped when gradients are loaded; its flag holds back the first
        // forced ad until the cancel listener runs.
        if (!AppUtils.gradientLoaded) {
            Dialog taskDialog = new TaskDialog(this);
            taskDialog.show();
            taskDialog.setOnCancelListener(new DialogCancelListener3(this));
            this.taskDialogIsShow = true;
        }
    }

    @Override
    public void stopPlayMusic() {
        MusicPlayer.getInstance().resetPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamond(UpdateDiamondEvent updateDiamondEvent) {
        // Stores whether the next diamond change should explode, then reloads the task list.
        this.showExplodeEffect = updateDiamondEvent.showExplodeEffect;
        this.mPresenter.loadTaskList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamondForHeaderEvent(UpdateDiamondForHeaderEvent updateDiamondForHeaderEvent) {
        // Any earlier energy-refill slot (type 1) is removed first, so at most one refill
        // countdown from this handler stays registered.
        setEnergyUI(updateDiamondForHeaderEvent.getPhysicalPower());
        this.mPresenter.removeSlotsByType(1);
        // A slot is added only when a refill time remains and energy is below full. Example: 60 s
        // remaining gives a slot of 63 s, and its callback is BackEnergyListener.
        if (!(updateDiamondForHeaderEvent.getSurplusRenewTime() == 0 || updateDiamondForHeaderEvent.getPhysicalPower() == 3)) {
            OnlinePresenter.OnlineSlot slot = new OnlinePresenter.OnlineSlot();
            slot.type = 1;
            slot.remainingSeconds = updateDiamondForHeaderEvent.getSurplusRenewTime() + 3;
            slot.callback = new BackEnergyListener(this);
            this.mPresenter.addSlot(slot);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedpackEvent(UpdateRedpackDataEvent updateRedpackDataEvent) {
        this.mPresenter.loadWallet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskStatus(UpdateTaskEvent updateTaskEvent) {
        this.mPresenter.loadUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWaitWithNum(UpdateWaitWithInfoEvent updateWaitWithInfoEvent) {
        this.mPresenter.loadTaskList();
    }

    @Deprecated
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxLoginedEvent(UpdateVersionEvent updateVersionEvent) {
        this.showUpdate = true;
    }

    @Override
    public int getLayoutId() {
        return 2131427360;
    }

    @Override
    public void onError(Throwable th) {
    }

    public void queryEnergyCount() {
    }
}
