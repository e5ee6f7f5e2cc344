package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;

/**
 * 答题 View
 */
public interface GameView extends BaseView {
    /**
     * 显示试题
     * @param question  试题实体
     */
    void setExamQuestion(ExamQuestionBean question, boolean isFirst);

    /**
     * 设置答题红包UI
     */
    void setAnswerRedPackUI(float bonus, int propRewardType, int propRewardCount);

    /**
     * 刮刮卡查询
     */
    void lotteryPrizes(BaseObjectBean<LotteryPrizesBean> info);

    /**
     * 刮刮卡展示关卡任务提示
     */
    void drawsHint(BaseArrayBean<DrawsHintsBean> info);

    /**
     * 设置在线时间
     */
    void onlineTimeUpdate(int minute);

    /**
     * 停止播放音乐
     */
    void stopPlayMusic();

    /**
     * 显示隐身在线的字样
     *
     * @param isInvisible 是否隐身在线
     */
    void invisibleOnline(boolean isInvisible);

    /**
     * 显示仅供浏览的字样
     * @param isSight 是否是试玩
     */
    void isSightseer(boolean isSight);

    /**
     * 设置用户信息背景主题
     * @param info 用户信息
     */
    void setUserGameInfo(GameUserInfoBean info);

    /**
     * 任务图标红点显示/隐藏
     * @param taskIsDone    每日任务
     * @param collectShow   关卡任务
     */
    void setTaskStatus(boolean taskIsDone,boolean collectShow);

    /**
     * MainGameView declares the same method with the parameter named url.
     */
    void showCustGuide(String guideImage);

    /**
     * Also declared with the same boolean by MainGameView and PkGameView.
     */
    void sendResumeAnswerMsg(boolean resumeMusic);

    /**
     * 显示回答失败对话框
     * @param isOverTime 是否超时
     */
    void showAnswerFailDialog(boolean isOverTime);

    /**
     * 显示回答成功对话框
     */
    void showAnswerSuccessDialog(int previousTimes, int error, int nextTimes,int toAffirm);

    /**
     * 签到图标闪光显示/隐藏
     * @param show 是否显示
     */
    void couldSignIn(boolean show);

    /**
     * Capitalised name is shared with HomeView and MainGameView; renaming means changing all
     * three.
     */
    void ShowUpdateVersionDialog();

    /**
     * 显示新手引导
     */
    void showNewUserDialog();

    /**
     * MainGameView and PkGameView declare this with the parameter named selectedIndex.
     */
    void answerErrorUI(int index);
}
