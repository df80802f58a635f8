/*
 * Stores notifications per user in a SQLite database at version 3, creating the table on first
 * open and turning on foreign key checks for writable connections. Callers insert rows, read a
 * user's rows as a raw cursor, test whether a notification id is already stored, and delete one
 * row or all rows. extractDatabase copies the database file to the root of external storage.
 */
package com.BradeNex.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 3;
    public static final String TABLE_NOTIFICATION = "table_notification";


    public String ID = "id";
    public String NOTIFICATION_ID = "notificationId";
    public String NAME = "name";
    public String STATUS = "status";
    public String USER_ID = "user_id";
    /**
     * These column names are instance fields, so they are only available through a helper object,
     * unlike the static table name.
     */
    public String CREATED_DATE = "createdDate";

    private static final String DATABASE_NAME = "foxxlegacy11";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS lets the statement run against a file that already has the table without
        // failing.
        String CREATE_TABLE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + USER_ID + " INTEGER ,"
                + NAME + " TEXT ,"
                + NOTIFICATION_ID + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + STATUS + " INTEGER"
                + ");";
        sqLiteDatabase.execSQL(CREATE_TABLE_NOTIFICATION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void insertNotification(int notificationId, int user_id, String name,
                                   int status, String createdDate) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // notificationId is an int but goes into a TEXT column, so SQLite stores it as text, which
        // is why lookups below compare it with a quoted value.
        contentValues.put(USER_ID, user_id);
        contentValues.put(NOTIFICATION_ID, notificationId);
        contentValues.put(NAME, name);
        contentValues.put(STATUS, status);
        contentValues.put(CREATED_DATE, createdDate);
        sqLiteDatabase.insert(TABLE_NOTIFICATION, null, contentValues);
    }

    /**
     * Returns the open cursor to the caller, who must close it; an unknown user gives a cursor
     * with zero rows.
     */
    public Cursor getNotification(int userId) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // userId is quoted, yet it still matches the INTEGER user_id column because SQLite applies
        // the column's integer affinity to the literal, turning '7' into 7.
        String selectValues = "Select * from " + TABLE_NOTIFICATION + " where " + USER_ID + " = '" + userId + "'";
        Cursor cursorValues = sqLiteDatabase.rawQuery(selectValues, null);
        return cursorValues;
    }

    public boolean getNotificationPresent(int notificationId) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectValues = "Select * from " + TABLE_NOTIFICATION + " where " + NOTIFICATION_ID + " = '" + notificationId + "'";
        Cursor cursorValues = sqLiteDatabase.rawQuery(selectValues, null);
        // Any count above zero, including duplicates of the same notification id, yields true.
        int count = cursorValues.getCount();
        cursorValues.close();
        if (count == 0) {
            return false;
        } else {
            return true;
        }
    }

    public void deleteRecordById(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches the autoincrement local id, not the notificationId column.
        db.execSQL("DELETE FROM " + TABLE_NOTIFICATION + " WHERE " + ID + " = " + id);
    }

    public void deleteAllRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NOTIFICATION, null, null);
    }

    public void extractDatabase() {
        try {
            File sd = Environment.getExternalStorageDirectory();
            Environment.getDataDirectory();

            // The copy happens only when external storage is writable and the database file
            // exists; otherwise the method returns without making a backup.
            if (sd.canWrite()) {
                String currentDBPath = "/data/data/com.BradeNex/databases/foxxlegacy11";
                String backupDBPath = "foxxlegacy11.db";
                File currentDB = new File(currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // Copies src.size() bytes starting at position 0 in one transfer;
                    // FileOutputStream has already truncated any earlier backup of the same name.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            }
        } catch (Exception e) {
        }
    }

}
