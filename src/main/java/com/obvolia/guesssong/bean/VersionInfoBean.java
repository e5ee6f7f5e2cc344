/*
 * Holds the answer to a version check: whether an update is needed and whether it is mandatory,
 * plus the new version's name, number, description and url.
 */
package com.obvolia.guesssong.bean;

public class VersionInfoBean {

    private String description;
    /**
     * mandatoryUpdate and needUpdate are set independently; nothing here keeps them consistent.
     */
    private boolean mandatoryUpdate;
    private boolean needUpdate;
    private String url;
    private String versionName;
    /**
     * versionNumber is an int and can be compared numerically, while versionName is a String with
     * no format checked.
     */
    private int versionNumber;

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public boolean isMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMandatoryUpdate(boolean mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }
}
