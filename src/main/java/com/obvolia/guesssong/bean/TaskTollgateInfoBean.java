/*
 * Plain holder for one level task's id, name and threshold, filled through setters.
 */
package com.obvolia.guesssong.bean;

/**
 * One level task: reached once the player's tollgateNum is at least limitCount.
 */
public class TaskTollgateInfoBean {

    private String id;
    private String taskName;
    /**
     * The threshold compared with the player's tollgateNum, so limitCount 20 is reached at 20
     * levels and not at 19.
     */
    private int limitCount;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }
}
