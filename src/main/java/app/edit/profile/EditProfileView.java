/*
 * Callbacks through which the profile editor shows the loaded profile, birthday, avatar, nickname,
 * a flagged field and an uploaded picture.
 */
package app.edit.profile;

import app.proto.MineInfo;

import net.soltetix.TokenOssInfo;

public interface EditProfileView {
        void showProfile(MineInfo info);
        void showBirthday(int day, int month);
        void showAvatar(String avatar);
        void showNickname(String nickname);
        void showField(int flag, String value);
        void showPicture(TokenOssInfo ossInfo, String url);
}
