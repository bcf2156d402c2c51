/*
 * One method, so a lambda can take the entered code.
 */
package app.view;

/** Receives the code typed into the SMS code dialog. */
public interface SmsCodeCallback {
    void onCode(String code);
}
