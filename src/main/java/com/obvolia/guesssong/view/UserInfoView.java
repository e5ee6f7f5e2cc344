/*
 * BaseView extension that receives the version-check result and the user info, both unwrapped.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.bean.VersionInfoBean;

public interface UserInfoView extends BaseView {

    void isNeedUpdate(VersionInfoBean bean);

    void setUserInfo(UserInfoBean info);
}
