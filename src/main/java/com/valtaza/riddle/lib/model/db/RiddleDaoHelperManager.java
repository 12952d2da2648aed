package com.valtaza.riddle.lib.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.basic.inf.IRetCallback;

/**
 * Hands out the riddle database helpers. All database work runs in turn on one background thread;
 * results are answered on the main thread.
 */
public class RiddleDaoHelperManager {
    private static final String TAG = "RiddleDao";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static TwisterDbHelper sTwisterDbHelper;

    public static synchronized TwisterDbHelper getTwisterDbHelper() {
        if (sTwisterDbHelper == null) {
            sTwisterDbHelper = new TwisterDbHelper();
        }
        return sTwisterDbHelper;
    }

    /**
     * Runs the work with the opened database off the main thread and answers its result (null when
     * it fails) on the main thread.
     */
    public static <T> void execute(DbWork<T> work, IRetCallback<T> callback) {
        Context app = Utils.getApp();
        EXECUTOR.execute(() -> {
            T result = null;
            RiddleDbOpenHelper helper = new RiddleDbOpenHelper(app);
            try {
                result = work.run(helper.getWritableDatabase());
            } catch (Exception e) {
                Log.e(TAG, "riddle database work failed", e);
            } finally {
                helper.close();
            }
            T ret = result;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ret));
        });
    }

    public interface DbWork<T> {
        T run(SQLiteDatabase db) throws Exception;
    }
}
