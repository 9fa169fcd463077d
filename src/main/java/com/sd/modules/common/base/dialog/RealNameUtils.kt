/*
 * Fetches the user's verification info and picks one of three outcomes. An unverified user gets
 * RealNameDialog, and a verified user who fails the age-or-play-time check gets
 * AddictedRemindDialog. Anyone else is passed to the callback. The fetch runs in a main-dispatcher
 * coroutine whose job is cancelled when the activity reaches ON_DESTROY.
 */
package com.sd.modules.common.base.dialog

import app.util.AppUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.logging.Logger
import app.proto.EmptyMessage as EmptyMessageD
import app.proto.RealNameInfo2 as RealNameData
import app.rpc.ext.UserRequest
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RealNameUtils {
    companion object {
        fun getRealName(activity: FragmentActivity, callBack: CallBackRealName?) {
        /**填写实名认证*/
            val job = MainScope().launch {
                // 获取认证
                val realNameResponse =
                    UserRequest.FetchUserVerifiedInfoRequest(EmptyMessageD()).requestNetOnly()
                Logger.debugGlobal("打印实名信息：" + realNameResponse)

                // Without a body, the error message is toasted; if body is null despite hasBody,
                // let skips it and neither a dialog nor the callback follows.
                if (realNameResponse.hasBody()){
                    realNameResponse.body?.let {
                          if (!it.isReal){// 没有实名认证
                              // Both dialog listeners only dismiss, so on these two paths the
                              // callback is not invoked and the caller gets no result.
                              RealNameDialog.Builder.buildByParams(
                                  activity,
                                  object : OnBtnClickListener<Any> {
                                      override fun clickBtn(
                                          dialog: SelfBaseDialog,
                                          view: View,
                                          args: Any?
                                      ) {
                                          dialog.dismiss()
                                      }
                                  })
                          } else if (!(it.age >= 18 || it.playDuration > 0)) {// 是否超过时间
                              AddictedRemindDialog.Builder.BuildByParams(
                                  activity,
                                  object : OnBtnClickListener<Any> {
                                      override fun clickBtn(
                                          dialog: SelfBaseDialog,
                                          view: View,
                                          args: Any?
                                      ) {
                                          dialog.dismiss()
                                      }
                                  }
                              )
                          } else{
                              // callBack is nullable, so with a null callback a passing check ends
                              // without any effect.
                              callBack?.back(it)
                          }
                    }
                }else{
                    AppUtils.showToast(realNameResponse.error?.message)
                }
            }
            // Cancelling on ON_DESTROY stops a pending fetch so no dialog is opened for a
            // destroyed activity; cancelling a job that has already finished has no effect.
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        job.cancel()
                    }
                }
            })
        }
    }

    interface CallBackRealName{
        fun back(data:RealNameData)
    }
}
