/*
 * Database row model for a group with a uid, a type and a name, built empty, from given values, or
 * from the current row of an SQLite cursor.
 */
package com.melrorio.nameq.models.database;

import android.database.Cursor;

import java.io.Serializable;

public class Group implements Serializable {

    public int uid, type;
    public String name;

    public boolean isEditing = false;

    public Group(){}

    public Group(int uid, int type, String name) {
        this.uid = uid;
        this.type = type;
        this.name = name;
    }

    /**
     * Reads the cursor's current row, so the uid, type and name columns must all be present.
     */
    public Group(Cursor cur){
        uid = cur.getInt(cur.getColumnIndex("uid"));
        type = cur.getInt(cur.getColumnIndex("type"));
        name = cur.getString(cur.getColumnIndex("name"));
    }

}
