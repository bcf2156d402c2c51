/*
 * Declares the Room database that holds seven entity tables at schema version 34 and hands out one
 * shared instance of it. getInstance builds the database on its first call through buildDatabase,
 * which opens the named file with the application context and registers three step migrations,
 * from 31 to 32, 32 to 33 and 33 to 34. The abstract DAO accessors are implemented by a concrete
 * subclass, and each returns the DAO type written in its signature.
 */
package com.nordelor.common.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.dao.room.entity.ConditionActionTable;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.GroupUserTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.TestTable;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseMessage;

import app.db.AddStatusColumnMigration;
import app.db.ConditionActionTableMigration;
import app.db.UpdateStatusMigration;
import app.friend.dao.ConditionActionDao;
import app.friend.dao.FriendDao;
import app.friend.dao.GroupUserDao;
import app.friend.dao.MessageDao;
import app.friend.dao.SearchDao;
import app.friend.dao.SessionDao;
import app.friend.dao.UserDao;

/**
 * exportSchema is false, so no schema file is written. Raising version needs a matching Migration
 * in buildDatabase, or Room fails when it opens an older file.
 */
@Database(entities = {
		User.class, BaseMessage.class,
		FriendDetailsTable.class,
		GroupUserTable.class,
		TestTable.class,
		ConditionActionTable.class,
		SessionEntity.class}, version = 34, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
	public static final String DATABASE_NAME = "UserDatabase.db";
	// The field is volatile and set only inside the synchronized getInstance, so a thread that
	// reads it directly sees either null or a fully built database.
	public static volatile UserDatabase instance;

	public abstract UserDao getMessageDao();

	public abstract MessageDao getGroupUserDao();

	public abstract GroupUserDao getFriendDetailsDao();

	public abstract FriendDao getUserDao();

	public abstract ConditionActionDao getTestDao();

	public abstract SearchDao searchDao();

	public abstract SessionDao getConditionActionDao();

	public static final Migration MIGRATION_31_32 = new ConditionActionTableMigration(31, 32);

	// Room chains the step migrations. A file at version 31 runs all three in order, and a file at
	// 33 runs only the last.
	public static UserDatabase buildDatabase() {
		return Room.databaseBuilder(MyApplication.getInstance().getApplicationContext(), UserDatabase.class, DATABASE_NAME)
				.addMigrations(MIGRATION_31_32)
				.addMigrations(new AddStatusColumnMigration(32, 33))
				.addMigrations(new UpdateStatusMigration(33, 34))
				.build();
	}


	// synchronized keeps two racing first callers from each building a database on the same file.
	public static synchronized UserDatabase getInstance() {
		if (instance == null) {
			instance = buildDatabase();
		}
		return instance;
	}
}
