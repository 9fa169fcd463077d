/*
 * Empty Serializable object; the Me grid's share tap posts a new instance.
 */
package app.user.me.share;

import java.io.Serializable;

public final class ShareData implements Serializable {
}
