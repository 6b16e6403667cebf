package com.melrorio.nameq.features.namecard.edit.viewmodel;

/**
 * The view-model variable of RecyclerEditBinding. The binding only holds it; no screen sets it,
 * so it has no members.
 */
public class EditListViewModel {
}
