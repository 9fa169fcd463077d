/*
 * ShareModel with an extra text field that starts empty; user name and avatar still come from the
 * session lookup in the parent constructor.
 */
package app.share.content;

import app.share.model.ShareModel;

public final class ShareContent extends ShareModel {
    public String extra;
    
    public ShareContent() {
        super();
        String emptyText = "";
        this.extra = emptyText;
    }
}
