/*
 * Pairs two parts returned together: a machine answer with its time, point and right flag, and a
 * question with its id, url and options. The outer holder only stores and returns the two nested
 * objects, and either stays null until set. The nested types implement Serializable but the outer
 * one does not, so only the parts can be written with Java serialization.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;

/**
 * 功能：机器人答请求返回的数据
 **/

public class PkMatchQuestionBean {

    private PkMachineAnswerVOBean pkMachineAnswerVO;
    private QuestionVOBean questionVO;

    public PkMachineAnswerVOBean getPkMachineAnswerVO() {
        return pkMachineAnswerVO;
    }

    public QuestionVOBean getQuestionVO() {
        return questionVO;
    }

    public void setPkMachineAnswerVO(PkMachineAnswerVOBean pkMachineAnswerVO) {
        this.pkMachineAnswerVO = pkMachineAnswerVO;
    }

    public void setQuestionVO(QuestionVOBean questionVO) {
        this.questionVO = questionVO;
    }


    public static class PkMachineAnswerVOBean implements Serializable {
        /**
         * answerTime : 时间次
         * point
         * right :  是否正确
         */

        private int answerTime;
        private int point;
        /**
         * Defaults to false, so an unset machine answer reads as wrong.
         */
        private boolean right;

        public int getAnswerTime() {
            return answerTime;
        }

        public int getPoint() {
            return point;
        }

        public boolean isRight() {
            return right;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRight(boolean right) {
            this.right = right;
        }
    }

    public static class QuestionVOBean implements Serializable {

        /**
         * ExamQuestionBean keeps its options as a list, but here they are a single string, and
         * nothing in this class splits it into separate choices.
         */
        private String options;
        private String questionId;
        private String url;

        public String getOptions() {
            return options;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getUrl() {
            return url;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
