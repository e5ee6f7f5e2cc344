package com.obvolia.guesssong.event;

/**
 * Posted sticky by HeaderInterceptor with the needUpdate response header. The value is opaque; the
 * receivers hand it to their presenter's version check.
 */
public class RealTimeUpdateVersionEvent {

    private String createTime;

    public RealTimeUpdateVersionEvent(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
