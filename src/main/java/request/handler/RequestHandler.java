/*
 * Base for handlers that run a RequestCall and deliver a value of type Rsp to a ResultCallback.
 */
package request.handler;

import network.model.Request;
import network.model.Response;
import request.RequestCall;
import request.ResultCallback;

public abstract class RequestHandler<Param extends Request, RESULT extends Response<?>, Rsp>
{
	public abstract void execute(RequestCall<? extends Param, RESULT, Rsp> request, ResultCallback<Rsp> callback);
}
