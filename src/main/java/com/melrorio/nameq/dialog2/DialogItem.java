/*
 * An immutable holder. The constructor fixes the seven values with no checks, so null strings pass
 * through as given, and getters read them back. The constructor taking a mask and a
 * DefaultConstructorMarker follows Kotlin's default-argument convention: it fills in defaults and
 * delegates to the first constructor.
 */
package com.melrorio.nameq.dialog2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * Holds the content shown by MessageInputDialog (dialog_customview). An empty string hides its
 * view: an empty editHint hides the input field, an empty button name its button, an empty image
 * the icon. A non-null items list replaces the buttons with a list.
 */
public final class DialogItem {
    private final String title;
    private final String textContent;
    private final String editHint;
    private final String sendBtnName;
    private final String cancelBtnName;
    private final ArrayList<? extends Object> items;
    private final String image;

    public DialogItem(String title, String textContent, String editHint, String sendBtnName, String cancelBtnName, ArrayList<? extends Object> items, String image) {
        this.title = title;
        this.textContent = textContent;
        this.editHint = editHint;
        this.sendBtnName = sendBtnName;
        this.cancelBtnName = cancelBtnName;
        this.items = items;
        this.image = image;
    }

    // Default-arguments constructor: each bit set in mask, from title = 1 to image = 64, replaces
    // the matching argument with its default value.
    public DialogItem(String title, String textContent, String editHint, String sendBtnName, String cancelBtnName, ArrayList items, String image, int mask, DefaultConstructorMarker marker) {
        // Example: mask 56 (8 + 16 + 32) keeps the given title, text, hint and image. It puts the
        // two default button labels in place of sendBtnName and cancelBtnName and sets items to
        // null, so buttons are shown instead of a list. With mask 0 every argument is kept. The
        // marker is never read.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : textContent, (mask & 4) != 0 ? "" : editHint,
                (mask & 8) != 0 ? "확인" : sendBtnName, (mask & 16) != 0 ? "취소" : cancelBtnName,
                (mask & 32) != 0 ? null : items, (mask & 64) != 0 ? "" : image);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTextContent() {
        return this.textContent;
    }

    public final String getEditHint() {
        return this.editHint;
    }

    public final String getSendBtnName() {
        return this.sendBtnName;
    }

    public final String getCancelBtnName() {
        return this.cancelBtnName;
    }

    public final ArrayList<? extends Object> getItems() {
        return this.items;
    }

    public final String getImage() {
        return this.image;
    }
}
