package com.kakao.sdk.template.model;

import java.util.Map;

/**
 * Stand-in for the Kakao SDK's template link: the web and mobile-web addresses a message opens.
 * The execution parameters are kept as given.
 */
public final class Link {
    private final String webUrl;
    private final String mobileWebUrl;
    private final Map<String, String> androidExecutionParams;
    private final Map<String, String> iosExecutionParams;

    public Link(String webUrl, String mobileWebUrl, Map<String, String> androidExecutionParams,
            Map<String, String> iosExecutionParams) {
        this.webUrl = webUrl;
        this.mobileWebUrl = mobileWebUrl;
        // Execution parameters have no getters here; Kakao passes them to the app a message opens.
        this.androidExecutionParams = androidExecutionParams;
        this.iosExecutionParams = iosExecutionParams;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getMobileWebUrl() {
        return mobileWebUrl;
    }
}
