package app.user.me.share;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header row data of the "Me" list (avatar, nickname, gender role, level, medal); the text fields
 * are never left null by the no-argument constructor.
 */
public final class ShareInfo {
  public int level;
  public boolean hasMedal;

  public ShareInfo(String avatar, String nickname, String userId, int role, int level,
      String medalIcon, boolean hasMedal) {
    this.nickname = "";
    this.avatar = "";
    this.medalIcon = "";
    // userId must not be null, yet it is not stored on the object.
    if (userId == null) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      throw null;
    }
    this.avatar = avatar;
    this.nickname = nickname;
    this.role = role;
    this.level = level;
    this.medalIcon = medalIcon;
    this.hasMedal = hasMedal;
  }

  /**
   * A role of -1 marks an info that has no gender role yet.
   */
  public ShareInfo() {
    this.nickname = "";
    this.avatar = "";
    this.medalIcon = "";
    this.avatar = "";
    this.nickname = "";
    this.role = -1;
  }

  public String avatar;
  public String medalIcon;
  public String nickname;
  public int role;
}
