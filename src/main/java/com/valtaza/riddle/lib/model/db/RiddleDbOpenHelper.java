/*
 * Names the riddle database file and defines the schema of its single twister table; each
 * RiddleDaoHelperManager.execute call opens a connection through this helper.
 */
package com.valtaza.riddle.lib.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The riddle database: one table of twisters (kind, question, answer), filled by RiddleModule.
 */
public class RiddleDbOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_TWISTER = "twister";

    public RiddleDbOpenHelper(Context context) {
        // The file is riddle.db at version 1; SQLiteOpenHelper calls onCreate only when the file
        // does not exist yet.
        super(context, "riddle.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT _id records insertion order, which TwisterDbHelper uses to order kinds
        // and twisters.
        db.execSQL("CREATE TABLE " + TABLE_TWISTER
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL, des TEXT NOT NULL, answer TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
