/*
 * getUrl and getPath both return the same url field. Which one a sharer calls only shows whether
 * it treats the value as a path or as an address.
 */
package lib.sdk.social.base.share;

/** The image of a share: a local file path or a web address. */
public class ShareImage {
    public String url;

    public ShareImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return url;
    }
}
