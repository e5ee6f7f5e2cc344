/*
 * Declares two PK calls: submitting a match result with the exam id, right count and used time as
 * a String, and deducting physical power.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.pkResutV2Bean;

import io.reactivex.Observable;

public interface PkResultApi {
    /**
     * 提交PK答题结果
     */
    Observable<BaseObjectBean<pkResutV2Bean>> submitPkResult(String examId, Integer rightCount, String usedTime);

    /**
     * 扣除体力
     */
    Observable<BaseObjectBean<String>> deductPhysicalPower();
}
