package com.melrorio.nameq.presenter.form;

/**
 * The presenter variable of activity_certification (FormBinding). The binding only holds it; no
 * screen sets it, so it has no members.
 */
public class FormPresenter {
}
