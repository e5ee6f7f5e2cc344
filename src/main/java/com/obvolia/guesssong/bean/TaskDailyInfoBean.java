/*
 * Describes one daily task: its definition (name, condition type, limit, reward, type, sort order,
 * icon) and the user's progress on it (a count and two int status fields). toString prints all
 * thirteen fields in declaration order.
 */
package com.obvolia.guesssong.bean;

public class TaskDailyInfoBean {

    private String id;
    private String createdBy;
    private String createdTime;
    private String taskName;
    private String conditionType;
    /**
     * limitCount and count are separate ints; nothing here caps count at limitCount or derives
     * completion from the two.
     */
    private int limitCount;
    private int reward;
    private int type;
    private int sortNo;
    private String icon;
    private int count;
    /**
     * isCollect and isReceive are ints rather than booleans, so any value can be stored, not only
     * 0 and 1, and the reader decides what each means.
     */
    private int isCollect;
    private int isReceive;

    public String getConditionType() {
        return conditionType;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getReward() {
        return reward;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getType() {
        return type;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, and a null String
        // prints as 'null'. For example, id "t1", limitCount 5 and count 2 give text starting
        // TaskDailyInfoBean{id='t1' and containing limitCount=5 and count=2. A new field must be
        // added here by hand to appear in the output.
        return "TaskDailyInfoBean{" +
                "id='" + id + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", taskName='" + taskName + '\'' +
                ", conditionType='" + conditionType + '\'' +
                ", limitCount=" + limitCount +
                ", reward=" + reward +
                ", type=" + type +
                ", sortNo=" + sortNo +
                ", icon='" + icon + '\'' +
                ", count=" + count +
                ", isCollect=" + isCollect +
                ", isReceive=" + isReceive +
                '}';
    }
}
