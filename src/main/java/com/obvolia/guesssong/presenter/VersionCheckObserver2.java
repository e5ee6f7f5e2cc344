/*
 * Records the version-check result in UserPrefs and then asks GameView to show the update dialog.
 * When an update is needed, the server's version number, name, description, url and mandatory flag
 * are stored. Otherwise the same six keys are reset to 0, empty strings and false, so no update
 * data from an earlier check remains. Errors clear the presenter's lastKey, and completion clears
 * its loading flag.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.view.GameView;
import com.obvolia.guesssong.util.UserPrefs;

class VersionCheckObserver2 extends BaseRespObserver<BaseObjectBean<VersionInfoBean>> {
    final OnlinePresenter presenter;

    VersionCheckObserver2(OnlinePresenter onlinePresenter) {
        this.presenter = onlinePresenter;
    }

    /**
     * The update dialog is requested in both branches, always after the prefs have been written.
     */
    @Override
    public void success(BaseObjectBean<VersionInfoBean> baseObjectBean) {
        VersionInfoBean data = baseObjectBean.getData();
        Boolean isNeedUpdate = data.isNeedUpdate();
        // isNeedUpdate is a Boolean, so a null value from the server throws NullPointerException
        // on unboxing.
        if (isNeedUpdate.booleanValue()) {
            int versionNumber = data.getVersionNumber();
            String versionName = data.getVersionName();
            String description = data.getDescription();
            String url = data.getUrl();
            Boolean isMandatoryUpdate = data.isMandatoryUpdate();
            UserPrefs.getInstance().put("VERSION_CODE", Integer.valueOf(versionNumber));
            UserPrefs.getInstance().put("VERSION_NAME", versionName);
            UserPrefs.getInstance().put("VERSION_DESC", description);
            UserPrefs.getInstance().put("VERSION_URL", url);
            UserPrefs.getInstance().put("VERSION_FORCE", isMandatoryUpdate);
            UserPrefs.getInstance().put("VERSION_NEEDUPDATE", isNeedUpdate);
        } else {
            UserPrefs.getInstance().put("VERSION_CODE", Integer.valueOf(0));
            UserPrefs.getInstance().put("VERSION_NAME", "");
            UserPrefs.getInstance().put("VERSION_DESC", "");
            UserPrefs.getInstance().put("VERSION_URL", "");
            UserPrefs.getInstance().put("VERSION_FORCE", Boolean.valueOf(false));
            UserPrefs.getInstance().put("VERSION_NEEDUPDATE", Boolean.valueOf(false));
        }
        ((GameView) this.presenter.mView.get()).ShowUpdateVersionDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Runs after the base class's completion handling.
        this.presenter.loading = false;
    }

    @Override
    public void netError(Throwable e) {
        this.presenter.lastKey = "";
    }

    @Override
    public void respError(int i, String str) {
        this.presenter.lastKey = "";
    }
}
