/*
 * Empty marker type with no fields. BannerClickListener passes a fresh instance to CoreUtils.post.
 */
package app.ui.gamedetail;

public final class DetailPlaceholder {
}
