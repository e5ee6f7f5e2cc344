/*
 * Groups three configuration entries for speed mode, under reward, target and time, each a nested
 * bean with the same five fields: description, group, key, numeric type and value. The three
 * nested classes are separate types with identical bodies, so one cannot be passed where another
 * is expected, and a field added to one must be added to the others by hand. Every value is kept
 * as a String in configValue, so a caller that needs a number must parse it and handle text that
 * does not parse.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;

public class SpeedInfoBean implements Serializable {
    /**
     * Each of the three fields stays null until set, and the getters return whatever was stored.
     */
    private RewardBean reward;
    private TargetBean target;
    private TimeBean time;

    public RewardBean getReward() {
        return reward;
    }

    public TargetBean getTarget() {
        return target;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    /**
     * Has the same fields as SystemConfigBean but no type relation to it, so a SystemConfigBean
     * cannot be stored here without copying each field.
     */
    public static class RewardBean implements Serializable {
        private String configDesc;
        private String configGroup;
        private String configKey;
        private int configType;
        /**
         * Held as text whatever configType says. For a value like "30", a caller would need
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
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

    /**
     * Identical in shape to RewardBean and distinct from it only as a type.
     */
    public static class TargetBean implements Serializable {
        private String configDesc;
        private String configGroup;
        private String configKey;
        private int configType;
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

    /**
     * Also identical to RewardBean. Like its siblings it implements Serializable, which
     * SpeedInfoBean needs for the whole object to serialize.
     */
    public static class TimeBean implements Serializable {
        private String configDesc;
        private String configGroup;
        private String configKey;
        private int configType;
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
}
