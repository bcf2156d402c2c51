/*
 * Opens live_music.db through the application context and creates the music table on first open.
 */
package com.solsanix.chat.mvp.ui.live.music.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solsanix.chat.MyApplication;

/** The database of downloaded live music: table music(id, name, artist). */
public class MusicDbHelper extends SQLiteOpenHelper {

    public MusicDbHelper() {
        super(MyApplication.getInstance(), "live_music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so inserting a second row with the same id fails unless the
        // insert replaces the row.
        db.execSQL("CREATE TABLE music (id TEXT PRIMARY KEY, name TEXT, artist TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
