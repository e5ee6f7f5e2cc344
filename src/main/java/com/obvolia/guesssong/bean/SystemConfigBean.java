/*
 * Holds one configuration entry as key, group, description, numeric type and a String value.
 * Unlike the nested config beans in SpeedInfoBean that share its fields, it is not Serializable.
 */
package com.obvolia.guesssong.bean;

public class SystemConfigBean {
    private String configDesc;
    private String configGroup;
    private String configKey;
    private int configType;
    /**
     * Kept as text, so numbers or flags stored here must be parsed by the reader.
     */
    private String configValue;

    public String getConfigDesc() {
        return configDesc;
    }

    public String getConfigGroup() {
        return configGroup;
    }

    public String getConfigKey() {
        return configKey;
    }

    public int getConfigType() {
        return configType;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigDesc(String configDesc) {
        this.configDesc = configDesc;
    }

    public void setConfigGroup(String configGroup) {
        this.configGroup = configGroup;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
