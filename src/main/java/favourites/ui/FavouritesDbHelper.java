/*
 * Opens the favourites database as one static instance: getInstance builds the helper on the first
 * call and keeps one writable connection in database for all later callers. The schema is a single
 * favs table with an autoincrement _id and a text fav column. Any version change drops the table
 * and recreates it, which discards stored favourites.
 */
package favourites.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavouritesDbHelper extends SQLiteOpenHelper {

    public static FavouritesDbHelper instance;

    public SQLiteDatabase database;

    public FavouritesDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    public static FavouritesDbHelper getInstance(Context context) {
        if (instance == null) {
            FavouritesDbHelper helper = new FavouritesDbHelper(context, "favs.db", null, 3);
            // Opening the database here runs onCreate or onUpgrade as needed.
            helper.database = helper.getWritableDatabase();
            instance = helper;
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table favs (_id integer primary key autoincrement, fav text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table favs");
        db.execSQL("create table favs (_id integer primary key autoincrement, fav text)");
    }
}
