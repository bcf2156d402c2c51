// Stand-in for Mob UMSSDK's UMSGUI (the sign-in screen; the service is not rebuilt): showLogin
// answers like UMSSDK.getLoginUser, so it refuses unless a test signed a user in.
package com.mob.ums.gui;

import com.mob.ums.OperationCallback;
import com.mob.ums.UMSSDK;
import com.mob.ums.User;

public class UMSGUI {
    public static void showLogin(OperationCallback<User> callback) {
        UMSSDK.getLoginUser(callback);
    }
}
