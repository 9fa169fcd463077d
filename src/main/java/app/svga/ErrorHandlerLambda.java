/*
 * A Kotlin one-argument function that passes a received exception, together with the stored
 * callback, to the loader's notifyError and returns Unit.
 */
package app.svga;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerLambda extends Lambda  implements Function1<Exception, Unit>  {
    public final SvgaLoader client;
    public final SvgaLoader.Callback listener;
    public ErrorHandlerLambda(SvgaLoader client,SvgaLoader.Callback listener) {
        super(1);
        this.client = client;
        this.listener = listener;
    }


@Override
    public Unit invoke(Exception it) {
        Exception e = it;
        client.notifyError(e, listener);
        return Unit.INSTANCE;
    }

}
