package com.melrorio.nameq.activities.namecard.view_models;

import com.melrorio.nameq.base3.BaseViewModel;

/**
 * The view model of ExchangeActivity2, whose screen asks it for nothing but its message.
 */
public class ExchangeViewModel2 extends BaseViewModel {
}
