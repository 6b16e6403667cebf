/*
 * Builds one batch of content provider operations and applies it to the contacts provider in a
 * single applyBatch call. The batch is a raw contact insert followed by data rows that point back
 * at it. addContact decides which card fields become rows and hands most of them to add, which
 * skips blank values and trims the rest. Every data row back-references index 0, so the raw
 * contact insert must stay first in the list.
 */
package com.melrorio.nameq.common;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;

/**
 * Saves a name card to the phone's address book as a new contact.
 */
public class ContactUtils {

    /**
     * Adds one contact with the card's fields that have a value; returns false when the address
     * book refused it.
     */
    public static boolean addContact(Context context, String name, String hp, String tel, String fax, String email,
                                     String company, String level, String address, String website) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // ACCOUNT_TYPE and ACCOUNT_NAME set to null make this a device-local contact that belongs
        // to no sync account.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The name row has no type column, so add writes only the mime type and DISPLAY_NAME, and
        // the 0 passed as type is never written.
        add(operations, name, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredName.DISPLAY_NAME, null, 0);
        // hp, tel and fax each become a separate Phone row, told apart only by TYPE: mobile, work
        // and work fax.
        add(operations, hp, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
        add(operations, tel, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_WORK);
        add(operations, fax, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_FAX_WORK);
        add(operations, email, CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS, CommonDataKinds.Email.TYPE, CommonDataKinds.Email.TYPE_WORK);
        // Either value alone makes the row. The other is written as given, possibly null or blank,
        // and neither value is trimmed, unlike the rows add builds.
        if (StringUtils.hasValue(company) || StringUtils.hasValue(level)) {
            // one organization row: the company and the card's title (level) in it
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.Organization.COMPANY, company)
                    .withValue(CommonDataKinds.Organization.TITLE, level)
                    .withValue(CommonDataKinds.Organization.TYPE, CommonDataKinds.Organization.TYPE_WORK)
                    .build());
        }
        add(operations, address, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, CommonDataKinds.StructuredPostal.TYPE, CommonDataKinds.StructuredPostal.TYPE_WORK);
        add(operations, website, CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Website.URL, CommonDataKinds.Website.TYPE, CommonDataKinds.Website.TYPE_WORK);
        try {
            // When every field is blank the batch holds only the raw contact insert, which is
            // still applied. Any exception from the batch is logged and turned into false.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            return true;
        } catch (Exception e) {
            AppLogger.logException(e);
            return false;
        }
    }

    /** One data row of the new contact (back-referencing the raw contact at index 0). */
    private static void add(ArrayList<ContentProviderOperation> operations, String value, String mimeType,
                            String column, String typeColumn, int type) {
        // A field that StringUtils.hasValue rejects adds no row, so it is simply absent from the
        // contact.
        if (!StringUtils.hasValue(value)) {
            return;
        }
        // The back reference fills RAW_CONTACT_ID at apply time from the result of operation 0.
        // The value is trimmed, so "  Sales  " is stored as "Sales".
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, mimeType)
                .withValue(column, value.trim());
        if (typeColumn != null) {
            builder.withValue(typeColumn, type);
        }
        operations.add(builder.build());
    }
}
