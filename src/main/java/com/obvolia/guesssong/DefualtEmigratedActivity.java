/*
 * Runs the song-guessing quiz screen: it binds its views, sends requests through GamePresenter,
 * and redraws the screen when the presenter calls back through the MainGameView methods. A tap on
 * an option goes through answer() to submitAnswer, and cantAnswerStatus then blocks further taps
 * until a result dialog is cancelled. EventBus events bring countdown ticks, diamond and task
 * refreshes, and version notices, and each one either updates views directly or asks the presenter
 * to reload. The question music and the forced reward video depend on shared flags: the pause
 * state, window focus, the open-dialog flags and isShowAdve. Those flags are written by the
 * lifecycle callbacks, the dialog listeners and setExamQuestion.
 */
package com.obvolia.guesssong;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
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
import com.obvolia.guesssong.dialog.FailDialog;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.dialog.PromptDialog;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.dialog.SignInDialog;
import com.obvolia.guesssong.dialog.SucceedDialog;
import com.obvolia.guesssong.dialog.TaskDialog;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.contract.BaseView2;
import com.obvolia.guesssong.view.MainGameView;
import com.obvolia.guesssong.presenter.GamePresenter;
import com.obvolia.guesssong.event.RealTimeUpdateVersionEvent;
import com.obvolia.guesssong.event.SubTimeEvent;
import com.obvolia.guesssong.event.SubTimeRealEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.event.UpdateDiamondForHeaderEvent;
import com.obvolia.guesssong.event.UpdatePropEvent;
import com.obvolia.guesssong.event.UpdateRedpackDataEvent;
import com.obvolia.guesssong.event.UpdateTaskEvent;
import com.obvolia.guesssong.event.UpdateVersionEvent;
import com.obvolia.guesssong.event.UpdateWaitWithInfoEvent;
import com.obvolia.guesssong.event.WxLoginedEvent;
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
import com.obvolia.guesssong.widgets.BackEffectsView;
import com.obvolia.guesssong.widgets.ExplodeHomingView;
import com.obvolia.guesssong.widgets.GuideView;
import com.obvolia.guesssong.widgets.MainRedPackProgressView;
import com.pavel.animationutils.AnimationUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the screen state that the presenter callbacks, EventBus subscribers and helper listener
 * classes read and write. Each listener object built in init and elsewhere receives this activity
 * as its first constructor argument.
 */
public class DefualtEmigratedActivity extends BaseMvpActivity<GamePresenter> implements MainGameView, BaseView2 {
    public static final boolean HAVE_ANSWER_ANIMATION = false;

    private BackEffectsView backEffectsView;
    private FrameLayout flRedPackProgressSuper;
    private LinearLayout llDoubleNav;
    private TextView tvOnlineTime;
    private TextView tvEnergyTime;
    private TextView tvDiamond;
    private TextView tvMoney;
    private TextView tvCantGetRedPackHint;
    private TextView tvCanGetRedPackHint;
    private RelativeLayout rl_tvCanGetRedPackHint;
    private RelativeLayout rl_tvCantGetRedPackHint;
    ImageView ivUserHead;
    private ImageView ivSignIn;
    private ImageView ivTaskView;
    private ImageView ivRedPack;
    private ImageView ivDiamond;
    private LinearLayout ll_leftButtons;
    private LinearLayout ll_rightButtons;
    FrameLayout flGuideSuper;
    private ImageView ivInlineRedpack;
    private FrameLayout frameWithdrawSuper;
    private FrameLayout flHintSuper;
    private FrameLayout container;
    private View taskPointView;
    private ImageView ivPropCorrect;
    private ImageView ivPropDel;
    LottieAnimationView effectPropCorrect;
    LottieAnimationView effectPropDel;
    private LottieAnimationView canGetRedPackBackAnim;
    private LottieAnimationView animCountDownView;
    private LottieAnimationView inLineAnimationView;
    private LottieAnimationView guideAnimationView;
    private LottieAnimationView animationTaskView;
    private MainRedPackProgressView redPackProgress;
    private ExplodeHomingView explodeHomingView;

    LinearLayout llEnergySuper;
    LinearLayout llDoubleSuper;
    private LinearLayout llItemSuper;
    private LinearLayout llTaskCenter;
    private LinearLayout llSignInSuper;
    LinearLayout llResumeEnergy;
    private LinearLayout llRanking;
    private LinearLayout llCustomsSuper;
    private LinearLayout llPropCorrect;
    private LinearLayout llPropDel;
    private ImageView iv_bottom_info;
    private LottieAnimationView lottie_bottom_info;
    private LinearLayout ll_bottom_info;
    private LinearLayout ll_num_contener;
    private ImageView iv_bottom_info1;
    private LottieAnimationView lottie_bottom_point;
    private RelativeLayout rl_bottom;
    private RelativeLayout rl_lottie_bottom_point;
    private TextView tv_MarqueeTextView_info;
    private RelativeLayout rl_marquee;
    GuideView guideView;
    private TextView tvSignHint;
    private TextView tvRankingHint;
    private TextView tvTaskHint;
    private TextView tvRedPacketHint;
    private TextView tvCustTip;
    private TextView tvEnergyTip;
    private TextView tvDoubleHint;
    LinearLayout ll_MarqueeTextView_info;
    ImageView iv_MarqueeTextView_info;
    LinearLayout ll_MarqueeTextView;
    /**
     * Holds the current question. It is null until setExamQuestion runs, and isStart becomes true
     * in that same call, so answer() cannot reach it earlier. couldSignIn, playMusic and
     * showFirstAd check it for null themselves.
     */
    ExamQuestionBean examQuestionBean;
    /**
     * Set to true just before an answer is submitted and set back to false when the fail or
     * success dialog is cancelled. While it is true, answer() drops taps and playMusic will not
     * start the song.
     */
    boolean cantAnswerStatus = false;
    /**
     * Becomes true when onlineTimeUpdate receives 0 and false again on any nonzero tick.
     */
    boolean canGetOnline = false;
    /**
     * Message codes for the EmigratedHandler. This class sends WHAT_ANSWER_RESUME from
     * sendResumeAnswerMsg and removes WHAT_CAN_GET_RED_PACK before each red-pack pulse and when no
     * pack is available.
     */
    final static int WHAT_ANSWER = 1001;
    final static int WHAT_ANSWER_RESUME = 1002;
    final static int WHAT_CAN_SIGN = 1003;
    final static int WHAT_CAN_GET_RED_PACK = 1004;
    final static int MARQUEE_INFO = 1005;
    private TextView tvNumber;
    private TextView tvPropCorrectCount;
    private TextView tvPropDelCount;
    private TextView tvCountDownHint;
    private LinearLayout llInLineRedPacket;
    private boolean countDownIsShow = false;
    /**
     * Index of the last tapped option, read from the view tag that init sets. It is -1 before any
     * tap.
     */
    int selectedPosition = -1;
    /**
     * Current energy, stored by setEnergyUI. answer() refuses to submit while it is 0, and the
     * value 3 is treated as full: the restore button is hidden and no refill countdown is started.
     */
    private int nowEnergy = 0;
    private boolean isStart = false;
    /**
     * couldSignIn enters its automatic sign-in or task dialog branch only while this is false. It
     * sets the flag back to true when it shows the sign-in dialog.
     */
    private boolean firstOpenAutoShowSign = true;
    /**
     * The task dialog is shown automatically only while this is false, and it is set to true first
     * so that the automatic show happens once.
     */
    private boolean isAutoShowedTask = true;
    /**
     * Set from UpdateDiamondEvent and cleared by the next setUserGameInfo, which then plays the
     * flying-diamond effect before counting up.
     */
    private boolean showExplodeEffect = false;
    Handler handler;
    /**
     * 30 seconds, expressed in milliseconds.
     */
    int marqueeDuration = 30 * 1000;
    int nowPackCount = 0;

    /**
     * Kept from setUserGameInfo so that lotteryPrizes can compare it with AppUtils.timeoutSeconds
     * when the lottery data arrives later.
     */
    private int withdrawNum = 0;
    /**
     * Stored as an integer and divided by 100 to two decimal places before it is compared with the
     * prize amount in setBottomInfo.
     */
    private int actualMoney;
    /**
     * These dialog flags gate showFirstAd: no forced ad starts while any of them is true.
     */
    private boolean signDialogIsShow = false;
    boolean updateDialogIsShow = false;
    boolean taskDialogIsShow = false;
    private boolean productDialogIsShow = false;

    @Override
    public int getLayoutId() {
        return R.layout.weixin_activity_emigrated;
    }

    /**
     * Counts last received through setPropView, shown next to the two prop buttons.
     */
    int propDelCount = 0;
    int propCorrectCount = 0;
    private int propAppendTimeCount = 0;

    /**
     * Per-question usage counters. setExamQuestion resets them to zero, together with lastDelName.
     */
    int useCorrectCount = 0;
    int useDelCount = 0;
    //删除的错误选项
    String lastDelName = null;
    /**
     * Previous user info, used as the start value of the diamond counter animation. It is null
     * until the first setUserGameInfo, and that first call sets the text without any animation.
     */
    private GameUserInfoBean oldInfo;
    private List<DrawsHintsBean> drawsHintsList;

    private static final int PERMISSION_REQUEST = 1;
    private boolean showUpdate = false;

    /**
     * Storage permissions that checkPermission requests before the update dialog is shown.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Latest sign-in availability from couldSignIn. isSightseer(true) also forces it to true.
     */
    boolean canSignIn = false;

    final void answer(View view) {
        // The guards run in this order: an ad in progress, then no question loaded yet (isStart is
        // set by setExamQuestion), then an answer already pending. Each guard only logs and drops
        // the tap.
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
        // With no energy the answer is not sent. A centred toast appears and the energy-restore
        // button pulses to point the user at it.
        if (nowEnergy == 0) {
            Toast toast = Toast.makeText(this, getString(2131689723), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            AnimationUtils2.pulse(llResumeEnergy).start();
            return;
        }
        // init tagged each option view with its child index (0, 1, 2, …), so the same index
        // selects the option text from getOptions().
        selectedPosition = (Integer) view.getTag();
        // Set before the request so that a second tap while the answer is pending stops at the
        // guard above. Only cancelling the fail or success dialog clears it in this class.
        cantAnswerStatus = true;
        // The submission carries the option text, the question id, the isReadTollgate flag and the
        // index, so the presenter can report back on the same option view.
        mPresenter.submitAnswer(examQuestionBean.getOptions().get(selectedPosition),
                examQuestionBean.getQuestionId(),
                examQuestionBean.isReadTollgate(),
                selectedPosition);
        AnalyticsEvents.trackAnswerClick((Integer) view.getTag());
    }

    @Override
    public void answerErrorUI(int index) {
        // Clears every option's markers first, so only the tapped option shows the error marker.
        // Child 2 is the error mark, and it is shaken in place.
        resumeAnswerUI();
        FrameLayout parent = (FrameLayout) llItemSuper.getChildAt(index);
        parent.getChildAt(2).setVisibility(View.VISIBLE);
        AnimationUtils2.shake(parent.getChildAt(2)).start();
    }

    public void answerSelectedUI(int index) {
        resumeAnswerUI();
        // Each option is a FrameLayout with a fixed child order: child 1 is the selected/correct
        // mark, child 2 the error mark, child 3 the option text and child 4 the line drawn over a
        // deleted option.
        FrameLayout view = (FrameLayout) llItemSuper.getChildAt(index);
        view.getChildAt(1).setVisibility(View.VISIBLE);
    }

    public void answerShowErrorLine(int index) {
        // Does not call resumeAnswerUI, so the line stays on top of any marker already shown.
        FrameLayout view = (FrameLayout) llItemSuper.getChildAt(index);
        view.getChildAt(4).setVisibility(View.VISIBLE);
    }

    public void answerSuccessUI(int index) {
        resumeAnswerUI();
        FrameLayout view = (FrameLayout) llItemSuper.getChildAt(index);
        view.getChildAt(1).setVisibility(View.VISIBLE);
    }

    public void resumeAnswerUI() {
        // Animations are cleared before hiding, so a running shake does not keep the error mark
        // drawn. The option text in child 3 is left untouched.
        for (int i = 0; i < llItemSuper.getChildCount(); i++) {
            FrameLayout view = (FrameLayout) llItemSuper.getChildAt(i);
            view.getChildAt(1).clearAnimation();
            view.getChildAt(2).clearAnimation();
            view.getChildAt(1).setVisibility(View.GONE);
            view.getChildAt(2).setVisibility(View.GONE);
            view.getChildAt(4).setVisibility(View.GONE);
        }
    }

    @Override
    public void couldSignIn(boolean couldSignIn) {
        // Without a loaded question the level number is unknown, so only a short toast is shown
        // and the sign-in state is not recorded.
        if (examQuestionBean == null) {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // Level 6 is excluded from automatic dialogs. On level 1 the flag is still consumed but
        // the sign-in dialog is not shown. When signing in is not possible, the task dialog is
        // offered instead, once.
        if (examQuestionBean.getTollgateNum() != 6 && !firstOpenAutoShowSign) {
            if (couldSignIn) {
                firstOpenAutoShowSign = true;
                if (examQuestionBean.getTollgateNum() != 1) {
                    showSignInDialog();
                }
            } else {
                if (!isAutoShowedTask) {
                    isAutoShowedTask = true;
                    showTaskDialog();
                }
            }
        }
        // Stored and animated whether or not a dialog was shown above.
        canSignIn = couldSignIn;
        if (canSignIn) {
            playCouldSignAnim();
        }
    }

    @Override
    public void drawsHint(BaseArrayBean<DrawsHintsBean> bean) {
        // Replaces the list of winner entries and immediately shows one of them in the marquee.
        drawsHintsList = bean.getData();
        setMarqueeInfoTextShow();
    }

    @Override
    public void getAProp(int index) {
        // The presenter's index is converted to a PrizeType and shown as a prize dialog with a
        // count of 1.
        PrizeDialog prizeDialog = new PrizeDialog(this, PrizeDialog.PrizeType.fromValue(index), 1);
        prizeDialog.show();
    }

    @Override
    public void init() {
        // The presenter is created and attached before any view work, because loadUserInfo at the
        // end of init starts callbacks into this view.
        mPresenter = new GamePresenter();
        mPresenter.attachView(this);
        // The handler is bound to the looper of the thread running init, and delayed dialogs, ads
        // and messages are posted through it.
        handler = new EmigratedHandler(this, Looper.myLooper());
        ScreenUtils.initScreenInfo(this);

        ivPropCorrect = findViewById(R.id.iv_prop_correct);
        ivPropDel = findViewById(R.id.iv_prop_del);

        effectPropCorrect = findViewById(R.id.effect_prop_correct);
        effectPropDel = findViewById(R.id.effect_prop_del);

        tvNumber = findViewById(R.id.tv_number);
        tvDoubleHint = findViewById(R.id.tv_double_hint);
        tvSignHint = findViewById(R.id.tv_sign_hint);
        tvRankingHint = findViewById(R.id.tv_ranking_hint);
        tvRedPacketHint = findViewById(R.id.tv_red_packet_hint);
        tvOnlineTime = findViewById(R.id.tv_online_time);
        tvEnergyTime = findViewById(R.id.tv_energy_time);
        tvDiamond = findViewById(R.id.tv_diamond);
        tvMoney = findViewById(R.id.tv_money);
        tvCustTip = findViewById(R.id.tv_cust_tip);
        tvEnergyTip = findViewById(R.id.tv_energy_tip);
        tvCountDownHint = findViewById(R.id.tv_count_down_hint);
        tvTaskHint = findViewById(R.id.tv_task_hint);
        tvCanGetRedPackHint = findViewById(R.id.tv_can_get_red_pack_hint);
        tvCantGetRedPackHint = findViewById(R.id.tv_cant_get_red_pack_hint);
        tvPropCorrectCount = findViewById(R.id.tv_prop_correct_count);
        tvPropDelCount = findViewById(R.id.tv_prop_del_count);
        rl_tvCanGetRedPackHint = findViewById(R.id.rl_tv_can_get_red_pack_hint);
        rl_tvCantGetRedPackHint = findViewById(R.id.rl_tv_cant_get_red_pack_hint);
        llEnergySuper = findViewById(R.id.ll_energy_super);
        llDoubleSuper = findViewById(R.id.ll_double_time_super);
        llItemSuper = findViewById(R.id.ll_item_super);
        llDoubleNav = findViewById(R.id.ll_double_nav);
        llCustomsSuper = findViewById(R.id.fl_customs_super);
        llRanking = findViewById(R.id.ll_ranking);
        llInLineRedPacket = findViewById(R.id.ll_in_line_red_packet);
        llSignInSuper = findViewById(R.id.ll_sign_in_super);
        llResumeEnergy = findViewById(R.id.ll_resume_energy);
        llTaskCenter = findViewById(R.id.ll_task_center);
        ll_rightButtons = findViewById(R.id.ll_right_buttons);
        llPropCorrect = findViewById(R.id.ll_prop_correct);
        llPropDel = findViewById(R.id.ll_prop_del);

        backEffectsView = findViewById(R.id.view_back_effect);
        ivUserHead = findViewById(R.id.iv_user_head);
        ivSignIn = findViewById(R.id.iv_sign_in);
        ivTaskView = findViewById(R.id.iv_task);
        ivRedPack = findViewById(R.id.iv_red_pack);
        ivDiamond = findViewById(R.id.iv_diamond);
        canGetRedPackBackAnim = findViewById(R.id.can_get_red_pack_back_anim);
        ivInlineRedpack = findViewById(R.id.iv_in_line_redpack);
        ll_leftButtons = findViewById(R.id.ll_left_buttons);
        frameWithdrawSuper = findViewById(R.id.fl_withdraw);
        flHintSuper = findViewById(R.id.fl_hint);
        taskPointView = findViewById(R.id.task_point);
        animCountDownView = findViewById(R.id.anim_count_down);
        inLineAnimationView = findViewById(R.id.anim_in_line);
        guideAnimationView = findViewById(R.id.anim_guide);
        animationTaskView = findViewById(R.id.anim_task);
        container = findViewById(R.id.container);
        flGuideSuper = findViewById(R.id.fl_guide_super);
        guideView = findViewById(R.id.gv_guide);
        redPackProgress = findViewById(R.id.pb_red_pack_progress);
        // The progress scale is 0–100, matching setProgress(100) for a full bar in
        // setAnswerRedPackUI.
        redPackProgress.setTotalProgress(100);
        flRedPackProgressSuper = findViewById(R.id.fl_red_pack_progress_super);
        guideView.setOutSideCancel(true);

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvNumber.setShadowLayer(12, 0, 0, Color.parseColor("#ff3f99ff"));
        tvDoubleHint.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));
        tvSignHint.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));
        tvRankingHint.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));
        tvRedPacketHint.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));
        tvCanGetRedPackHint.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));
        lottie_bottom_info = findViewById(R.id.lottie_bottom_info);
        lottie_bottom_point = findViewById(R.id.lottie_bottom_point);
        ll_bottom_info = findViewById(R.id.ll_bottom_info);
        iv_bottom_info = findViewById(R.id.iv_bottom_info);
        ll_num_contener = findViewById(R.id.ll_num_contener);
        iv_bottom_info1 = findViewById(R.id.iv_bottom_info1);
        rl_bottom = findViewById(R.id.rl_bottom);
        rl_lottie_bottom_point = findViewById(R.id.rl_lottie_bottom_point);
        ll_MarqueeTextView = findViewById(R.id.ll_MarqueeTextView);
        ll_MarqueeTextView_info = findViewById(R.id.ll_MarqueeTextView_info);
        iv_MarqueeTextView_info = findViewById(R.id.iv_MarqueeTextView_info);
        tv_MarqueeTextView_info = findViewById(R.id.tv_MarqueeTextView_info);
        rl_marquee = findViewById(R.id.rl_marquee);
        explodeHomingView = findViewById(R.id.explode_homing);
        setViewHeight(container);
        setDoubleUI(5);
        // Typeface.createFromAsset throws if the font file is missing from assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/钻石字体.ttf");
        tvDiamond.setTypeface(typeface);

        // Each option view is tagged with its index, which answer() reads back to choose the
        // option text.
        for (int i = 0; i < llItemSuper.getChildCount(); i++) {
            View view = llItemSuper.getChildAt(i);
            view.setTag(i);
            AnimationUtils2.setScaleClick(view, 0.9f, new AnswerClickListener2(this, view));
        }
        AnimationUtils2.setScaleClick(findViewById(R.id.iv_back), new DefaultFinishClickListener(this));
        AnimationUtils2.setScaleClick(frameWithdrawSuper, new DefualtEmigratedWalletLoginClick(this));
        AnimationUtils2.setScaleClick(llTaskCenter, new EmigratedTaskCenterClick(this));
        animCountDownView.addAnimatorListener(new EmigratedAnimatorListener(this));
        ivUserHead.setOnClickListener(new EmigratedUserInfoClick(this));
        ivSignIn.setOnClickListener(new EmigratedSignInClick(this));
        AnimationUtils2.setScaleClick(llRanking, new EmigratedRankingClick(this));
        AnimationUtils2.setScaleClick(llInLineRedPacket, new OnlineRewardClickListener3(this));
        // When BaseApplication.sessionFlag is set, the energy-restore button is made invisible but
        // still takes up layout space. setEnergyUI repeats this check.
        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        }
        AnimationUtils2.setScaleClick(llResumeEnergy, new PhysicalPowerClickListener4(this));
        AnimationUtils2.setScaleClick(effectPropCorrect, 1f, new DisabledClickListener(this));
        AnimationUtils2.setScaleClick(effectPropDel, 1f, new EmptyClickListener(this));
        AnimationUtils2.setScaleClick(ivPropCorrect, new HintPropClickListener(this));
        AnimationUtils2.setScaleClick(ivPropDel, new DeletePropClickListener(this));
        // Starts the data load. The presenter's replies come back through the MainGameView methods
        // below.
        mPresenter.loadUserInfo();
        // Message 0x1234 is handled by EmigratedHandler. onDestroy removes it explicitly before
        // clearing the rest of the queue.
        handler.sendEmptyMessage(0x1234);
        canGetRedPackBackAnim.setOnClickListener(new RewardDialogClickListener(this));
    }

    @Override
    public void invisibleOnline(boolean online) {
        // INVISIBLE hides the online red-packet entry but keeps its space, so the rest of the row
        // does not shift.
        llInLineRedPacket.setVisibility(online ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void isSightseer(boolean isSightseer) {
        // Only true has an effect here. onWxLoginedEvent calls this with false and then relies on
        // the user-info reload.
        if (isSightseer) {
            canSignIn = true;
            playCouldSignAnim();
            tvOnlineTime.setText(getString(R.string.hint_get));
        }
    }

    @Override
    public void lotteryPrizes(BaseObjectBean<LotteryPrizesBean> bean) {
        // Decides which bottom-bar layout to show. A nonzero type means a prize, and the amount in
        // num is divided by 100, so num 1250 becomes 12.5. With no data, or type 0, and
        // withdrawNum below AppUtils.timeoutSeconds, type becomes 2 and the difference is shown:
        // for example, timeoutSeconds 5 and withdrawNum 3 give remainWithdraw 2. Otherwise type
        // stays 0 and the lottery entry is shown.
        LotteryPrizesBean data = bean.getData();
        int type = 0;
        boolean canGetWx = false;
        int remainWithdraw = 0;
        double dRemain = 0;
        if (data != null) {
            int remain = data.getNum();
            type = data.getType();
            if (type != 0) {
                canGetWx = true;
                dRemain = MathUtils.divide(remain, 100.0, 2);
            } else {
                if (withdrawNum < AppUtils.timeoutSeconds) {
                    type = 2;
                    remainWithdraw = AppUtils.timeoutSeconds - withdrawNum;
                }
            }
        } else {
            if (withdrawNum < AppUtils.timeoutSeconds) {
                type = 2;
                remainWithdraw = AppUtils.timeoutSeconds - withdrawNum;
            }
        }
        setBottomInfo(type, canGetWx, dRemain, type == 2, remainWithdraw);
    }

    // Bottom bar: the won prize, the withdrawals still needed, or the lottery entry
    private void setBottomInfo(int type, boolean hasPrize, double prizeMoney, boolean needWithdraw, int remainWithdraw) {
        // For a prize, surplus is the prize minus the stored money. For example, prize 12.5 and
        // actualMoney 1000 give 10.0, so surplus 2.5 is drawn with the first image set. If the
        // stored money covers the prize, the full prize amount is drawn with the second set.
        if (hasPrize) {
            double surplus = prizeMoney - MathUtils.divide(actualMoney, 100.0, 2);
            if (surplus > 0.0) {
                lottie_bottom_point.setVisibility(View.GONE);
                lottie_bottom_info.setVisibility(View.VISIBLE);
                // The Lottie animation is loaded from a zip in assets and loops until another
                // branch replaces or hides it.
                lottie_bottom_info.setAnimation("effects/首页底部.zip");
                lottie_bottom_info.loop(true);
                lottie_bottom_info.playAnimation();
                ll_bottom_info.setBackgroundResource(0);
                iv_bottom_info.setVisibility(View.VISIBLE);
                iv_bottom_info.setImageResource(2131165454);
                // Both icons get widths from their own dimension resources but share one height
                // resource, so the bar keeps the same height in every branch.
                ViewGroup.LayoutParams layoutParams = iv_bottom_info.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(2131100019);
                layoutParams.height = (int) getResources().getDimension(2131099861);
                iv_bottom_info.setLayoutParams(layoutParams);
                AnimationUtils2.setScaleClick(ll_bottom_info, 1f, new DefualtEmigratedWalletLoginPress(this));
                iv_bottom_info1.setVisibility(View.VISIBLE);
                iv_bottom_info1.setImageResource(2131165452);
                ViewGroup.LayoutParams layoutParams1 = iv_bottom_info1.getLayoutParams();
                layoutParams1.width = (int) getResources().getDimension(2131100155);
                layoutParams1.height = (int) getResources().getDimension(2131099861);
                iv_bottom_info1.setLayoutParams(layoutParams1);
                ll_num_contener.setVisibility(View.VISIBLE);
                setNumberPic(surplus, type);
            } else {
                lottie_bottom_point.setVisibility(View.GONE);
                lottie_bottom_info.setVisibility(View.VISIBLE);
                lottie_bottom_info.setAnimation("effects/首页底部.zip");
                lottie_bottom_info.loop(true);
                lottie_bottom_info.playAnimation();
                ll_bottom_info.setBackgroundResource(0);
                iv_bottom_info.setVisibility(View.VISIBLE);
                iv_bottom_info.setImageResource(2131165448);
                ViewGroup.LayoutParams layoutParams = iv_bottom_info.getLayoutParams();
                layoutParams.width = (int) getResources().getDimension(2131100120);
                layoutParams.height = (int) getResources().getDimension(2131099861);
                iv_bottom_info.setLayoutParams(layoutParams);
                AnimationUtils2.setScaleClick(ll_bottom_info, 1f, new DefualtEmigratedWalletLoginTap(this));
                iv_bottom_info1.setVisibility(View.VISIBLE);
                iv_bottom_info1.setImageResource(2131165449);
                ViewGroup.LayoutParams layoutParams1 = iv_bottom_info1.getLayoutParams();
                layoutParams1.width = (int) getResources().getDimension(2131099929);
                layoutParams1.height = (int) getResources().getDimension(2131099861);
                iv_bottom_info1.setLayoutParams(layoutParams1);
                ll_num_contener.setVisibility(View.VISIBLE);
                setNumberPic(prizeMoney, type);
            }
        } else if (needWithdraw) {
            lottie_bottom_point.setVisibility(View.GONE);
            lottie_bottom_info.setVisibility(View.GONE);
            ll_bottom_info.setBackgroundResource(2131165301);
            ll_num_contener.setVisibility(View.VISIBLE);
            // Type 2 here makes setNumberPic draw the count as a whole number.
            setNumberPic(remainWithdraw, type);
            iv_bottom_info.setVisibility(View.VISIBLE);
            iv_bottom_info.setImageResource(2131165453);
            ViewGroup.LayoutParams layoutParams = iv_bottom_info.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(2131100019);
            layoutParams.height = (int) getResources().getDimension(2131099861);
            iv_bottom_info.setLayoutParams(layoutParams);
            iv_bottom_info1.setVisibility(View.VISIBLE);
            iv_bottom_info1.setImageResource(2131165451);
            ViewGroup.LayoutParams layoutParams1 = iv_bottom_info1.getLayoutParams();
            layoutParams1.width = (int) getResources().getDimension(2131100140);
            layoutParams1.height = (int) getResources().getDimension(2131099861);
            iv_bottom_info1.setLayoutParams(layoutParams1);
        } else {
            // Lottery entry: the digits are hidden, only the second icon and the pointer animation
            // are shown, and a tap opens the wallet/login click handler.
            lottie_bottom_point.setVisibility(View.VISIBLE);
            lottie_bottom_info.setVisibility(View.VISIBLE);
            lottie_bottom_info.setAnimation("effects/点击抽奖.zip");
            lottie_bottom_info.loop(true);
            lottie_bottom_info.playAnimation();
            ll_bottom_info.setBackgroundResource(0);
            iv_bottom_info1.setVisibility(View.VISIBLE);
            iv_bottom_info1.setImageResource(2131165434);
            ViewGroup.LayoutParams layoutParams = iv_bottom_info1.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(2131099818);
            layoutParams.height = (int) getResources().getDimension(2131099861);
            iv_bottom_info1.setLayoutParams(layoutParams);
            iv_bottom_info.setVisibility(View.GONE);
            ll_num_contener.setVisibility(View.GONE);
            AnimationUtils2.setScaleClick(ll_bottom_info, 1f, new DefualtEmigratedWalletLoginClick(this));
        }
    }

    // Draws the amount with one digit image per character
    private void setNumberPic(double amount, int type) {
        // Maps each character that can appear in the amount text to its drawable, so the amount
        // can be drawn as images.
        Map<String, Integer> map = new HashMap<>();
        map.put("0", 2131165277);
        map.put("1", 2131165278);
        map.put("2", 2131165279);
        map.put("3", 2131165280);
        map.put("4", 2131165281);
        map.put("5", 2131165282);
        map.put("6", 2131165283);
        map.put("7", 2131165284);
        map.put("8", 2131165285);
        map.put("9", 2131165286);
        map.put(".", 2131165287);
        map.put("yuan", 2131165288);
        double value = MathUtils.round(amount);
        String text;
        // Type 2 counts are drawn as integers, so 2.0 becomes "2". Otherwise Double's string form
        // keeps at least one decimal: 12.5 gives "12.5" and 10 gives "10.0".
        if (type == 2) {
            text = "" + (int) value;
        } else {
            text = "" + value;
        }
        // Old digit views are removed first, so each call replaces the number instead of appending
        // to it.
        ll_num_contener.removeAllViews();
        int end;
        // One ImageView per character. The decimal point gets a narrower width resource, while the
        // digits share one width, and all use the same height.
        for (int start = 0; start < text.length(); start = end) {
            ImageView view = new ImageView(this);
            end = start + 1;
            view.setLayoutParams(text.substring(start, end).equals(".")
                    ? new LinearLayout.LayoutParams((int) getResources().getDimension(2131100110),
                    (int) getResources().getDimension(2131099894))
                    : new LinearLayout.LayoutParams((int) getResources().getDimension(2131099817),
                    (int) getResources().getDimension(2131099894)));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(map.get(text.substring(start, end)));
            ll_num_contener.addView(view);
        }
    }

    private void setText(int diamond) {
        // Amounts above 999999 are shown in thousands with one decimal, so 1234567 becomes
        // "1234.6k". String.format uses the default locale, which may change the decimal
        // separator.
        if (diamond > 999999) {
            tvDiamond.setText(String.format("%.1f", diamond / 1000f) + "k");
        } else {
            tvDiamond.setText("" + diamond);
        }
        // The smaller text size applies above 10,000,000 diamonds. Nothing here restores the
        // earlier size when a later amount is lower.
        if (diamond / 1000f > 10000f) {
            tvDiamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131100388));
        }
        // The approximate money line is always refreshed together with the diamond text, using
        // AppUtils.formatAmount on the same value.
        tvMoney.setText("≈" + AppUtils.formatAmount(diamond) + getString(2131689933));
    }

    final void setMarqueeInfoTextShow() {
        ll_MarqueeTextView_info.setVisibility(View.VISIBLE);
        // Picks a random winner entry each time. With a null or empty list, the text and avatar
        // from the previous call stay in place, but the animations still run.
        if (drawsHintsList != null && drawsHintsList.size() > 0) {
            int index = new Random().nextInt(drawsHintsList.size());
            String avatarUrl = drawsHintsList.get(index).getAvatarUrl();
            String nickName = drawsHintsList.get(index).getNickName();
            int money = drawsHintsList.get(index).getActualMoney();
            // The avatar is loaded only when a URL is present; otherwise the previous image
            // remains.
            if (!TextUtils.isEmpty(avatarUrl)) {
                GlideLoader.load(iv_MarqueeTextView_info, new MarqueeImageLoader(this, avatarUrl));
            }
            tv_MarqueeTextView_info.setText(getString(2131689560) + "“" + nickName + "”"
                    + getString(2131689926) + money + getString(2131689933));
        }
        // Also starts the second marquee row, so both rows animate together.
        setMarqueeTextViewShow();
        Animation showAnimation = AnimationUtils.loadAnimation(this, 2130772009);
        Animation hideAnimation = AnimationUtils.loadAnimation(this, 2130772006);
        // fillAfter keeps the view at the animation's end state instead of snapping back when the
        // animation finishes.
        showAnimation.setFillAfter(true);
        showAnimation.setFillEnabled(true);
        hideAnimation.setFillAfter(true);
        hideAnimation.setFillEnabled(true);
        ll_MarqueeTextView_info.setAnimation(showAnimation);
        // The show animation's listener receives the hide animation, and the hide animation has
        // its own listener, so the two are chained through those helper classes.
        showAnimation.setAnimationListener(new MarqueeRestartListener(this, hideAnimation));
        hideAnimation.setAnimationListener(new MarqueeHideListener(this));
        showAnimation.start();
    }

    private void setMarqueeTextViewShow() {
        // Same show/hide pairing as the info row, but without fillAfter, so the view returns to
        // its layout state when each animation ends.
        ll_MarqueeTextView.setVisibility(View.VISIBLE);
        Animation hideAnimation = AnimationUtils.loadAnimation(this, 2130772001);
        Animation showAnimation = AnimationUtils.loadAnimation(this, 2130772000);
        ll_MarqueeTextView.setAnimation(showAnimation);
        showAnimation.setAnimationListener(new MarqueeRestartListener2(this, hideAnimation));
        hideAnimation.setAnimationListener(new MarqueeHideListener2(this));
        showAnimation.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracks the page view once for each creation of the activity.
        AnalyticsEvents.trackGuessMusicPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) also drops pending posted runnables, such as delayed
        // dialogs, ads and the explode effect, so they do not run after destruction.
        handler.removeMessages(0x1234);
        handler.removeCallbacksAndMessages(null);
        GlideLoader.execute(this, new PauseRequestsTask(this));
        // Matches the registration in init. Events posted after this point no longer reach this
        // screen.
        EventBus.getDefault().unregister(this);
        Log.d("zpwTest", "MainActivity 销毁");
    }

    public void onEnergyTimeUpdate(int time) {
        // Countdown ticks may arrive off the main thread, so the view update is posted to the UI
        // thread. For example, 125 seconds gives m = 2 and s = 5, shown as "02:05" followed by the
        // hint; 0 clears the text.
        runOnUiThread(() -> {
            if (time != 0) {
                int m = (int) Math.floor(time / 60f);
                int s = time % 60;
                String minute = m < 10 ? "0" + m : m + "";
                String second = s < 10 ? "0" + s : s + "";
                tvEnergyTime.setText(minute + ":" + second + getString(R.string.hint_after_get));
            } else {
                tvEnergyTime.setText("");
            }
        });
    }

    private boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the pause for playMusic, so a focus change cannot restart the song while the
        // activity is paused.
        isPause = true;
        stopMusic();
        backEffectsView.stop();
        backEffectsView.setVisibility(View.GONE);
    }

    //获取实时版本
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRealTimeUpdateVersionEvent(RealTimeUpdateVersionEvent event) {
        // Sticky subscription: on registering, the last posted event of this type is also
        // delivered, and its creation time is passed to the presenter.
        mPresenter.setSelectedSong(event.getCreateTime());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No follow-up is done for PERMISSION_REQUEST; the result of the storage request is not
        // checked here.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pause flag before playMusic, which refuses to play while isPause is true.
        isPause = false;
        backEffectsView.start();
        backEffectsView.setVisibility(View.VISIBLE);
        playMusic();
        // showUpdate is set by the sticky UpdateVersionEvent. It is cleared before posting, so the
        // update dialog is scheduled once, one second after this resume.
        if (showUpdate) {
            showUpdate = false;
            handler.postDelayed(this::ShowUpdateVersionDialog, 1000);
        }
        // While AppUtils.gradientLoaded is true, the money, withdrawal, marquee, red-pack and
        // left-button areas are made INVISIBLE, keeping their space; otherwise they are all shown.
        if (AppUtils.gradientLoaded) {
            rl_marquee.setVisibility(View.INVISIBLE);
            rl_bottom.setVisibility(View.INVISIBLE);
            rl_lottie_bottom_point.setVisibility(View.INVISIBLE);
            frameWithdrawSuper.setVisibility(View.INVISIBLE);
            tvMoney.setVisibility(View.INVISIBLE);
            flRedPackProgressSuper.setVisibility(View.INVISIBLE);
            ll_leftButtons.setVisibility(View.INVISIBLE);
            rl_tvCanGetRedPackHint.setVisibility(View.INVISIBLE);
            rl_tvCantGetRedPackHint.setVisibility(View.INVISIBLE);
        } else {
            rl_marquee.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            rl_lottie_bottom_point.setVisibility(View.VISIBLE);
            frameWithdrawSuper.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            flRedPackProgressSuper.setVisibility(View.VISIBLE);
            ll_leftButtons.setVisibility(View.VISIBLE);
            rl_tvCanGetRedPackHint.setVisibility(View.VISIBLE);
            rl_tvCantGetRedPackHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubTimeRealEvent(SubTimeRealEvent event) {
        // Event type 1 is a tick and type 2 is the end of a countdown. The inner SubTimeEvent's
        // own type then selects energy (1) or online reward (2).
        switch (event.type) {
            case 1:
                sec(event.subTimeEvent);
                break;
            case 2:
                subOver(event.subTimeEvent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProp(UpdatePropEvent event) {
        // Prop changes are refreshed through loadShareInfo, whose result presumably arrives back
        // through setPropView.
        mPresenter.loadShareInfo();
    }

    //判断是否获取焦点
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isNoFocus is read by playMusic, so a dialog covering the window stops the song and
        // closing it restarts the song.
        isNoFocus = !hasFocus;
        Log.d("MainActivity", "焦点改变：" + hasFocus + "   isPaused = " + isPause);
        if (hasFocus) {
            playMusic();
        } else {
            stopMusic();
        }
        // Every focus change re-checks the first forced ad. showFirstAd returns at once without
        // focus or after the ad has been shown.
        showFirstAd(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginedEvent(WxLoginedEvent event) {
        // Passing false changes nothing in isSightseer. The state is refreshed by reloading user
        // info.
        isSightseer(false);
        mPresenter.loadUserInfo();
    }

    public void onlineTimeUpdate(int time) {
        runOnUiThread(() -> {
            if (time != 0) {
                // A nonzero time shows the static red-packet icon and the mm:ss countdown. Zero
                // swaps in the animation and the "get" hint and marks the reward as available.
                inLineAnimationView.setVisibility(View.GONE);
                ivInlineRedpack.setVisibility(View.VISIBLE);
                canGetOnline = false;
                int m = (int) Math.floor(time / 60f);
                int s = time % 60;
                tvOnlineTime.setText((m < 10 ? "0" + m : m + "") + ":" + (s < 10 ? "0" + s : s + ""));
            } else {
                inLineAnimationView.setVisibility(View.VISIBLE);
                ivInlineRedpack.setVisibility(View.GONE);
                tvOnlineTime.setText(getString(R.string.hint_get));
                canGetOnline = true;
            }
        });
    }

    @Override
    public void propCorrectAnswer(String rightAnswer) {
        // Hides the prop effect, counts the use, and marks the option whose text equals
        // rightAnswer. If no option matches, no mark is shown.
        effectPropCorrect.setVisibility(View.GONE);
        useCorrectCount++;
        for (int i = 0; i < examQuestionBean.getOptions().size(); i++) {
            if (examQuestionBean.getOptions().get(i).equals(rightAnswer)) {
                propCorrectUI(i);
                return;
            }
        }
    }

    public void propCorrectUI(int index) {
        FrameLayout view = (FrameLayout) llItemSuper.getChildAt(index);
        view.getChildAt(1).setVisibility(View.VISIBLE);
    }

    @Override
    public void propDelAnswer(String errorAnswer) {
        effectPropDel.setVisibility(View.GONE);
        // Remembers the removed option and strikes through the first option whose text matches
        // errorAnswer.
        lastDelName = errorAnswer;
        useDelCount++;
        for (int i = 0; i < examQuestionBean.getOptions().size(); i++) {
            if (examQuestionBean.getOptions().get(i).equals(errorAnswer)) {
                answerShowErrorLine(i);
                return;
            }
        }
    }

    public void queryIsGetProp() {
        mPresenter.loadGameInfo();
    }

    public void sec(SubTimeEvent event) {
        switch (event.type) {
            case 1:
                onEnergyTimeUpdate(event.sec);
                break;
            case 2:
                onlineTimeUpdate(event.sec);
                break;
        }
    }

    @Override
    public void sendResumeAnswerMsg(boolean enterResume) {
        // With enterResume the resume message is delayed by 1000 ms; otherwise it is queued with
        // no delay.
        handler.sendEmptyMessageDelayed(WHAT_ANSWER_RESUME, enterResume ? 1000 : 0);
    }

    @Override
    public void setAnswerRedPackUI(float progress, int packCount, int countDown) {
        // A positive pack count fills the bar, swaps the hint and the icon, and starts the pulse.
        // Otherwise the float progress is truncated, so 37.8 shows as 37, and the countdown
        // seconds are written into the hint.
        nowPackCount = packCount;
        if (packCount > 0) {
            redPackProgress.setProgress(100);
            tvCantGetRedPackHint.setVisibility(View.GONE);
            ivRedPack.setVisibility(View.GONE);
            tvCanGetRedPackHint.setVisibility(View.VISIBLE);
            canGetRedPackBackAnim.setVisibility(View.VISIBLE);
            playCanGetRedPackAnim();
        } else {
            redPackProgress.setProgress((int) progress);
            tvCantGetRedPackHint.setVisibility(View.VISIBLE);
            ivRedPack.setVisibility(View.VISIBLE);

            tvCantGetRedPackHint.setText(getString(R.string.hint_can_get_red_pack_after) + countDown + getString(R.string.second) + "，" + getString(R.string.hint_have_have));
            tvCanGetRedPackHint.setVisibility(View.GONE);
            canGetRedPackBackAnim.setVisibility(View.INVISIBLE);
            // Drops any queued red-pack pulse message while no pack can be claimed.
            handler.removeMessages(WHAT_CAN_GET_RED_PACK);
        }
    }

    public void setDoubleUI(int amount) {
        // One DoubleIconLoader is queued per child icon, each given the amount and its own index.
        for (int i = 0; i < llDoubleSuper.getChildCount(); i++) {
            GlideLoader.execute(this, new DoubleIconLoader(this, amount, i));
        }
    }

    public void setEnergyUI(int amount) {
        this.nowEnergy = amount;
        // sessionFlag keeps the restore button hidden regardless of energy. Otherwise full energy
        // (3) clears the timer text and removes the button.
        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        } else {
            if (amount == 3) {
                tvEnergyTime.setText("");
                llResumeEnergy.setVisibility(View.GONE);
            } else {
                llResumeEnergy.setVisibility(View.VISIBLE);
            }
        }
        // One icon loader per energy slot, each given the amount and the slot index. The guide
        // check follows, because it depends on nowEnergy set above.
        for (int i = 0; i < llEnergySuper.getChildCount(); i++) {
            GlideLoader.execute(this, new EnergyIconLoadCallback(this, amount, i));
        }
        showEnergyGuide();
    }

    private void showEnergyGuide() {
        SharedPreferences preferences = getSharedPreferences("GUIDE", Context.MODE_PRIVATE);

        // The energy guide appears only when energy is below 3 and the "energy_guide" preference
        // is still false. The preferences object is passed to the dismiss listener.
        if (nowEnergy < 3 && !preferences.getBoolean("energy_guide", false)) {
            flGuideSuper.setVisibility(View.VISIBLE);
            guideAnimationView.setVisibility(View.GONE);
            tvCustTip.setVisibility(View.GONE);
            tvEnergyTip.setVisibility(View.VISIBLE);
            llResumeEnergy.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
            guideView.setClickToViewListener(new GuideDismissListener2(this, preferences));
        }
    }

    @Override
    public void setExamQuestion(ExamQuestionBean examQuestion, boolean firstQuestion) {
        // Home data is reloaded with each new question, and isStart opens the answer() guard.
        mPresenter.loadHomeData();
        isStart = true;
        // Texts are written before the bean is stored. The option list must not be longer than the
        // number of option views, or getChildAt returns null.
        for (int i = 0; i < examQuestion.getOptions().size(); i++) {
            setExamQuestionUI(i, examQuestion.getOptions().get(i));
        }
        this.examQuestionBean = examQuestion;
        // Music starts after the bean is stored, because playMusic needs its URL.
        playMusic();

        tvNumber.setText(examQuestion.getTollgateNum() + "");

        // On level 2, outside the first question, the prompt dialog is shown unless
        // AppUtils.gradientLoaded is true or the "newUserShow" preference is already set.
        // Cancelling that dialog restarts the music.
        if (!firstQuestion && examQuestion.getTollgateNum() == 2) {
            if (!AppUtils.gradientLoaded && !(boolean) UserPrefs.getInstance().get("newUserShow", false)) {
                Dialog dialog = new PromptDialog(this);
                dialog.show();

                dialog.setOnCancelListener(dialog1 -> playMusic());
            }
        }

        // Forced ad per question: on the first question it is only logged, and the ad comes
        // through showFirstAd on focus change. Later questions set firstAdShowed, so showFirstAd
        // stops, and set isShowAdve to block answers before posting the ad after delay
        // milliseconds.
        if (!isShowAdve) {
            if (examQuestion.isNeedAd()) {
                //是第一次启动
                if (firstQuestion) {
                    Log.d("强制广告", "通过网络发现是第一次需要显示强制广告，所以走第一次启动显示广告方法");
                } else {
                    firstAdShowed = true;
                    Log.d("强制广告", "这是后面需要显示强制广告的逻辑，显示广告");
                    isShowAdve = true;
                    handler.postDelayed(() -> RewardVideoAd.getInstance().showRewardVideo(this, "AntiAddiction", 0, "YOUR_AD_CODE_ID", "" + examQuestionBean.getTollgateNum(), true, new ExamAdCallback(this)), delay);
                }
            }
        }

        // With a null answer, showCustGuide either asks for the online status on an unguided level
        // 1 or does nothing.
        showCustGuide(null);
        useCorrectCount = 0;
        useDelCount = 0;
        lastDelName = null;
    }

    public void setExamQuestionUI(int index, String name) {
        FrameLayout view = (FrameLayout) llItemSuper.getChildAt(index);
        // Child 3 of each option frame holds the option text.
        TextView textView = (TextView) view.getChildAt(3);
        textView.setText(name);
    }

    @Override
    public void setPropView(int propDel, int propCorrect, int addTime) {
        // The prop column becomes visible once the first counts arrive.
        ll_rightButtons.setVisibility(View.VISIBLE);
        tvPropCorrectCount.setText(propCorrect + "");
        tvPropDelCount.setText(propDel + "");
        this.propDelCount = propDel;
        this.propCorrectCount = propCorrect;
        this.propAppendTimeCount = addTime;
    }

    @Override
    public void setTaskStatus(boolean hasNew, boolean method) {
        // A new task swaps the static task icon for its animation, and the second flag separately
        // controls the small dot.
        if (hasNew) {
            animationTaskView.setVisibility(View.VISIBLE);
            ivTaskView.setVisibility(View.GONE);
        } else {
            animationTaskView.setVisibility(View.GONE);
            ivTaskView.setVisibility(View.VISIBLE);
        }
        if (method) {
            taskPointView.setVisibility(View.VISIBLE);
        } else {
            taskPointView.setVisibility(View.GONE);
        }
    }

    /**
     * The sequence number increases with each info update that has an earlier value, so an explode
     * callback from an older update can tell it is stale.
     */
    boolean isRunAnimation = false;
    private int diamondUpdateSeq = 0;

    @Override
    public void setUserGameInfo(GameUserInfoBean info) {
        if (oldInfo != null) {
            isRunAnimation = false;
            final int updateSeq = ++diamondUpdateSeq;
            // The old value and the effect flag are copied into locals, because the runnable may
            // run after oldInfo is replaced at the end of this method.
            GameUserInfoBean bean = oldInfo;
            boolean showEffect = this.showExplodeEffect;
            Runnable runnable = () -> {
                if (showEffect) {
                    SoundPlayer.getInstance().playSound(R.raw.diamond_bounced);
                }
                // Counts the diamond text from the old amount to the new one over one second,
                // slowing towards the end.
                ValueAnimator animator = ValueAnimator.ofInt(bean.getDiamondAmount(), info.getDiamondAmount());
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> setText((Integer) animation.getAnimatedValue()));
                animator.start();
            };
            // The effect flag is consumed here, so only the update that follows an
            // UpdateDiamondEvent requesting it gets particles. The particle count is based on the
            // diamond gain.
            if (showExplodeEffect) {
                showExplodeEffect = false;
                showExplodeEffect(info.getDiamondAmount() - oldInfo.getDiamondAmount(), () -> {
                    // isRunAnimation lets the counter animation start once, and only while no newer
                    // update has arrived; it is reset to false at the top of each update.
                    if (isRunAnimation || updateSeq != diamondUpdateSeq) {
                        return;
                    }
                    isRunAnimation = true;
                    // The counter animation is posted through the handler rather than run inside
                    // the particle callback.
                    handler.post(runnable);
                });
            } else {
                runnable.run();
            }
        } else {
            setText(info.getDiamondAmount());
        }
        GlideLoader.load(ivUserHead, new AvatarLoader(this));

        // Stored for lotteryPrizes and setBottomInfo, which read them when the lottery reply
        // arrives.
        withdrawNum = info.getWithdrawNum();
        actualMoney = info.getActualMoney();
        mPresenter.loadTaskStatus();
        // Updated last, so the animation above started from the previous info.
        oldInfo = info;
    }

    @Override
    public void showAnswerFailDialog(boolean canUseRetry) {
        // The error sound plays at once, and the fail dialog follows one second later. Cancelling
        // that dialog re-enables answering.
        SoundPlayer.getInstance().playSound(R.raw.answer_error);
        handler.postDelayed(() -> {
            Dialog dialog = new FailDialog(this, new DefualtEmigratedDialogCallback(this));
            dialog.show();
            dialog.setOnCancelListener(dialog1 -> cantAnswerStatus = false);
        }, 1000);
    }

    @Override
    public void showAnswerSuccessDialog(int continuousRewardDiamond, int correctRewardDiamond, int tosAddCount, int preAddCount) {
        // The success dialog is posted 100 ms later. Cancelling it clears cantAnswerStatus so the
        // next question can be answered.
        handler.postDelayed(() -> {
            SucceedDialog succeedDialog = new SucceedDialog(this, continuousRewardDiamond, correctRewardDiamond, tosAddCount, preAddCount, new DefualtEmigratedPropCallback(this));
            succeedDialog.show();
            succeedDialog.setOnCancelListener(dialog -> cantAnswerStatus = false);
        }, 100);
    }

    public void showCountDown(boolean countDownIsShow) {
        // Showing the countdown restarts its animation from the beginning and hides the level,
        // navigation and hint areas. Hiding it pauses the animation and brings those areas back.
        this.countDownIsShow = countDownIsShow;
        if (countDownIsShow) {
            animCountDownView.setProgress(0);
            animCountDownView.playAnimation();
        } else {
            animCountDownView.pauseAnimation();
        }
        llDoubleNav.setVisibility(countDownIsShow ? View.GONE : View.VISIBLE);
        llCustomsSuper.setVisibility(countDownIsShow ? View.GONE : View.VISIBLE);
        flHintSuper.setVisibility(countDownIsShow ? View.GONE : View.VISIBLE);
        animCountDownView.setVisibility(countDownIsShow ? View.VISIBLE : View.GONE);
        tvCountDownHint.setVisibility(countDownIsShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCustGuide(String answer) {
        SharedPreferences preferences = getSharedPreferences("GUIDE", Context.MODE_PRIVATE);
        // Level 1 without the "cust_guide" flag: a call without an answer only requests the online
        // status and returns. A later call with the answer text draws the guide.
        if (answer == null && examQuestionBean.getTollgateNum() == 1 && !preferences.getBoolean("cust_guide", false)) {
            mPresenter.loadOnlineStatus();
            return;
        }
        if (examQuestionBean.getTollgateNum() == 1 && !preferences.getBoolean("cust_guide", false)) {
            flGuideSuper.setVisibility(View.VISIBLE);
            int location = 0;
            // If no option text equals the answer, location stays 0 and the guide points at the
            // first option.
            for (int i = 0; i < examQuestionBean.getOptions().size(); i++) {
                if (examQuestionBean.getOptions().get(i).equals(answer)) {
                    location = i;
                    break;
                }
            }
            guideView.setShowView(llItemSuper.getChildAt(location));
            guideAnimationView.setVisibility(View.VISIBLE);
            tvCustTip.setVisibility(View.VISIBLE);
            tvEnergyTip.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guideAnimationView.getLayoutParams();
            // Each call adds location times the x167 dimension to the current top margin. For
            // example, location 2 moves the hand animation and the tip down by twice that
            // dimension.
            layoutParams.topMargin += (int) (getResources().getDimension(R.dimen.x167) * location);
            guideAnimationView.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) tvCustTip.getLayoutParams();
            layoutParams.topMargin += (int) (getResources().getDimension(R.dimen.x167) * location);
            tvCustTip.setLayoutParams(layoutParams);
            guideView.setClickToViewListener(new GuideDismissListener(this, preferences));
        }
    }

    // Flies diamonds to the counter; the count grows with the amount, between 5 and 15
    public void showExplodeEffect(int count, ExplodeHomingView.ExplodeListener callback) {
        // Runs 500 ms later. The particle count grows linearly with the diamond gain and is
        // clamped to 5–15: a gain of 6000 gives 7.5, drawn as 7; 2000 or less gives 5; 12000 gives
        // 18.75, capped at 15.
        handler.postDelayed(() -> {
            Log.d("MainActivity", "获得钻石数量：" + count);
            float num = (count - 2000f) / 8000f * 15f;
            if (num < 5f) {
                num = 5f;
            }
            float particleCount = num > 15f ? 15f : num;
            explodeHomingView.explode(ivDiamond, (int) particleCount, callback);
        }, 500);
    }

    @Override
    public void showNewUserDialog() {
        // Skipped while AppUtils.gradientLoaded is true or once "newUserShow" is set. With a
        // WeChat login the flag is set and the dialog shown inside the loadLottery callback;
        // without a login both happen at once.
        if (AppUtils.gradientLoaded) {
            return;
        }
        if ((boolean) UserPrefs.getInstance().get("newUserShow", false)) {
            return;
        }
        if (WechatUtils.isWechatLoggedIn()) {
            Log.d("newUserTest", "已经登录微信，判断是否已经引导过新用户体现");
            mPresenter.loadLottery(() -> {
                UserPrefs.getInstance().put("newUserShow", true);
                Log.d("newUserTest", "微信用户未引导新用户，显示弹框");
                new ResultDialog(this, 3, 0, null).show();
            });
        } else {
            Log.d("newUserTest", "没有微信登录，先弹出引导弹框");
            UserPrefs.getInstance().put("newUserShow", true);
            new ResultDialog(this, 3, 0, null).show();
        }
    }

    public void showTaskDialog() {
        // Not shown while AppUtils.gradientLoaded is true. The flag is set after show and blocks
        // showFirstAd; DialogCancelListener receives this activity.
        if (AppUtils.gradientLoaded) {
            return;
        }
        Dialog dialog = new TaskDialog(this);
        dialog.show();
        dialog.setOnCancelListener(new DialogCancelListener(this));
        taskDialogIsShow = true;
    }

    @Override
    public void stopPlayMusic() {
        MusicPlayer.getInstance().resetPlayer();
    }

    public void subOver(SubTimeEvent event) {
        // A finished energy countdown (type 1) is removed and user info is reloaded for the new
        // energy. A finished online countdown (type 2) is removed and shown as claimable through
        // onlineTimeUpdate(0).
        switch (event.type) {
            case 1:
                BaseApplication.getInstance().removeSubTimeEvents(1);
                mPresenter.loadGameUserInfo();
                break;
            case 2:
                BaseApplication.getInstance().removeSubTimeEvents(2);
                onlineTimeUpdate(0);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamond(UpdateDiamondEvent event) {
        // The flag is set before the reload, so the setUserGameInfo triggered by it plays the
        // flying-diamond effect.
        showExplodeEffect = event.showExplodeEffect;
        mPresenter.loadGameUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamondForHeaderEvent(UpdateDiamondForHeaderEvent event) {
        setEnergyUI(event.getPhysicalPower());
        // The previous energy countdown is always removed. A new one is added only when time
        // remains and energy is not full, lengthened by 3 seconds: for example, 120 remaining
        // gives a countdown of 123.
        BaseApplication.getInstance().removeSubTimeEvents(1);
        if (event.getSurplusRenewTime() != 0 && event.getPhysicalPower() != 3) {
            SubTimeEvent subTimeEvent = new SubTimeEvent();
            subTimeEvent.type = 1;
            subTimeEvent.sec = event.getSurplusRenewTime() + 3;
            BaseApplication.getInstance().addSubTimeEventReplacing(subTimeEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedpackEvent(UpdateRedpackDataEvent event) {
        // Red-pack changes reload the reward status, which arrives back through
        // setAnswerRedPackUI.
        mPresenter.loadRewardStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskStatus(UpdateTaskEvent event) {
        mPresenter.loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWaitWithNum(UpdateWaitWithInfoEvent event) {
        mPresenter.loadGameUserInfo();
    }

    @Override
    public void usePropRequestError(PrizeDialog.PrizeType type) {
        // A failed prop request hides the matching effect view, as a successful reply does in
        // propCorrectAnswer and propDelAnswer. Other prize types are ignored.
        switch (type) {
            case SHOW_CORRECT:
                effectPropCorrect.setVisibility(View.GONE);
                break;
            case DEL_ERROR:
                effectPropDel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    public void queryEnergyCount() {
    }

    /**
     * Delay in milliseconds before the later-question forced ad in setExamQuestion.
     */
    int delay = 1;

    /**
     * EventBus chooses subscribers by parameter type, so this overload receives
     * UpdateVersionEvent, not WxLoginedEvent. As a sticky subscriber it also receives the last
     * posted event on registration, and onResume consumes the flag it sets.
     */
    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWxLoginedEvent(UpdateVersionEvent event) {
        showUpdate = true;
    }

    final synchronized void playMusic() {
        // All four conditions must hold: a question is loaded, the activity is not paused, the
        // window has focus, and no answer is pending. Any single one stops playback from starting.
        if (examQuestionBean != null
                && !isPause
                && !isNoFocus
                && !cantAnswerStatus) {
            MusicPlayer.getInstance().playSong(examQuestionBean.getUrl(), true);
        }
    }

    private synchronized void stopMusic() {
        MusicPlayer.getInstance().resetPlayer();
    }

    @Override
    public void ShowUpdateVersionDialog() {
        // Nothing is shown unless the "VERSION_NEEDUPDATE" preference is true. The storage request
        // is made first, then the dialog.
        boolean needUpdate = (boolean) UserPrefs.getInstance().get("VERSION_NEEDUPDATE", false);
        if (needUpdate) {
            checkPermission();
            Dialog dialog = UpdateDialogHelper.showUpdateDialog(this);
            // The flag follows whether a dialog was actually returned, because it blocks
            // showFirstAd while the dialog is open.
            if (dialog != null) {
                updateDialogIsShow = true;
                dialog.setOnCancelListener(new DefualtEmigratedCancelListener(this));
            } else {
                updateDialogIsShow = false;
            }
        }
    }

    //动态获取权限
    private void checkPermission() {
        // The list is rebuilt on each call, so only the permissions still missing are requested.
        mPermissionList.clear();
        //判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {//判断是否为空
            String[] array = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(this, array, PERMISSION_REQUEST);
        }
    }

    /**
     * Reposted by showFirstAd(false) with a 500 ms delay while the first-ad conditions hold.
     */
    private Runnable checkShowAdRun = new ShowFirstAdTask(this);

    /**
     * True while a forced ad is pending or playing. answer() refuses taps while it is set.
     */
    boolean isShowAdve = false;

    private boolean isNoFocus = false;

    final void showFirstAd(boolean resume) {
        // Stops once any forced ad has been shown, and also while the window has no focus, so no
        // ad starts under another window.
        if (firstAdShowed) {
            return;
        }
        if (!hasWindowFocus()) {
            return;
        }
        // The ad needs a loaded question that asks for one, and none of the sign-in, task, product
        // or update dialogs may be open.
        if (examQuestionBean != null
                && !signDialogIsShow
                && !taskDialogIsShow
                && !productDialogIsShow
                && !updateDialogIsShow
                && examQuestionBean.isNeedAd()) {
            Log.d("强制广告", "符合强制广告要求");
            if (resume) {
                if (firstAdShowed) {
                    isShowAdve = false;
                    Log.d("强制广告", "不是刚开启APP，返回");
                    return;
                }
                Log.d("强制广告", "显示刚开启需要显示的广告");
                firstAdShowed = true;
                // resume = true shows the launch ad immediately and marks it as shown.
                RewardVideoAd.getInstance().showRewardVideo(this, "AntiAddiction", 0, "YOUR_AD_CODE_ID", "" + examQuestionBean.getTollgateNum(), true, new DefaultAdCallback(this));
            } else {
                Log.d("强制广告", "还有其他弹窗，延时第一次强制广告启动");
                // From a focus change the ad is not shown directly. isShowAdve blocks answers, and
                // the check task is rescheduled, removing any pending copy first so only one stays
                // queued.
                isShowAdve = true;
                handler.removeCallbacks(checkShowAdRun);
                handler.postDelayed(checkShowAdRun, 500);
            }
        }
    }

    private boolean firstAdShowed = false;

    final void playCouldSignAnim() {
        // Pulses the sign-in icon; the attached listener receives this activity when the pulse
        // runs.
        AnimatorSet set = AnimationUtils2.pulse(ivSignIn);
        set.addListener(new CouldSignAnimListener(this));
        set.start();
    }

    final void playCanGetRedPackAnim() {
        // A queued pulse message is removed before a new pulse starts, so only the new animation
        // drives it.
        handler.removeMessages(WHAT_CAN_GET_RED_PACK);
        AnimatorSet set = AnimationUtils2.pulse(ivRedPack);
        set.addListener(new CanGetRedPackAnimListener(this));
        set.start();
    }

    final void showSignInDialog() {
        // Signing in requires a WeChat login. Otherwise a MessageEvent "show" is posted for
        // another subscriber to handle.
        if (WechatUtils.isWechatLoggedIn()) {
            Dialog dialog = new SignInDialog(this);
            // Cancelling sign-in clears the flag and reloads the sign-in status. It then shows the task
            // dialog once if it has not been shown.
            dialog.setOnCancelListener(dialog1 -> {
                signDialogIsShow = false;
                mPresenter.loadCashDraws();
                if (!isAutoShowedTask) {
                    isAutoShowedTask = true;
                    showTaskDialog();
                }
            });
            // The flag is set right after show, so showFirstAd holds back while the sign-in dialog
            // is open.
            dialog.show();
            signDialogIsShow = true;
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
