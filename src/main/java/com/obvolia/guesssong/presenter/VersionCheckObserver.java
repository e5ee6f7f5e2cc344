/*
 * Handles the version check started by MainPresenter.checkVersion. The reply's update details are
 * written to UserPrefs, and then the UserInfoView is told through isNeedUpdate. Network and
 * response errors skip the preferences and call isNeedUpdate with null, so on any failure the view
 * receives null instead of data.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.view.UserInfoView;

class VersionCheckObserver extends BaseRespObserver<BaseObjectBean<VersionInfoBean>> {
    final MainPresenter presenter;

    VersionCheckObserver(MainPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<VersionInfoBean> bean) {
        // VersionUpdateObserver writes these same keys, with the same defaults, for
        // MainPresenter2.
        VersionInfoBean data = bean.getData();
        Boolean needUpdate = data.isNeedUpdate();
        // When an update is needed, each VERSION_* key gets the server's value, so
        // VERSION_NEEDUPDATE is stored as true in this branch.
        if (needUpdate) {
            int versionNumber = data.getVersionNumber();
            String versionName = data.getVersionName();
            String description = data.getDescription();
            String url = data.getUrl();
            Boolean mandatoryUpdate = data.isMandatoryUpdate();
            UserPrefs.getInstance().put("VERSION_CODE", versionNumber);
            UserPrefs.getInstance().put("VERSION_NAME", versionName);
            UserPrefs.getInstance().put("VERSION_DESC", description);
            UserPrefs.getInstance().put("VERSION_URL", url);
            UserPrefs.getInstance().put("VERSION_FORCE", mandatoryUpdate);
            UserPrefs.getInstance().put("VERSION_NEEDUPDATE", needUpdate);
        } else {
            UserPrefs.getInstance().put("VERSION_CODE", 0);
            UserPrefs.getInstance().put("VERSION_NAME", "");
            UserPrefs.getInstance().put("VERSION_DESC", "");
            UserPrefs.getInstance().put("VERSION_URL", "");
            UserPrefs.getInstance().put("VERSION_FORCE", false);
            UserPrefs.getInstance().put("VERSION_NEEDUPDATE", false);
        }
        ((UserInfoView) this.presenter.mView.get()).isNeedUpdate(bean.getData());

    }

    @Override
    public void netError(Throwable e) {
        ((UserInfoView)this.presenter.mView.get()).isNeedUpdate(null);
    }

    @Override
    public void respError(int code, String message) {
        ((UserInfoView)this.presenter.mView.get()).isNeedUpdate(null);
    }
}
