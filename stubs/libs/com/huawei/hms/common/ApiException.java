// Stand-in for Huawei HMS (com.huawei.hms:push, served only by Huawei's repository): the error of
// an HMS call, with its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
