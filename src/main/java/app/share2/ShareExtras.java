/*
 * Empty serializable marker type for share extras.
 */
package app.share2;

import java.io.Serializable;

public final class ShareExtras implements Serializable {
}
