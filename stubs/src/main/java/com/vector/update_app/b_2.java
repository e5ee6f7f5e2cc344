// A small replacement for the update library's update bean: what f_2 needs to download.
package com.vector.update_app;

public class b_2 {
    String apkUrl;
    String targetPath;
    a_2 httpManager;

    public void a(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void e(String targetPath) {
        this.targetPath = targetPath;
    }

    public void a(a_2 httpManager) {
        this.httpManager = httpManager;
    }
}
