/*
 * The single hook through which a policy reader turns the transport's raw result into the parsed
 * response, throwing ApiError when it can't.
 */
package request;

import app.net.error.ApiError;

/**
 * A request as the policy readers see it: it turns the transport's raw result into its response.
 */
public interface RequestCall<Param, RESULT, Rsp> {
    Object parseResponse(RESULT result) throws ApiError;
}
