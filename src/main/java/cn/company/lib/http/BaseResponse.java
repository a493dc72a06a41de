package cn.company.lib.http;

/**
 * The envelope of the server's answers: {"code": ..., "message": ..., "result": ...}.
 * code 200 means success.
 */
public class BaseResponse<T> {
    public static final int CODE_OK = 200;

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isOk() {
        return code == CODE_OK;
    }

    public String getMessage() {
        return message;
    }

    /** The same as {@link #getMessage()}. */
    public String getMsg() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
