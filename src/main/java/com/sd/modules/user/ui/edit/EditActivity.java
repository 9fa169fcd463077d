/*
 * Shows and edits the user's profile: avatar, nickname, gender and birthday. onClick opens a
 * dialog or date picker for the tapped row. Each choice goes back through a listener bound to this
 * activity, or straight into an EditUserPresenter coroutine, and the EditProfileView callbacks
 * then update the labels and post RefreshUserEvent. A new avatar takes the longest path: an image
 * Uri returned for REQ_CODE is cropped, compressed and handed to the presenter's getOssInfo.
 * showPicture, given OSS token info and a file path, uploads the image and launches
 * UpdateAvatarCoroutine with the uploaded path. The profile is fetched in doPresenterInit when
 * none is held; showProfile stores it in userInfo and userId, which the birthday picker and the
 * avatar upload read later.
 */
package com.sd.modules.user.ui.edit;

import app.util.AppUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.common.widget.InputDialog;
import com.sd.modules.user.R;
import com.sd.modules.user.widget.ChangeAvatarDialog;
import com.sd.modules.user.widget.ChooseGenderDialog;
import com.sd.service.api.home.event.RefreshUserEvent;
import com.dalvenix.core.app.BaseApp;
import com.yalantis.ucrop.UCrop;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import app.service.ServiceLocator;
import app.image.ProxyImageLoader;
import app.common.util.ImageCropHelper;
import app.common.util.OssUploader;
import app.edit.profile.AvatarDialogClickListener;
import app.edit.profile.BirthdayPickCallback;
import app.edit.profile.EditUserPresenter;
import app.edit.profile.GenderDialogListener;
import app.edit.profile.EditProfileView;
import app.edit.profile.UpdateAvatarCoroutine;
import app.edit.profile.UpdateNameCoroutine;
import app.edit.profile.UserInfoCoroutine;
import app.edit.profile.UserProfile;
import app.report2.ReportService2;
import app.user.session.SessionUser;
import app.user.UserService;
import app.user.session.UserSession;
import app.core.CoreUtils;
import app.logging.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.proto.MineInfo;
import app.proto.UserInfo;

import net.soltetix.OssBucketConfig;
import net.soltetix.StsCredentials;
import net.soltetix.TokenOssInfo;

import top.zibin.luban.OnCompressListener;

/**
 * @ClassName: EditActivity
 * @Description: 编辑资料界面
 */
@Route(path = "/user/editing")
public final class EditActivity extends BaseMvpActivity implements EditProfileView {

    /**
     * Maps a view id to the View found for it. It is created on first lookup in
     * _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;
    /**
     * Built on the first birthday click and reused after that, so its initial date comes from
     * userInfo as it was at that first build.
     */
    public TimePickerView pickerView;

    /**
     * Stays null until showProfile receives data whose info is non-null; the birthday picker skips
     * the month and day it would take from here while it is null.
     */
    public UserProfile userInfo;
    /**
     * Passed to getOssInfo after compression; it is 0 until showProfile sets it.
     */
    public long userId;
    /**
     * Takes the month first, then the day; month 3 and day 7 give "3月7日".
     */
    public final String birthdayFormat = "%s月%s日";

    @Override
    public BasePresenter createPresenter() {
        return new EditUserPresenter();
    }

    @Override
    public void doPresenterInit() {
        super.doPresenterInit();
        // Fetches only when no profile is held or the held one has user id 0, so a profile already
        // loaded is not requested again.
        if (userInfo == null || userInfo.userId == 0L) {
            EditUserPresenter mPresenter = (EditUserPresenter) this.mPresenter;
            if (mPresenter != null) {
                mPresenter.launch((scope, continuation) -> new UserInfoCoroutine(mPresenter).run(continuation));
            }
        }
    }

    @Override
    public boolean needSetStatusBarDark() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_edit;
    }

    /**
     * Tag ids 3 and 5 get the male icon and 4 and 6 the female icon, each with its own label text;
     * any other id leaves both views as they were.
     */
    public final void showGender(int sex) {
        switch (sex) {
            case 3:
                ((ImageView) _$_findCachedViewById(R.id.vHomeMeGenderImg)).setImageResource(R.drawable.base_ic_gender_male);
                TextView vHomeMeGender = (TextView) _$_findCachedViewById(R.id.vHomeMeGender);
                Intrinsics.checkExpressionValueIsNotNull(vHomeMeGender, "vHomeMeGender");
                vHomeMeGender.setText(getString(R.string.user_brother));
                break;
            case 5:
                ((ImageView) _$_findCachedViewById(R.id.vHomeMeGenderImg)).setImageResource(R.drawable.base_ic_gender_male);
                TextView vHomeMeGenderMan = (TextView) _$_findCachedViewById(R.id.vHomeMeGender);
                Intrinsics.checkExpressionValueIsNotNull(vHomeMeGenderMan, "vHomeMeGender");
                vHomeMeGenderMan.setText(getString(R.string.user_man));
                break;
            case 4:
                ((ImageView) _$_findCachedViewById(R.id.vHomeMeGenderImg)).setImageResource(R.drawable.base_ic_gender_female);
                TextView vHomeMeGenderSister = (TextView) _$_findCachedViewById(R.id.vHomeMeGender);
                Intrinsics.checkExpressionValueIsNotNull(vHomeMeGenderSister, "vHomeMeGender");
                vHomeMeGenderSister.setText(getString(R.string.user_sister));
                break;
            case 6:
                ((ImageView) _$_findCachedViewById(R.id.vHomeMeGenderImg)).setImageResource(R.drawable.base_ic_gender_female);
                TextView vHomeMeGenderWomen = (TextView) _$_findCachedViewById(R.id.vHomeMeGender);
                Intrinsics.checkExpressionValueIsNotNull(vHomeMeGenderWomen, "vHomeMeGender");
                vHomeMeGenderWomen.setText(getString(R.string.user_women));
                break;
        }
    }

    /**
     * Matches the clicked view by equality against the cached row views, opens that row's editor
     * and reports a click event; a view matching none of the four rows does nothing.
     */
    public final void onClick(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "v");
            throw null;
        }
        if (Intrinsics.areEqual(view, (TextView) _$_findCachedViewById(R.id.vHomeMeHeadAvatar))) {
            FragmentActivity activity = self();
            AvatarDialogClickListener avatarListener = new AvatarDialogClickListener(this);
            // A null activity makes the Kotlin check throw before any dialog is created.
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
            SelfBaseDialog avatarDialog = new ChangeAvatarDialog();
            avatarDialog.setMOnBtnClickListener(avatarListener);
            avatarDialog.show(activity.getSupportFragmentManager(), ChangeAvatarDialog.class.getSimpleName());
            ServiceLocator.getService(ReportService2.class).reportEvent("v030_PersonalPage_Compile_HeadPortrait_click");
        } else if (Intrinsics.areEqual(view, (TextView) _$_findCachedViewById(R.id.vHomeMeGenderTv))) {
            FragmentActivity activity = self();
            GenderDialogListener genderListener = new GenderDialogListener(this);
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
            SelfBaseDialog genderDialog = new ChooseGenderDialog();
            genderDialog.setMOnBtnClickListener(genderListener);
            genderDialog.show(activity.getSupportFragmentManager(), ChooseGenderDialog.class.getSimpleName());
            ServiceLocator.getService(ReportService2.class).reportEvent("v030_PersonalPage_Compile_Gender_click");
        } else if (Intrinsics.areEqual(view, (TextView) _$_findCachedViewById(R.id.vHomeMeBirthdayTv))) {
            // Stays null unless the device is a tablet, where the picker is given flContent as its
            // decor view.
            FrameLayout contentView = null;
            if (this.pickerView == null) {
                if (AppUtils.isTablet(this)) {
                    contentView = (FrameLayout) _$_findCachedViewById(R.id.flContent);
                }
                // The initial date keeps the current year and takes month and day from the
                // profile. The profile month is 1-based and Calendar.MONTH is 0-based, so a stored
                // month 3 becomes 2, which is March.
                Calendar calendar = Calendar.getInstance();
                UserProfile userProfile = userInfo;
                if (userProfile != null) {
                    calendar.set(Calendar.MONTH, userProfile.month - 1);
                }
                UserProfile profile = userInfo;
                if (profile != null) {
                    calendar.set(Calendar.DAY_OF_MONTH, profile.day);
                }
                Calendar startDate = Calendar.getInstance();
                // Month 0 is January, so the range starts at 1 January 2000.
                startDate.set(2000, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2050, 12, 31);

                BirthdayPickCallback listener = new BirthdayPickCallback(this);
                // The pickerview flags are year, month, day, hours, minutes and seconds, so only
                // the month and day wheels are shown.
                boolean[] type = {false, true, true, false, false, false};
                PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
                pickerBuilder.context = this;
                pickerBuilder.timeSelectListener = listener;
                pickerBuilder.type = type;
                String yearText = getString(R.string.pickerview_year);
                String monthText = getString(R.string.pickerview_month);
                String dayText = getString(R.string.pickerview_day);
                pickerBuilder.label_year = yearText;
                pickerBuilder.label_month = monthText;
                pickerBuilder.label_day = dayText;
                // The units with no wheel get empty labels.
                pickerBuilder.label_hours = "";
                pickerBuilder.label_minutes = "";
                pickerBuilder.label_seconds = "";
                pickerBuilder.cyclic = false;
                pickerBuilder.dividerColor = ContextCompat.getColor(this, R.color.important_divider_color);
                pickerBuilder.textSizeContent = 20;
                pickerBuilder.itemsVisibleCount = 5;
                pickerBuilder.textColorCenter = ContextCompat.getColor(this, R.color.important_title_color);
                pickerBuilder.textColorOut = ContextCompat.getColor(this, R.color.important_title_color);
                pickerBuilder.date = calendar;
                pickerBuilder.isCenterLabel = false;
                pickerBuilder.startDate = startDate;
                pickerBuilder.endDate = endDate;
                pickerBuilder.bgColorWheel = 16777215;
                pickerBuilder.decorView = contentView;
                pickerView = new TimePickerView(pickerBuilder);
            }
            // This local copy of the field is null only if the build above did not run and no
            // picker existed before.
            TimePickerView pickerView = this.pickerView;
            if (pickerView != null) {
                pickerView.show();
            }
            // Hides the soft keyboard while the picker is open.
            KeyboardUtils.hideSoftInput(this);
            ServiceLocator.getService(ReportService2.class).reportEvent("v030_PersonalPage_Compile_Birthday_click");
        } else if (Intrinsics.areEqual(view, (TextView) _$_findCachedViewById(R.id.vHomeMeNickNameTv))) {
            // Confirmation validates the text; cancelling only hides the keyboard.
            InputDialog.InputDialogListener nicknameListener = new InputDialog.InputDialogListener() {
                @Override
                public void onConfirm(InputDialog dialog, String txt) {
                    if (dialog == null) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        throw null;
                    }
                    if (txt == null) {
                        Intrinsics.checkNotNullParameter(txt, "txt");
                        throw null;
                    }
                    // Accepts 2 to 8 UTF-16 chars inclusive: "ab" passes and a 9-char name is
                    // refused. A refused name keeps the dialog open and shows a toast.
                    if (2 <= txt.length() && 8 >= txt.length()) {
                        EditUserPresenter mPresenter = (EditUserPresenter) EditActivity.this.mPresenter;
                        mPresenter.launch((scope, continuation) -> new UpdateNameCoroutine(mPresenter, txt).run(continuation));
                        // The dialog closes right after the coroutine is launched; the new name
                        // reaches the screen later through showNickname.
                        dialog.dismiss();
                    } else {
                        EditUserPresenter mPresenter = (EditUserPresenter) EditActivity.this.mPresenter;
                        if (mPresenter != null) {
                            mPresenter.toast("输入长度不符合规范");
                        }
                    }
                }

                @Override
                public void onCancel() {
                    // Uses the nickname row's view to hide the keyboard.
                    KeyboardUtils.hideSoftInput((TextView) _$_findCachedViewById(R.id.vHomeMeNickNameTv));
                }
            };
            InputDialog dialog = new InputDialog();
            // Sets the dialog title, an empty btnText, and enables cancelling by a touch outside.
            Bundle argu = new Bundle();
            argu.putString("title", "修改昵称");
            argu.putString("btnText", "");
            argu.putBoolean("cancelOutsideEnable", true);
            dialog.setArguments(argu);
            // The listener is set on the dialog's field, not passed in the argument Bundle.
            dialog.listener = nicknameListener;
            dialog.show(getSupportFragmentManager(), InputDialog.class.getSimpleName());
            ServiceLocator.getService(ReportService2.class).reportEvent("v030_PersonalPage_Compile_NickName_click");
        }
    }

    @Override
    public void setView() {
        // The only work here is reporting the page-open event.
        ServiceLocator.getService(ReportService2.class).reportEvent("v030_PersonalPage_Compile_click");
    }

    @Override
    public void showAvatar(String url) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        ImageView ivAvatar = (ImageView) _$_findCachedViewById(R.id.ivAvatar);
        Intrinsics.checkExpressionValueIsNotNull(ivAvatar, "ivAvatar");
        ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar, url);
        CoreUtils.post(new RefreshUserEvent());
    }

    @Override
    public void showNickname(String name) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        KeyboardUtils.hideSoftInput(this);
        TextView vHomeMeNickName = (TextView) _$_findCachedViewById(R.id.vHomeMeNickName);
        Intrinsics.checkExpressionValueIsNotNull(vHomeMeNickName, "vHomeMeNickName");
        vHomeMeNickName.setText(name);
        CoreUtils.post(new RefreshUserEvent());
        UserSession userSession = ServiceLocator.getService(UserService.class).getUserSession();
        if (userSession != null) {
            SessionUser sessionUser = userSession.getSessionUser();
            if (sessionUser != null) {
                sessionUser.setName(name);
            }
        }
    }

    @Override
    public void showProfile(MineInfo data) {
        // Data whose info is null changes nothing, so userInfo, userId and every label keep their
        // earlier values.
        UserInfo userInfo = data.info;
        if (userInfo != null) {
            // Keeps a UserProfile snapshot that doPresenterInit and the birthday picker read
            // later.
            this.userInfo = new UserProfile(userInfo.userId, userInfo.nickname, userInfo.avatar, userInfo.sex.sexTagId, userInfo.birthday.month, userInfo.birthday.day);
            this.userId = userInfo.userId;
            // The title bar is made visible only here, once a profile has arrived.
            ViewGroup llInfo = (CommonTitleBar) _$_findCachedViewById(R.id.vHomeMeEditMaterials);
            Intrinsics.checkExpressionValueIsNotNull(llInfo, "vHomeMeEditMaterials");
            llInfo.setVisibility(View.VISIBLE);
            TextView vHomeMeNickName = (TextView) _$_findCachedViewById(R.id.vHomeMeNickName);
            Intrinsics.checkExpressionValueIsNotNull(vHomeMeNickName, "vHomeMeNickName");
            vHomeMeNickName.setText(userInfo.nickname);
            ImageView ivAvatar = (ImageView) _$_findCachedViewById(R.id.ivAvatar);
            Intrinsics.checkExpressionValueIsNotNull(ivAvatar, "ivAvatar");
            ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar, userInfo.avatar);
            showGender(userInfo.sex.sexTagId);
            TextView vHomeMeBirthday = (TextView) _$_findCachedViewById(R.id.vHomeMeBirthday);
            Intrinsics.checkExpressionValueIsNotNull(vHomeMeBirthday, "vHomeMeBirthday");
            // Arrays.copyOf with length 2 keeps the same two arguments; month 12 and day 25 give
            // "12月25日".
            String format = String.format(birthdayFormat, Arrays.copyOf(new Object[]{Integer.valueOf(userInfo.birthday.month), Integer.valueOf(userInfo.birthday.day)}, 2));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            vHomeMeBirthday.setText(format);
        }
    }

    @Override
    public void showBirthday(int day, int month) {
        TextView vHomeMeBirthday = (TextView) _$_findCachedViewById(R.id.vHomeMeBirthday);
        Intrinsics.checkExpressionValueIsNotNull(vHomeMeBirthday, "vHomeMeBirthday");
        String format = String.format(birthdayFormat, Arrays.copyOf(new Object[]{Integer.valueOf(month), Integer.valueOf(day)}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        vHomeMeBirthday.setText(format);
        CoreUtils.post(new RefreshUserEvent());
    }

    @Override
    public void showField(int tagId, String sexName) { //tagId用户性别Id,3、5男，4、6女
        if (sexName == null) {
            Intrinsics.checkNotNullParameter(sexName, "sexName");
            throw null;
        }
        showGender(tagId);
        CoreUtils.post(new RefreshUserEvent());
    }

    @Override
    public void showPicture(TokenOssInfo tokenInfo, String filePath) {
        if (filePath == null) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            throw null;
        }
        Message message = new Message();
        int resId = 0;
        // 内置头像按 drawable 资源 id 上传
        if (kotlin.text.StringsKt.startsWith(filePath, "user_mars_header_", false)) {
            try {
                Application context = BaseApp.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // getIdentifier gives 0 when no drawable has that name. A thrown exception is
                // printed and resId stays 0, so the Message then carries 0.
                resId = context.getResources().getIdentifier(filePath, "drawable", context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.obj = resId;
            message.what = 1;
        } else {
            message.what = 0;
            message.obj = filePath;
        }

        // Success starts the profile update with the uploaded path, progress is logged, and a
        // failure does nothing.
        OssUploader.UploadCallback callback = new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String path) {
                if (path == null) {
                    Intrinsics.checkNotNullParameter(path, "path");
                    throw null;
                }
                EditUserPresenter mPresenter = (EditUserPresenter) EditActivity.this.mPresenter;
                // The coroutine gets the path the uploader reports, not the local filePath.
                mPresenter.launch((scope, continuation) -> new UpdateAvatarCoroutine(mPresenter, path).invoke(continuation));
            }

            @Override
            public void onProgress(long now, long sum) {
                // Integer percent: 512 bytes of 2048 logs 25. A sum of 0 throws
                // ArithmeticException.
                Logger.debug("image", "进度：" + (now * 100 / sum));
            }

            @Override
            public void onFailure(String errorMsg) { }
        };

        // The endpoint, bucket and folder prefix come from tokenInfo.oss. The access key pair and
        // security token come from the temporary credentials in tokenInfo.token.
        OssUploader.UploadConfig config = new OssUploader.UploadConfig();
        config.context = this;
        OssBucketConfig oss = tokenInfo.oss;
        config.endpoint = oss.endPoint;
        config.bucket = oss.bucketName;
        config.folder = oss.prefix;
        StsCredentials token = tokenInfo.token;
        config.accessKeyId = token.accessKeyId;
        config.accessKeySecret = token.accessKeySecret;
        config.securityToken = token.securityToken;
        config.message = message;
        config.callback = callback;
        // Only the constructor is called; nothing here keeps a reference to the uploader.
        new OssUploader(config);
    }

    /**
     * Request code for the image pick whose returned Uri is sent on to cropping.
     */
    private static final int REQ_CODE = 0xFF;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                Uri uri = UCrop.getOutput(data);
                if (uri != null) {
                    // The loading view shows when compression starts and goes on both success and
                    // error.
                    OnCompressListener callback = new OnCompressListener() {
                        @Override
                        public void onStart() {
                            EditActivity.this.showLoading();
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The loading view goes even when the file is null, before the null
                            // check.
                            EditActivity.this.hideLoading();
                            if (file != null) {
                                String filePath = file.getAbsolutePath();
                                // The presenter gets the compressed file's absolute path and
                                // userId, which is 0 if no profile has loaded.
                                if (filePath != null) {
                                    ((EditUserPresenter) EditActivity.this.mPresenter).getOssInfo(filePath, userId);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            EditActivity.this.hideLoading();
                        }
                    };
                    // Compression reports back only through the callback above.
                    new ImageCropHelper(this).compressPhoto(uri, callback);
                }
            }
        } else if (requestCode == REQ_CODE && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // Opens the cropper titled "编辑头像" for the chosen image; its result comes back as
                // UCrop.REQUEST_CROP.
                ImageCropHelper.startCrop(this, uri, true, "编辑头像");
            }
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // A null result is cached too, but a later get still returns null, so the next call
            // searches again.
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, every lookup goes back to findViewById until the cache fills again.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final int defaultFlag = 0;
}
