package com.melrorio.nameq.company.info.view.presenter;

/**
 * The presenter variable of activity_card_detail (MainPagerBinding). The binding only holds it;
 * no screen sets it, so it has no members.
 */
public class CompanyInfoPresenter {
}
