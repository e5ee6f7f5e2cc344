package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawHistoryBean;
import com.obvolia.guesssong.view.CashDrawApi;

import io.reactivex.Observable;

/**
 * 提现历史相关网络请求仓库实现类
 * 负责处理提现历史记录查询等功能接口调用
 */
public class CashHistoryRepositoryImpl implements CashDrawApi {

    /**
     * 获取提现历史记录列表
     * @param completed 是否已完成
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @param sortField 排序字段
     * @return 包含提现历史记录列表的响应体
     */
    @Override
    public Observable<BaseObjectBean<CashDrawHistoryBean>> getCashDrawHistory(Boolean completed, Integer pageIndex, Integer pageSize, String sortField) {
        // All four boxed arguments are passed through unchanged, with no defaults for paging or
        // sorting, so any may be null.
        return RetrofitClient.getInstance().getApi().getCashDrawHistory(completed, pageIndex, pageSize, sortField);
    }
}
