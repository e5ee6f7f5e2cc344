/*
 * Declares one RxJava call that returns whether the system is available.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseObjectBean;

import io.reactivex.Observable;

public interface AvailabilityApi {

    /**
     * 系统可用性检查
     */
    Observable<BaseObjectBean<Boolean>> isAvailable();

}
