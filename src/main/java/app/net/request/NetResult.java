/*
 * Holds either a response body or an ApiError. The flag masks out the arguments: bit 1 clears the
 * body and bit 2 clears the error, so flag 2 keeps only the body and flag 3 leaves both null.
 */
package app.net.request;

import app.net.error.ApiError;

public final class NetResult<Rsp> {
    public Rsp body;
    public ApiError error;

    public NetResult(Rsp rsp, ApiError apiError, int i2) {
        rsp = (i2 & 1) != 0 ? null : rsp;
        apiError = (i2 & 2) != 0 ? null : apiError;
        this.body = rsp;
        this.error = apiError;
    }

    public final boolean hasBody() {
        return this.body != null;
    }

    public NetResult() {
        this(null, null, 3);
    }
}
