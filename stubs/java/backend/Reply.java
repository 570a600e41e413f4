/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * Reply is the BaseBean shape every endpoint answers with (HTTP 200, JSON):
 * {"result":bool,"errorCode":int,"errorMessage":str,"data":...}.
 */
package backend;

public final class Reply {
    public final boolean result;
    public final int errorCode;
    public final String errorMessage;
    public final Object data;

    private Reply(boolean result, int errorCode, String errorMessage, Object data) {
        this.result = result;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    /** A rule held: result true, errorCode 0, data as given (may be null). */
    public static Reply ok(Object data) {
        return new Reply(true, 0, "", data);
    }

    public static Reply ok() {
        return ok(null);
    }

    /** A rule failed: result false, errorCode 1, a Chinese message for the user. */
    public static Reply fail(String message) {
        return new Reply(false, 1, message, null);
    }
}
