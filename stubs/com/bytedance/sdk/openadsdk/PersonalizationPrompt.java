// Stand-in for the ad SDK's personalisation prompt of the dislike info (nothing of it is used).
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
