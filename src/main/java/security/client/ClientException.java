/*
 * Checked exception that the client wrappers throw, carrying an integer error code with the usual
 * message and cause; both printStackTrace overrides write the code on its own line before the
 * standard trace.
 */
package security.client;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * @说明：客户端异常类
 */
public class ClientException extends Exception {
    /**
     * The field is public and settable after construction, so printStackTrace prints whatever code
     * it holds when it is called.
     */
    public int errorCode;
    public ClientException(int errorCode) {
        super();
        this.errorCode = errorCode;

    }

    public ClientException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ClientException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ClientException(Throwable cause, int errorCode) {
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
        s.println("ErrorCode = "+getErrorCode());
        super.printStackTrace(s);
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        s.println("ErrorCode = "+getErrorCode());
        super.printStackTrace(s);
    }
}
