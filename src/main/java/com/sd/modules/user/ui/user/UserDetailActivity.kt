/*
 * Shows one user's profile (avatar, blurred background, name, id and gender icon) and offers
 * actions on it: editing your own profile, viewing the avatar, copying the id, opening play
 * history, chatting, and adding or removing a friend. setView reads userId, works out isSelf and
 * login state, and hides the history area when the app setting asks for it. setListener then uses
 * isSelf to choose between self-only and visitor controls, so it depends on setView having run
 * first. doPresenterInit asks the presenter for the details. The presenter's onItemAction fills
 * avatarUrl, nickname and isFriend, and the click handlers read these fields at tap time. onEmpty
 * closes the screen.
 */
package com.sd.modules.user.ui.user

import app.service.ServiceLocator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.proto.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.widget.CommonTitleDialog
import com.sd.modules.user.R
import kotlinx.android.synthetic.main.user_detail_activity.*
import app.util.AppUtils.showToast
import app.image.ProxyImageLoader
import app.common.util.LoginPermissionCallback
import app.common.util.StatusBarUtil
import app.edit.profile.UserProfile
import app.user.history.ItemActionListener
import app.user.history.UserDetailPresenter
import app.account.identity.IAppService
import app.report2.ReportService2
import app.user.UserService
import app.service.impl.app.AppBasicMgr

class UserDetailActivity : BaseMvpActivity<ItemActionListener, UserDetailPresenter>(), ItemActionListener {
    private var userId: Long = 0

    /**
     * Stays empty until onItemAction runs, so a photo or chat tap before the load finishes passes
     * an empty value.
     */
    private var avatarUrl: String = ""
    private var nickname: String = ""
    /**
     * Set from isFriend == 1 in onItemAction; it decides whether the friend button asks to delete
     * or sends a request.
     */
    private var isFriend: Boolean = false
    /**
     * False whenever there is no user session.
     */
    private var isSelf: Boolean = false
    private var isHideGameHistory: Boolean = false
    /**
     * Reused across taps; it is cleared each time so it holds only the current avatar.
     */
    private var photoList: ArrayList<String> = arrayListOf()
    private var isLoggedIn: Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.user_detail_activity
    }

    override fun setListener() {
        // Your own profile hides the action bar and shows the edit icon; another user's profile
        // does the reverse.
        llHandle.setVisibility(if (isSelf) View.GONE else View.VISIBLE)
        vTitle.rightImageView.setVisibility(if (isSelf) View.VISIBLE else View.GONE)
        vTitle.rightImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The edit screen receives a new, empty UserProfile; the login callback handles
                // the case of a logged-out user.
                ARouter.getInstance()
                    .build("/user/editing")
                    .withSerializable(
                        "user_data",
                        UserProfile()
                    )
                    .navigation(
                        this@UserDetailActivity,
                        LoginNavigationCallbackImpl(this@UserDetailActivity)
                    )
            }

        })

        ivAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                photoList.clear()
                photoList.add(avatarUrl)
                ARouter.getInstance()
                    .build("/user/detail/photo")
                    .withStringArrayList("PHOTO", photoList)
                    .greenChannel()
                    .navigation()
            }
        })
        tvID.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val originText = tvID.text.toString()
                // Copies everything after the first three characters of the label that
                // onItemAction writes as the user_format_id string followed by userId.
                val copyText = originText.substring(3, originText.length)
                val manager = this@UserDetailActivity
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("ID", copyText)
                manager.setPrimaryClip(clipData)
                showToast(getString(com.sd.modules.common.R.string.user_copy_id_success))
            }
        })

        clHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ARouter.getInstance()
                    .build("/user/record")
                    .withLong("USER_ID", userId)
                    .greenChannel()
                    .navigation()
                // The report is sent after navigation starts, on every tap.
                ServiceLocator.get(ReportService2::class.java).reportEvent("v030_PersonalPage_PlayHistory_click")

            }
        })

        clChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // userId is passed as a string, with the name and avatar as they were at tap time.
                ARouter.getInstance()
                    .build("/notice/chat")
                    .withString("USER_ID", userId.toString())
                    .withString("USER_AVATAR", avatarUrl)
                    .withString("USER_NAME", nickname)
                    .navigation(this@UserDetailActivity, LoginNavigationCallbackImpl(this@UserDetailActivity))
                ServiceLocator.get(ReportService2::class.java).reportEvent("v030_PersonalPage_PrivateChat_click")
            }
        })

        clFriend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A logged-out user is sent through the login route instead of the friend request.
                // isLoggedIn is read again on each tap, so a login made meanwhile is seen here.
                isLoggedIn = ServiceLocator.get(UserService::class.java).isLogin()
                if (isLoggedIn==false) {
                    PermissionUtils.permission("android.permission-group.PHONE")
                        .callback(LoginPermissionCallback("/user/login_prepare"))
                        .request()
                    return
                }
                // Removing a friend needs a confirmation dialog, while adding one sends the
                // request at once.
                if (isFriend) {
                    val message = this@UserDetailActivity.getString(R.string.user_format_del_friend)
                    val title = String.format(message, nickname)
                    val listener: CommonTitleDialog.TitleDialogListener =
                        object : CommonTitleDialog.TitleDialogListener {
                            override fun onConfirm(dialogFragment: DialogFragment) {
                                (mPresenter as UserDetailPresenter).delFriend(userId)
                            }

                            override fun onCancel(dialogFragment: DialogFragment) {
                            }
                        }

                    val dialog = CommonTitleDialog()
                    val bundle = Bundle()
                    bundle.putString("url", "")
                    bundle.putString("content", title)
                    // Lets a tap outside the dialog dismiss it.
                    bundle.putBoolean("cancelOutsideEnable", true)
                    dialog.arguments = bundle
                    dialog.listener = listener
                    dialog.show(supportFragmentManager, CommonTitleDialog::class.java.simpleName)
                } else {
                    (mPresenter as UserDetailPresenter).reqAddFriend(userId)
                    ServiceLocator.get(ReportService2::class.java).reportEvent("v030_PersonalPage_AddFriends_click")
                }
            }
        })
    }

    override fun onEmpty() {
        // The presenter's empty result closes the page and does not show a blank profile.
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun doPresenterInit() {
        // The detail load runs after whatever setup the base class does.
        super.doPresenterInit()
        (mPresenter as UserDetailPresenter?)?.loadDetail(userId)
    }

    override fun createPresenter(): UserDetailPresenter {
        return UserDetailPresenter()
    }

    override fun onItemAction(items: UserInfo, isFriend: Int) {
        this.avatarUrl = items.avatar
        this.nickname = items.nickname
        this.isFriend = isFriend==1
        // An empty avatarUrl falls back to the default avatar drawable id.
        ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar, avatarUrl.ifEmpty { R.drawable.common_ic_avatar_default })
        ProxyImageLoader.INSTANCE.loadBlurred(ivBackground, avatarUrl.ifEmpty { R.drawable.common_ic_avatar_default },5)
        tvName.text = nickname
        // This text is what the tvID click handler cuts up when it copies the id.
        tvID.text = getString(R.string.user_format_id)+(userId)
        tvFriend.text = getString(if (isFriend==1)R.string.user_del_friend else R.string.user_add_friend)

        // Tags 3 and 5 show the male icon and 4 and 6 the female icon; any other value leaves
        // ivRole as it was.
        when(items.sex.sexTagId){
            3 -> ivRole.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_male)
            4 -> ivRole.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_female)
            5 -> ivRole.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_male)
            6 -> ivRole.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_female)
        }
    }

    override fun onPageSelected(page: Int) {
        tvNum.text = page.toString()
    }

    /**
     * Load-more reloads the whole detail for the same userId.
     */
    override fun onLoadMore() {
        (mPresenter as UserDetailPresenter?)?.loadDetail(userId)
    }

    /**
     * Paired with the translucent status bar set in setView.
     */
    override fun needSetStatusBarDark(): Boolean {
        return false
    }

    override fun setView() {

        StatusBarUtil.setTranslucentStatus(window,false)
        userId = intent.getLongExtra("USER_ID", 0)
        // True only when a session exists and its uid equals userId.
        isSelf = ServiceLocator.get(UserService::class.java).userSession?.let { userId == it.uid } == true

        isLoggedIn = ServiceLocator.get(UserService::class.java).isLogin()
        ServiceLocator.get(ReportService2::class.java).reportEvent("v030_Mine_PresonalInformation_click")
        (ServiceLocator.get(IAppService::class.java) as IAppService).appBasicMgr?.let {
            (it as AppBasicMgr).hideInfo?.let {
                isHideGameHistory = it.isHideGameHistory
                // INVISIBLE keeps the area's space in the layout and only hides its content.
                llCenter.setVisibility(if(isHideGameHistory) View.INVISIBLE else View.VISIBLE)
            }
        }
    }
}
