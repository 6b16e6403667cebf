package com.melrorio.nameq.v2.view.main.report;

/**
 * The handler variable of ReportListItemBinding / ReportSearchBinding. The binding only holds it;
 * no screen sets it, so it has no members.
 */
public class ReportSearchViewModel {
}
