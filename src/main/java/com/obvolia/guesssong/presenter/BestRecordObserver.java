/*
 * Delivers the speed-mode best record fetched by HomePresenter.loadBestRecord to the view. Network
 * and response errors are dropped without any view change.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SpeedBestInfoBean;

/***
 * 历史最高记录
 */

class BestRecordObserver extends BaseRespObserver<BaseObjectBean<SpeedBestInfoBean>> {
    final HomePresenter presenter;

    BestRecordObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<SpeedBestInfoBean> speedBestInfoBeanBaseObjectBean) {
        // A null payload means there is no record, so the view is not called at all.
        if (speedBestInfoBeanBaseObjectBean.getData() != null) {
            presenter.mView.get().queryBestRecord(speedBestInfoBeanBaseObjectBean.getData());
        }
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int ret, String errMsg) {

    }
}
