/*
 * Logs the result of a push alias deletion as one global warning line made of "delAlias:", the
 * alias id, the success flag and the returned message.
 */
package com.miremex.report

import app.logging.Logger
import app.text.StringUtils
import com.umeng.message.UTrack

class DelAliasCallback(private val aliasId: String) : UTrack.ICallBack {
    override fun onMessage(isSuccess: Boolean, message: String?) {
        Logger.warnGlobal(
            StringUtils.newBuilder("delAlias:")
                .append(aliasId).append(" ")
                .append(isSuccess)
                .append(" ")
                .append(message).toString()
        )
    }
}
