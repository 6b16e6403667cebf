package com.melrorio.nameq.mypage.viewmodel;

/**
 * The view-model variable of activity_my_profile_edit (ContactEditBinding). The binding only
 * holds it; no screen sets it, so it has no members.
 */
public class ContactFormViewModel {
}
