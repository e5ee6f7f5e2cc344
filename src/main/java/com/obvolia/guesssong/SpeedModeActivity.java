/*
 * Runs one timed speed round of a song-guessing quiz. init reads the round settings and question
 * list from the intent extras, decodes each answer, attaches a listener object to every option,
 * prop and back button, then starts the first question and the overall progress bar. startNow
 * plays the question's song, fills in the option texts and restarts the per-question countdown.
 * answer() scores a tap, or a miss when given null, then updates the target, accuracy and
 * average-time labels and posts a delayed handler message. pauseGame and resumeGame share the
 * pause flag and lastAnswerTime so paused time is left out of the scoring, and gameOver stops play
 * and submits the score through the presenter.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.dialog.SpeedResultDialog;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.event.RandomPropEvent;
import com.obvolia.guesssong.presenter.GamePresenter2;
import com.obvolia.guesssong.view.SpeedGameView;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.AnswerDecoder;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.widgets.SpeedModeProgressView;
import com.pavel.animationutils.AnimationUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SpeedModeActivity extends BaseMvpActivity<GamePresenter2> implements SpeedGameView {
    private SpeedInfoBean speedInfoBean = null;
    /**
     * Working copy of the questions. It grows when appendTopic adds more, and nowIndex selects the
     * current entry.
     */
    ArrayList<SpeedTopicBean> taskBean = null;
    /**
     * Index into taskBean of the question on screen. startNow, answer and the prop callbacks all
     * read the question at this index.
     */
    int nowIndex = 0;
    /**
     * Each question adds to correct or error at most once, because of the lastIndex guard in
     * answer().
     */
    private int correct = 0, error = 0;
    /**
     * lastAnswerTime is the moment, in milliseconds, when the current question started or play
     * last resumed. totalAnswerTime sums the milliseconds spent on questions already scored.
     */
    private long lastAnswerTime = 0, totalAnswerTime = 0;
    /**
     * Cleared by startNow and set by gameOver.
     */
    boolean isCantClickAnswer = false;
    private boolean gameOver = false;
    public static final String KEY_TOPIC = "topics";
    public static final String KEY_TASK_INFO = "task";
    private ImageView ivBack;
    //道具按钮
    private ImageView ivPropCorrect, ivPropDel, ivPropAppend;
    //剩余道具次数
    private TextView tvPropCorrectCount, tvPropDelCount, tvPropAppendCount;
    //扣动态效果
    LottieAnimationView effectPropCorrect, effectPropDel, effectPropAppend;
    /**
     * Prop counts as last reported through setPropView. They are shown in the three count labels.
     */
    int propDelCount = 0, propCorrectCount = 0, propAppendTimeCount = 0;
    int useCorrectCount = 0, useDelCount = 0;
    /**
     * Option text most recently struck out by the delete prop.
     */
    String lastDelName = null;
    private SpeedModeProgressView spProgress;
    private ConstraintLayout container;
    private TextView tvSpeedTarget, tvAnswerCorrect, tvCorrectRate, tvAverageUseTime;
    private LinearLayout llItemSuper;
    LottieAnimationView lottieView, lottieCountDown, perfectEffect;
    Handler handler;
    /**
     * Index of the last question that answer() scored. It starts at -1 so the first answer always
     * counts, and a second call for the same question updates the UI without adding to the
     * counters or the time again.
     */
    private int lastIndex = -1;

    @Override
    public int getLayoutId() {
        return 2131427368;
    }

    @Override
    public void init() {
        // The presenter is attached before any call on it; loadUserInfo at the end of init depends
        // on this.
        mPresenter = new GamePresenter2();
        mPresenter.attachView(this);
        // The handler is built on the main looper, so its delayed messages run on the UI thread.
        handler = new SpeedModeHandler(this, getMainLooper());
        //  调用数量
        tvPropCorrectCount = findViewById(R.id.tv_prop_correct_count);
        tvPropDelCount = findViewById(R.id.tv_prop_del_count);
        tvPropAppendCount = findViewById(R.id.tv_prop_append_count);
        //  调用图片
        ivPropCorrect = findViewById(R.id.iv_prop_correct);
        ivPropDel = findViewById(R.id.iv_prop_del);
        ivPropAppend = findViewById(R.id.iv_prop_append);
        //  调用特效
        effectPropCorrect = findViewById(R.id.effect_prop_correct);
        effectPropDel = findViewById(R.id.effect_prop_del);
        effectPropAppend = findViewById(R.id.effect_prop_append);
        //  返回按钮
        ivBack = findViewById(R.id.iv_back);
        AnimationUtils2.setScaleClick(ivBack, new BackClickListener(this));
        //  读取传入的任务信息和题目
        speedInfoBean = (SpeedInfoBean) getIntent().getExtras().getSerializable(KEY_TASK_INFO);
        ArrayList<SpeedTopicBean> arrayList = getIntent().getExtras().getParcelableArrayList(KEY_TOPIC);
        // The beans are copied into a new list so appendTopic can add to it. setAnswer still
        // changes the same bean objects that came from the intent.
        taskBean = new ArrayList<SpeedTopicBean>();
        for (int i = 0; i < arrayList.size(); i++) {
            taskBean.add(i, arrayList.get(i));
            // Each answer is decoded exactly once, when it enters taskBean. answer() and the prop
            // callbacks compare option text against this decoded value.
            taskBean.get(i).setAnswer(AnswerDecoder.decode(taskBean.get(i).getAnswer(), "YOUR_ANSWER_KEY_"));
        }
        container = findViewById(R.id.container);
        perfectEffect = findViewById(R.id.effect_pro);
        perfectEffect.addAnimatorListener(new EffectAnimListener(this));
        setViewHeight(container);
        //头部
        spProgress = findViewById(R.id.sp_progress);
        tvSpeedTarget = findViewById(R.id.tv_speed_target);
        tvAnswerCorrect = findViewById(R.id.tv_answer_correct);
        tvCorrectRate = findViewById(R.id.tv_correct_rate);
        tvAverageUseTime = findViewById(R.id.tv_average_use_time);
        lottieView = findViewById(R.id.lottieView);
        lottieCountDown = findViewById(R.id.lottie_countdown);
        // The time setting must be an integer string, in seconds; anything else makes parseInt
        // throw.
        spProgress.setDurationSec(Integer.parseInt(speedInfoBean.getTime().getConfigValue()));
        spProgress.startAnimation();
        spProgress.setLifeCycleListener(new SpeedModeProgressListener(this));
        lottieCountDown.addAnimatorListener(new SpeedModeAnimatorListener(this));
        // This listener is removed again in onStop.
        MusicPlayer.getInstance().setListener(new SpeedModeLoadCallback(this));
        //  点击使用道具监听
        AnimationUtils2.setScaleClick(effectPropCorrect, 1f, new SpeedEmptyClickListener(this));
        AnimationUtils2.setScaleClick(effectPropDel, 1f, new SpeedEmptyClickListener2(this));
        AnimationUtils2.setScaleClick(effectPropAppend, 1f, new SpeedEmptyClickListener3(this));
        //  道具操作
        AnimationUtils2.setScaleClick(ivPropCorrect, new SpeedModeHintClick(this));
        AnimationUtils2.setScaleClick(ivPropDel, new SpeedModeDeleteClick(this));
        AnimationUtils2.setScaleClick(ivPropAppend, new SpeedModeAppendTimeClick(this));
        // Must run before startNow, which reads option views through llItemSuper.
        setAnswerUI();

        //  开启关卡
        startNow();
        // With correct still 0, the label shows "0/<target>".
        setNowTarget();
        mPresenter.loadUserInfo();
    }

    /**
     * 答案处理
     */
    final void answer(View view) {
        // The countdown is stopped first so it does not keep running during the feedback delay.
        lottieCountDown.pauseAnimation();
        if (view != null) {
            // The tag is the option's child index, set in setAnswerUI, so it also indexes the
            // question's options list.
            int index = (int) view.getTag();
            String answer = taskBean.get(nowIndex).getOptions().get(index);
            // An answer is right when its option text equals the decoded answer exactly.
            if (answer.equals(taskBean.get(nowIndex).getAnswer())) {//答案正确
                //  答案显示为正确
                if (lastIndex != nowIndex)
                    correct++;
                answerSuccessUI(index);
                showEffect(true);
            } else {//答案错误
                //  答案显示为错误
                if (lastIndex != nowIndex)
                    error++;
                answerErrorUI(index);
                showEffect(false);
            }
        } else {
            if (lastIndex != nowIndex)
                error++;
            answerErrorUIAll();
            showEffect(false);
        }

        setNowTarget();
        // Time is added only the first time a question is scored, so a repeat call does not count
        // the same span twice.
        if (lastIndex != nowIndex) {
            long gameInterval = System.currentTimeMillis() - lastAnswerTime;
            totalAnswerTime += gameInterval;
        }
        // Example: with 3 correct, 1 error and 10000 ms in total, the labels read "2.5s", "3" and
        // "75%".
        if (correct + error == 0) {
            tvAverageUseTime.setText("--");
            tvAnswerCorrect.setText("--");
            tvCorrectRate.setText("--");
        } else {
            tvAverageUseTime.setText(String.format("%.1fs", (float) totalAnswerTime / (correct + error) / 1000f));
            tvAnswerCorrect.setText("" + correct);
            tvCorrectRate.setText(String.format("%.0f", (float) correct / (correct + error) * 100) + "%");
        }
        // Marks this question as scored for the guards above.
        lastIndex = nowIndex;
    }

    /**
     * 游戏结束并提交成绩
     */
    final void gameOver() {
        // Set first so onResume no longer restarts play after the round ends.
        gameOver = true;
        // Drops any pending delayed message, including the one queued by sendDelay.
        handler.removeCallbacksAndMessages(null);
        MusicPlayer.getInstance().resetPlayer();
        lottieCountDown.pauseAnimation();
        isCantClickAnswer = true;
        // Locale.US keeps the decimal point as '.', so parseFloat can read the text back. The
        // format-then-parse step rounds the average to one decimal and the rate to a whole
        // percent; for example, 10000 ms over 4 answers gives 2.5.
        float time = Float.parseFloat(String.format(Locale.US, "%.1f", ((float) totalAnswerTime / (correct + error) / 1000f)));
        float percent = Float.parseFloat(String.format(Locale.US, "%.0f", (float) correct / (correct + error) * 100));
        // The reward setting is parsed as an int and passed along with the score.
        mPresenter.submitAnswer(correct, time, percent, Integer.parseInt(speedInfoBean.getReward().getConfigValue()));
    }

    private void sendDelay() {
        // Posts message 1 after 1500 ms, which gives the answer feedback that long on screen.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * 设置答案选项的点击监听
     */
    private void setAnswerUI() {
        //  答案选项的listener
        llItemSuper = findViewById(R.id.ll_item_super);
        // Each option's index is stored as its tag, so the child order must match the order of the
        // options list.
        for (int i = 0; i < llItemSuper.getChildCount(); i++) {
            View child = llItemSuper.getChildAt(i);
            child.setTag(i);
            AnimationUtils2.setScaleClick(child, 0.9f, new AnswerClickListener(this, child));
        }
    }

    /**
     * 设置目标进度文字
     */
    private void setNowTarget() {
        // Shows the correct count against the target, for example "4/10".
        tvSpeedTarget.setText(correct + "/" + speedInfoBean.getTarget().getConfigValue());
    }

    private void showEffect(boolean b) {
        if (b) {//答案正确
            // Speed rating from the time since lastAnswerTime: under 3000 ms gives perfect, under
            // 6000 ms great, and anything else good. A right answer at 4.2 s therefore plays the
            // great effect. Because resumeGame resets lastAnswerTime, only time since the last
            // resume counts toward the rating.
            if (System.currentTimeMillis() - lastAnswerTime < 3000) {//3秒内
                perfectEffect.setAnimation("effects/perfect.zip");
                perfectEffect.playAnimation();
                // The song is stopped before the effect sound plays, so the two do not overlap.
                MusicPlayer.getInstance().resetPlayer();
                SoundPlayer.getInstance().playSound(2131623950);
            } else if (System.currentTimeMillis() - lastAnswerTime < 6000) {//6秒内
                MusicPlayer.getInstance().resetPlayer();
                perfectEffect.setAnimation("effects/great.zip");
                perfectEffect.playAnimation();
                SoundPlayer.getInstance().playSound(2131623945);
            } else {
                perfectEffect.setAnimation("effects/good.zip");
                perfectEffect.playAnimation();
                MusicPlayer.getInstance().resetPlayer();
                SoundPlayer.getInstance().playSound(2131623944);
            }
        } else {//答案错误
            perfectEffect.setAnimation("effects/wrong.zip");
            perfectEffect.playAnimation();
            MusicPlayer.getInstance().resetPlayer();
            SoundPlayer.getInstance().playSound(2131623943);
        }

    }


    /**
     * 开启当前题
     */
    final void startNow() {
        MusicPlayer.getInstance().playSong(taskBean.get(nowIndex).getUrl(), true);
        //  选项文字
        for (int i = 0; i < taskBean.get(nowIndex).getOptions().size(); i++) {
            FrameLayout item = (FrameLayout) llItemSuper.getChildAt(i);
            // Within each option FrameLayout, child 3 holds the text, 1 the correct icon, 2 the
            // wrong icon and 4 the strike line, as the other methods here also assume.
            TextView textIndex = (TextView) item.getChildAt(3);
            textIndex.setText(taskBean.get(nowIndex).getOptions().get(i));
        }
        // 计时器进度条
        lottieCountDown.setProgress(0);
        lottieCountDown.playAnimation();
        // Timing for this question starts here; answer() and showEffect measure from this moment.
        lastAnswerTime = System.currentTimeMillis();
        setAnswerTextAnimation();
        // Options take taps again only once the new question is fully set up.
        isCantClickAnswer = false;
    }

    /**
     * 回答错误 UI
     * 所选选项出现错误图标
     */
    public void answerErrorUI(int index) {
        // Clears marks left from the previous state before the wrong icon is shown.
        resumeAnswerUI();
        FrameLayout child = (FrameLayout) llItemSuper.getChildAt(index);
        child.getChildAt(2).setVisibility(View.VISIBLE);
        AnimationUtils2.shake(child.getChildAt(2)).start();
        sendDelay();
    }

    public void answerErrorUIAll() {
        resumeAnswerUI();
        // Loops over exactly three options, so the layout needs at least three children.
        for (int i = 0; i < 3; i++) {
            FrameLayout child = (FrameLayout) llItemSuper.getChildAt(i);
            child.getChildAt(2).setVisibility(View.VISIBLE);
            AnimationUtils2.shake(child.getChildAt(2)).start();
        }
        sendDelay();
    }

    /**
     * 删除道具，显示该选项的删除线
     */
    public void answerShowErrorLine(int index) {
        ((FrameLayout) llItemSuper.getChildAt(index)).getChildAt(4).setVisibility(View.VISIBLE);
    }

    /**
     * 回答正确 UI
     */
    public void answerSuccessUI(int index) {
        resumeAnswerUI();
        // Reports a correct answer to analytics before the correct icon is shown.
        AnalyticsEvents.trackAnswerSuccess();
        ((FrameLayout) llItemSuper.getChildAt(index)).getChildAt(1).setVisibility(View.VISIBLE);
        sendDelay();
    }


    @Override
    public void onError(Throwable e) {

    }

    /**
     * 追加题目并解密答案
     */
    @Override
    public void appendTopic(List<SpeedTopicBean> arrayList) {
        // Appended answers are decoded the same way as in init, so comparisons in answer() match.
        // setAnswer changes the beans in the given list.
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setAnswer(AnswerDecoder.decode(arrayList.get(i).getAnswer(), "YOUR_ANSWER_KEY_"));
            taskBean.add(arrayList.get(i));
        }
    }

    @Override
    public void onBackPressed() {
        // Play is paused before the confirm dialog opens; SpeedModeExitListener handles the user's
        // choice.
        pauseGame();
        new ConfirmDialog2(SpeedModeActivity.this, false,
                "当前操作将会导致扣除 1 格能量，是否退出竞速？",
                "退出", "取消", new SpeedModeExitListener(this)).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Safe to call after a back-press pause, because the pause flag makes the second call a
        // no-op.
        pauseGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the round ends, returning to the screen does not restart timers or music.
        if (!gameOver) {
            resumeGame();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches this activity from the shared MusicPlayer instance once it is no longer
        // visible.
        MusicPlayer.getInstance().setListener(null);
    }

    /**
     * Guards pauseGame and resumeGame so each runs at most once per pause/resume pair.
     */
    boolean pause = false;

    void pauseGame() {
        if (pause) return;
        pause = true;
        spProgress.pause();
        if (lottieCountDown.isAnimating()) {
            lottieCountDown.pauseAnimation();
        }
        MusicPlayer.getInstance().pause();
        // Banks the time up to the pause, unless answer() already counted this question.
        // resumeGame() resets lastAnswerTime, so the paused span is left out of the average.
        if (lastIndex != nowIndex)
            totalAnswerTime += System.currentTimeMillis() - lastAnswerTime;
    }

    void resumeGame() {
        // A finished game is never resumed, and a resume without an earlier pause does nothing.
        if (gameOver) return;
        if (!pause) return;
        pause = false;
        spProgress.resume();
        lottieCountDown.resumeAnimation();
        MusicPlayer.getInstance().play();
        lastAnswerTime = System.currentTimeMillis();
    }

    /**
     * 使用答案提示卡，UI刷新
     */
    @Override
    public void propCorrectAnswer(String correctAnswer) {
        // Hides the prop's effect and counts the use. The count still goes up if no option matches
        // the hint.
        effectPropCorrect.setVisibility(View.GONE);
        useCorrectCount++;
        // Shows the correct icon on the first option whose text matches; if none matches, nothing
        // is marked.
        for (int i = 0; i < taskBean.get(nowIndex).getOptions().size(); i++) {
            String arrayTag = taskBean.get(nowIndex).getOptions().get(i);
            if (arrayTag.equals(correctAnswer)) {
                propCorrectUI(i);
                return;
            }
        }
    }

    /**
     * 使用答案提示卡后，答案选项的UI刷新
     */
    public void propCorrectUI(int i) {
        ((FrameLayout) llItemSuper.getChildAt(i)).getChildAt(1).setVisibility(View.VISIBLE);
    }

    @Override
    public void propDelAnswer(String arrayTag) {
        effectPropDel.setVisibility(View.GONE);
        useDelCount++;
        // Stores the struck option's text and then marks the first option with the same text.
        lastDelName = arrayTag;
        for (int i = 0; i < taskBean.get(nowIndex).getOptions().size(); i++) {
            String arrayItem = taskBean.get(nowIndex).getOptions().get(i);
            if (arrayItem.equals(arrayTag)) {
                answerShowErrorLine(i);
                return;
            }
        }
    }

    @Override
    public void propAppendTime() {
        effectPropAppend.setVisibility(View.GONE);
        // Adds 10 to the overall progress bar's duration.
        spProgress.extendDuration(10);
    }

    @Override
    public void setPropView(int propDelCount, int propCorrectCount, int propAppendTimeCount) {
        // Stores the three counts and shows each as plain text.
        this.propDelCount = propDelCount;
        this.propCorrectCount = propCorrectCount;
        this.propAppendTimeCount = propAppendTimeCount;
        tvPropCorrectCount.setText(propCorrectCount + "");
        tvPropDelCount.setText(propDelCount + "");
        tvPropAppendCount.setText(propAppendTimeCount + "");
    }

    /**
     * 显示竞速结果弹窗
     */
    @Override
    public void showResultDialog(int code) {
        boolean success = false;
        // The round succeeds when correct reaches the target; for example, a target of 10 with 10
        // correct succeeds. Only a success posts RandomPropEvent, and it is sticky, so it stays on
        // the bus for subscribers that register later.
        if (correct >= Integer.parseInt(speedInfoBean.getTarget().getConfigValue())) {
            success = true;
            EventBus.getDefault().postSticky(new RandomPropEvent());
        }
        // The dialog gets the header's label texts, so it shows the same "--" or formatted values
        // the player saw.
        new SpeedResultDialog(this, success, Integer.parseInt(speedInfoBean.getReward().getConfigValue()), code,
                correct, Integer.parseInt(speedInfoBean.getTarget().getConfigValue()),
                tvAverageUseTime.getText().toString(), "" + correct, tvCorrectRate.getText().toString(), new SpeedModeFinishListener(this)).show();
    }

    /**
     * 恢复答案区域内容
     */
    public void resumeAnswerUI() {
        // Hides the correct, wrong and strike marks on every option and clears the icon
        // animations, so each question starts unmarked.
        for (int i = 0; i < llItemSuper.getChildCount(); i++) {
            View childAt = llItemSuper.getChildAt(i);
            FrameLayout item1 = (FrameLayout) childAt;
            item1.getChildAt(1).clearAnimation();
            item1.getChildAt(2).clearAnimation();
            item1.getChildAt(1).setVisibility(View.GONE);
            item1.getChildAt(2).setVisibility(View.GONE);
            item1.getChildAt(4).setVisibility(View.GONE);
        }
    }


    /**
     * 答案选项动画
     */
    public void setAnswerTextAnimation() {
        resumeAnswerUI();
        // Each of the three options grows from zero to full size around its center over 500 ms
        // with a bounce.
        for (int i = 0; i < 3; i++) {
            FrameLayout item1 = (FrameLayout) llItemSuper.getChildAt(i);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, item1.getWidth() / 2f, item1.getHeight() / 2f);
            scaleAnimation.setDuration(500);
            BounceInterpolator interpolator = new BounceInterpolator();
            scaleAnimation.setInterpolator(interpolator);
            item1.startAnimation(scaleAnimation);
        }
    }


    /**
     * 道具使用请求失败，隐藏对应特效
     */
    @Override
    public void usePropRequestError(PrizeDialog.PrizeType msgType) {
        // Hides only the effect of the prop whose request failed; other types change nothing.
        switch (msgType) {
            case SHOW_CORRECT: //正确答案
                effectPropCorrect.setVisibility(View.GONE);
                break;
            case DEL_ERROR:    //删除错误
                effectPropDel.setVisibility(View.GONE);
                break;
            case APPEDN_TIME:  //增加时间
                effectPropAppend.setVisibility(View.GONE);
                break;
        }
    }


}
