/*
 * Base for requests whose parse step delegates to the CacheRequest that the subclass itself is.
 * Parse turns every failure into a WrappedException, so callers handle one error type.
 */
package app.net.base;

import app.net.convert.ResultParser;
import app.net.error.ParseException;
import app.net.error.ResponseException;
import app.net.error.WrappedException;
import lombok.SneakyThrows;
import net.dralafen.CacheRequest;
import net.dralafen.CacheRequestWrapper;
import network.model.ErrorResponse;
import network.model.Response;

import java.util.Objects;

public abstract class Request implements ResultCallback {
    public ResultParser parser;

    /**
     * Every subclass must extend CacheRequest, or this cast throws ClassCastException during
     * construction. The wrapper keeps that request so parse can reach it.
     */
    public Request() {
        CacheRequest request = (CacheRequest) this;
        parser = new CacheRequestWrapper(request);
    }

    /**
     * Lombok's SneakyThrows lets the checked ApiError subtypes escape without a throws clause.
     */
    @SneakyThrows
    public Object parse(Response resp) {
        if (this.parser != null) {
            CacheRequestWrapper parser = (CacheRequestWrapper) this.parser;
            ErrorResponse errorResponse = (ErrorResponse) resp;
            CacheRequest request = parser.request;
            Objects.requireNonNull(request);
            // An existing WrappedException passes through unchanged. A ResponseException keeps its
            // code and message. Any other exception becomes the cause.
            try {
                return request.parseResponse(errorResponse);
            } catch (WrappedException e) {
                throw e;
            } catch (ResponseException e) {
                throw new WrappedException(e.errorCode, e.getMessage());
            } catch (Exception e) {
                throw new WrappedException(e);
            }
        }
        // Reached only when parser is null. ParseException is itself a WrappedException, so the
        // single-type contract still holds.
        throw new ParseException("result parser is null");
    }
}
