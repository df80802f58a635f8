/*
 * Keeps a local SQLite table of favourite videos, one row per saved video holding its id, name,
 * URL, type id and category id. Callers add rows with insertFavVideo, remove them either by exact
 * category, type and video match or by video id alone, test membership with isVideoFav or
 * isFavVideoEmpty, and read all rows back as SourceNameItem objects through getVideoList. Every
 * method opens its connection through the SQLiteOpenHelper base, so the table is created on first
 * use by onCreate.
 */
package com.BradeNex.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.BradeNex.mvp.select_message.SourceNameItem;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    public static String DATABASE_NAME = "db";
    /**
     * Raising this value makes onUpgrade drop and rebuild the table, which discards every saved
     * favourite.
     */
    private static final int DATABASE_VERSION = 1;
    public static String TABLE_FAV_VIDEO = "table_favVideos";
    public static String COLUMN_LOCAL_ID = "id";
    public static String COLUMN_VIDEO_ID = "video_id";
    public static String COLUMN_VIDEO_NAME = "video_name";
    public static String COLUMN_VIDEO_URL = "video_url";
    public static String COLUMN_VIDEO_TYPE_ID = "video_type_id";
    public static String COLUMN_VIDEO_CATEGORY_ID = "category_id";


    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The local id is the only unique column, so the same video can be stored more than once;
     * nothing here enforces uniqueness on video, type and category.
     */
    public String CREATE_TABLE_VIDEO_LIST = "create table " + TABLE_FAV_VIDEO + " (" +
            COLUMN_LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_VIDEO_ID + " TEXT, " +
            COLUMN_VIDEO_NAME + " TEXT, " +
            COLUMN_VIDEO_URL + " TEXT, " +
            COLUMN_VIDEO_TYPE_ID + " TEXT, " +
            COLUMN_VIDEO_CATEGORY_ID + " TEXT ) ";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_VIDEO_LIST);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops the table before recreating it, so an upgrade starts from an empty favourites list
        // instead of migrating old rows.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV_VIDEO);
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts a new row without checking for an existing one, so calling this twice for the same
     * video leaves two rows, and isVideoFav still reports true until both are deleted.
     */
    public void insertFavVideo(String videoId, String video_name, String video_url,
                               String video_type_id, String video_cat_id) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_VIDEO_ID, videoId);
        values.put(COLUMN_VIDEO_NAME, video_name);
        values.put(COLUMN_VIDEO_URL, video_url);
        values.put(COLUMN_VIDEO_TYPE_ID, video_type_id);
        values.put(COLUMN_VIDEO_CATEGORY_ID, video_cat_id);
        sqLiteDatabase.insert(TABLE_FAV_VIDEO, null, values);
    }

    public void updateProductList(String pId, String pName, String pStatus) {
    }

    /**
     * Deletes only rows whose category, type and video id all match; with duplicate rows every
     * match is removed.
     */
    public void deleteFromFavVideoList(String video_cat_id, String video_type_id,
                                       String videoId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_FAV_VIDEO,
                COLUMN_VIDEO_CATEGORY_ID + " =?  and " + COLUMN_VIDEO_TYPE_ID + " =?  and " + COLUMN_VIDEO_ID + " =? ",
                new String[]{video_cat_id, video_type_id, videoId});
    }

    /**
     * Deletes every row with this video id whatever its type or category, so it can remove more
     * than the three-argument overload would.
     */
    public void deleteFromFavVideoList(String videoId) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_FAV_VIDEO,
                COLUMN_VIDEO_ID + " =? ",
                new String[]{videoId});
    }

    public boolean isVideoFav(final String video_cat_id, final String video_type_id,
                              final String videoId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectString = "SELECT " + COLUMN_VIDEO_NAME + " FROM " + TABLE_FAV_VIDEO +
                " WHERE " + COLUMN_VIDEO_CATEGORY_ID + " =? and " + COLUMN_VIDEO_TYPE_ID + " = ? and " + COLUMN_VIDEO_ID + " = ? ";
        Cursor cursor = db.rawQuery(selectString, new String[]{video_cat_id, video_type_id, videoId});
        boolean hasObject = false;

        // moveToFirst is true exactly when at least one row matches, which alone decides the
        // result; the following loop only walks the remaining rows without reading them.
        if (cursor.moveToFirst()) {
            hasObject = true;
            while (cursor.moveToNext()) {
            }
        }
        cursor.close();
        // Closing here closes the helper's shared connection; the next getWritableDatabase call
        // opens a fresh one.
        db.close();
        return hasObject;
    }

    public boolean isVideoFav(final String videoId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectString = "SELECT " + COLUMN_VIDEO_NAME + " FROM " + TABLE_FAV_VIDEO +
                " WHERE " + COLUMN_VIDEO_ID + " = ? ";
        Cursor cursor = db.rawQuery(selectString, new String[]{videoId});
        boolean hasObject = false;

        if (cursor.moveToFirst()) {
            hasObject = true;
            while (cursor.moveToNext()) {
            }
        }
        cursor.close();
        db.close();
        return hasObject;
    }

    public boolean isFavVideoEmpty() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Selects from the whole table; any single row makes the method return false.
        String selectString = "SELECT " + COLUMN_VIDEO_NAME + " FROM " + TABLE_FAV_VIDEO;
        Cursor cursor = db.rawQuery(selectString, null);
        boolean isEmpty = true;
        if (cursor.moveToFirst()) {
            isEmpty = false;
            while (cursor.moveToNext()) {
            }
        }
        cursor.close();
        db.close();
        return isEmpty;
    }

    public ArrayList<SourceNameItem> getVideoList() {
        ArrayList<SourceNameItem> listItem = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from " + TABLE_FAV_VIDEO;
        Cursor cursor = db.rawQuery(query, null);
        // An empty table skips the loop and returns an empty list, never null.
        if (cursor.moveToFirst()) {
            do {

                SourceNameItem item = new SourceNameItem();
                // Only video id, URL and name are copied into the item; the type and category ids
                // stay in the table and are not returned.
                item.setSourceId(cursor.getString(cursor.getColumnIndex(COLUMN_VIDEO_ID)));
                item.setSourceImgURL(cursor.getString(cursor.getColumnIndex(COLUMN_VIDEO_URL)));
                item.setSourceName(cursor.getString(cursor.getColumnIndex(COLUMN_VIDEO_NAME)));
                listItem.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listItem;
    }

}
