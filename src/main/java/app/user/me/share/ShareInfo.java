package app.user.me.share;

import kotlin.jvm.internal.Intrinsics;

/**
 * Share payload; the text fields are never left null by the no-argument constructor.
 */
public final class ShareInfo {
  public int platformId;
  public boolean isLocal;

  public ShareInfo(String title, String imageUrl, String userId, int shareType, int platformId,
      String desc, boolean isLocal) {
    this.imageUrl = "";
    this.title = "";
    this.desc = "";
    // userId must not be null, yet it is not stored on the object.
    if (userId == null) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      throw null;
    }
    this.title = title;
    this.imageUrl = imageUrl;
    this.shareType = shareType;
    this.platformId = platformId;
    this.desc = desc;
    this.isLocal = isLocal;
  }

  /**
   * A shareType of -1 marks an info that has no share type chosen yet.
   */
  public ShareInfo() {
    this.imageUrl = "";
    this.title = "";
    this.desc = "";
    this.title = "";
    this.imageUrl = "";
    this.shareType = -1;
  }

  public String title;
  public String desc;
  public String imageUrl;
  public int shareType;
}
