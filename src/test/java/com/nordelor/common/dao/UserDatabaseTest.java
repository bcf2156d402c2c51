/*
 * Exercises UserDatabase's Room DAOs on the real database. Each test begins with restart(), which
 * closes and clears the static instance so the next getInstance() reopens it, and every DAO call
 * runs through io() off the main thread. The first test writes a user, three sessions and two
 * messages, restarts, then reads them back to check the stored order. The others check that a
 * repeated seq keeps one row, and that users set to status 0 no longer appear in getAll().
 */
package com.nordelor.common.dao;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ContentMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Users, sessions and messages stay in UserDatabase (the real Room runtime) across a restart. */
@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {

    /** Room refuses queries on the main thread, as the app's code never makes them there. */
    static <T> T io(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor and blocks on get(), so the work has
        // finished before the test goes on, and an exception thrown inside it is rethrown wrapped
        // in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Every session belongs to uid 7, the uid the queries pass, with 2 unread; pinned sets the
     * top-chat flag.
     */
    static SessionEntity session(String no, long time, boolean pinned) {
        SessionEntity s = new SessionEntity();
        s.setUid(7);
        s.setSessionNo(no);
        s.setLastMessage("last of " + no);
        s.setLastMessageTime(time);
        s.setTopChat(pinned);
        s.setUnread(2);
        return s;
    }

    /**
     * seq is used as msgId too, so findByMsgId("dup") finds the row stored under seq "dup"; the
     * session number also serves as the sender.
     */
    static ContentMessage message(String seq, String session, long time, String text) {
        ContentMessage m = new ContentMessage();
        m.setUid(7);
        m.setSeq(seq);
        m.setMsgId(seq);
        m.setCmd(101);
        m.setSessionNo(session);
        m.setFromNo(session);
        m.setSendDate(time);
        m.setContent(text);
        return m;
    }

    @Before
    public void fresh() {
        restart();
    }

    /**
     * Closing and clearing the static instance acts as a restart: whatever the next getInstance()
     * returns must have been stored, not held in the old instance.
     */
    static void restart() {
        if (UserDatabase.instance != null) UserDatabase.instance.close();
        UserDatabase.instance = null;
    }

    @Test
    public void usersSessionsAndMessagesSurviveARestart() throws Exception {
        io(() -> {
            User user = new User();
            user.setUserNo("10000042");
            user.setToken("T");
            user.setStatus(1);
            UserDatabase.getInstance().getMessageDao().insert(user);
            // Times 100, 50 and 200 make the pinned session the oldest, so the expected order
            // pinned,new,old shows that pinning outranks recency.
            UserDatabase.getInstance().getConditionActionDao().insert(session("old", 100, false));
            UserDatabase.getInstance().getConditionActionDao().insert(session("pinned", 50, true));
            UserDatabase.getInstance().getConditionActionDao().insert(session("new", 200, false));
            UserDatabase.getInstance().getGroupUserDao().insert(message("s1", "new", 150, "first"));
            // The lambda returns the last insert's result only because io() takes a Callable.
            return UserDatabase.getInstance().getGroupUserDao().insert(message("s2", "new", 200, "second"));
        });
        restart();

        List<User> active = io(() -> UserDatabase.getInstance().getMessageDao().getAll());
        assertEquals("10000042", active.get(0).getUserNo());
        // loadSessions returns an RxJava source; blockingGet waits for its single result on the
        // io() thread.
        List<SessionEntity> sessions = io(() -> UserDatabase.getInstance().getConditionActionDao().loadSessions(7).blockingGet());
        assertEquals("pinned first, then the newest", "pinned,new,old",
                sessions.get(0).getSessionNo() + "," + sessions.get(1).getSessionNo() + "," + sessions.get(2).getSessionNo());
        assertEquals(2, sessions.get(1).getUnread());
        // Long.MAX_VALUE as the time bound and a limit of 100 ask for every message of session
        // "new" for uid 7; the message at time 200 must come before the one at 150.
        List<ContentMessage> history = io(() -> UserDatabase.getInstance().getGroupUserDao().queryMessagesBefore("new", 7, Long.MAX_VALUE, 100));
        assertEquals("newest first", "second", history.get(0).getContent());
        assertEquals(2, history.size());
    }

    @Test
    public void aMessageIsKeptOncePerSeqAndFoundByItsMsgId() throws Exception {
        io(() -> {
            UserDatabase.getInstance().getGroupUserDao().insert(message("dup", "a", 1, "v1"));
            // Same seq "dup" with another time and text; the assertions only need one row left,
            // not which version survived.
            return UserDatabase.getInstance().getGroupUserDao().insert(message("dup", "a", 2, "v2"));
        });
        assertEquals(1, (int) io(() -> UserDatabase.getInstance().getGroupUserDao().queryMessagesBefore("a", 7, Long.MAX_VALUE, 10).size()));
        assertNotNull(io(() -> UserDatabase.getInstance().getGroupUserDao().findByMsgId("dup")));
        assertNull(io(() -> UserDatabase.getInstance().getGroupUserDao().findByMsgId("none")));
    }

    @Test
    public void signingOutLeavesNoActiveUser() throws Exception {
        int left = io(() -> {
            User user = new User();
            user.setUserNo("10000043");
            user.setStatus(1);
            UserDatabase.getInstance().getMessageDao().insert(user);
            List<User> users = UserDatabase.getInstance().getMessageDao().getAll();
            // Status 0 marks a user as signed out; getAll() returning 0 afterwards shows it leaves
            // such users out.
            for (User u : users) u.setStatus(0);
            UserDatabase.getInstance().getMessageDao().updateAll(users);
            return UserDatabase.getInstance().getMessageDao().getAll().size();
        });
        assertEquals(0, left);
    }
}
