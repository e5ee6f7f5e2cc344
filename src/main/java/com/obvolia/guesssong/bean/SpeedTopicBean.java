/*
 * Describes one speed-mode question, which can be passed between Android components either by Java
 * serialization or as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel stores values without names and they are read back by
 * position. CREATOR is the hook the framework calls to rebuild instances from that constructor.
 */
package com.obvolia.guesssong.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SpeedTopicBean implements Serializable, Parcelable {

    private String id;
    private String answer;
    private int difficulty;
    private List<String> options;
    private String questionId;
    private String url;
    private boolean tollgate; // 记录是否是闯关题

    public String getAnswer() {
        return answer;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getId() {
        return id;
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

    public boolean isTollgate() {
        return tollgate;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTollgate(boolean tollgate) {
        this.tollgate = tollgate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public SpeedTopicBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, difficulty, url, answer, questionId, tollgate,
        // options. A new field must go at the same position here and in the constructor below, or
        // every later field reads the wrong data.
        dest.writeString(this.id);
        dest.writeInt(this.difficulty);
        dest.writeString(this.url);
        dest.writeString(this.answer);
        dest.writeString(this.questionId);
        // The flag is written as the byte 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.tollgate ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.options);
    }

    protected SpeedTopicBean(Parcel in) {
        this.id = in.readString();
        this.difficulty = in.readInt();
        this.url = in.readString();
        this.answer = in.readString();
        this.questionId = in.readString();
        this.tollgate = in.readByte() != 0;
        // Gives back an ArrayList, or null when a null list was written.
        this.options = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SpeedTopicBean> CREATOR = new Parcelable.Creator<SpeedTopicBean>() {
        @Override
        public SpeedTopicBean createFromParcel(Parcel source) {
            return new SpeedTopicBean(source);
        }

        @Override
        public SpeedTopicBean[] newArray(int size) {
            return new SpeedTopicBean[size];
        }
    };
}
