/*
 * Drives the profile editing screen. Each method launches a coroutine in mainScope and sends one
 * request through requestNetOnly. A response with a body goes to the attached view, and any other
 * response toasts its error message. onCreate loads the profile, getOssInfo fetches OSS data for a
 * picture path, and updateSex saves a gender choice. View calls are skipped while no view is
 * attached.
 */
package app.edit.profile

import android.content.Context
import app.proto.EmptyAck5
import app.proto.Gender
import app.proto.FieldValueMessage
import app.proto.UserInfo
import app.rpc.ext.OssExtRequest
import app.rpc.ext.UserRequest
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.modules.user.R
import kotlinx.coroutines.launch
import net.soltetix.UserTokenInfo

class EditUserPresenter : SelfBasePresenter<EditProfileView>() {

    fun getOssInfo(path: String, userId: Long) {
        mainScope.launch {
            UserTokenInfo().let { userInfo ->
                userInfo.userId = userId
                // The body is passed along with the unchanged path, so the view gets both the
                // fetched data and the picture it belongs to.
                OssExtRequest.FetchPublicOssSts(userInfo).requestNetOnly().let { data ->
                    if (data.hasBody()) {
                        data.body?.let {
                            view?.showPicture(it, path)
                        }
                    } else
                        toast(data.error?.message.toString())
                }
            }
        }
    }

    fun updateSex(context: Context, data: Int) {
        mainScope.launch {
            var sex = 0
            // Each choice picks a label and sets sex. For example, data 4 yields the user_sister
            // string and sex 2. Any value outside 3 to 6 leaves the label empty and sex 0, and the
            // request is still sent.
            val key = when (data) {
                3 -> context.getString(R.string.user_brother).also { sex = 1 }
                4 -> context.getString(R.string.user_sister).also { sex = 2 }
                5 -> context.getString(R.string.user_man).also { sex = 1 }
                6 -> context.getString(R.string.user_women).also { sex = 2 }
                else -> ""
            }
            FieldValueMessage().let { message ->
                message.info = UserInfo().apply {

                    this.sex = Gender().apply {
                        this.sexTagName = key
                        this.sex = sex
                        // The raw choice is stored as the tag id, and showField later receives the
                        // same number with its label.
                        this.sexTagId = data
                    }
                }
                message.field = 3
                UserRequest.UpdateSelfInfoRequest(message).requestNetOnly()
            }.let { ack ->
                if (ack.hasBody()) {
                    view?.showField(data, key)
                } else {
                    ack.error?.message.toString().also {
                        toast(it)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        mainScope.launch {
            UserRequest.FetchSelfProfileRequest(EmptyAck5()).requestNetOnly().let { data ->
                if (data.hasBody()) {
                    data.body?.let {
                        view?.showProfile(it)
                    }
                } else {
                    data.error?.message.toString().also {
                        toast(it)
                    }
                }
            }
        }
    }
}
