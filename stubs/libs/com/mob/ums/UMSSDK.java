// Stand-in for Mob's UMSSDK (user sign-in service; not rebuilt). It refuses: nobody is signed in
// until a test's own call to signIn sets a user; logout forgets the user.
package com.mob.ums;

public class UMSSDK {
    static User user;
    static String token;

    /** Test hook: the only way a user gets signed in. */
    public static synchronized void signIn(User signedIn, String signedInToken) {
        user = signedIn;
        token = signedInToken;
    }

    public static synchronized void getLoginUser(OperationCallback<User> callback) {
        if (user == null) {
            callback.onFailed(new Throwable("not signed in"));
        } else {
            callback.onSuccess(user);
        }
    }

    public static synchronized String getLoginUserId() {
        return user == null ? null : user.id.get();
    }

    public static synchronized String getLoginUserToken() {
        return token;
    }

    public static synchronized void logout(OperationCallback<Void> callback) {
        user = null;
        token = null;
        if (callback != null) callback.onSuccess((Void) null);
    }
}
