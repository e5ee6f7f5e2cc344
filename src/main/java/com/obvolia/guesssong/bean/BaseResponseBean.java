/*
 * Holds the common status part of a response: a message, an int code and a success flag. The
 * fields are protected, so subclasses can read them directly as well as through the getters.
 */
package com.obvolia.guesssong.bean;

/**
 * 功能： 网络请求回来数据基类
 **/

public class BaseResponseBean {

    /**
     * 返回的message
     */
    protected String message;
    /**
     * 返回的请求数据代码
     */
    protected int recode;
    /**
     * 返回是否成功
     */
    protected boolean success;

    public String getMessage() {
        return message;
    }

    public int getRecode() {
        return recode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecode(int recode) {
        this.recode = recode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The code is printed inside single quotes even though it is an int, so a code of 200 appears
     * as recode='200'.
     */
    @Override
    public String toString() {
        return "BaseResponseBean{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", recode='" + recode + '\'' +
                '}';
    }
}
