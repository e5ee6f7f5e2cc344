/*
 * Holds a sign-in calendar: the current sign-in date as a String and one UserSignInDataBean per
 * entry, each with its reward and signed-in flag. Unlike the PK beans, it does not implement
 * Serializable.
 */
package com.obvolia.guesssong.bean;

import java.util.List;

public class SignBean {
    private String currentSignInDate;

    public String getCurrentSignInDate() {
        return currentSignInDate;
    }

    public void setCurrentSignInDate(String currentSignInDate) {
        this.currentSignInDate = currentSignInDate;
    }

    public List<UserSignInDataBean> getUserSignInData() {
        return userSignInData;
    }

    public void setUserSignInData(List<UserSignInDataBean> userSignInData) {
        this.userSignInData = userSignInData;
    }

    private List<UserSignInDataBean> userSignInData;

    public static class UserSignInDataBean{
        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        /**
         * The boolean field is itself named isSignIn, so the getter gets the doubled prefix
         * isIsSignIn while the setter is setIsSignIn.
         */
        public boolean isIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(boolean isSignIn) {
            this.isSignIn = isSignIn;
        }

        private int reward;
        private boolean isSignIn;
    }
}
