/*
 * Builds a display-side person from a report attendee, a report sharer or a database NameCard,
 * copying the id, name and affiliation. toString renders the person as name, then optional company
 * and level, joined by slashes. group_type stays 10 unless the person comes from a NameCard.
 */
package com.melrorio.nameq.models.api;

import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.models.database.NameCard;

public class Person {
    public Integer muid;
    public String name;
    public String level;
    public String company;
    public String part;
    public int group_type = 10;


    /**
     * Attendee has no part, so part stays null; the attendee's uid becomes muid.
     */
    public Person(ReportDetail.Attendee attendee) {
        muid = attendee.uid;
        level = attendee.level;
        name = attendee.name;
        company = attendee.company;
    }

    public Person(ReportDetail.Sharer sharer) {
        // The sharer's targetMuid is used as muid; the photo is not copied.
        muid = sharer.targetMuid;
        level = sharer.level;
        name = sharer.name;
        part = sharer.part;
        company = sharer.company;
    }

    public Person(NameCard nameCard) {
        muid = nameCard.uid;
        level = nameCard.level;
        name = nameCard.name;
        part = nameCard.part;
        company = nameCard.company;
        // Only this constructor replaces the default group_type of 10.
        group_type = nameCard.type;
    }

    @Override
    public String toString() {
        // Empty values are skipped, so name "Kim", company "Acme", empty level gives "Kim/Acme",
        // and a null company with level "Manager" gives "Kim/Manager". A null name appends "null",
        // and part never appears.
        StringBuilder sb = new StringBuilder();

        // 이름
        sb.append(name);
        // 소속회사
        if (StringUtils.hasValue(company)) {
            sb.append(String.format("/%s", company));
        }

        // 직급정보
        if (StringUtils.hasValue(level)) {
            sb.append(String.format("/%s", level));
        }
        return sb.toString();
    }
}
