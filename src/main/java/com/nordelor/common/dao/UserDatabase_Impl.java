/*
 * Concrete Room database: it supplies the SQLite open helper, the invalidation tracker, the
 * full-table wipe and one instance of each DAO. createOpenHelper wraps a
 * UserDatabaseSchemaDelegate for version 34 in a RoomOpenHelper, which handles create, upgrade and
 * validation when the file is opened. Each DAO getter builds its implementation on the first call
 * under a lock on this object and returns the same object afterward. The static helpers at the end
 * let the delegate reach RoomDatabase's protected callback list, database field and
 * invalidation-tracker setup.
 */
package com.nordelor.common.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.UserDatabaseSchemaDelegate;
import app.friend.dao.ConditionActionDao;
import app.friend.dao.ConditionActionDaoImpl;
import app.friend.dao.FriendDao;
import app.friend.dao.FriendDetailsDaoImpl;
import app.friend.dao.GroupUserDao;
import app.friend.dao.GroupUserDaoImpl;
import app.friend.dao.MessageDao;
import app.friend.dao.MessageDaoImpl;
import app.friend.dao.SearchDao;
import app.friend.dao.SearchDao2;
import app.friend.dao.SessionDao;
import app.friend.dao.SessionDaoImpl;
import app.friend.dao.UserDao;
import app.friend.dao.UserDaoImpl;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Every DAO field is volatile so that the unlocked fast-path read in its getter never sees a
     * partly constructed implementation.
     */
    public volatile UserDao userDao;

    public volatile MessageDao messageDao;

    public volatile GroupUserDao groupUserDao;

    public volatile FriendDao friendDao;

    public volatile ConditionActionDao conditionActionDao;

    public volatile SearchDao searchDao;

    public volatile SessionDao sessionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate receives this database and version 34, and the two strings are passed
        // unchanged as RoomOpenHelper's identity-hash arguments.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new UserDatabaseSchemaDelegate(this, 34), "628383418d590dcab57bee6d7b0763dc", "526ea21fefde428adb3e62d3ab7163c2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The helper comes from the configuration's factory rather than being built directly, so
        // whichever SQLite implementation the builder configured is the one used.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // These names must match the entity table names exactly, because observers of a query are
        // notified only when a listed table changes.
        return new InvalidationTracker(this, "User", "BaseMessage", "FriendDetailsTable", "GroupUserTable", "TestTable", "ConditionActionTable", "SessionEntity");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when called on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes run in one transaction, so either every table is emptied or, on a
            // failure, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `BaseMessage`");
            _db.execSQL("DELETE FROM `FriendDetailsTable`");
            _db.execSQL("DELETE FROM `GroupUserTable`");
            _db.execSQL("DELETE FROM `TestTable`");
            _db.execSQL("DELETE FROM `ConditionActionTable`");
            _db.execSQL("DELETE FROM `SessionEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in finally, so they run even when a delete failed. The WAL is
            // checkpointed first, and VACUUM runs only when no outer transaction is still open,
            // because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the first null test skips the lock once the DAO exists, and
     * the second test inside the lock makes two racing callers share one UserDaoImpl.
     */
    @Override
    public UserDao getMessageDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public MessageDao getGroupUserDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new MessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    public GroupUserDao getFriendDetailsDao() {
        if (groupUserDao != null) {
            return groupUserDao;
        } else {
            synchronized(this) {
                if(groupUserDao == null) {
                    groupUserDao = new GroupUserDaoImpl(this);
                }
                return groupUserDao;
            }
        }
    }

    /**
     * Uses the same locking pattern and builds a FriendDetailsDaoImpl for the FriendDao type.
     */
    @Override
    public FriendDao getUserDao() {
        if (friendDao != null) {
            return friendDao;
        } else {
            synchronized(this) {
                if(friendDao == null) {
                    friendDao = new FriendDetailsDaoImpl(this);
                }
                return friendDao;
            }
        }
    }

    @Override
    public ConditionActionDao getTestDao() {
        if (conditionActionDao != null) {
            return conditionActionDao;
        } else {
            synchronized(this) {
                if(conditionActionDao == null) {
                    conditionActionDao = new ConditionActionDaoImpl(this);
                }
                return conditionActionDao;
            }
        }
    }

    @Override
    public SearchDao searchDao() {
        if (searchDao != null) {
            return searchDao;
        } else {
            synchronized(this) {
                if(searchDao == null) {
                    // The SearchDao instance is a SearchDao2.
                    searchDao = new SearchDao2(this);
                }
                return searchDao;
            }
        }
    }

    @Override
    public SessionDao getConditionActionDao() {
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized(this) {
                if(sessionDao == null) {
                    sessionDao = new SessionDaoImpl(this);
                }
                return sessionDao;
            }
        }
    }

    // Reached by UserDatabaseSchemaDelegate, which lives in another package than RoomDatabase's
    // protected members.
    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacksForCreateCheck(UserDatabase_Impl db) {
        return db.mCallbacks;
    }

    /**
     * All six callback accessors return the same mCallbacks list from RoomDatabase.
     */
    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacksForCreateSize(UserDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacksForCreate(UserDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacksForOpenCheck(UserDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacksForOpenSize(UserDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacksForOpen(UserDatabase_Impl db) {
        return db.mCallbacks;
    }

    /**
     * Stores the opened SupportSQLiteDatabase in RoomDatabase's protected mDatabase field.
     */
    public static void setDatabase(UserDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    /**
     * Starts the invalidation tracker on the given opened database.
     */
    public static void initDatabase(UserDatabase_Impl db, SupportSQLiteDatabase database) {
        db.internalInitInvalidationTracker(database);
    }
}
