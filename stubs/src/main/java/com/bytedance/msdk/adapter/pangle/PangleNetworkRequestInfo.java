// A stand-in for the ad SDK's network request info: the stand-in splash needs none of it.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String codeId) {
    }
}
