/*
 * Persists LiveMusicBean records in a SQLite table named music, whose inserted columns are id,
 * name and artist. A MusicDbHelper is created once per shared instance. Each method gets the
 * writable database, checks that it is open, does its work and closes the database itself, so no
 * connection is held between calls. save upserts by looking the id up first and then running an
 * UPDATE or an INSERT inside a transaction, queryList reads every row back, and delete removes
 * rows by id.
 */
package com.solsanix.chat.mvp.ui.live.music.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.solsanix.chat.mvp.ui.live.music.LiveMusicBean;

import java.util.ArrayList;
import java.util.List;

public class MusicDbManager {

    public MusicDbHelper mDbHelper;

    public MusicDbManager() {
        mDbHelper = new MusicDbHelper();
    }

    public static MusicDbManager sInstace;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building a manager.
     */
    public static MusicDbManager getInstace() {
        if (sInstace == null) {
            synchronized (MusicDbManager.class) {
                if (sInstace == null) {
                    sInstace = new MusicDbManager();
                }
            }
        }
        return sInstace;
    }

    public void delete(String musicId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // When the database is not open nothing is deleted and no error is raised; an id that
        // matches no row also changes nothing.
        if (db.isOpen()) {
            try {
               db.execSQL("DELETE FROM music WHERE id=?", new Object[]{musicId});
            } finally {
                db.close();
            }
        }
    }


    public List<LiveMusicBean> queryList() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            List<LiveMusicBean> list = new ArrayList<>();
            Cursor cursor  = null;
            try {
                cursor = db.rawQuery("SELECT * FROM music", null);
                while (cursor.moveToNext()) {
                    LiveMusicBean liveMusicBean = new LiveMusicBean();
                    liveMusicBean.setId(cursor.getString(cursor.getColumnIndex("id")));
                    liveMusicBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    liveMusicBean.setArtist(cursor.getString(cursor.getColumnIndex("artist")));
                    // Progress is not read from the row; every loaded track is marked as 100.
                    liveMusicBean.setProgress(100);
                    list.add(liveMusicBean);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            return list;
        }
        // Returns null, not an empty list, only when the database is not open; an empty table
        // gives an empty list.
        return null;
    }

    public void save(LiveMusicBean musicBean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // 判断是否已经存在某条记录
            Cursor cursor = db.rawQuery("SELECT * FROM music WHERE id=?", new String[]{musicBean.getId()});
            boolean exists;
            try {
                // True when at least one row already has this id, which selects UPDATE instead of
                // INSERT below.
                exists = cursor.moveToNext();
            } finally {
                cursor.close();
            }
            if (exists) {
                String sql = "UPDATE music SET name=?,artist=? WHERE id=?";
                SQLiteStatement stat = db.compileStatement(sql);
                db.beginTransaction();
                try {
                    // Name, artist and id must all be non-null, because bindString rejects null
                    // values.
                    stat.bindString(1, musicBean.getName());
                    stat.bindString(2, musicBean.getArtist());
                    stat.bindString(3, musicBean.getId());
                    stat.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    // The database is closed only after the transaction has ended, so the commit
                    // or rollback completes first.
                    db.close();
                }
            } else {
                // This positional insert depends on the table having exactly three columns in the
                // order id, name, artist.
                String sql = "INSERT INTO music VALUES(?, ?, ?)";
                SQLiteStatement stat = db.compileStatement(sql);
                db.beginTransaction();
                try {
                    stat.bindString(1, musicBean.getId());
                    stat.bindString(2, musicBean.getName());
                    stat.bindString(3, musicBean.getArtist());
                    stat.executeInsert();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

}
