/*
 * Plain event object carrying one error text; the setter and the public field give the same write
 * access.
 */
package com.nordelor.common.entity;

/** Posted on the EventBus when the session ended elsewhere (kick-out); MainActivity goes to login. */
public class LoginFailedMessage {
    public String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
