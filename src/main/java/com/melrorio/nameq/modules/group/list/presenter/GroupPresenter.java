package com.melrorio.nameq.modules.group.list.presenter;

/**
 * The presenter variable of activity_card_list_group (RecyclerListBinding). The binding only holds
 * it; no screen sets it, so it has no members.
 */
public class GroupPresenter {
}
