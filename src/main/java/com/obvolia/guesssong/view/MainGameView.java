/*
 * BaseView extension for the main answering screen: it receives calls to show a question, update
 * the red-pack display, open the success or fail dialog and reflect prop use. The prop callbacks
 * work together: setPropView updates the counts, propDelAnswer and propCorrectAnswer apply a
 * prop's effect using a String answer, and usePropRequestError reports a failed prop request by
 * PrizeDialog.PrizeType.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.dialog.PrizeDialog;

public interface MainGameView extends BaseView {

    /**
     * 设置红包UI
     */
    void setAnswerRedPackUI(float bonus, int remainder, int notify);

    /**
     * 显示仅供浏览的字样
     * @param isSight 是否是试玩
     */
    void isSightseer(boolean isSight);

    /**
     * 显示隐身在线的字样
     * @param isInvisible 是否隐身在线
     */
    void invisibleOnline(boolean isInvisible);

    /**
     * 显示试题
     */
    void setExamQuestion(ExamQuestionBean question, boolean reset);

    /**
     * 停止播放音乐
     */
    void stopPlayMusic();

    /**
     * 通知前端你已获取N个M道具
     */
    void getAProp(int propType);

    /**
     * 设置用户信息背景主题
     *
     * @param info 用户信息
     */
    void setUserGameInfo(GameUserInfoBean info);

    void sendResumeAnswerMsg(boolean resumeMusic);

    /**
     * 显示回答失败对话框
     */
    void showAnswerFailDialog(boolean isOverTime);

    /**
     * Unlike the version in GameView, these four ints are gold, click and prop-reward counts.
     */
    void showAnswerSuccessDialog(int goldCount, int clickCount, int propRewardType, int propRewardTotal);

    void showCustGuide(String url);
    /**
     * 签到图标闪光显示/隐藏
     * @param show 是否显示
     */
    void couldSignIn(boolean show);

    /**
     * Takes no data, as in HomeView.
     */
    void ShowUpdateVersionDialog();


    /**
     * 显示新手引导
     */
    void showNewUserDialog();

    /**
     * 任务图标红点显示/隐藏
     * @param taskIsDone    每日任务
     * @param collectShow   关卡任务
     */
    void setTaskStatus(boolean taskIsDone,boolean collectShow);

    /**
     * 刮刮卡查询
     */
    void lotteryPrizes(BaseObjectBean<LotteryPrizesBean> info);

    /**
     * 刮刮卡展示关卡任务提示
     */
    void drawsHint(BaseArrayBean<DrawsHintsBean> info);

    /**
     * Same signature as in PkGameView and SpeedGameView.
     */
    void setPropView(int propType, int propCount, int used);

    void propDelAnswer(String answer);

    void propCorrectAnswer(String answer);

    void usePropRequestError(PrizeDialog.PrizeType propType);

    /**
     * Takes the index of the selected answer, like answerErrorUI in PkGameView.
     */
    void answerErrorUI(int selectedIndex);
}
