package cn.company.lib.http;

/**
 * A failed request: code is the HTTP status for an HTTP error response, otherwise one of the
 * codes below; message is readable.
 */
public class ResponseThrowable extends Exception {
    /** Any other error. */
    public static final int UNKNOWN = 1000;
    /** The answer could not be parsed. */
    public static final int PARSE_ERROR = 1001;
    /** No connection to the server. */
    public static final int NETWORK_ERROR = 1002;
    /** The request timed out (the HTTP status for it). */
    public static final int TIMEOUT_ERROR = 408;

    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
