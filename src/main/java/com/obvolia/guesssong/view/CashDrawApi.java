package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawHistoryBean;

import io.reactivex.Observable;

/**
 * 流量交易记录
 */
public interface CashDrawApi {

    /**
     * 流量交易记录
     */
    Observable<BaseObjectBean<CashDrawHistoryBean>> getCashDrawHistory(Boolean isRefresh,Integer pageNum ,Integer pageSize,String cashType);
}
