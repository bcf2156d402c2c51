/*
 * Result callback that AudioPermissionChecker passes to the permission request; its body takes no
 * action on the result.
 */
package app.chat.input;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;

/**
 * 权限回调类
 */

public final class PermissionCallback implements PermissionHelper.PermissionCallback {
    @Override
    public void onCallBack(Permission result) {

    }
}
