/*
 * Holds the result of finding a PK opponent: a match id, the opponent's profile as a nested
 * PkUserBean, and the question count. Every part implements Serializable, so Java serialization
 * can write the whole object graph.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;

public class SearchPkOpponentBean implements Serializable {
    private String pkId;
    /**
     * SearchPkOpponentV2Bean.PkMatchInfoBean reuses this nested type, so changing it changes the
     * user data of both result shapes.
     */
    private PkUserBean pkUser;
    private int totalQuestion;

    public String getPkId() {
        return pkId;
    }

    public PkUserBean getPkUser() {
        return pkUser;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setPkUser(PkUserBean pkUser) {
        this.pkUser = pkUser;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /**
     * Static nested, so it can be built without an outer instance. Win and total counts are stored
     * separately, and no ratio is computed here.
     */
    public static class PkUserBean implements Serializable{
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
