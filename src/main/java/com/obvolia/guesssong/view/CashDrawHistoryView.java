/*
 * BaseView extension with one callback that receives the cash-draw history result still wrapped in
 * BaseObjectBean.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.CashDrawHistoryBean;

public interface CashDrawHistoryView extends BaseView {
    void onHistorySuccess(BaseObjectBean<CashDrawHistoryBean> baseArrayBeanList );
}
