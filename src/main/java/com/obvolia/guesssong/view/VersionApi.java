/*
 * Declares two calls: a version check keyed by the current version code, and an upload of phone
 * info passed as one String parameter.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.VersionInfoBean;

import io.reactivex.Observable;

public interface VersionApi {
    /**
     * 检查App 是否可更新
     * @param versionCode 当前应用版本码
     */
    Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo(int versionCode);

    /**
     * 上传手机信息到服务端
     */
    Observable<BaseObjectBean<String>> submitAppInfo(String param);
}
