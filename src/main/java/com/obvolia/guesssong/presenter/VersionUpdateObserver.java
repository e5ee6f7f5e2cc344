/*
 * Processes the version reply for MainPresenter2. It records the update details in UserPrefs
 * exactly as VersionCheckObserver does. It then asks the HomeView to show its update dialog,
 * whether or not an update is needed. Errors only reset BaseApplication.sharedTag to an empty
 * string, and completion clears the presenter's requestPending flag.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.view.HomeView;

class VersionUpdateObserver extends BaseRespObserver<BaseObjectBean<VersionInfoBean>> {
    final MainPresenter2 presenter;

    VersionUpdateObserver(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<VersionInfoBean> bean) {
        VersionInfoBean data = bean.getData();
        Boolean needUpdate = data.isNeedUpdate();
        // If needUpdate is true, the server's number, name, description, url and mandatory flag
        // are copied into the six VERSION_* keys. If it is false, the keys get 0, empty strings
        // and false, which clears older values.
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
        ((HomeView)this.presenter.mView.get()).ShowUpdateVersionDialog();

    }

    @Override
    public void netError(Throwable e) {
        BaseApplication.sharedTag = "";
    }

    @Override
    public void onComplete() {
        // The base class's completion handling runs first. requestPending is set to false only
        // here, not in netError or respError.
        super.onComplete();
        this.presenter.requestPending = false;
    }

    @Override
    public void respError(int code, String message) {
        BaseApplication.sharedTag = "";
    }
}
