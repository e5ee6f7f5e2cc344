/*
 * Plain data holder for a withdrawal history page: a list of records, each with an amount, a
 * creation time and drawsType, filled through the setters.
 */
package com.obvolia.guesssong.bean;

import java.util.List;

/**
 * One page of the withdrawal history. actualMoney is in cents, createTime "yyyy-MM-ddTHH:mm:ss".
 */
public class CashDrawHistoryBean {

    /**
     * Stays null until setRecords is called.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Nested static, so records are created without an outer page instance.
     */
    public static class RecordsBean {

        /**
         * Whole cents, so 150 reads as 1.50 once divided by 100.
         */
        private int actualMoney;
        private String createTime;
        private int drawsType;

        public int getActualMoney() {
            return actualMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDrawsType() {
            return drawsType;
        }

        public void setActualMoney(int actualMoney) {
            this.actualMoney = actualMoney;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDrawsType(int drawsType) {
            this.drawsType = drawsType;
        }
    }
}
