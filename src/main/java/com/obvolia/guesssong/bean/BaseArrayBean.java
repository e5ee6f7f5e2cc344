/*
 * Response wrapper for calls whose payload is a list, next to the success, message and recode
 * fields from BaseResponseBean; toString prints all four.
 */
package com.obvolia.guesssong.bean;

import java.util.List;

/**
 * 功能：返回数据为一个数组的网络请求
 **/

public class BaseArrayBean<T> extends BaseResponseBean {

    /**
     * 返回的数据
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseArrayBean{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", recode='" + recode + '\'' +
                ", data=" + data +
                '}';
    }
}
