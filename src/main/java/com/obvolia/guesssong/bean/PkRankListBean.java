package com.obvolia.guesssong.bean;

import java.util.List;

/**
 * One page of the PK ranking.
 */
public class PkRankListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A ranked player; the same fields as the player's own PK info.
     */
    public static class RecordsBean extends PkInfoBean {
    }
}
