/*
 * Serializable share data that defaults to the QQ platform, share type 3 and empty texts. Each
 * construction, subclasses included, looks up the current user session through ServiceLocator and
 * copies the user's name and avatar, with nulls turned into empty strings.
 */
package app.share.model;

import app.service.ServiceLocator;
import app.user.UserInfo;
import app.user.UserService;
import app.user.session.UserSession;
import lib.sdk.social.base.share.SharePlatform;
import java.io.Serializable;

/**
 * 分享弹窗的数据 model.
 */
public class ShareModel implements Serializable {
    public int shareType;
    public SharePlatform platform;
    public String description;
    public String userName;
    public String avatarUrl;

    public ShareModel() {
        super();
        shareType = 3;
        platform = SharePlatform.QQ;
        String emptyText = "";
        description = emptyText;
        userName = emptyText;
        avatarUrl = emptyText;

        // Without a session or a session user, name and avatar keep their empty defaults.
        UserSession userSession = (ServiceLocator.getService(UserService.class).getUserSession());
        // 存在会话
        if (userSession != null) {
            // 获得用户对象
            UserInfo userInfo = userSession.getSessionUser();
            // 存在用户对象
            if (userInfo != null) {
                // 用户名字和头像为 null 时使用空串
                String name = userInfo.getName();
                userName = name == null ? emptyText : name;
                String iconUrl = userInfo.getIcon();
                avatarUrl = iconUrl == null ? emptyText : iconUrl;
            }
        }
    }

    public final void setDescription(String value) {
        // Null throws NullPointerException and leaves the previous description in place.
        if (value == null) {
            throw null;
        } else {
            description = value;
        }
    }
}
