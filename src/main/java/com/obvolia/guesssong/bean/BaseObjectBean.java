/*
 * Response wrapper for calls whose payload is one value of type T, next to the inherited success,
 * message and recode fields.
 */
package com.obvolia.guesssong.bean;

/**
 * 功能：返回数据为一个对象（或字符串、数字）的网络请求
 **/

public class BaseObjectBean<T> extends BaseResponseBean {

    /**
     * 返回的数据
     */
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so a null payload shows as data=null.
        return "BaseObjectBean{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", recode='" + recode + '\'' +
                ", data=" + data +
                '}';
    }
}
