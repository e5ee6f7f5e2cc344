/*
 * Holds one ranking entry: avatar url, nickname and two int totals, number of passes and total
 * withdrawal. It has plain accessors and does not order or compare entries.
 */
package com.obvolia.guesssong.bean;

public class RankingListBean {

    private String avatarUrl;
    private String nickName;
    /**
     * Both totals default to 0 and accept any int, negatives included, because the setters do no
     * checks.
     */
    private int numberOfPasses;
    private int totalWithdrawal;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNumberOfPasses() {
        return numberOfPasses;
    }

    public int getTotalWithdrawal() {
        return totalWithdrawal;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumberOfPasses(int numberOfPasses) {
        this.numberOfPasses = numberOfPasses;
    }

    public void setTotalWithdrawal(int totalWithdrawal) {
        this.totalWithdrawal = totalWithdrawal;
    }
}
