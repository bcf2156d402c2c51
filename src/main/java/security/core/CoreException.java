/*
 * Checked exception for the core layer, holding an integer code that the client classes copy into
 * ClientException; the printStackTrace overrides print that code before the standard trace.
 */
package security.core;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * 安全SDK异常
 */
public class CoreException extends Exception {

    public static final int ERROR_UNKNOWN = -100;

    /**
     * The field is public and mutable, so setErrorCode changes both what later prints and what the
     * client wrappers copy.
     */
    public int errorCode;

    /**
     * Leaves the message null; the core uses this form for bare numeric codes such as 1098 and
     * 1598.
     */
    public CoreException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public CoreException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public CoreException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public CoreException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void printStackTrace(PrintStream s) {
        s.println("ErrorCode = " + getErrorCode());
        super.printStackTrace(s);
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        s.println("ErrorCode = " + getErrorCode());
        super.printStackTrace(s);
    }
}
