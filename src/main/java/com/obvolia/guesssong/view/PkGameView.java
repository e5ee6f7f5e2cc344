/*
 * BaseView extension for the PK answering screen: it receives the next question set, opponent
 * answers, V2 results, prop effects and answer highlighting by index.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.PkAnswerBean;
import com.obvolia.guesssong.bean.PkMatchQuestionBean;
import com.obvolia.guesssong.bean.pkResutV2Bean;
import com.obvolia.guesssong.dialog.PrizeDialog;

public interface PkGameView extends BaseView {

    void getPkNextQuestions(PkMatchQuestionBean pkMatchQuestionBean);

    void setPropView(int propType, int propCount, int used);

    /**
     * Same String type as propDelAnswer in MainGameView, though the parameter name differs.
     */
    void propDelAnswer(String score);

    void propCorrectAnswer(String rightIdx);

    void sendResumeAnswerMsg(boolean resumeMusic);

    void answerSuccessUI(int selectedIndex);

    void answerErrorUI(int selectedIndex);

    void usePropRequestError(PrizeDialog.PrizeType propType);

    void pullPkAnswer(PkAnswerBean voBean);

    /**
     * Takes the pkResutV2Bean that PkResultApi.submitPkResult wraps in BaseObjectBean.
     */
    void pullPkAnswerResult_V2(pkResutV2Bean pkResutV2Bean);

    /**
     * Receives the same PkAnswerBean type as pullPkAnswer.
     */
    void pullPkOvertimeAnswer(PkAnswerBean voBean);

    /**
     * 扣除体力
     */
    void deductPhysicalPower();
}
