/*
 * Maps a JSON object whose keys are the strings "1" through "10" onto ten fields, using Gson's
 * SerializedName so each numeric key fills the matching rewardStage field. Every stage has its own
 * nested class, yet all ten have the same three fields: a received flag, a reward amount and a
 * time. The outer getters and setters pass whole stage objects in and out. A stage whose key is
 * absent stays null after Gson parsing, so callers must check it before reading it.
 */
package com.obvolia.guesssong.bean;

import com.google.gson.annotations.SerializedName;

public class OnlineBean {

    /**
     * Fields are declared in the text order of their keys, with "10" right after "1"; the key
     * decides which field a value goes into, not the position, so reordering the fields changes no
     * mapping.
     */
    @SerializedName("1")
    private RewardStage1Bean rewardStage1;
    /**
     * Key "10" fills rewardStage10 even though the field sits second here. Renaming the Java field
     * keeps the mapping because Gson reads the name in the annotation, not the field name.
     */
    @SerializedName("10")
    private RewardStage10Bean rewardStage10;
    @SerializedName("2")
    private RewardStage2Bean rewardStage2;
    @SerializedName("3")
    private RewardStage3Bean rewardStage3;
    @SerializedName("4")
    private RewardStage4Bean rewardStage4;
    @SerializedName("5")
    private RewardStage5Bean rewardStage5;
    @SerializedName("6")
    private RewardStage6Bean rewardStage6;
    @SerializedName("7")
    private RewardStage7Bean rewardStage7;
    @SerializedName("8")
    private RewardStage8Bean rewardStage8;
    @SerializedName("9")
    private RewardStage9Bean rewardStage9;

    public RewardStage1Bean getRewardStage1() {
        return rewardStage1;
    }

    public RewardStage10Bean getRewardStage10() {
        return rewardStage10;
    }

    public RewardStage2Bean getRewardStage2() {
        return rewardStage2;
    }

    public RewardStage3Bean getRewardStage3() {
        return rewardStage3;
    }

    public RewardStage4Bean getRewardStage4() {
        return rewardStage4;
    }

    public RewardStage5Bean getRewardStage5() {
        return rewardStage5;
    }

    public RewardStage6Bean getRewardStage6() {
        return rewardStage6;
    }

    public RewardStage7Bean getRewardStage7() {
        return rewardStage7;
    }

    public RewardStage8Bean getRewardStage8() {
        return rewardStage8;
    }

    public RewardStage9Bean getRewardStage9() {
        return rewardStage9;
    }

    public void setRewardStage1(RewardStage1Bean rewardStage1) {
        this.rewardStage1 = rewardStage1;
    }

    public void setRewardStage10(RewardStage10Bean rewardStage10) {
        this.rewardStage10 = rewardStage10;
    }

    public void setRewardStage2(RewardStage2Bean rewardStage2) {
        this.rewardStage2 = rewardStage2;
    }

    public void setRewardStage3(RewardStage3Bean rewardStage3) {
        this.rewardStage3 = rewardStage3;
    }

    public void setRewardStage4(RewardStage4Bean rewardStage4) {
        this.rewardStage4 = rewardStage4;
    }

    public void setRewardStage5(RewardStage5Bean rewardStage5) {
        this.rewardStage5 = rewardStage5;
    }

    public void setRewardStage6(RewardStage6Bean rewardStage6) {
        this.rewardStage6 = rewardStage6;
    }

    public void setRewardStage7(RewardStage7Bean rewardStage7) {
        this.rewardStage7 = rewardStage7;
    }

    public void setRewardStage8(RewardStage8Bean rewardStage8) {
        this.rewardStage8 = rewardStage8;
    }

    public void setRewardStage9(RewardStage9Bean rewardStage9) {
        this.rewardStage9 = rewardStage9;
    }

    /**
     * Stage for key "1". Its received flag is named isReceive, so the getter becomes isIsReceive.
     * Gson fills the field by its own name, so the JSON key must be exactly "isReceive".
     */
    public static class RewardStage1Bean {

        /**
         * Defaults to false, so a stage that arrives without this key reads as not received.
         */
        private boolean isReceive;
        /**
         * reward and time are plain ints with no unit or range stated here; a missing key leaves
         * each at 0.
         */
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "10". Each nested class is a separate type with no shared base, so a change to
     * one stage's fields has to be repeated in the other nine to keep them alike.
     */
    public static class RewardStage10Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "2". Its implicit no-argument constructor leaves isReceive false and reward
     * and time at 0 before any JSON values are applied.
     */
    public static class RewardStage2Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "3". Like every stage, its accessors only store and return values, so nothing
     * here marks a stage as received once its reward is taken.
     */
    public static class RewardStage3Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "4". Gson does not call these setters; they only matter when code builds or
     * edits a stage by hand.
     */
    public static class RewardStage4Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "5". It is a static nested class, so it can be created without an OnlineBean
     * instance.
     */
    public static class RewardStage5Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "6". getReward and getTime return the ints as parsed, with no scaling or
     * conversion.
     */
    public static class RewardStage6Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "7". A time of 0 can mean the value was absent or really zero, since both end
     * at the same default.
     */
    public static class RewardStage7Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "8". To read one stage by number, a caller must pick the matching getter,
     * because the stages are separate fields rather than an indexed collection.
     */
    public static class RewardStage8Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stage for key "9". It is declared last, matching the text order of the keys, in which "9"
     * follows "10".
     */
    public static class RewardStage9Bean {

        private boolean isReceive;
        private int reward;
        private int time;

        public int getReward() {
            return reward;
        }

        public int getTime() {
            return time;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
