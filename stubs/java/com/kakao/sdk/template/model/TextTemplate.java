package com.kakao.sdk.template.model;

import java.util.List;

/**
 * Stand-in for the Kakao SDK's text message template: the text, its link and its buttons.
 */
public final class TextTemplate {
    private final String text;
    private final Link link;
    private final List<Button> buttons;
    private final String buttonTitle;

    public TextTemplate(String text, Link link, List<Button> buttons, String buttonTitle) {
        this.text = text;
        this.link = link;
        this.buttons = buttons;
        // buttonTitle is never read here; Kakao shows it as the button label.
        this.buttonTitle = buttonTitle;
    }

    public String getText() {
        return text;
    }

    public Link getLink() {
        return link;
    }

    public List<Button> getButtons() {
        return buttons;
    }
}
