/*
 * Holds two lists of user entries, one for barriers and one for pk, each with its own int size
 * field. The two nested classes have the same three fields but are distinct types, so a list of
 * one cannot be assigned to the other.
 */
package com.obvolia.guesssong.bean;

import java.util.List;

public class HomeInfoBean {

    private List<BarriersFakeUserBean> barriersFakeUser;
    /**
     * This size is stored on its own and is not computed from the list, so it can differ from
     * barriersFakeUser.size() or be nonzero while the list is null.
     */
    private int barriersFakeUserSize;
    private List<PkFakeUserBean> pkFakeUser;
    /**
     * Like the barriers size, this is set independently of pkFakeUser.
     */
    private int pkFakeUserSize;

    public List<BarriersFakeUserBean> getBarriersFakeUser() {
        return barriersFakeUser;
    }

    public void setBarriersFakeUser(List<BarriersFakeUserBean> barriersFakeUser) {
        this.barriersFakeUser = barriersFakeUser;
    }

    public List<PkFakeUserBean> getPkFakeUser() {
        return pkFakeUser;
    }

    public void setPkFakeUser(List<PkFakeUserBean> pkFakeUser) {
        this.pkFakeUser = pkFakeUser;
    }

    public int getBarriersFakeUserSize() {
        return barriersFakeUserSize;
    }

    public void setBarriersFakeUserSize(int barriersFakeUserSize) {
        this.barriersFakeUserSize = barriersFakeUserSize;
    }

    public int getPkFakeUserSize() {
        return pkFakeUserSize;
    }

    public void setPkFakeUserSize(int pkFakeUserSize) {
        this.pkFakeUserSize = pkFakeUserSize;
    }


    /**
     * Entry in the barriers list; id is an int that defaults to 0 when unset, while both strings
     * default to null.
     */
    public static class BarriersFakeUserBean {

        private String avatarUrl;
        private int id;
        private String nickName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * Entry type for the pk list, with the same fields as the barriers entry.
     */
    public static class PkFakeUserBean {

        private String avatarUrl;
        private int id;
        private String nickName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
