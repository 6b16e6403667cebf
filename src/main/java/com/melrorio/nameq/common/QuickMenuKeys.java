/*
 * Parallel string keys for four quick menu slots, where index i in textKeys belongs to the same
 * slot as index i in imageKeys.
 */
package com.melrorio.nameq.common;

public class QuickMenuKeys {
    public static final String[] textKeys = new String[]{"quickmenu0_text", "quickmenu1_text", "quickmenu2_text", "quickmenu3_text"};
    public static final String[] imageKeys = new String[]{"quickmenu0_image", "quickmenu1_image", "quickmenu2_image", "quickmenu3_image"};
}
