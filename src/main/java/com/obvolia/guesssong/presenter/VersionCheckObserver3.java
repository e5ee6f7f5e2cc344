/*
 * Stores the result of a version check in user preferences, then asks the main game view to show
 * the update dialog. When an update is needed, all six version keys get the server's values.
 * Otherwise they are reset to 0, empty strings and false, so values from an earlier check are
 * overwritten. Failures clear the shared tag, and completion clears the presenter's loading flag.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.view.MainGameView;
import com.obvolia.guesssong.util.UserPrefs;

class VersionCheckObserver3 extends BaseRespObserver<BaseObjectBean<VersionInfoBean>> {
    final GamePresenter presenter;

    VersionCheckObserver3(GamePresenter gamePresenter) {
        this.presenter = gamePresenter;
    }

    public void success(BaseObjectBean<VersionInfoBean> baseObjectBean) {
        VersionInfoBean data = baseObjectBean.getData();
        Boolean isNeedUpdate = data.isNeedUpdate();
        // Both branches write the same six keys. After any successful check, every key holds a
        // value from this response or a reset default.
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
        ((MainGameView) this.presenter.mView.get()).ShowUpdateVersionDialog();
    }

    public void respError(int i, String str) {
        BaseApplication.sharedTag = "";
    }

    public void netError(Throwable th) {
        BaseApplication.sharedTag = "";
    }

    /**
     * The base completion runs first, then the presenter's isLoading flag is set to false.
     */
    public void onComplete() {
        super.onComplete();
        this.presenter.isLoading = false;
    }
}
