package com.melrorio.nameq.mypage.viewmodel;

/**
 * The variable of activity_group_select (RecyclerListBinding3). The binding only holds it; no
 * screen sets it, so it has no members.
 */
public class GroupItem {
}
