// A stand-in for the ad SDK's reward item: the app only receives it and never reads it.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
