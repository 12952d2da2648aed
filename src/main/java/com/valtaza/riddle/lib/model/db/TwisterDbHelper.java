/*
 * Each method wraps one query in RiddleDaoHelperManager.execute, so queries run one after another
 * on the shared background thread in the order they were submitted. Each callback fires on the
 * main thread, with null if the query threw. Ordering by the autoincrement _id keeps kinds and
 * twisters in the order their rows were inserted.
 */
package com.valtaza.riddle.lib.model.db;

import static com.valtaza.riddle.lib.model.db.RiddleDbOpenHelper.TABLE_TWISTER;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.valtaza.riddle.lib.model.bean.Twister;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.inf.IRetCallback;

/**
 * Reads the twisters: the kinds in the order of the data file, the count of a kind and the twister
 * at an index of a kind (null past the end).
 */
public class TwisterDbHelper {

    public void getKinds(IRetCallback<List<String>> callback) {
        RiddleDaoHelperManager.execute(db -> {
            List<String> kinds = new ArrayList<>();
            // Grouping and then sorting by each group's smallest _id lists kinds by their first
            // appearance: rows 1 A, 2 B, 3 A give A, B.
            try (Cursor c = db.rawQuery("SELECT kind FROM " + TABLE_TWISTER + " GROUP BY kind ORDER BY MIN(_id)", null)) {
                while (c.moveToNext()) {
                    kinds.add(c.getString(0));
                }
            }
            return kinds;
        }, callback);
    }

    public void getCount(String kind, IRetCallback<Integer> callback) {
        // queryNumEntries returns a long, which the cast narrows to int; an unknown kind counts 0.
        RiddleDaoHelperManager.execute(
                db -> (int) DatabaseUtils.queryNumEntries(db, TABLE_TWISTER, "kind = ?", new String[]{kind}),
                callback);
    }

    public void get(String kind, int index, IRetCallback<Twister> callback) {
        RiddleDaoHelperManager.execute(db -> {
            // OFFSET is zero-based over this kind's rows sorted by _id, so index 0 gives its first
            // twister and index 2 its third.
            try (Cursor c = db.rawQuery("SELECT des, answer FROM " + TABLE_TWISTER
                    + " WHERE kind = ? ORDER BY _id LIMIT 1 OFFSET ?", new String[]{kind, String.valueOf(index)})) {
                // An index at or past the count leaves the cursor empty, so the answer is null
                // rather than an exception.
                return c.moveToFirst() ? new Twister(kind, c.getString(0), c.getString(1)) : null;
            }
        }, callback);
    }
}
