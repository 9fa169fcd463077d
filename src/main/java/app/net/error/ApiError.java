/*
 * Checked exception carrying a public, mutable integer errorCode that stays 0 unless the
 * code-taking constructor sets it. toString appends the code, e.g. ",errorCode:-1".
 */
package app.net.error;

public class ApiError extends Exception {
    public int errorCode = 0;

    public ApiError() {
    }

    @Override
    public String toString() {
        return super.toString() + ",errorCode:" + this.errorCode;
    }

    public ApiError(String message) {
        super(message);
    }

    public ApiError(int code, String message) {
        super(message, null);
        this.errorCode = code;
    }

    public ApiError(Throwable cause) {
        super(cause);
    }
}
