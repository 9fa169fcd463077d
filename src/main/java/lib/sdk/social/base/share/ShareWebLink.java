/*
 * A mutable one-field holder; nothing checks that url is set or well formed.
 */
package lib.sdk.social.base.share;

/** The page a share links to. */
public class ShareWebLink {
    public String url;

    public ShareWebLink(String url) {
        this.url = url;
    }
}
