/*
 * Describes one question: its id, a url, a list of options, the answer string, a correct count, a
 * tollgate number and two flags. Fields are only stored and returned, and nothing checks that the
 * answer appears among the options.
 */
package com.obvolia.guesssong.bean;

import java.util.List;

public class ExamQuestionBean {

    private String answer;
    private int correctNum;
    private boolean needAd;
    /**
     * The getter returns this same list object and the setter keeps the caller's list, so changes
     * made through either reference show up in this bean; it stays null until set.
     */
    private List<String> options;
    private String questionId;
    private boolean readTollgate;
    private int tollgateNum;
    private String url;

    public String getAnswer() {
        return answer;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getTollgateNum() {
        return tollgateNum;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedAd() {
        return needAd;
    }

    public boolean isReadTollgate() {
        return readTollgate;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setNeedAd(boolean needAd) {
        this.needAd = needAd;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setReadTollgate(boolean readTollgate) {
        this.readTollgate = readTollgate;
    }

    public void setTollgateNum(int tollgateNum) {
        this.tollgateNum = tollgateNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
