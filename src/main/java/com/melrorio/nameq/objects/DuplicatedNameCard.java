/*
 * Reads the current cursor row's name and cnt columns into a name with its repeat count.
 */
package com.melrorio.nameq.objects;

import android.database.Cursor;
import android.database.SQLException;

public class DuplicatedNameCard {

    public String name;
    public int count;


    public DuplicatedNameCard(Cursor cursor) throws SQLException {
        name = cursor.getString(cursor.getColumnIndex("name"));
        count = cursor.getInt(cursor.getColumnIndex("cnt"));
    }
}
