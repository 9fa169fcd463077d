/*
 * Runnable that starts a loader load for the stored URL, using the cache key from its string form,
 * and reports to the stored callback on whatever thread runs it.
 */
package app.svga;

import java.net.URL;

public final class UrlLoadTask implements Runnable {
    public final SvgaLoader client;
    public final URL url;
    public final SvgaLoader.Callback listener;

    public UrlLoadTask(SvgaLoader client,URL url, SvgaLoader.Callback listener) {
        this.client = client;
        this.url = url;
        this.listener = listener;
    }


@Override
    public final void run() {
        SvgaLoader.startLoad(client, client.cacheKey(this.url.toString()), listener);
    }
}
