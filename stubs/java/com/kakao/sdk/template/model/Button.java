package com.kakao.sdk.template.model;

/**
 * Stand-in for the Kakao SDK's template button: a title and the link it opens.
 */
public final class Button {
    private final String title;
    private final Link link;

    public Button(String title, Link link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public Link getLink() {
        return link;
    }
}
