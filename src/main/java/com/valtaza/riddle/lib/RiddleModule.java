/*
 * Fills the twister table from a bundled tab-separated asset when the table is empty, and reports
 * success through a callback. The work runs through RiddleDaoHelperManager.execute with prepare,
 * and its Boolean result is reduced to a plain boolean.
 */
package com.valtaza.riddle.lib;

import android.content.res.AssetManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.blankj.utilcode.util.Utils;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;
import com.valtaza.riddle.lib.model.db.RiddleDbOpenHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Prepares the riddle database: on first use it loads the twisters of the asset data file (one
 * "kind TAB question TAB answer" line each) into SQLite.
 */
public class RiddleModule {
    private static final String DATA_FILE = "riddle/twister.tsv";

    /**
     * Told on the main thread whether the riddle database is ready.
     */
    public interface InitCallback {
        void onInitResult(boolean isSuccess);
    }

    public static void init(InitCallback callback) {
        AssetManager assets = Utils.getApp().getAssets();
        // A null result is reported as failure rather than unboxed.
        RiddleDaoHelperManager.execute(db -> prepare(db, assets), ok -> callback.onInitResult(ok != null && ok));
    }

    private static Boolean prepare(SQLiteDatabase db, AssetManager assets) throws Exception {
        // A table with any row counts as already loaded, so the file is read only once.
        if (DatabaseUtils.queryNumEntries(db, RiddleDbOpenHelper.TABLE_TWISTER) > 0) {
            return true;
        }
        // One transaction covers all rows: an exception while reading or inserting ends it without
        // success, so nothing is committed.
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                assets.open(DATA_FILE), StandardCharsets.UTF_8))) {
            SQLiteStatement insert = db.compileStatement("INSERT INTO " + RiddleDbOpenHelper.TABLE_TWISTER
                    + " (kind, des, answer) VALUES (?, ?, ?)");
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty fields, so a line with an empty answer has fewer than
                // 3 parts and is skipped; fields after the third are ignored.
                String[] parts = line.split("\t");
                if (parts.length < 3) continue;
                // The compiled statement is reused; each bindString replaces the value bound for
                // the previous line.
                insert.bindString(1, parts[0]);
                insert.bindString(2, parts[1]);
                insert.bindString(3, parts[2]);
                insert.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }
}
