/*
 * Keeps search texts in a single SQLite table, reached through static methods that share one
 * lazily made helper. saveSearch removes any equal text before inserting it again, so every text
 * appears once and the latest insert carries the highest _id. listSearches reads by _id descending
 * to put that latest one first, and clearSearches empties the table.
 */
package com.syratra.ypcl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syratra.ypcl.db.entity.IdNameRecord;
import com.syratra.ypcl.mvp.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept in the app's SQLite database: each text once, newest first.
 */
public class HistorySearchStore {

    private static final String TABLE = "history_search";
    /**
     * Shared by all callers; only getHelper, which is synchronized, assigns it.
     */
    private static DbHelper helper;
    private static Context helperContext;

    /** Stores the text as the newest entry; an equal older entry is removed. */
    public static void saveSearch(String name) {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        // Delete and insert run in one transaction; endTransaction in finally closes it even when
        // a step throws.
        db.beginTransaction();
        try {
            // Example: saving "tea", "rice", then "tea" again leaves rice at _id 2 and tea at _id
            // 3, so the list reads tea, rice.
            db.delete(TABLE, "name = ?", new String[]{name});
            ContentValues values = new ContentValues();
            values.put("name", name);
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** All entries, newest first. */
    public static List<IdNameRecord> listSearches() {
        List<IdNameRecord> records = new ArrayList<>();
        Cursor cursor = getHelper().getReadableDatabase().query(TABLE, new String[]{"_id", "name"},
                null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                records.add(new IdNameRecord(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return records;
    }

    public static void clearSearches() {
        // Removes every row; AUTOINCREMENT keeps counting, so new ids still grow past the old
        // ones.
        getHelper().getWritableDatabase().delete(TABLE, null, null);
    }

    /** One helper per application context (a new application opens its own database). */
    private static synchronized DbHelper getHelper() {
        Context context = BaseApplication.getContext();
        if (helper == null || helperContext != context) {
            helper = new DbHelper(context);
            helperContext = context;
        }
        return helper;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            // Database file name and schema version 1; onCreate runs only when the file is first
            // made.
            super(context, "ypcl.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
