/*
 * Keeps the app's local SQLite store of name cards, groups and card-to-group links, reached
 * through one shared helper built on first use. Public methods turn model objects into
 * ContentValues or SQL text and pass them to the private wrappers insertOrIgnore, insert2,
 * update2, delete2 and rawQuery2. Those wrappers open the database and hold the monitor of
 * writeLock or readLock while the call is issued. Cards are addressed by the pair (uid, type)
 * rather than by idx, and groups by (uid, type). Query methods build a model object from each
 * cursor row, close the cursor in finally, and catch exceptions raised while querying, returning
 * what they have, an empty list, null or false. Schema version 4 is created by onCreate and
 * rebuilt empty by onUpgrade.
 */
package com.melrorio.nameq.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.models.database.GroupCard;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.DuplicatedNameCard;
import com.melrorio.nameq.objects.api.NameCardResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NameCardDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = NameCardDatabaseHelper.class.getSimpleName();

    /**
     * Volatile so that a thread passing the unsynchronized null test in getInstance2 sees a fully
     * constructed helper, not a partly built one.
     */
    private static volatile NameCardDatabaseHelper instance = null;

    /**
     * Context of whichever call created the helper. onUpgrade uses it to reset the timestamps kept
     * through PreferenceHelper.
     */
    private Context context;

    /**
     * The read and write Lock objects serve as plain synchronized monitors in the wrappers below.
     * All wrapped writes queue on one monitor, and reads queue on the other.
     */
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final Lock readLock = rwLock.readLock();
    private final Lock writeLock = rwLock.writeLock();

    /**
     * Inserts with CONFLICT_IGNORE. A row that breaks a UNIQUE, PRIMARY KEY or NOT NULL rule is
     * dropped and -1 is returned instead of an exception. For example, a second groups row with
     * uid 7 leaves the first row unchanged.
     */
    private long insertOrIgnore(String table, String nullColumnHack, ContentValues values) {
        synchronized (writeLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            return db.insertWithOnConflict(table, nullColumnHack, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * Plain insert. It returns the new rowid, or -1 when SQLite rejects the row, without throwing.
     */
    private long insert2(String table, String nullColumnHack, ContentValues values) {
        synchronized (writeLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            return db.insert(table, nullColumnHack, values);
        }
    }

    /**
     * Returns the number of rows deleted, or 0 when the where clause matches nothing.
     */
    private int delete2(String table, String whereClause, String[] whereArgs) {
        synchronized (writeLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete(table, whereClause, whereArgs);
        }
    }

    /**
     * The monitor is released as soon as the query is issued. The caller reads the returned cursor
     * outside it and must close it.
     */
    private Cursor rawQuery2(String sql, String[] selectionArgs) {
        synchronized (readLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            return db.rawQuery(sql, selectionArgs);
        }
    }

    /**
     * Returns how many rows matched and were changed; 0 means no row had that key.
     */
    private int update2(String table, ContentValues values, String whereClause, String[] whereArgs) {
        synchronized (writeLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            return db.update(table, values, whereClause, whereArgs);
        }
    }

    /**
     * Double-checked locking. The outer test skips the class lock once the helper exists, and the
     * inner test stops two threads that both saw null from each building a helper. The context
     * passed by later calls is ignored.
     */
    public static NameCardDatabaseHelper getInstance2(Context context) {
        AppLogger.logDebug(TAG, "Started getInstance()");
        if (instance == null) {
            synchronized (NameCardDatabaseHelper.class) {
                if (instance == null) {
                    instance = new NameCardDatabaseHelper(context);
                }
            }
        }

        return instance;
    }

    public static NameCardDatabaseHelper getInstance(Context context) {
        return getInstance2(context);
    }

    public NameCardDatabaseHelper(Context context) {
        // SQLiteOpenHelper does not open the file here. On the first getWritableDatabase or
        // getReadableDatabase it calls onCreate for a new file, or onUpgrade when the stored
        // version is below 4.
        super(context, "u_link_db", null, 4);

        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppLogger.logDebug(TAG, "Started onCreate()");
        // A throw from any statement is logged and swallowed, so the CREATE statements after it
        // are skipped.
        try {
            // Only idx, assigned by AUTOINCREMENT, is unique in cards. The same (uid, type) pair
            // can therefore be stored more than once, and updates and deletes by that pair touch
            // every copy.
            String query = "CREATE TABLE cards (" +
                    "idx INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "uid INTEGER NOT NULL, " +
                    "type INTEGER NOT NULL, " +
                    "name TEXT, " +
                    "company TEXT, " +
                    "part TEXT, " +
                    "level TEXT, " +
                    "hp TEXT, " +
                    "email TEXT, " +
                    "tel TEXT, " +
                    "fax TEXT, " +
                    "city INTEGER, " +
                    "typeb INTEGER, " +
                    "address TEXT, " +
                    "latitude TEXT, " +
                    "longitude TEXT, " +
                    "website TEXT, " +
                    "image1 TEXT, " +
                    "image2 TEXT, " +
                    "image3 TEXT, " +
                    "photo TEXT, " +
                    "signdate INTEGER, " +
                    "cmp_cd INTEGER, " +
                    "cert_num TEXT, " +
                    "state INTEGER, " +
                    "read INTEGER, " +
                    "comment TEXT); ";

            Log.d(TAG, query);

            db.execSQL(query);

            // groups keys on uid alone, while updates and deletes also match type. Inserting an
            // existing uid under another type is therefore ignored by insertOrIgnore.
            query = "CREATE TABLE groups (" +
                    "uid INTEGER PRIMARY KEY, " +
                    "name TEXT, " +
                    "type INTEGER);";

            db.execSQL(query);

            // Links a card, by card_uid and card_type, to a group_uid. No column besides idx is
            // unique, so a repeated link becomes a separate row.
            query = "CREATE TABLE card_group (" +
                    "idx INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "card_uid INT NOT NULL, " +
                    "card_type INTEGER NOT NULL, " +
                    "group_uid INTEGER NOT NULL, " +
                    "signdate INTEGER); ";

            db.execSQL(query);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVerion, int newVersion) {
        AppLogger.logDebug(TAG, "Started onUpgrade()");
        // Any version increase rebuilds the schema empty; there is no per-version migration. The
        // steps run in order inside one try block. DROP TABLE uses IF EXISTS, so a table missing
        // from an older schema does not skip the later steps; any other throw still skips them.
        if (newVersion > oldVerion) {
            String query = "";

            try {
                query = "DROP TABLE IF EXISTS cards";
                db.execSQL(query);

                query = "DROP TABLE IF EXISTS groups";
                db.execSQL(query);

                query = "DROP TABLE IF EXISTS card_group";
                db.execSQL(query);

                // These five timestamps are zeroed only after all three drops have succeeded, and
                // before the tables are re-created.
                PreferenceHelper.putLong(context, "update_nameqlist", 0L);
                PreferenceHelper.putLong(context, "update_ocrlogs", 0L);
                PreferenceHelper.putLong(context, "update_deletelist", 0L);
                PreferenceHelper.putLong(context, "update_cardbooks", 0L);
                PreferenceHelper.putLong(context, "update_delete_group", 0L);

                // Same table definitions as onCreate. A schema change has to be made in both
                // places, or new installs and upgraded installs end up with different tables.
                query = "CREATE TABLE cards (" +
                        "idx INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "uid INTEGER NOT NULL, " +
                        "type INTEGER NOT NULL, " +
                        "name TEXT, " +
                        "company TEXT, " +
                        "part TEXT, " +
                        "level TEXT, " +
                        "hp TEXT, " +
                        "email TEXT, " +
                        "tel TEXT, " +
                        "fax TEXT, " +
                        "city INTEGER, " +
                        "typeb INTEGER, " +
                        "address TEXT, " +
                        "latitude TEXT, " +
                        "longitude TEXT, " +
                        "website TEXT, " +
                        "image1 TEXT, " +
                        "image2 TEXT, " +
                        "image3 TEXT, " +
                        "photo TEXT, " +
                        "signdate INTEGER, " +
                        "cmp_cd INTEGER, " +
                        "cert_num TEXT, " +
                        "state INTEGER, " +
                        "read INTEGER, " +
                        "comment TEXT); ";

                db.execSQL(query);

                query = "CREATE TABLE groups (" +
                        "uid INTEGER PRIMARY KEY, " +
                        "name TEXT, " +
                        "type INTEGER);";

                db.execSQL(query);

                query = "CREATE TABLE card_group (" +
                        "idx INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "card_uid INT NOT NULL, " +
                        "card_type INTEGER NOT NULL, " +
                        "group_uid INTEGER NOT NULL, " +
                        "signdate INTEGER); ";

                db.execSQL(query);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    // 그룹 데이터 삽입
    public long insertGroup2(Group group) {
        // A duplicate group uid makes insertOrIgnore return -1 and keeps the stored name and type.
        AppLogger.logDebug(TAG, "Started insertGroup()");
        ContentValues values = new ContentValues();

        values.put("uid", group.uid);
        values.put("type", group.type);
        values.put("name", group.name);

        return insertOrIgnore("groups", null, values);
    }

    public long insertGroup(Group group) {
        return insertGroup2(group);
    }

    // 그룹 데이터 업데이트 (그룹명)
    public int updateGroup2(Group group) {
        // Only the name column is rewritten. uid and type select the row and are formatted into
        // the SQL with %d, so no bind arguments are needed.
        AppLogger.logDebug(TAG, "Started updateGroup()");
        ContentValues values = new ContentValues();
        values.put("name", group.name);
        return update2("groups", values, String.format("%s = %d AND %s = %d", "uid", group.uid, "type", group.type), null);
    }

    // 그룹에서 명함 삭제
    public long deleteGroupCard2(NameCardResult.Deleted deletedCard) {
        // Maps deletedCard.fmuid to card_uid, deletedCard.groupType to card_type and
        // deletedCard.uid to group_uid.
        AppLogger.logDebug(TAG, "Started deleteGroupCard()");

        String whereClause = "%s = %d AND %s = %d AND %s = %d";
        // Example: fmuid 12, groupType 1 and uid 3 give card_uid = 12 AND card_type = 1 AND
        // group_uid = 3. Every matching link row is removed, and the int count is widened to long.
        whereClause = String.format(whereClause, "card_uid", deletedCard.fmuid, "card_type", deletedCard.groupType, "group_uid", deletedCard.uid);

        return delete2("card_group", whereClause, null);
    }

    // 그룹 삭제
    public int deleteGroup2(Group group) {
        // Deletes only the groups row. card_group links that name this group stay in place.
        AppLogger.logDebug(TAG, "Started deleteGroup()");

        String whereClause = "%s = %d AND %s = %d";
        whereClause = String.format(whereClause, "uid", group.uid, "type", group.type);

        return delete2("groups", whereClause, null);
    }

    // 그룹 가져오기
    public ArrayList<Group> selectGroups() throws Exception {
        AppLogger.logDebug(TAG, "Started selectOCRCards()");

        ArrayList<Group> pointList = new ArrayList<>();
        Cursor c = null;
        // A failure while reading is printed, and the groups read so far are returned instead of
        // being thrown to the caller.
        try {
            String query = String.format("SELECT * FROM %s", "groups");
            c = rawQuery2(query, null);
            while (c.moveToNext()) {
                Group com = new Group(c);
                pointList.add(com);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return pointList;
    }

    // 그룹 데이터 삽입 (개별)
    public long insertGroupCard(GroupCard groupCard) {
        // card_group has no unique column besides idx, so the same link is added again. -1 comes
        // back only when SQLite rejects the row.
        AppLogger.logDebug(TAG, "Started insertNameCard()");

        ContentValues values = new ContentValues();

        values.put("card_uid", groupCard.cardUid);
        values.put("card_type", groupCard.cardType);
        values.put("group_uid", groupCard.groupUid);
        values.put("signdate", groupCard.signDate);

        return insertOrIgnore("card_group", null, values);
    }

    // 그룹 데이터 삽입 (LIST)
    public void insertGroupCards(List<GroupCard> cards) {
        AppLogger.logDebug(TAG, "Started insertNameCard(array size : %d)", cards.size());

        // Holds the writeLock monitor for the whole batch so no other wrapped write interleaves. A
        // single transaction turns all the inserts into one commit.
        synchronized (writeLock) {
            SQLiteDatabase db = this.getWritableDatabase();

            db.beginTransaction();
            try {
                for (GroupCard card : cards) {
                    ContentValues values = new ContentValues();

                    values.put("card_uid", card.cardUid);
                    values.put("card_type", card.cardType);
                    values.put("group_uid", card.groupUid);
                    values.put("signdate", card.signDate);

                    // insert returns -1 instead of throwing, so a rejected row is skipped and the
                    // rest still commit. Only an exception leaves setTransactionSuccessful
                    // unreached, and then endTransaction rolls back every row.
                    db.insert("card_group", null, values);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    // 전체 명함 리스트 가져오기
    public ArrayList<NameCard> selectCards2(String orderby) {
        AppLogger.logDebug(TAG, "Started selectCards()");

        ArrayList<NameCard> pointList;
        Cursor cursor = null;
        try {
            // signdate sorts newest first (DESC), and any other column sorts ascending. orderby is
            // spliced into the SQL text, so it must name a column of cards. Example: name gives
            // SELECT * FROM cards ORDER BY name ASC.
            String query = orderby.equals("signdate") ? String.format("SELECT * FROM %s ORDER BY %s DESC ", "cards", orderby) : String.format("SELECT * FROM %s ORDER BY %s ASC ", "cards", orderby);
            pointList = new ArrayList<>();
            cursor = rawQuery2(query, null);
            Log.d(TAG, "c: " + cursor.getCount());
            while (cursor.moveToNext()) {
                Log.d(TAG, "moveToNext: ");
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
            Log.d(TAG, "query: " + query);
        } catch (Exception e) {
            // Unlike the other list queries, a failure here discards rows already read and returns
            // an empty list. A null orderby also lands here, through the NullPointerException
            // thrown by equals.
            Log.d(TAG, "selectCards: " + e.getMessage());
            // 오류 시 빈 리스트 반환
            pointList = new ArrayList<>();
        } finally {
            Log.d(TAG, "selectCards: finally");
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 그룹에 포함된 명함 리스트 가져오기
    public ArrayList<NameCard> selectCardsByGroup(int groupuid, String orderby) throws Exception {
        AppLogger.logDebug(TAG, "Started selectOCRCards()");

        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The ? after ORDER BY is replaced as text below, not bound, because a bound value
            // would sort by a constant rather than by a column. No direction is added, so this
            // view sorts ascending even for signdate.
            String query = String.format("SELECT a.* FROM %s a, %s b WHERE b.%s = a.%s AND b.%s = %d ORDER BY ?", "cards", "card_group", "card_uid", "uid", "group_uid", groupuid);
            Log.d(TAG, "query=" + " " + query);
            cursor = rawQuery2(query.replace("ORDER BY ?", "ORDER BY " + orderby), null);
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 실시간 명함 리스트 가져오기
    public ArrayList<NameCard> selectLiveCards(String orderby) throws Exception {
        AppLogger.logDebug(TAG, "Started selectOCRCards()");

        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only rows whose type is 10. The ordering follows the same rule as selectCards2: DESC
            // for signdate, ASC for anything else.
            String query = orderby.equals("signdate") ? String.format("SELECT * FROM %s WHERE %s = %d ORDER BY %s DESC", "cards", "type", 10, orderby) : String.format("SELECT * FROM %s WHERE %s = %d ORDER BY %s ASC", "cards", "type", 10, orderby);
            cursor = rawQuery2(query, null);
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);
                pointList.add(com);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 이름으로 명함 검색
    public ArrayList<NameCard> selectCardsByName(String name) throws Exception {
        AppLogger.logDebug(TAG, "Started selectOCRCards()");

        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Exact match on name through a bound argument, using SQLite's default case-sensitive
            // comparison. On failure, such as a null name rejected at binding, the rows read so
            // far are returned.
            String query = String.format("SELECT * FROM %s WHERE %s = ? ORDER BY %s ASC", "cards", "name", "name");
            cursor = rawQuery2(query, new String[]{name});
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 구분별 명함 리스트
    public ArrayList<NameCard> selectCardsByType(int type, String orderby) {
        AppLogger.logDebug(TAG, "Started selectNameCard()");

        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Always DESC, whatever the column. selectCardsByTypeOrdered, by contrast, uses DESC
            // only for signdate.
            String query = "SELECT * FROM cards WHERE type = " + type + " ORDER BY " + orderby + " DESC";
            cursor = rawQuery2(query, null);
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 구분별 및 UID로 명함 검색
    public NameCard selectNameCard2(int type, int uid) {
        AppLogger.logDebug(TAG, "Started selectNameCard()");

        Cursor cursor = null;
        try {
            String query = String.format("SELECT * FROM %s WHERE %s = %d AND %s = %d", "cards", "type", type, "uid", uid);
            cursor = rawQuery2(query, null);
            // Only the first matching row is used. null means either no match or a failed query.
            if (cursor.moveToNext()) {
                return new NameCard(cursor);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return null;
    }

    // 회사명 또는 이름으로 명함 검색
    public ArrayList<NameCard> searchByNameOrCompany(String keyword) {
        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM cards WHERE name like ? or company like ?";
            // Example: keyword ab gives %ab%, which matches Lab or ABC in name or company, because
            // SQLite LIKE ignores ASCII case. A % or _ in the keyword acts as a wildcard, and a
            // null keyword becomes the literal text %null%.
            String pattern = "%" + keyword + "%";
            cursor = rawQuery2(query, new String[]{pattern, pattern});
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 회사명으로 명함 리스트
    public ArrayList<NameCard> searchByCompany(String company) {
        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = String.format("SELECT a.* FROM %s a WHERE %s LIKE ? ORDER BY ?", "cards", "company");
            Log.d(TAG, "query=" + " " + query);
            // signdate is inserted by text replacement with no direction, so results run oldest
            // first. The company pattern is bound, wrapped in % on both sides.
            cursor = rawQuery2(query.replace("ORDER BY ?", "ORDER BY signdate"), new String[]{"%" + company + "%"});
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 회사코드로 같은 명함 리스트 가져오기
    public ArrayList<NameCard> selectCardsByCompanyCode(int cmpCode) {
        AppLogger.logDebug(TAG, "Started selectOCRCards()");

        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // cmpCode is formatted with %s, which prints an int in decimal, e.g. cmp_cd=305. The
            // placeholder is then swapped for signdate, ascending.
            String query = String.format("SELECT a.* FROM %s a WHERE %s=%s ORDER BY ?", "cards", "cmp_cd", cmpCode);
            Log.d(TAG, "query=" + " " + query);
            cursor = rawQuery2(query.replace("ORDER BY ?", "ORDER BY signdate"), null);
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 구분별 리스트 가져오기
    public ArrayList<NameCard> selectCardsByTypeOrdered(int type, String orderby) throws Exception {
        AppLogger.logDebug(TAG, "Started selectOCRCards()");

        ArrayList<NameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // signdate sorts DESC and any other column ASC. type is written into the SQL as a %d
            // literal.
            String query = orderby.equals("signdate") ? String.format("SELECT * FROM %s WHERE %s = %d ORDER BY %s DESC", "cards", "type", type, orderby) : String.format("SELECT * FROM %s WHERE %s = %d ORDER BY %s ASC", "cards", "type", type, orderby);
            cursor = rawQuery2(query, null);
            while (cursor.moveToNext()) {
                NameCard com = new NameCard(cursor);

                pointList.add(com);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 연락처 중복 리스트 가져오기
    public ArrayList<DuplicatedNameCard> selectDuplicatedCards() throws Exception {
        AppLogger.logDebug(TAG, "Started selectOCRCards()");

        ArrayList<DuplicatedNameCard> pointList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Lists each name that occurs more than once, with its count. Three cards named X and
            // one named Y give the single row (X, 3). SQLite groups NULL names together, so
            // several unnamed cards also yield one row.
            String query = String.format("SELECT %s, COUNT(*) AS cnt FROM %s GROUP BY %s HAVING cnt > 1 ORDER BY %s ASC", "name", "cards", "name", "name");
            cursor = rawQuery2(query, null);
            while (cursor.moveToNext()) {
                DuplicatedNameCard com = new DuplicatedNameCard(cursor);
                pointList.add(com);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pointList;
    }

    // 명함 읽음 상태를 0으로 설정
    public int markAsUnread(int type, int uid) {
        ContentValues contentValues = new ContentValues();
        // Clears read on every cards row with this uid and type, duplicates included, and returns
        // how many rows changed.
        contentValues.put("read", 0);

        String whereClause = String.format("%s = %d AND %s = %d", "uid", uid, "type", type);
        return update2("cards", contentValues, whereClause, null);
    }

    // 명함 삽입
    public long insertNameCard2(NameCard card) {
        // cards does not enforce uniqueness on (uid, type), so this adds another row even when one
        // already exists. Returns the new rowid, or -1 if SQLite rejects the row.
        AppLogger.logDebug(TAG, "Started insertNameCard()");

        ContentValues values = new ContentValues();

        values.put("uid", card.uid);
        values.put("type", card.type);
        values.put("name", card.name);
        values.put("company", card.company);
        values.put("part", card.part);
        values.put("level", card.level);
        values.put("hp", card.hp);
        values.put("email", card.email);
        values.put("tel", card.tel);
        values.put("fax", card.fax);
        values.put("city", card.city);
        values.put("typeb", card.typeB);
        values.put("address", card.address);
        values.put("website", card.website);
        values.put("comment", card.comment);
        values.put("image1", card.image1);
        values.put("image2", card.image2);
        values.put("image3", card.image3);
        values.put("photo", card.photo);
        values.put("signdate", card.signDate);
        values.put("cmp_cd", card.cmpCd);
        values.put("cert_num", card.certNum);
        values.put("latitude", card.latitude);
        values.put("longitude", card.longitude);
        values.put("state", card.state);
        values.put("read", card.read);

        return insert2("cards", null, values);
    }

    // 임시 명함 삽입 (LIST)
    public void insertTempNameCards(List<NameCardResult.TempNameCard> cards) {
        AppLogger.logDebug(TAG, "Started insertNameCard()");

        // Runs under the writeLock monitor in one transaction, like insertGroupCards. A rejected
        // row returns -1 and is skipped, while an exception rolls back the whole list.
        synchronized (writeLock) {
            SQLiteDatabase db = this.getWritableDatabase();

            db.beginTransaction();
            try {
                for (NameCardResult.TempNameCard card : cards) {
                    ContentValues values = new ContentValues();
                    // Type 11 rows keep their own uid, and every other type stores fmuid as uid.
                    // Example: uid 5 and fmuid 9 give 5 for type 11 and 9 for type 10.
                    values.put("uid", card.type == 11 ? card.uid : card.fmuid);
                    values.put("type", card.type);
                    values.put("name", card.name);
                    values.put("company", card.company);
                    values.put("part", card.part);
                    values.put("level", card.level);
                    values.put("hp", card.hp);
                    values.put("email", card.email);
                    values.put("tel", card.tel);
                    values.put("fax", card.fax);
                    values.put("city", card.city);
                    values.put("typeb", card.typeB);
                    values.put("address", card.address);
                    values.put("latitude", card.latitude);
                    values.put("longitude", card.longitude);
                    values.put("website", card.website);
                    values.put("comment", card.comment);
                    // The single image goes to image1, and image2 and image3 stay NULL.
                    values.put("image1", card.image);
                    values.put("photo", card.photo);
                    values.put("signdate", card.signDate);
                    values.put("cmp_cd", card.cmpCd);
                    values.put("cert_num", card.certNum);
                    values.put("latitude", card.latitude);
                    values.put("longitude", card.longitude);
                    values.put("state", card.state);
                    // Every inserted row starts with read set to 0, whatever the source holds.
                    values.put("read", 0);

                    db.insert("cards", null, values);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    // 명함 데이터 업데이트
    public int updateNameCard(NameCard card) {
        AppLogger.logDebug(TAG, "Started updateNameCard()");

        ContentValues values = new ContentValues();

        // uid and type only select the row and are never changed. image2 and image3 keep their
        // stored values, and read is reset to 0 whatever card.read holds.
        values.put("name", card.name);
        values.put("company", card.company);
        values.put("part", card.part);
        values.put("level", card.level);
        values.put("hp", card.hp);
        values.put("email", card.email);
        values.put("tel", card.tel);
        values.put("fax", card.fax);
        values.put("city", card.city);
        values.put("typeb", card.typeB);
        values.put("address", card.address);
        values.put("latitude", card.latitude);
        values.put("longitude", card.longitude);
        values.put("website", card.website);
        values.put("comment", card.comment);
        values.put("image1", card.image1);
        values.put("photo", card.photo);
        values.put("signdate", card.signDate);
        values.put("cmp_cd", card.cmpCd);
        values.put("cert_num", card.certNum);
        values.put("latitude", card.latitude);
        values.put("longitude", card.longitude);
        values.put("state", card.state);
        values.put("read", 0);

        // Every row with this uid and type gets the same values, and the count of changed rows is
        // returned.
        return update2("cards", values, String.format("%s = %d AND %s = %d", "uid", card.uid, "type", card.type), null);
    }

    // 명함 삭제
    public int deleteNameCard2(NameCard card) {
        AppLogger.logDebug(TAG, "Started deleteNameCard()");

        // Removes all rows with this uid and type. card_group rows that point at the card are not
        // removed.
        return delete2("cards", String.format("%s = %d AND %s = %d", "uid", card.uid, "type", card.type), null);
    }

    // 명함 삭제 (UID)
    public int deleteNameCardById(int type, int uid) {
        AppLogger.logDebug(TAG, "Started deleteNameCard()");

        // Same delete as deleteNameCard2, but the key is passed directly rather than taken from a
        // NameCard.
        return delete2("cards", String.format("%s = %d AND %s = %d", "uid", uid, "type", type), null);
    }

    // DB 초기화
    public boolean clearDB2() {
        AppLogger.logDebug(TAG, "Started clearDB()");

        // Runs without the writeLock monitor and without a transaction, so if a later DELETE
        // fails, the earlier ones stay done and false is returned. DELETE keeps the tables and
        // does not reset the AUTOINCREMENT counters, so new idx values continue past the old ones.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query = "";

            query = String.format("DELETE FROM %s", "cards");
            db.execSQL(query);

            query = String.format("DELETE FROM %s", "groups");
            db.execSQL(query);

            query = String.format("DELETE FROM %s", "card_group");
            db.execSQL(query);

            return true;
        } catch (Exception e) {
            AppLogger.logException(e);
            return false;
        }
    }

    public boolean clearDB() {
        return clearDB2();
    }

    // 실시간 명함 유무
    public String isLiveCardName(int uid) {
        String name;

        // Holds the rwLock monitor for the whole lookup, including reading the cursor.
        synchronized (rwLock) {
            name = "";
            // uid is written as a quoted literal, e.g. uid='42'. SQLite converts it to a number
            // for the INTEGER column before comparing, so it still matches stored 42.
            String query = "SELECT name FROM cards WHERE uid='" + uid + "' AND type=10";

            AppLogger.logDebug(TAG, "isLiveCard() -> query : " + query);

            Cursor cursor = null;
            try {
                cursor = this.rawQuery2(query, null);

                int nameIndex = cursor.getColumnIndex("name");

                // If several type 10 rows share the uid, the name from the last row read is
                // returned. With no row, the empty string is returned.
                while (cursor.moveToNext()) {
                    name = cursor.getString(nameIndex);
                }
            } catch (Exception e) {
                AppLogger.logDebug(TAG, e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return name;
    }

    // 세 필드 조건으로 명함 있는지 확인
    public boolean existsByNameCompanyLevel(String name, String company, String level) {
        AppLogger.logDebug(TAG, "Started selectNameCard()");

        Cursor cursor = null;
        try {
            // EXISTS yields 1 or 0 in the column success. With = comparisons, a stored NULL never
            // matches, and any exception, such as a null argument rejected at binding, gives
            // false.
            String query = String.format("SELECT EXISTS (SELECT %s FROM %s WHERE %s = ? AND %s = ? AND %s = ?) AS %s", "uid", "cards", "name", "company", "level", "success");
            cursor = rawQuery2(query, new String[]{name, company, level});
            return (cursor.moveToNext() ? cursor.getInt(cursor.getColumnIndex("success")) : 0) == 1;
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return false;
    }

    // 세 필드 조건으로 해당 명함 보기
    public NameCard findCard(String name, String company, String level) {
        AppLogger.logDebug(TAG, "Started getOnlyOneNameCardIfExist()");
        Cursor cursor = null;
        NameCard card = new NameCard();
        try {
            String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ? AND %s = ? ", "cards", "name", "company", "level", "success");
            // If several rows match, card ends as the last row read. With none, null is returned,
            // not the empty NameCard created above.
            cursor = rawQuery2(query, new String[]{name, company, level});
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Log.d(TAG, "getOnlyOneNameCardIfExist:" + cursor.toString());
                    card = new NameCard(cursor);
                }
                return card;
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return null;
    }

    // 조건 유무
    public boolean existsByTypeAndUid(int type, int uid) {
        AppLogger.logDebug(TAG, "Started selectNameCard()");

        Cursor cursor = null;
        try {
            // Same EXISTS test as existsByNameCompanyLevel, with type and uid formatted in as
            // numbers. It returns false on no match or on failure.
            String query = String.format("SELECT EXISTS (SELECT %s FROM %s WHERE %s = %d AND %s = %d) AS %s", "uid", "cards", "type", type, "uid", uid, "success");
            cursor = rawQuery2(query, null);
            return (cursor.moveToNext() ? cursor.getInt(cursor.getColumnIndex("success")) : 0) == 1;
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return false;
    }
}
