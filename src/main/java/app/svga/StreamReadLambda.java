/*
 * A Kotlin one-argument function that gives a received stream to the loader's parseStream. It
 * passes the cache key built from the stored URL's string form, the stored callback, and true. The
 * stream is not closed here.
 */
package app.svga;

import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StreamReadLambda extends Lambda implements Function1<InputStream, Unit> {
    public final SvgaLoader client;
    public final URL url;
    public final SvgaLoader.Callback listener;

    public StreamReadLambda(SvgaLoader client,URL url, SvgaLoader.Callback listener) {
        super(1);
        this.client = client;
        this.url = url;
        this.listener = listener;
    }


@Override
    public Unit invoke(InputStream it) {
        InputStream stream = (InputStream)it;
        client.parseStream(stream, client.cacheKey(this.url.toString()), listener,true);
        return Unit.INSTANCE;
    }

}
