package com.intsig.sdk;

import java.util.ArrayList;

/**
 * Stand-in for the card-recognition engine's result: the fields read off a card, each an item of
 * one type. BCRSDK fills it from the lines the OCR reads.
 */
public class ContactInfo {
    public static final int TYPE_NAME = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_PHONE = 3;
    public static final int TYPE_COMPANY = 4;
    public static final int TYPE_ADDRESS = 5;
    public static final int TYPE_WEBSITE = 6;

    public static final int PHONE_MOBILE = 2;
    public static final int PHONE_WORK = 3;
    public static final int PHONE_FAX = 4;

    public final ArrayList<ContactItem> items = new ArrayList<>();

    @Override
    public String toString() {
        return "ContactInfo" + items;
    }

    public static class ContactItem {
        public final int type;
        private final String value;

        ContactItem(int type, String value) {
            this.type = type;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return type + ":" + value;
        }
    }

    public static class NameItem extends ContactItem {
        public final String fullName;

        NameItem(String fullName) {
            super(TYPE_NAME, fullName);
            this.fullName = fullName;
        }
    }

    public static class PhoneItem extends ContactItem {
        public final int subType;

        PhoneItem(int subType, String number) {
            super(TYPE_PHONE, number);
            this.subType = subType;
        }
    }

    public static class AddressItem extends ContactItem {
        AddressItem(String address) {
            super(TYPE_ADDRESS, address);
        }

        public String getAddress() {
            return getValue();
        }
    }

    public static class CompanyItem extends ContactItem {
        private final String company;
        private final String department;
        private final String title;

        CompanyItem(String company, String department, String title) {
            super(TYPE_COMPANY, company);
            this.company = company;
            this.department = department;
            this.title = title;
        }

        public String getCompany() {
            return company;
        }

        public String getDepartment() {
            return department;
        }

        public String getTitle() {
            return title;
        }
    }
}
