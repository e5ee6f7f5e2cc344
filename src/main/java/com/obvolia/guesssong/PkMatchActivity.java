/*
 * Runs one timed head-to-head music quiz against an opponent whose answer, time and points arrive
 * with each question. A question callback plays a round-number intro, fills the option buttons
 * after 1300 ms, schedules the opponent's score after its answer time, and starts music and the
 * countdown. A tap sends WHAT_ANSWER to the handler, and the answer callbacks add points and set
 * MyIsAnswer. The countdown stops only once both MyIsAnswer and MachineIsAnswer are true, and a
 * result flagged as the end uploads the totals, which leads to the result dialog. Losing window
 * focus stops music and counts a timeout every 10 seconds until focus returns or the match is
 * over.
 */
package com.obvolia.guesssong;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.PkAnswerBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.PkMatchQuestionBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.bean.pkResutV2Bean;
import com.obvolia.guesssong.dialog.ConfirmDialog3;
import com.obvolia.guesssong.dialog.PkResultDialog;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.presenter.PkMatchPresenter;
import com.obvolia.guesssong.view.PkGameView;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.ScreenUtils;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.widgets.BackEffectsView;
import com.obvolia.guesssong.widgets.PKConfrontBar;
import com.pavel.animationutils.AnimationUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PkMatchActivity extends BaseMvpActivity<PkMatchPresenter> implements PkGameView {
    /***延时回调 post*/
    Handler handler;
    /***是否出题*/
    private boolean isStart = false;
    /***不可答题状态*/
    boolean cantAnswerStatus = false;
    /***按钮布局外层*/
    LinearLayout llItemSuper;
    /***隐藏动画控件，标题*/
    private TextView tvNum;
    /**
     * Its height is adjusted by setViewHeight at the end of initView.
     */
    private FrameLayout container;
    /***隐藏动画控件，父布局*/
    ConstraintLayout animationSuper;
    /***隐藏动画控件，背景图*/
    ImageView ivBack_pass;
    private ImageView ivBack;
    /***进度条*/
    LottieAnimationView animCountDownView;
    /***左边用户信息布局*/
    LinearLayout ll_left_details_userinfo;
    /***右边用户信息布局*/
    LinearLayout ll_right_details_userinfo;
    ImageView iv_userinfo_left_header;
    private TextView tv_userinfo_left_name;
    private TextView tv_userinfo_left_totalsessions;
    private TextView tv_userinfo_left_victorysessions;
    private TextView tv_userinfo_left_winningprobability;
    private TextView tv_userinfo_left_stars;
    /***右边用户信息布局*/
    ImageView iv_userinfo_right_header;
    private TextView tv_userinfo_right_name;
    private TextView tv_userinfo_right_totalsessions;
    private TextView tv_userinfo_right_victorysessions;
    private TextView tv_userinfo_right_winningprobability;
    private TextView tv_userinfo_right_stars;
    TextView tv_tips;
    /***当前题目 机器人的答案*/
    boolean machineIsRight;
    /**
     * Lottie view that plays the perfect, great, good or wrong effect chosen in showEffect.
     */
    LottieAnimationView anim_ivEffect;
    /***当前题目数据*/
    PkMatchQuestionBean examQuestionBean;
    /***选项*/
    private String[] nowOptions;
    private PKConfrontBar pkConfrontBar;
    /***电脑总成绩*/
    private int MachineAllPoint = 0;
    /***我的总成绩*/
    private int myAllPoint = 0;
    /***当前第几道题*/
    int pkMatchNumber = 0;
    SearchPkOpponentV2Bean.PkMatchInfoBean searchPkOpponentBean;
    /**
     * Match id taken from the opponentInfo extra and sent with each question request and the final
     * upload.
     */
    String pkId;
    /**
     * Passed unchanged to every next-question request.
     */
    SearchPkOpponentV2Bean searchPkOpponentBeanV2;
    /**
     * My result for the current question. It is cleared to null before the next request, and its
     * isEnd flag decides when the match finishes.
     */
    private PkAnswerBean pkAnswerBean;
    /***我的对局信息*/
    PkInfoBean myPkInfoBean;
    /**
     * Set true in init and sendResumeAnswerMsg, and false when the next question is requested.
     */
    boolean isGetAnswerMsg = false;
    /***选中的选项*/
    int selectedPosition = -1;
    /***机器人答题是否已结束*/
    private boolean MachineIsAnswer = false;
    /***我的人答题是否已结束*/
    private boolean MyIsAnswer = false;
    /***该场答题是否已结束*/
    boolean pkIsOver = false;

    /**
     * True between onPause and onResume; it mutes the intro sound, blocks music and stops taps
     * from sending answers.
     */
    private boolean isPause = false;
    /**
     * True while the window lacks focus, which gives the same blocking as isPause.
     */
    private boolean isNoFocus = false;
    /***当前题目结束后，与下道题 显示空白的间隙时间*/
    private int delayedTime = 2000;
    /**
     * Countdown progress from 0 to 1 captured at the moment of the tap; showEffect uses it to pick
     * the praise tier.
     */
    float answerClickProgress = 0;
    /***连胜相关，次数*/
    private int WinningStreakTimes = 0;
    /**
     * My own run of consecutive correct answers, handled the same way.
     */
    private int WinningStreakTimesMy = 0;
    /***是否已经显示连胜标签*/
    boolean WinningstreakIsShow = false;
    /**
     * Mirrors WinningstreakIsShow for my label, so the enter animation is not replayed on each
     * further correct answer.
     */
    boolean WinningstreakIsShowMy = false;
    /***连胜标签*/
    private TextView tv_winningstreak_info1;
    private TextView tv_winningstreak_info2;
    private TextView tv_winningstreak_info_num;
    private TextView tv_winningstreak_info1_my;
    private TextView tv_winningstreak_info2_my;
    private TextView tv_winningstreak_info_num_my;
    /***连胜标签，框部分*/
    private LinearLayout ll_winningstreak_bg;
    private LinearLayout ll_winningstreak_bg_my;
    /***删除答案道具相关*/
    private ImageView ivPropDel;
    private TextView tvPropDelCount;
    LottieAnimationView effectPropDel;
    /**
     * Stock of delete-answer props, set by setPropView.
     */
    int propDelCount = 0;
    /***显示答案道具相关*/
    private ImageView ivPropCorrect;
    private TextView tvPropCorrectCount;
    LottieAnimationView effectPropCorrect;
    int propCorrectCount = 0;
    /***弹框*/
    private ConfirmDialog3 pkHintdialog;
    /***失去焦点时的超时处理*/
    private Handler handlerOnBackGround;
    /***使用道具统计次数*/
    int useCorrectCount = 0;
    int useDelCount = 0;
    /**
     * Option text removed by the last delete prop in this question, or null.
     */
    String lastDelName = null;
    /***缓存文字抖动的所有帧图*/
    Bitmap[] frameBitmaps = new Bitmap[20];

    /**
     * Message codes sent to handler: a tap answer, a UI reset before a new question, and a
     * timeout.
     */
    static final int WHAT_ANSWER = 1001;
    static final int WHAT_ANSWER_RESUME = 1002;
    static final int WHAT_ANSWER_OVERTIME = 1003;

    @Override
    public int getLayoutId() {
        return 2131427363;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // The presenter is created and attached before any view setup, because the prop request at
        // the end of init goes through it.
        mPresenter = new PkMatchPresenter();
        mPresenter.attachView(this);
        ScreenUtils.initScreenInfo(this);

        // Views must be looked up first, since the typefaces, listeners and the loop below all use
        // them.
        initView();

        setMyLitener();
        showCountDownAnim();

        Typeface tf = Typeface.createFromAsset(getAssets(), "font/优设标题黑-subfont.ttf");
        tv_winningstreak_info1.setTypeface(tf);
        tv_winningstreak_info2.setTypeface(tf);
        tv_winningstreak_info_num.setTypeface(tf);
        tv_winningstreak_info1_my.setTypeface(tf);
        tv_winningstreak_info2_my.setTypeface(tf);
        tv_winningstreak_info_num_my.setTypeface(tf);

        // Must exist before any focus change, because onWindowFocusChanged posts to and clears
        // this handler.
        handlerOnBackGround = new PkMatchHandler(this, Looper.myLooper());
        // 显示正确答案
        AnimationUtils2.bindScaleClick(effectPropCorrect, 1f, new PkMatchNoopClick(this));
        AnimationUtils2.bindScaleClick(effectPropDel, 1f, new PkEmptyClickListener(this));
        // 使用道具按钮
        AnimationUtils2.bindClick(ivPropCorrect, new PropCorrectClickListener(this));
        AnimationUtils2.bindClick(ivPropDel, new PropDelClickListener(this));
        handler = new PkMatchHandler2(this, Looper.myLooper());
        // Each option button is tagged with its index; answer casts this tag to int to get
        // selectedPosition.
        final int childCount = llItemSuper.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = llItemSuper.getChildAt(i);
            view.setTag(i);
            AnimationUtils2.bindScaleClick(view, 0.9f, new AnswerCheckClickListener(this, view));
        }

        // Reads the intent extras and draws both players. The opponentInfo extra must be present,
        // since its pkId is read at once.
        initVar();
        mPresenter.requestPropInfo();
        isGetAnswerMsg = true;
        // With a gap of 0, the first next-question request made through getPkNextQuestionShow is
        // not delayed.
        delayedTime = 0;
        // Leaves the countdown at progress 0 and stopped until a question arrives.
        showCountDown(false);
    }

    private void initVar() {
        Intent intent = getIntent();
        searchPkOpponentBeanV2 = (SearchPkOpponentV2Bean) intent.getSerializableExtra("opponentInfo_v2");
        searchPkOpponentBean = (SearchPkOpponentV2Bean.PkMatchInfoBean) intent.getSerializableExtra("opponentInfo");
        myPkInfoBean = (PkInfoBean) intent.getSerializableExtra("myPkInfo");
        // pkId comes from the opponentInfo extra, not from the V2 bean.
        pkId = searchPkOpponentBean.getPkId();
        // Must run before showPkUI, because showPkUI starts the intro animation that uses tvNum
        // and animationSuper.
        initAnimShowPassNum();
        showPkUI();
    }

    private void initView() {
        tvPropCorrectCount = findViewById(R.id.tv_prop_correct_count);
        tvPropDelCount = findViewById(R.id.tv_prop_del_count);
        ivPropCorrect = findViewById(R.id.iv_prop_correct);
        ivPropDel = findViewById(R.id.iv_prop_del);
        effectPropCorrect = findViewById(R.id.effect_prop_correct);
        effectPropDel = findViewById(R.id.effect_prop_del);

        container = findViewById(R.id.container);
        ivBack = findViewById(R.id.iv_back);
        llItemSuper = findViewById(R.id.ll_item_super);
        animCountDownView = findViewById(R.id.anim_count_down);
        ll_right_details_userinfo = findViewById(R.id.ll_right_details_userinfo);
        iv_userinfo_right_header = findViewById(R.id.iv_userinfo_right_header);
        tv_userinfo_right_name = findViewById(R.id.tv_userinfo_right_name);
        tv_userinfo_right_totalsessions = findViewById(R.id.tv_userinfo_right_totalsessions);
        tv_userinfo_right_victorysessions = findViewById(R.id.tv_userinfo_right_victorysessions);
        tv_userinfo_right_winningprobability = findViewById(R.id.tv_userinfo_right_winningprobability);
        tv_userinfo_right_stars = findViewById(R.id.tv_userinfo_right_stars);

        ll_left_details_userinfo = findViewById(R.id.ll_left_details_userinfo);
        iv_userinfo_left_header = findViewById(R.id.iv_userinfo_left_header);
        tv_userinfo_left_name = findViewById(R.id.tv_userinfo_left_name);
        tv_userinfo_left_totalsessions = findViewById(R.id.tv_userinfo_left_totalsessions);
        tv_userinfo_left_victorysessions = findViewById(R.id.tv_userinfo_left_victorysessions);
        tv_userinfo_left_winningprobability = findViewById(R.id.tv_userinfo_left_winningprobability);
        tv_userinfo_left_stars = findViewById(R.id.tv_userinfo_left_stars);
        anim_ivEffect = findViewById(R.id.anim_ivEffect);

        BackEffectsView effectsView = findViewById(R.id.backEffectsView);
        effectsView.setVisibility(View.VISIBLE);

        tv_winningstreak_info1 = findViewById(R.id.tv_winningstreak_info1);
        tv_winningstreak_info2 = findViewById(R.id.tv_winningstreak_info2);
        tv_winningstreak_info_num = findViewById(R.id.tv_winningstreak_info_num);
        ll_winningstreak_bg = findViewById(R.id.ll_winningstreak_bg);
        tv_winningstreak_info1_my = findViewById(R.id.tv_winningstreak_info1_my);
        tv_winningstreak_info2_my = findViewById(R.id.tv_winningstreak_info2_my);
        tv_winningstreak_info_num_my = findViewById(R.id.tv_winningstreak_info_num_my);
        ll_winningstreak_bg_my = findViewById(R.id.ll_winningstreak_bg_my);

        pkConfrontBar = findViewById(R.id.bar_pk_confront);
        tv_tips = findViewById(R.id.tv_tips);
        setViewHeight(container);
    }

    /**
     * 返回按钮和头像点击
     */
    private void setMyLitener() {
        AnimationUtils2.bindClick(ivBack, new PkBackClickListener(this));
        pkConfrontBar.setOnClickHeadListener(new PkConfrontBarListener(this));
    }

    /**
     * 隐藏动画  初始化控件
     */
    private void initAnimShowPassNum() {
        ivBack_pass = findViewById(R.id.iv_back_pass);
        animationSuper = findViewById(R.id.animation_super);
        tvNum = findViewById(R.id.tv_num);

        tvNum.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "font/优设标题黑-subfont.ttf"));
        tvNum.setShadowLayer(12f, 0, 0, Color.parseColor("#FFFFE400"));
        // The number and its overlay start at scale 0 so they stay invisible until the intro
        // animation grows them.
        tvNum.setScaleX(0f);
        tvNum.setScaleY(0f);
        animationSuper.setScaleX(0f);
        animationSuper.setScaleY(0f);
        // 文字抖动动画，预先加载好所有帧图，防止播放动画卡顿
        frameBitmaps[0] = BitmapFactory.decodeResource(getResources(), 2131165706);
        frameBitmaps[1] = BitmapFactory.decodeResource(getResources(), 2131165707);
        frameBitmaps[2] = BitmapFactory.decodeResource(getResources(), 2131165708);
        frameBitmaps[3] = BitmapFactory.decodeResource(getResources(), 2131165709);
        frameBitmaps[4] = BitmapFactory.decodeResource(getResources(), 2131165710);
        frameBitmaps[5] = BitmapFactory.decodeResource(getResources(), 2131165711);
        frameBitmaps[6] = BitmapFactory.decodeResource(getResources(), 2131165712);
        frameBitmaps[7] = BitmapFactory.decodeResource(getResources(), 2131165713);
        frameBitmaps[8] = BitmapFactory.decodeResource(getResources(), 2131165714);
        frameBitmaps[9] = BitmapFactory.decodeResource(getResources(), 2131165715);
        frameBitmaps[10] = BitmapFactory.decodeResource(getResources(), 2131165716);
        frameBitmaps[11] = BitmapFactory.decodeResource(getResources(), 2131165717);
        frameBitmaps[12] = BitmapFactory.decodeResource(getResources(), 2131165718);
        frameBitmaps[13] = BitmapFactory.decodeResource(getResources(), 2131165719);
        frameBitmaps[14] = BitmapFactory.decodeResource(getResources(), 2131165720);
        frameBitmaps[15] = BitmapFactory.decodeResource(getResources(), 2131165721);
        frameBitmaps[16] = BitmapFactory.decodeResource(getResources(), 2131165722);
        frameBitmaps[17] = BitmapFactory.decodeResource(getResources(), 2131165723);
        frameBitmaps[18] = BitmapFactory.decodeResource(getResources(), 2131165724);
        frameBitmaps[19] = BitmapFactory.decodeResource(getResources(), 2131165725);
    }

    /**
     * 隐藏动画  开始展示
     */
    private void startAnimShowPassNum() {
        // Shows the upcoming question number; before any answer pkMatchNumber is 0, so "1" is
        // shown.
        tvNum.setText("" + (pkMatchNumber + 1));
        tvNum.setScaleX(0f);
        tvNum.setScaleY(0f);
        animationSuper.setScaleX(0f);
        animationSuper.setScaleY(0f);
        // A 200 ms 0-to-1 value animator whose updates go to PkScaleUpdateListener.
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200L);
        animator.addUpdateListener(new PkScaleUpdateListener(this));
        animator.start();
        // The intro sound is skipped while the activity is paused.
        if (!isPause) {
            SoundPlayer.getInstance().playSound(2131623949);
        }
    }

    /**
     * 隐藏动画  文字抖动
     */
    final void playTextAniamtion() {
        // Runs three stages one after another. First the text shrinks from 5x to 1x over 300 ms
        // with overshoot. Then the frames cycle for 700 ms after a 200 ms delay. Last, after
        // another 100 ms, the text and overlay shrink to 0 over 100 ms, about 1400 ms in all.
        final ObjectAnimator animatorTvX1 = ObjectAnimator.ofFloat(tvNum, "scaleX", 5f, 1f);
        final ObjectAnimator animatorTvY1 = ObjectAnimator.ofFloat(tvNum, "scaleY", 5f, 1f);
        final ObjectAnimator animatorTvX2 = ObjectAnimator.ofFloat(tvNum, "scaleX", 1f, 0f);
        final ObjectAnimator animatorTvY2 = ObjectAnimator.ofFloat(tvNum, "scaleY", 1f, 0f);
        // 遮罩动画
        final ObjectAnimator animatorSuperX = ObjectAnimator.ofFloat(animationSuper, "scaleX", 1f, 0f);
        final ObjectAnimator animatorSuperY = ObjectAnimator.ofFloat(animationSuper, "scaleY", 1f, 0f);
        // 文字 抖动 动画
        final ValueAnimator frameAnimation = ValueAnimator.ofInt(0, 19);
        frameAnimation.setDuration(700L);
        frameAnimation.setStartDelay(200L);
        frameAnimation.addUpdateListener(animation -> {
            // The animated int runs from 0 to 19 and is used directly as the frame index, so it
            // stays inside the 20-slot array.
            ivBack_pass.setImageBitmap(frameBitmaps[(int) animation.getAnimatedValue()]);
        });

        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(animatorTvX1, animatorTvY1);
        set1.setDuration(300L);
        set1.setInterpolator(new OvershootInterpolator());
        final AnimatorSet set2 = new AnimatorSet();
        set2.playTogether(animatorTvX2, animatorTvY2, animatorSuperX, animatorSuperY);
        set2.setDuration(100L);
        set2.setStartDelay(100L);
        final AnimatorSet set3 = new AnimatorSet();
        set3.playSequentially(set1, frameAnimation, set2);
        // Completion of the whole sequence is reported to PkMatchAnimatorListener.
        set3.addListener(new PkMatchAnimatorListener(this));

        set3.start();
    }

    /**
     * 进度 动画  初始化
     */
    private void showCountDownAnim() {
        animCountDownView.setVisibility(View.VISIBLE);
        // Plays the countdown once per question; its end or other events go to PkAnimatorListener.
        animCountDownView.loop(false);
        animCountDownView.addAnimatorListener(new PkAnimatorListener(this));
    }

    /**
     * 开始或停止进度动画
     */
    public void showCountDown(boolean isPlay) {
        if (isPlay) {
            // Rewinds to the start so each question's countdown runs in full.
            animCountDownView.setProgress(0); // 设置动画的显示点
            animCountDownView.playAnimation();
        } else {
            // Resets to 0 and then pauses and cancels, so the bar stays at the start instead of
            // resuming from where it stopped.
            animCountDownView.setProgress(0); // 设置动画的显示点
            animCountDownView.pauseAnimation();
            animCountDownView.cancelAnimation();
        }
    }

    /**
     * 获取下一道题目
     */
    @Override
    public void getPkNextQuestions(PkMatchQuestionBean e) {
        Log.d("PkAnswer", "获取题目");
        // Set before validation, so taps pass the isStart check even if this question turns out to
        // be unusable.
        isStart = true;
        final PkMatchQuestionBean.QuestionVOBean questionVO = e.getQuestionVO();
        // A missing question or an empty option string shows nothing and starts no countdown or
        // music.
        if (questionVO == null || TextUtils.isEmpty(questionVO.getOptions())) {
            return;
        }
        // The pipe is escaped because split takes a regex: "A|B|C|D" gives four options. Trailing
        // empty pieces are dropped, so "|" gives an empty array, which the length check below
        // catches.
        final String[] options = questionVO.getOptions().split("\\|");
        nowOptions = options;
        if (options.length > 0) {
            startAnimShowPassNum();
            // Waits 1300 ms so the round-number intro plays before the options appear. Each option
            // i goes to button i, so llItemSuper needs at least as many children as there are
            // options.
            handler.postDelayed(() -> {
                for (int i = 0; i < options.length; i++) {
                    setExamQuestionUI(i, options[i]);
                }
                examQuestionBean = e;
                //获取当前机器人的结果
                int time = examQuestionBean.getPkMachineAnswerVO().getAnswerTime() * 1000;
                int point = examQuestionBean.getPkMachineAnswerVO().getPoint();
                machineIsRight = examQuestionBean.getPkMachineAnswerVO().isRight();

                updateMachineAnswerPb(point, time, machineIsRight);
                playMusic();
                showCountDown(true);
            }, 1300);
        }
    }

    /**
     * 设置题目数据
     */
    public void setExamQuestionUI(int position, String optinos) {
        // Child 3 of each option frame holds the option text. Elsewhere, child 1 marks the correct
        // option, child 2 marks a wrong one, 4 and 5 hold my and the opponent's avatars, and 6 is
        // the strike-out for a deleted option.
        final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(position);
        final TextView tv_answer = (TextView) view.getChildAt(3);
        tv_answer.setText(optinos);
    }

    /**
     * 展示机器人选择的选项，答对时选正确答案，答错时随机选一个错误答案
     */
    final void MachineChooseAnswer(boolean isRight) {
        // Does nothing until my result for this question has arrived, because the right option
        // text comes from it.
        final PkAnswerBean pkAnswerBean = this.pkAnswerBean;
        if (pkAnswerBean == null) {
            return;
        }
        final String rightOption = pkAnswerBean.getRightOption();
        final List<Integer> wrongPositions = new ArrayList<>();
        wrongPositions.clear();
        int rightPosition = -1;
        // Splits the buttons by exact text match against the right option. For options A, B, C, D
        // with right option C, rightPosition is 2 and the wrong list is [0, 1, 3].
        for (int i = 0; i < nowOptions.length; i++) {
            if (nowOptions[i].equals(rightOption)) {
                rightPosition = i;
            } else {
                wrongPositions.add(i);
            }
        }
        // On a correct opponent answer, its avatar goes on the right option. If the right text
        // matches no option, nothing is marked.
        if (isRight) {
            if (rightPosition == -1) {
                return;
            }
            final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(rightPosition);
            final ImageView imageView = (ImageView) view.getChildAt(5);
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(2131165553);
            GlideLoader.with(this, new PkOpponentAvatarTarget(this, imageView));
            view.getChildAt(1).setVisibility(View.VISIBLE);
        } else if (wrongPositions.size() != 0) {
            // nextInt returns a value from 0 to the list size minus one, so any wrong button can
            // be chosen with equal chance.
            final int position = wrongPositions.get(new Random().nextInt(wrongPositions.size()));
            if (position == -1) {
                return;
            }
            final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(position);
            final ImageView imageView = (ImageView) view.getChildAt(5);
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(2131165553);
            GlideLoader.with(this, new PkOpponentThumbTarget(this, imageView));
            view.getChildAt(2).setVisibility(View.VISIBLE);
            AnimationUtils2.createAnimator(view.getChildAt(2)).start();
        }
        // The correct option is marked in every case where it was found, so a wrong opponent
        // answer still shows the right one.
        if (rightPosition != -1) {
            ((FrameLayout) llItemSuper.getChildAt(rightPosition)).getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击选项答题
     *
     * @param view 按钮
     */
    final void answer(View view) {
        // Taps before the first question callback are dropped.
        if (!isStart) {
            Log.e("answerStatusError", "初始化题目完成，可以点击");
            return;
        }
        if (cantAnswerStatus) {
            Log.e("answerStatusError", "不可答题状态");
            return;
        }
        selectedPosition = (int) view.getTag();
        // Records how far the countdown had run at the tap, for the effect tier in showEffect.
        answerClickProgress = animCountDownView.getProgress();

        // An answer is sent only when a question is loaded and the screen is visible and focused.
        // Removing pending WHAT_ANSWER messages first leaves at most one queued for rapid taps.
        if (examQuestionBean != null && !isPause && !isNoFocus && !cantAnswerStatus) {
            handler.removeMessages(WHAT_ANSWER);
            final Message message = Message.obtain();
            message.what = WHAT_ANSWER;
            handler.sendMessage(message);
        }
        // The tap is tracked even when no answer message was sent.
        AnalyticsEvents.trackAnswerClick((int) view.getTag());
    }

    /**
     * 时间到了
     */
    final void answerOverTime() {
        // Clearing pending timeout messages first keeps repeated focus-loss timeouts from queueing
        // more than one.
        handler.removeMessages(WHAT_ANSWER_OVERTIME);
        final Message message = Message.obtain();
        message.what = WHAT_ANSWER_OVERTIME;
        handler.sendMessage(message);
    }


    /***
     * 还原，答案
     * */
    public void resumeAnswerUI() {
        final int childCount = llItemSuper.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Hides the right mark, wrong mark, both avatars and strike-out on every option; the
            // marks' animations are cleared first.
            final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(i);
            view.getChildAt(1).clearAnimation();
            view.getChildAt(2).clearAnimation();
            view.getChildAt(1).setVisibility(View.GONE);
            view.getChildAt(2).setVisibility(View.GONE);
            view.getChildAt(4).setVisibility(View.GONE);
            view.getChildAt(5).setVisibility(View.GONE);
            view.getChildAt(6).setVisibility(View.GONE);
        }
    }

    /**
     * 对局结束  获取结果
     */
    @Override
    public void pullPkAnswerResult_V2(pkResutV2Bean pkResutV2Bean) {
        // Waits 700 ms here, and showResultDialog adds 1000 ms more, so the dialog appears about
        // 1.7 s after the result arrives.
        handler.postDelayed(() -> showResultDialog(pkResutV2Bean), 700);
    }

    /**
     * 获取我的答案
     */
    @Override
    public void pullPkAnswer(PkAnswerBean pkAnswerBean) {
        // Counted on receipt, so the next request and the intro number move to the following
        // question.
        this.pkMatchNumber++;
        this.pkAnswerBean = pkAnswerBean;
        int myPoint = pkAnswerBean.getPoint();

        myAllPoint += myPoint;
        showNumAddAnimation();
        setWinningStreakMy(pkAnswerBean);


        pkConfrontBar.setLeftText(myAllPoint + "");
        MyIsAnswer = true;
        // A last result finishes the match here only if the opponent has already answered.
        // Otherwise the delayed runnable in updateMachineAnswerPb sees MyIsAnswer and this stored
        // bean, and finishes it there.
        if (pkAnswerBean.isEnd()) {
            if (MachineIsAnswer) {
                showCountDown(false);
                PkEnd(pkAnswerBean);
                return;
            }
        } else if (MachineIsAnswer) {
            showCountDown(false);
        }
    }

    /**
     * 对局 超时 获取
     */
    @Override
    public void pullPkOvertimeAnswer(PkAnswerBean pkAnswerBean) {

        // Unlike pullPkAnswer, this path does not set MyIsAnswer or update my streak. It stops the
        // countdown at once and ends the match without waiting for the opponent.
        this.pkMatchNumber++;
        this.pkAnswerBean = pkAnswerBean;
        final int myPoint = pkAnswerBean.getPoint();
        myAllPoint += myPoint;

        showNumAddAnimation();
        pkConfrontBar.setLeftText(myAllPoint + "");
        if (pkAnswerBean.isEnd()) {
            showCountDown(false);
            PkEnd(pkAnswerBean);
            return;
        } else {
            showCountDown(false);
        }
    }

    /**
     * 展示我答对的选项，并音效提示
     */
    @Override
    public void answerSuccessUI(int selectedPosition) {
        Log.d("PkAnswer", "答案选择正确");
        if (selectedPosition != -1) {
            // Marks my tapped button as correct and puts my avatar on it. The effect tier then
            // depends on answerClickProgress.
            final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(selectedPosition);
            view.getChildAt(1).setVisibility(View.VISIBLE);
            final ImageView imageView = (ImageView) view.getChildAt(4);
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(2131165553);
            GlideLoader.with(this, new PkLeftAvatarImageLoader(this, imageView));
            showEffect(true);
        }
    }

    /***
     * 展示我答错的选项，并音效提示
     * */
    @Override
    public void answerErrorUI(int selectedPosition) {
        Log.d("PkAnswer", "答案选择错误");
        if (selectedPosition != -1) {
            // Shows the wrong mark with its animator on my tapped button, puts my avatar there and
            // plays the wrong effect.
            final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(selectedPosition);
            view.getChildAt(2).setVisibility(View.VISIBLE);
            AnimationUtils2.createAnimator(view.getChildAt(2)).start();
            final ImageView imageView = (ImageView) view.getChildAt(4);
            imageView.setBackgroundResource(2131165553);
            imageView.setVisibility(View.VISIBLE);
            GlideLoader.with(this, new PkMyAvatarTarget(this, imageView));
            showEffect(false);
        }
    }

    /**
     * 展示被删除的选项
     *
     * @param position 选项位置
     */
    public void answerShowErrorLine(int position) {
        // Child 6 is the strike-out over an option removed by the delete prop.
        final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(position);
        view.getChildAt(6).setVisibility(View.VISIBLE);
    }

    /**
     * 使用显示答案道具成功
     */
    public void propSuccessUI(int position) {
        if (position != -1) {
            final FrameLayout view = (FrameLayout) llItemSuper.getChildAt(position);
            view.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 对局结束时上传结果
     */
    private void PkEnd(PkAnswerBean pkAnswerBean) {
        // Uploads my total and the outcome code "1", "0" or "-1" from pkIsWin.
        if (pkAnswerBean.isEnd()) {
            mPresenter.uploadPkResult(pkId, myAllPoint, pkIsWin());
        }
    }

    /**
     * 电脑答题，延迟 time 毫秒后更新分数
     */
    private void updateMachineAnswerPb(int score, long time, boolean isRight) {
        handler.postDelayed(() -> {
            MachineAllPoint += score;
            showNumAddAnimation();
            pkConfrontBar.setRightText(MachineAllPoint + "");
            MachineIsAnswer = true;
            setWinningStreak(isRight);
            if (MyIsAnswer) {
                showCountDown(false);
                if (pkAnswerBean != null && pkAnswerBean.isEnd()) {
                    PkEnd(pkAnswerBean);
                }
            }
        }, time);
    }

    /**
     * 更新双方分数比例
     */
    private void showNumAddAnimation() {
        // My share of all points drives the bar: 30 to 10 gives 30 / 40 = 0.75. With both at 0 it
        // shows 0.5 rather than dividing by zero.
        final int MM = (MachineAllPoint + myAllPoint);
        if (MM == 0){
            pkConfrontBar.animateRatio(0.5f);
        }else {
            final float animateRatio = myAllPoint / (float) MM;
            pkConfrontBar.animateRatio(animateRatio);
        }
    }

    /**
     * 设置数据
     */
    private void showPkUI() {
        startAnimShowPassNum();

        pkConfrontBar.setLeftHeadUrl(myPkInfoBean.getAvatar());
        pkConfrontBar.setLeftText("0");

        tv_userinfo_left_name.setText(myPkInfoBean.getNickname());
        tv_userinfo_left_totalsessions.setText(myPkInfoBean.getTotalTimes() + "");
        tv_userinfo_left_victorysessions.setText(myPkInfoBean.getWinTimes() + "");
        tv_userinfo_left_stars.setText(myPkInfoBean.getStart() + "");

        GlideLoader.with(this, new PkLeftAvatarLoader(this));

        // Win rate as a whole percent: 7 wins of 9 gives 77.78, which rounds to "78%". Zero games
        // shows "0%" instead of dividing by zero.
        if (myPkInfoBean.getTotalTimes() != 0) {
            tv_userinfo_left_winningprobability.setText(String.format(
                    "%.0f", ((float) myPkInfoBean.getWinTimes() / myPkInfoBean.getTotalTimes()) * 100
            ) + "%");
        } else {
            tv_userinfo_left_winningprobability.setText("0%");
        }

        pkConfrontBar.setRightHeadUrl(searchPkOpponentBean.getPkUser().getAvatarUrl());
        pkConfrontBar.setRightText("0");

        tv_userinfo_right_name.setText(searchPkOpponentBean.getPkUser().getNickName());
        tv_userinfo_right_totalsessions.setText(searchPkOpponentBean.getPkUser().getTotalTimes() + "");
        tv_userinfo_right_victorysessions.setText(searchPkOpponentBean.getPkUser().getWinTimes() + "");
        tv_userinfo_right_stars.setText(searchPkOpponentBean.getPkUser().getStart() + "");

        GlideLoader.with(this, new PkRightAvatarLoader(this));

        // Same win-rate formula for the opponent, with the same zero-games guard.
        if (searchPkOpponentBean.getPkUser().getTotalTimes() != 0) {
            tv_userinfo_right_winningprobability.setText(String.format(
                    "%.0f", ((float) searchPkOpponentBean.getPkUser().getWinTimes() / searchPkOpponentBean.getPkUser().getTotalTimes()) * 100
            ) + "%");
        } else {
            tv_userinfo_right_winningprobability.setText("0%");
        }
    }

    /**
     * 展示对局结果弹框
     */
    private void showResultDialog(pkResutV2Bean resutBean) {
        // Marking the match over stops the focus-loss timeout chain. pkIsWin always returns one of
        // "1", "0" or "-1", so parseInt gets a valid number.
        handler.postDelayed(() -> {
            pkIsOver = true;
            new PkResultDialog(PkMatchActivity.this, resutBean, Integer.parseInt(pkIsWin()), searchPkOpponentBean, myPkInfoBean, myAllPoint, MachineAllPoint, new PkFinishCallback(this)).show();
        }, 1000);
    }

    /**
     * 退出确认弹框
     */
    @Override
    public void onBackPressed() {
        // Super is not called, so back shows a confirm dialog rather than closing;
        // PkQuitDialogListener receives the choice.
        pkHintdialog = new ConfirmDialog3(this, true,
                getString(2131689632),
                getString(2131689633),
                getString(2131689609), new PkQuitDialogListener(this));
        pkHintdialog.show();
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * 电脑连胜次数统计及展示
     */
    private void setWinningStreak(boolean isRight) {
        // Three correct in a row first shows the label with "3". Each later correct refreshes the
        // number and, after 500 ms, bounces it in from its centre over 500 ms. A wrong answer
        // resets the count to 0 and hides the label if shown.
        if (isRight) {
            WinningStreakTimes++;
            if (WinningStreakTimes >= 3) {
                tv_winningstreak_info_num.setText(WinningStreakTimes + "");
                if (!WinningstreakIsShow) {
                    setWinningstreak(true);
                }
                handler.postDelayed(() -> {
                    final ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1,
                            tv_winningstreak_info_num.getWidth() / 2.0f,
                            tv_winningstreak_info_num.getHeight() / 2.0f);
                    scaleAnim.setDuration(500);
                    // 设置动画效果
                    scaleAnim.setInterpolator(new BounceInterpolator());
                    //startAnimation方法执行动画效果。
                    tv_winningstreak_info_num.startAnimation(scaleAnim);
                }, 500);
            }
        } else {
            WinningStreakTimes = 0;
            if (WinningstreakIsShow) {
                setWinningstreak(false);
            }
        }
    }

    /**
     * 我的连胜次数统计及展示
     */
    private void setWinningStreakMy(PkAnswerBean pkAnswerBean) {
        // Same streak rules as the opponent's, driven by my result's isRight flag.
        if (pkAnswerBean.isRight()) {
            WinningStreakTimesMy++;
            if (WinningStreakTimesMy >= 3) {
                tv_winningstreak_info_num_my.setText(WinningStreakTimesMy + "");
                if (!WinningstreakIsShowMy) {
                    setWinningstreakMy(true);
                }
                handler.postDelayed(() -> {
                    final ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1,
                            tv_winningstreak_info_num_my.getWidth() / 2.0f,
                            tv_winningstreak_info_num_my.getHeight() / 2.0f);
                    scaleAnim.setDuration(500);
                    // 设置动画效果
                    scaleAnim.setInterpolator(new BounceInterpolator());
                    //startAnimation方法执行动画效果。
                    tv_winningstreak_info_num_my.startAnimation(scaleAnim);
                }, 500);
            }
        } else {
            WinningStreakTimesMy = 0;
            if (WinningstreakIsShowMy) {
                setWinningstreakMy(false);
            }
        }
    }

    /**
     * 电脑连胜动画
     */
    private void setWinningstreak(boolean isShow) {
        // The frame is made visible before either animation is set. Fill-after keeps each
        // animation's end state in place, and the flag records which one was applied last.
        ll_winningstreak_bg.setVisibility(View.VISIBLE);
        final Animation showAnim = AnimationUtils.loadAnimation(this, 2130772004);
        final Animation hiddenAnim = AnimationUtils.loadAnimation(this, 2130772007);
        showAnim.setFillAfter(true);//展示完成后，保留最后值
        showAnim.setFillEnabled(true);
        hiddenAnim.setFillAfter(true);
        hiddenAnim.setFillEnabled(true);
        if (isShow) {
            ll_winningstreak_bg.setAnimation(showAnim);
            WinningstreakIsShow = true;
        } else {
            ll_winningstreak_bg.setAnimation(hiddenAnim);
            WinningstreakIsShow = false;
        }
    }

    /**
     * 我的连胜动画
     */
    private void setWinningstreakMy(boolean isShow) {
        // Same as the opponent's label, with the right-side enter and exit animations.
        ll_winningstreak_bg_my.setVisibility(View.VISIBLE);
        final Animation rightEnter = AnimationUtils.loadAnimation(this, 2130772005);
        final Animation rightExit = AnimationUtils.loadAnimation(this, 2130772008);
        rightEnter.setFillAfter(true);//展示完成后，保留最后值
        rightEnter.setFillEnabled(true);
        rightExit.setFillAfter(true);
        rightExit.setFillEnabled(true);
        if (isShow) {
            ll_winningstreak_bg_my.setAnimation(rightEnter);
            WinningstreakIsShowMy = true;
        } else {
            ll_winningstreak_bg_my.setAnimation(rightExit);
            WinningstreakIsShowMy = false;
        }
    }

    /**
     * 当前题目结束后，间隔 delayedTime 后获取下一道题
     */
    final void getPkNextQuestionShow() {
        // No further question is requested after a result flagged as the end.
        if (pkAnswerBean != null && pkAnswerBean.isEnd()) {
            return;
        }
        // After delayedTime: stops the song and clears my result, so MachineChooseAnswer does
        // nothing until the next one. It also resets both answered flags, sends
        // WHAT_ANSWER_RESUME, requests question pkMatchNumber and resets the per-question prop
        // counters.
        handler.postDelayed(() -> {
            stopPlayMusic();
            pkAnswerBean = null;

            MachineIsAnswer = false;
            MyIsAnswer = false;
            delayedTime = 2000;
            handler.sendEmptyMessageDelayed(WHAT_ANSWER_RESUME, 0);
            isGetAnswerMsg = false;
            answerClickProgress = 0f;
            mPresenter.getPkNextQuestion(pkId, searchPkOpponentBeanV2, pkMatchNumber);
            useCorrectCount = 0;
            useDelCount = 0;
            lastDelName = null;
        }, delayedTime);
    }

    /**
     * 播放当前题目的音乐
     */
    private synchronized void playMusic() {
        // Music starts only for a loaded question while the screen is resumed and focused. It
        // shares the activity lock with stopMusic.
        if (examQuestionBean != null && !isPause && !isNoFocus && !cantAnswerStatus) {
            MusicPlayer.getInstance().playSong(examQuestionBean.getQuestionVO().getUrl(), true);
        }
    }

    public void stopPlayMusic() {
        MusicPlayer.getInstance().resetPlayer();
    }

    /**
     * 获取对局结果
     */
    private String pkIsWin() {
        // The three comparisons cannot overlap, so exactly one code is chosen: 50 to 40 gives "1",
        // 40 to 40 gives "0" and 40 to 50 gives "-1".
        String value = "";
        if (myAllPoint > MachineAllPoint) {
            value = "1";
        }
        if (myAllPoint == MachineAllPoint) {
            value = "0";
        }
        if (myAllPoint < MachineAllPoint) {
            value = "-1";
        }
        return value;
    }

    /**
     * 使用显示答案道具后,展示道具效果
     */
    @Override
    public void propCorrectAnswer(String correctOption) {
        // Hides the prop effect and highlights the first option whose text equals the returned
        // answer; if none match, nothing is highlighted.
        effectPropCorrect.setVisibility(View.GONE);
        useCorrectCount++;
        for (int i = 0; i < nowOptions.length; i++) {
            if (nowOptions[i].equals(correctOption)) {
                propSuccessUI(i);
                break;
            }
        }
    }

    /**
     * 使用删除答案道具后,展示道具效果
     */
    @Override
    public void propDelAnswer(String delName) {
        // Remembers the removed text and strikes out the first matching option.
        effectPropDel.setVisibility(View.GONE);
        useDelCount++;
        lastDelName = delName;
        for (int i = 0; i < nowOptions.length; i++) {
            if (nowOptions[i].equals(delName)) {
                answerShowErrorLine(i);
                break;
            }
        }
    }

    /**
     * 使用道具请求失败，隐藏道具效果
     */
    @Override
    public void usePropRequestError(PrizeDialog.PrizeType typeProp) {
        // Only the effect of the prop whose request failed is hidden.
        switch (typeProp) {
            case SHOW_CORRECT:
                effectPropCorrect.setVisibility(View.GONE);
                break;
            case DEL_ERROR:
                effectPropDel.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public void deductPhysicalPower() {
    }

    /**
     * 设置两个道具数量
     */
    @Override
    public void setPropView(int delAmount, int shouAmount, int shareAmount) {
        // Stores both prop stocks and shows them as plain numbers.
        propDelCount = delAmount;
        propCorrectCount = shouAmount;
        tvPropCorrectCount.setText(shouAmount + "");
        tvPropDelCount.setText(delAmount + "");
    }

    @Override
    public void sendResumeAnswerMsg(boolean isNow) {
        isGetAnswerMsg = true;
    }

    /**
     * 答题效果动画及音效
     *
     * @param isCorrect 是否答对
     */
    private void showEffect(boolean isCorrect) {

        anim_ivEffect.setVisibility(View.VISIBLE);

        if (isCorrect) {
            // Earlier taps earn higher praise: a tap at progress 0.45 plays "great", one at 0.2
            // "perfect", and one at 0.8 "good".
            if (answerClickProgress <= 0.3) {
                anim_ivEffect.setAnimation("effects/perfect.zip");
                SoundPlayer.getInstance().playSound(2131623950);
            } else if (answerClickProgress <= 0.6) {
                anim_ivEffect.setAnimation("effects/great.zip");
                SoundPlayer.getInstance().playSound(2131623945);
            } else {
                anim_ivEffect.setAnimation("effects/good.zip");
                SoundPlayer.getInstance().playSound(2131623944);
            }
        } else {
            anim_ivEffect.setAnimation("effects/wrong.zip");
            SoundPlayer.getInstance().playSound(2131623943);
        }
        anim_ivEffect.loop(false);
        anim_ivEffect.playAnimation();
        // Old listeners are removed before adding one, so repeated effects do not stack listeners.
        anim_ivEffect.removeAllAnimatorListeners();
        anim_ivEffect.addAnimatorListener(new EffectAnimationListener(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks paused so taps and music are blocked, then stops the song.
        isPause = true;
        stopMusic();
    }

    /***
     * 页面进入后台 或者 播放手机通知
     * */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus restarts music and cancels the pending timeout. Losing it stops music
        // and starts a 10-second timeout.
        isNoFocus = !hasFocus;
        if (hasFocus) {
            playMusic();
            handlerOnBackGround.removeCallbacksAndMessages(null);
        } else {
            stopMusic();
            noFocusAndAnswerOverTime(10000);
        }
    }

    /**
     * 失去焦点超过规定时间则当作超时,会重复进入
     */
    private void noFocusAndAnswerOverTime(int time) {
        // Each time 10 s pass without focus, the current question counts as timed out. The chain
        // repeats while focus is lost and fewer than the total number of questions have been
        // answered, and stops once the match is over.
        handlerOnBackGround.postDelayed(() -> {
            if (pkIsOver) {
                return;
            }
            answerOverTime();
            if (isNoFocus && pkMatchNumber < searchPkOpponentBean.getTotalQuestion()) {
                noFocusAndAnswerOverTime(10000);
            }
        }, time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears only the flag; music comes back through the focus callback.
        isPause = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsEvents.trackAppEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable and message so none touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        handlerOnBackGround.removeCallbacksAndMessages(null);
        GlideLoader.with(this, new PkPauseRequestsTask(this));
    }

    /**
     * Same reset as stopPlayMusic, but holding the same lock as playMusic.
     */
    private synchronized void stopMusic() {
        MusicPlayer.getInstance().resetPlayer();
    }
}
