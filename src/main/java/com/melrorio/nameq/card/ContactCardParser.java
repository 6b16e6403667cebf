/*
 * Turns the items recognised from a business card into one flat map of strings keyed name, hp,
 * tel, fax, address, email, website, company, part and level. buildContactMap walks the items once
 * and keeps the last non-empty value of each kind. It hands all company items to pickCompany,
 * which scores them with rankDepartment and rankTitle and keeps the best. Every key is always
 * present, holding an empty string when nothing was found.
 */
package com.melrorio.nameq.card;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.intsig.sdk.ContactInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactCardParser {
    private static final String tag = "d";

    ArrayList<ContactInfo.ContactItem> items = new ArrayList<>();

    public ContactCardParser(ArrayList<ContactInfo.ContactItem> items) {
        this.items = items;
    }

    /**
     * Scores a job title 40 when it contains the first listed word or ends with one of the listed
     * three-, two- or one-character suffixes, and 0 otherwise; for example, "Acme CTO" scores 40.
     * Any exception, such as from a null title, also yields 0.
     */
    private int rankTitle(String title) {
        try {
            if (title.contains("컨설턴트")) return 40;
            int len = title.length();
            if (len > 0) {
                // The length guards keep substring from getting a negative index on short titles.
                if (len >= 3) {
                    String last3 = title.substring(len - 3);
                    switch (last3) {
                        case "CEO":
                        case "COO":
                        case "CFO":
                        case "CIO":
                        case "CTO":
                        case "CDO":
                        case "CKO":
                        case "CPO":
                        case "CSO":
                        case "CVO":
                        case "C@O":
                        case "연구원":
                            return 40;
                    }
                }

                if (len >= 2) {
                    String last2 = title.substring(len - 2);
                    switch (last2) {
                        case "선임":
                        case "주임":
                        case "대리":
                        case "이사":
                        case "전무":
                        case "상무":
                        case "감사":
                        case "고문":
                        case "자문":
                        case "비서":
                        case "대표":
                        case "의원":
                        case "위원":
                            return 40;
                    }
                }

                char last = title.charAt(len - 1);
                switch (last) {
                    case '사':
                    case '원':
                    case '장':
                        return 40;
                }
            }
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Scores a department 40 when its last character or last two characters match a listed suffix,
     * and 0 otherwise.
     */
    private int rankDepartment(String department) {
        try {

            int len = department.length();
            if (len > 0) {
                char last = department.charAt(len - 1);
                switch (last) {
                    case '부':
                    case '과':
                    case '팀':
                    case '실':
                        return 40;
                }

                // Unlike rankTitle, there is no length check here: a one-character department that
                // did not match above makes substring(-1) throw, and the catch turns that into 0.
                String last2 = department.substring(len - 2);
                switch (last2) {
                    case "센터":
                    case "부서":
                    case "회계":
                        return 40;
                }
            }
        } catch (Exception ignored) {
        }

        return 0;
    }

    // Picks the company entry whose department, title and company name score highest
    private HashMap<String, String> pickCompany(ArrayList<ContactInfo.CompanyItem> companyItems) {
        HashMap<String, String> map = new HashMap<>();
        // Holds the best score seen so far. Because the comparisons use >=, ties go to the later
        // item.
        int budget = 0;
        String company, part, level;
        company = part = level = "";

        for (ContactInfo.CompanyItem item : companyItems) {
            int score = 0;
            if (StringUtils.hasValue(item.getDepartment())) {
                int dept_score = rankDepartment(item.getDepartment());
                score += dept_score;
            }
            if (StringUtils.hasValue(item.getTitle())) {
                int title_score = rankTitle(item.getTitle());
                score += title_score;
            }

            if (StringUtils.hasValue(item.getCompany())) {
                // Once a name is held, a later name replaces it only if the extra 20 points would
                // bring this item to at least the best score. The 20 is added only in that case.
                if (StringUtils.hasValue(company)) {
                    if (score + 20 >= budget) {
                        score += 20;
                        company = item.getCompany();
                    }
                } else {
                    score += 20;
                    company = item.getCompany();
                }
            }

            // part and level come from the best-scoring item, but company can come from a
            // different one. For example, item A with only a company name scores 20 and sets
            // company. Item B with a listed department suffix and no name then scores 40, so part
            // comes from B while company stays A's.
            if (score >= budget) {
                budget = score;
                part = item.getDepartment();
                level = item.getTitle();
            }
        }

        // The hasValue checks turn a null department or title from the winning item into an empty
        // string.
        map.put("company", StringUtils.hasValue(company) ? company : "");
        map.put("part", StringUtils.hasValue(part) ? part : "");
        map.put("level", StringUtils.hasValue(level) ? level : "");

        return map;
    }

    /**
     * Reads every item once. For repeated kinds the last non-empty value wins, so a second mobile
     * number overwrites the first. Company items are collected and resolved together afterwards.
     */
    public HashMap<String, String> buildContactMap() {
        String name = "";
        String hp = "";
        String tel = "";
        String fax = "";
        String address = "";
        String email = "";
        String website = "";
        ArrayList<ContactInfo.CompanyItem> company_items = new ArrayList<>();

        for (ContactInfo.ContactItem item : items) {
            // Any type code outside the listed cases is silently ignored.
            switch (item.type) {
                case 1: // name
                    ContactInfo.NameItem nameItem = (ContactInfo.NameItem) item;
                    if (StringUtils.hasValue(nameItem.fullName)) {
                        name = nameItem.fullName;
                    }
                    break;

                case 3: // phone
                    if (!StringUtils.hasValue(item.getValue())) break;
                    ContactInfo.PhoneItem pitem = (ContactInfo.PhoneItem) item;
                    // Subtypes 2, 3 and 4 fill hp, tel and fax; a phone item of any other subtype
                    // is dropped.
                    switch (pitem.subType) {
                        case 2:
                            hp = StringUtils.formatPhoneNumber(pitem.getValue(), false);
                            break;
                        case 3:
                            tel = StringUtils.formatPhoneNumber(pitem.getValue(), false);
                            break;
                        case 4:
                            fax = StringUtils.formatPhoneNumber(pitem.getValue(), false);
                            break;
                    }
                    break;

                case 2: // email
                    if (StringUtils.hasValue(item.getValue())) {
                        email = item.getValue();
                    }
                    break;

                case 5: // address
                    ContactInfo.AddressItem ai = (ContactInfo.AddressItem) item;
                    if (!StringUtils.hasValue(ai.getAddress())) {
                        break;
                    }
                    String zipcode = ai.getAddress();
                    AppLogger.logDebug(tag, "zipcode before2 : " + zipcode);
                    // The address key stores what extractLeadingNumber returns for the address
                    // text, not the text itself.
                    address = StringUtils.extractLeadingNumber(zipcode);
                    break;

                case 6: // website
                    if (StringUtils.hasValue(item.getValue())) {
                        website = item.getValue();
                    }
                    break;

                case 4: // company
                    company_items.add((ContactInfo.CompanyItem) item);
                    break;
            }
        }

        // The company map is reused as the result, so its three keys sit alongside the seven keys
        // added below.
        HashMap<String, String> contactMap = pickCompany(company_items);

        // These checks normalise every value to a string, so a key still maps to "" if a helper
        // returned null.
        contactMap.put("name", !StringUtils.hasValue(name) ? "" : name);
        contactMap.put("hp", !StringUtils.hasValue(hp) ? "" : hp);
        contactMap.put("tel", !StringUtils.hasValue(tel) ? "" : tel);
        contactMap.put("fax", !StringUtils.hasValue(fax) ? "" : fax);
        contactMap.put("address", !StringUtils.hasValue(address) ? "" : address);
        contactMap.put("email", !StringUtils.hasValue(email) ? "" : email);
        contactMap.put("website", StringUtils.hasValue(website) ? website : "");

        return contactMap;
    }

}
