package com.melrorio.nameq.mypage.viewmodel;

/**
 * The view-model variable of activity_customer_select (SpinnerListBinding). The binding only
 * holds it; no screen sets it, so it has no members.
 */
public class SearchViewModel {
}
