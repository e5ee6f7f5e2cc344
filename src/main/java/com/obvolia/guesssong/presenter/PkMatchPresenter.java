/*
 * Drives one PK round for a PkGameView. Questions are built locally from the match bean by index,
 * and answers are judged, scored and pushed back to the view. Prop requests, quitting and the
 * result upload run on the io scheduler, are observed on the main thread and are disposed with the
 * view through bindAutoDispose. Each method reads mView.get(), so the presenter must be attached
 * to a live view before any call.
 */
package com.obvolia.guesssong.presenter;

import android.text.TextUtils;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.bean.PkAnswerBean;
import com.obvolia.guesssong.bean.PkMatchQuestionBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.game.model.PkResultRepositoryImpl;
import com.obvolia.guesssong.game.model.PropRepositoryImpl;
import com.obvolia.guesssong.util.AnswerDecoder;
import com.obvolia.guesssong.view.PkGameView;
import com.obvolia.guesssong.view.PkResultApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * PK round. The questions and the machine's scripted answers all come with the match
 * (pk/v2/match-user), so each question is built from that bean and my answers are judged here
 * against the decoded answer. Only props, quitting and the final result go to the server.
 */
public class PkMatchPresenter extends BasePresenter<PkGameView> {
    /**
     * Each presenter builds its own repositories: one for prop queries and use, one for the round
     * result and the stamina deduction.
     */
    private PropRepositoryImpl propRepository = new PropRepositoryImpl();
    private PkResultApi pkResultRepository = new PkResultRepositoryImpl();

    /**
     * PropObserver receives the presenter, not the view, and reaches the view through it.
     */
    public void requestPropInfo() {
        propRepository.getMyProps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PropObserver(this));
    }

    /**
     * 使用道具后刷新道具数量
     */
    public void refreshProps() {
        // A fresh request, so the counts shown after a prop is used are the server's and not a
        // local decrement.
        requestPropInfo();
    }

    /**
     * 取第 index 道题：选项以 '|' 连接，并带上机器人该题的答案
     */
    public void getPkNextQuestion(String pkId, SearchPkOpponentV2Bean bean, int index) {
        // index picks the same position in questions and machineAnswers, so both lists need more
        // than index entries or get throws IndexOutOfBoundsException.
        final SearchPkOpponentV2Bean.QuestionsBean question = bean.getQuestions().get(index);
        final SearchPkOpponentV2Bean.MachineAnswersBean machine = bean.getMachineAnswers().get(index);

        final PkMatchQuestionBean.QuestionVOBean questionVO = new PkMatchQuestionBean.QuestionVOBean();
        // Options A, B and C become "A|B|C", the single string the question bean stores.
        questionVO.setOptions(TextUtils.join("|", question.getOptions()));
        questionVO.setQuestionId(question.getQuestionId());
        questionVO.setUrl(question.getUrl());

        final PkMatchQuestionBean.PkMachineAnswerVOBean machineAnswerVO = new PkMatchQuestionBean.PkMachineAnswerVOBean();
        machineAnswerVO.setAnswerTime(machine.getAnswerTime());
        machineAnswerVO.setPoint(machine.getPoint());
        machineAnswerVO.setRight(machine.isRight());

        final PkMatchQuestionBean questionBean = new PkMatchQuestionBean();
        questionBean.setQuestionVO(questionVO);
        questionBean.setPkMachineAnswerVO(machineAnswerVO);
        // Delivered at once on the caller's thread, since nothing here goes to the server.
        mView.get().getPkNextQuestions(questionBean);
    }

    /**
     * 提交答案。progress 是点击时倒计时（10 秒）已用的比例，答对得 100 - 10 × 已用秒数，与机器人同一算法
     */
    public void submitAnswer(String option, String pkId, int position, SearchPkOpponentV2Bean bean, int index, float progress) {
        final PkAnswerBean answerBean = judge(option, bean, index);
        if (answerBean.isRight()) {
            // progress 0.35 gives Math.round(65.0) = 65 points, progress 0 gives the full 100 and
            // progress 1 gives 0.
            answerBean.setPoint(Math.round(100 * (1 - progress)));
            mView.get().answerSuccessUI(position);
        } else {
            mView.get().answerErrorUI(position);
        }
        // isGetAnswerMsg must be set before the bar is stopped, since its cancel callback reads it.
        mView.get().sendResumeAnswerMsg(true);
        mView.get().pullPkAnswer(answerBean);
    }

    /**
     * 超时未答，记为答错 0 分
     */
    public void submitTimeout(String pkId, SearchPkOpponentV2Bean bean, int index) {
        // A null option can never equal the decoded answer, so a timeout is always judged wrong.
        final PkAnswerBean answerBean = judge(null, bean, index);
        // Same order as submitAnswer: the resume flag is set before the overtime answer is handed
        // to the view.
        mView.get().sendResumeAnswerMsg(true);
        mView.get().pullPkOvertimeAnswer(answerBean);
    }

    /**
     * Shared by both submit paths; it decides right or wrong, the right option and whether this
     * was the last question, and leaves the point to the caller.
     */
    private PkAnswerBean judge(String option, SearchPkOpponentV2Bean bean, int index) {
        final String rightOption = AnswerDecoder.decode(bean.getQuestions().get(index).getAnswer(), "YOUR_ANSWER_KEY_");
        final PkAnswerBean answerBean = new PkAnswerBean();
        answerBean.setRightOption(rightOption);
        answerBean.setRight(option != null && option.equals(rightOption));
        // With totalQuestion 5, index 4 gives 5 >= 5 and ends the round, while index 3 does not.
        answerBean.setEnd(index + 1 >= bean.getPkMatchInfo().getTotalQuestion());
        return answerBean;
    }

    public void useCorrectProp(String questionId) {
        propRepository.useProperAnswerProp(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new CorrectAnswerObserver(this, mView.get(), false, false));
    }

    public void useDeleteProp(String questionId, String lastDel) {
        propRepository.eliminateWrongAnswer(questionId, lastDel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new DelAnswerObserver(this, mView.get(), false, false));
    }

    /**
     * 上传对局结果，win 为 "1" 胜、"0" 平、"-1" 负
     */
    public void uploadPkResult(String pkId, int userPoint, String win) {
        // win is a string code, not a boolean, so a draw can be sent as "0".
        pkResultRepository.submitPkResult(pkId, userPoint, win)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PkResultObserver(this, mView.get(), true));
    }

    /**
     * 中途退出对局，扣除体力
     */
    public void cancelMatch() {
        // Only the stamina deduction is requested; no round data goes with it.
        pkResultRepository.deductPhysicalPower()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new DeductPowerObserver(this, false));
    }
}
