/*
 * Carries a second shape of the opponent-search result: the match info, a list of questions and a
 * list of machine answers, each element its own nested type. Nothing here links the two lists, so
 * any pairing of a question with a machine answer by position happens outside this class. Lists
 * are stored and returned as given, with no copy and no null check, so a getter returns null when
 * nothing was set.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;
import java.util.List;

public class SearchPkOpponentV2Bean implements Serializable {
    /**
     * Holds one entry per machine answer; the list may be null or any length, since nothing ties
     * it to questions or to totalQuestion.
     */
    private List<MachineAnswersBean> machineAnswers;
    private PkMatchInfoBean pkMatchInfo;
    /**
     * totalQuestion in pkMatchInfo is a separate number, and nothing keeps it equal to this list's
     * size.
     */
    private List<QuestionsBean> questions;

    public List<MachineAnswersBean> getMachineAnswers() {
        return machineAnswers;
    }

    public PkMatchInfoBean getPkMatchInfo() {
        return pkMatchInfo;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setMachineAnswers(List<MachineAnswersBean> machineAnswers) {
        this.machineAnswers = machineAnswers;
    }

    public void setPkMatchInfo(PkMatchInfoBean pkMatchInfo) {
        this.pkMatchInfo = pkMatchInfo;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * Has the same three fields as SearchPkOpponentBean but is a separate class, so neither can be
     * assigned to the other.
     */
    public static class PkMatchInfoBean implements Serializable {
        private String pkId;
        /**
         * Typed as SearchPkOpponentBean.PkUserBean rather than a class declared in this file, so
         * the opponent profile has the same type in both result shapes.
         */
        private SearchPkOpponentBean.PkUserBean pkUser;
        private int totalQuestion;

        public String getPkId() {
            return pkId;
        }

        public SearchPkOpponentBean.PkUserBean getPkUser() {
            return pkUser;
        }

        public int getTotalQuestion() {
            return totalQuestion;
        }

        public void setPkId(String pkId) {
            this.pkId = pkId;
        }

        public void setPkUser(SearchPkOpponentBean.PkUserBean pkUser) {
            this.pkUser = pkUser;
        }

        public void setTotalQuestion(int totalQuestion) {
            this.totalQuestion = totalQuestion;
        }

        public class PkUserBean implements Serializable {
            private String avatarUrl;
            private String nickName;
            private int start;
            private int totalTimes;
            private int winTimes;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public int getStart() {
                return start;
            }

            public int getTotalTimes() {
                return totalTimes;
            }

            public int getWinTimes() {
                return winTimes;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setTotalTimes(int totalTimes) {
                this.totalTimes = totalTimes;
            }

            public void setWinTimes(int winTimes) {
                this.winTimes = winTimes;
            }
        }
    }

    /**
     * Each question holds its answer as a String and its choices in options; nothing here requires
     * answer to be one of the options.
     */
    public static class QuestionsBean implements Serializable {
        private String answer;
        private int difficulty;
        private List<String> options;
        private String questionId;
        private String url;

        public String getAnswer() {
            return answer;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getUrl() {
            return url;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * answerTime and point are plain ints with no unit or range enforced. right is read through
     * isRight, the JavaBean form for a boolean.
     */
    public static class MachineAnswersBean implements Serializable {
        private int answerTime;
        private int point;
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
}
