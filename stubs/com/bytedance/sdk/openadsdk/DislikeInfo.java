// Stand-in for the ad SDK's dislike reasons of an ad: a few plain reasons.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

public class DislikeInfo {
    /**
     * These reasons are fixed here, whereas the SDK gives each ad its own.
     */
    public List<FilterWord> getFilterWords() {
        return Arrays.asList(new FilterWord("不感兴趣"),
                new FilterWord("内容质量差", new FilterWord("低俗"), new FilterWord("虚假")),
                new FilterWord("重复出现"));
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return new PersonalizationPrompt();
    }
}
