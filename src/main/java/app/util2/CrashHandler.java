/*
 * Uncaught-exception handler that prints the throwable to standard output and stores the reporter
 * it was given.
 */
package app.util2;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    public final CrashUtils.CrashReporter delegate;


    public CrashHandler(CrashUtils.CrashReporter crashReporter) {
        delegate = crashReporter;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }

}
