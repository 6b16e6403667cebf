/*
 * Holds the SQLite database name, its version, and the table and column names, and builds the
 * three CREATE TABLE statements by concatenating those constants. Code that creates or queries the
 * tables can then share one spelling of each name. The groups table is keyed on uid. The
 * card_group and cards tables each use an autoincrementing idx key, and cards also keeps uid as a
 * required column. COLUMN_UID, COLUMN_NAME, COLUMN_TYPE and COLUMN_SIGN_DATE are declared once and
 * reused across tables, so renaming one changes every table that includes it.
 */
package com.melrorio.nameq.objects;

public class TableSchema {

    /**
     * Database file name; it is a separate constant and does not appear in any CREATE statement.
     */
    public static final String DB_NAME = "u_link_db";
    /**
     * Schema version number, kept next to the statements that define the tables.
     */
    public static final int DB_VERSION = 4;

    /**
     * Each table name is concatenated unquoted into its CREATE statement, so the string itself
     * becomes the SQL identifier.
     */
    public static final String TABLE_NAME_GROUPS = "groups";
    public static final String TABLE_NAME_CARD_GROUP = "card_group";
    public static final String TABLE_NAME_CARDS = "cards";

    /* table - groups */
    // column
    public static final String COLUMN_UID = "uid";
    /**
     * Used by both groups and cards, as a TEXT column in each.
     */
    public static final String COLUMN_NAME = "name";
    /**
     * INTEGER in both tables, but declared NOT NULL only in cards.
     */
    public static final String COLUMN_TYPE = "type";
    // create table
    public static final String CREATE_GROUPS_TABLE =
            "CREATE TABLE " + TABLE_NAME_GROUPS + " ("
            + COLUMN_UID + " INTEGER PRIMARY KEY, "
            + COLUMN_NAME + " TEXT, "
            + COLUMN_TYPE + " INTEGER);";

    /* table - card_group */

    // column
    public static final String COLUMN_CARD_UID = "card_uid";
    /**
     * Required INTEGER in card_group, stored beside card_uid for each row.
     */
    public static final String COLUMN_CARD_TYPE = "card_type";
    /**
     * Stored as INTEGER in both card_group and cards, and it is the only card_group column that
     * may be null.
     */
    public static final String COLUMN_SIGN_DATE = "signdate";
    /**
     * Links a card_group row to a group only by value, because the statement declares no foreign
     * key; nothing in SQLite ties it to groups.uid.
     */
    public static final String COLUMN_GROUP_UID = "group_uid";

    // create table
    public static final String CREATE_CARD_GROUP_TABLE =
            "CREATE TABLE " + TABLE_NAME_CARD_GROUP + " ("
            + "idx INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_CARD_UID + " INT NOT NULL, "
            + COLUMN_CARD_TYPE + " INTEGER NOT NULL, "
            + COLUMN_GROUP_UID + " INTEGER NOT NULL, "
            + COLUMN_SIGN_DATE + " INTEGER); ";

    /* table - cards */

    // column
    public static final String COLUMN_TYPE_B = "typeb";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_TEL = "tel";
    public static final String COLUMN_FAX = "fax";
    public static final String COLUMN_HP = "hp";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_PART = "part";
    public static final String COLUMN_COMPANY = "company";
    /**
     * Declared INTEGER in cards, while the neighbouring address column is TEXT.
     */
    public static final String COLUMN_CITY = "city";
    public static final String COLUMN_ADDRESS = "address";
    /**
     * Latitude and longitude are TEXT columns, so SQLite compares them as strings unless a query
     * casts them.
     */
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    public static final String COLUMN_WEBSITE = "website";
    public static final String COLUMN_PHOTO = "photo";
    /**
     * image1 to image3 are three separate TEXT slots next to photo.
     */
    public static final String COLUMN_IMAGE_1 = "image1";
    public static final String COLUMN_IMAGE_2 = "image2";
    public static final String COLUMN_IMAGE_3 = "image3";
    /**
     * Numeric in cards, matching Customer.cmpCd but not the String cmp_cd in Company.
     */
    public static final String COLUMN_CMP_CD = "cmp_cd";
    public static final String COLUMN_CERT_NUM = "cert_num";
    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_READ = "read";
    /**
     * Last column of cards; it closes the CREATE statement.
     */
    public static final String COLUMN_COMMENT = "comment";

    // create table
    public static final String CREATE_CARDS_TABLE =
            "CREATE TABLE " + TABLE_NAME_CARDS + " ("
            + "idx INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_UID + " INTEGER NOT NULL, "
            + COLUMN_TYPE + " INTEGER NOT NULL, "
            + COLUMN_NAME + " TEXT, "
            + COLUMN_COMPANY + " TEXT, "
            + COLUMN_PART + " TEXT, "
            + COLUMN_LEVEL + " TEXT, "
            + COLUMN_HP + " TEXT, "
            + COLUMN_EMAIL + " TEXT, "
            + COLUMN_TEL + " TEXT, "
            + COLUMN_FAX + " TEXT, "
            + COLUMN_CITY + " INTEGER, "
            + COLUMN_TYPE_B + " INTEGER, "
            + COLUMN_ADDRESS + " TEXT, "
            + COLUMN_LATITUDE + " TEXT, "
            + COLUMN_LONGITUDE + " TEXT, "
            + COLUMN_WEBSITE + " TEXT, "
            + COLUMN_IMAGE_1 + " TEXT, "
            + COLUMN_IMAGE_2 + " TEXT, "
            + COLUMN_IMAGE_3 + " TEXT, "
            + COLUMN_PHOTO + " TEXT, "
            + COLUMN_SIGN_DATE + " INTEGER, "
            + COLUMN_CMP_CD + " INTEGER, "
            + COLUMN_CERT_NUM + " TEXT, "
            + COLUMN_STATE + " INTEGER, "
            + COLUMN_READ + " INTEGER, "
            + COLUMN_COMMENT + " TEXT); ";
}
