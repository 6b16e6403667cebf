/*
 * Holds the immutable texts, the optional image reference and the optional item list for a
 * share-request dialog, with value-based equality, hashing and a readable string form. The full
 * constructor rejects null for every string. The mask constructor substitutes defaults for chosen
 * arguments before delegating to the full constructor. The no-argument constructor asks for every
 * default at once.
 */
package com.melrorio.nameq.dialog2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DialogItemShareRequest {
    private final String cancelBtnName;
    private final String editHint;
    private final String editText;
    private final String image;
    /**
     * The only field that may hold null; getItems returns it as stored, so readers must check it.
     */
    private final ArrayList<? extends Object> items;
    private final String sendBtnName;
    private final String textContent;
    private final String title;

    public DialogItemShareRequest() {
        // Mask 255 is 1+2+4+8+16+32+64+128, which sets all eight bits, so every argument is
        // replaced. Five strings become empty, the two button names get their fixed labels, items
        // becomes null, and the nulls passed here are never used.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * items is the only parameter not null-checked. A null list is stored as given, and the
     * dialog then skips its adapter.
     */
    public DialogItemShareRequest(String title, String textContent, String editHint, String editText, String sendBtnName, String cancelBtnName, ArrayList<? extends Object> items, String image) {
        super();
        // Each check throws on null, naming the parameter, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(textContent, "textContent");
        Intrinsics.checkParameterIsNotNull(editHint, "editHint");
        Intrinsics.checkParameterIsNotNull(editText, "editText");
        Intrinsics.checkParameterIsNotNull(sendBtnName, "sendBtnName");
        Intrinsics.checkParameterIsNotNull(cancelBtnName, "cancelBtnName");
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.title = title;
        this.textContent = textContent;
        this.editHint = editHint;
        this.editText = editText;
        this.sendBtnName = sendBtnName;
        this.cancelBtnName = cancelBtnName;
        this.items = items;
        this.image = image;
    }

    // Default-arguments constructor: each bit set in mask replaces the matching argument with its default value
    public DialogItemShareRequest(String title, String textContent, String editHint, String editText, String sendBtnName, String cancelBtnName, ArrayList items, String image, int mask, DefaultConstructorMarker marker) {
        // Worked case: mask 48 is 16+32, so title, texts, items and image pass through while both
        // button names take their fixed labels. Defaults are applied before the full constructor
        // checks for null, so a null string is accepted only where its bit is set.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : textContent, (mask & 4) != 0 ? "" : editHint,
                (mask & 8) != 0 ? "" : editText, (mask & 16) != 0 ? "확인" : sendBtnName,
                (mask & 32) != 0 ? "취소" : cancelBtnName, (mask & 64) != 0 ? null : items,
                (mask & 128) != 0 ? "" : image);
    }

    public final ArrayList<? extends Object> getItems() {
        return this.items;
    }

    public final String getCancelBtnName() {
        return this.cancelBtnName;
    }

    public final String getEditText() {
        return this.editText;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getSendBtnName() {
        return this.sendBtnName;
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise only another DialogItemShareRequest whose
        // eight fields all match under Intrinsics.areEqual is equal.
        if (this != obj) {
            if (obj instanceof DialogItemShareRequest) {
                DialogItemShareRequest dialogItemShareRequest = (DialogItemShareRequest) obj;
                if (Intrinsics.areEqual(this.title, dialogItemShareRequest.title) && Intrinsics.areEqual(this.textContent, dialogItemShareRequest.textContent) && Intrinsics.areEqual(this.editHint, dialogItemShareRequest.editHint) && Intrinsics.areEqual(this.editText, dialogItemShareRequest.editText) && Intrinsics.areEqual(this.sendBtnName, dialogItemShareRequest.sendBtnName) && Intrinsics.areEqual(this.cancelBtnName, dialogItemShareRequest.cancelBtnName) && Intrinsics.areEqual(this.items, dialogItemShareRequest.items) && Intrinsics.areEqual(this.image, dialogItemShareRequest.image)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getTextContent() {
        return this.textContent;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Folds the eight fields in declaration order as h = h*31 + fieldHash, using 0 for null. With
     * field hashes f1 to f8 the result is ((f1*31+f2)*31+...)*31+f8, with int overflow wrapping.
     * Requests that are equal under equals therefore hash alike, and reordering the fields changes
     * the values.
     */
    public int hashCode() {
        String title = this.title;
        int imageHash = 0;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String textContent = this.textContent;
        int hashCode2 = (hashCode + (textContent != null ? textContent.hashCode() : 0)) * 31;
        String editHint = this.editHint;
        int hashCode3 = (hashCode2 + (editHint != null ? editHint.hashCode() : 0)) * 31;
        String editText = this.editText;
        int hashCode4 = (hashCode3 + (editText != null ? editText.hashCode() : 0)) * 31;
        String sendBtnName = this.sendBtnName;
        int hashCode5 = (hashCode4 + (sendBtnName != null ? sendBtnName.hashCode() : 0)) * 31;
        String cancelBtnName = this.cancelBtnName;
        int hashCode6 = (hashCode5 + (cancelBtnName != null ? cancelBtnName.hashCode() : 0)) * 31;
        ArrayList<? extends Object> items = this.items;
        int hashCode7 = (hashCode6 + (items != null ? items.hashCode() : 0)) * 31;
        String image = this.image;
        if (image != null) {
            imageHash = image.hashCode();
        }
        return hashCode7 + imageHash;
    }

    /**
     * Produces text like DialogItem_ShareRequest(title=..., ..., array=..., image=...). The item
     * list is printed under the label array through its own toString, and a null list prints as
     * null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("DialogItem_ShareRequest(title=");
        builder.append(this.title);
        builder.append(", textContent=");
        builder.append(this.textContent);
        builder.append(", editHint=");
        builder.append(this.editHint);
        builder.append(", editText=");
        builder.append(this.editText);
        builder.append(", sendBtnName=");
        builder.append(this.sendBtnName);
        builder.append(", cancelBtnName=");
        builder.append(this.cancelBtnName);
        builder.append(", array=");
        builder.append(this.items);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(")");
        return builder.toString();
    }
}
