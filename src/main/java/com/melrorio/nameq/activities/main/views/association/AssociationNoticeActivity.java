package com.melrorio.nameq.activities.main.views.association;

import com.melrorio.nameq.v3.association.AssociationNoticeActivity2;

/**
 * The association notice screen under the name the notice lists start it by (extra "object"): it
 * is AssociationNoticeActivity2.
 */
public class AssociationNoticeActivity extends AssociationNoticeActivity2 {
}
