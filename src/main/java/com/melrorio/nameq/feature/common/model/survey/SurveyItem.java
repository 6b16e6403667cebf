package com.melrorio.nameq.feature.common.model.survey;

/**
 * The variable of activity_rank_edit (RadioSelectionBinding / SurveyBinding). The binding only
 * holds it; no screen sets it, so it has no members.
 */
public class SurveyItem {
}
