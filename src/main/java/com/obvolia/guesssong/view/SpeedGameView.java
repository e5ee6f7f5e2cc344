/*
 * BaseView extension for the speed-mode answering screen: it receives prop counts and effects,
 * extra topics to append, a result dialog built from the correct-answer count, and prop request
 * errors.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.dialog.PrizeDialog;

import java.util.List;

public interface SpeedGameView extends BaseView {
    void setPropView(int propType, int propCount, int used);

    void showResultDialog(int correctNum);

    void propDelAnswer(String answer);

    void propCorrectAnswer(String answer);

    void propAppendTime();

    void appendTopic(List<SpeedTopicBean> topicBeanList);

    void usePropRequestError(PrizeDialog.PrizeType propType);
}
