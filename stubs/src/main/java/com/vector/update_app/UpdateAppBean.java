// A small replacement for the update library's update bean: what UpdateAppManager needs to download.
package com.vector.update_app;

public class UpdateAppBean {
    String apkUrl;
    String targetPath;
    HttpManager httpManager;

    public void setApkFileUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
