/*
 * Implements LoginCallback over one UserSession. A successful result is written into the session
 * and the stored settings. A logout or lost session clears both. In either case the long-link
 * ConnectService is then told the current token and uid. Third-party and one-key tokens go to the
 * server on a background coroutine, and its answer comes back through onLoginResult, so every
 * login ends in the same storing path before the events are posted.
 */
package com.sd.service.impl.user.login

import android.util.Log
import app.core.CoreUtils
import app.proto.LoginResponse
import app.proto.ThirdLoginRequest
import app.rpc.ext.AuthExtApi
import app.service.ServiceLocator
import app.session.UserSession
import app.storage.MmkvStore
import app.user.LoginCallback
import app.user.LoginKeys
import app.user.model.FlagText
import app.user.model.Payloads
import app.user.model.login.LoginAbortedEvent
import app.user.model.login.LoginFailedEvent
import com.dalvenix.core.connect.service.ConnectService
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The user service's login manager: turns a login result into the stored session, exchanges
 * third-party and one-key tokens for a session (uauth.GetThirdLogin) and ends the session on
 * logout, announcing each on the event bus.
 */
class LoginManager(private val session: UserSession) : LoginCallback {

    /** Logout asked for by the user (settings, web page): the session ends and the screens hear of it. */
    override fun onLoginStart() {
        clearSession()
        // Posted after clearing, so screens that react to it already see a logged-out session.
        CoreUtils.post(FlagText(true, 0, "已退出登录"))
    }

    override fun onLoginResult(code: Int, message: String?, uid: Long, isNewUser: Boolean) {
        // The token arrives in message and the login type in code. code is stored under
        // loginTypeKey, which clearSession resets to -1.
        session.setToken(message)
        session.setUid(uid)
        session.newPlayer = isNewUser
        MmkvStore.INSTANCE.putInt(LoginKeys.loginTypeKey, code)
        session.state.loggedIn = true
        // Called only after the session holds the new token and uid, which tellLongLink reads. The
        // success events follow, so their listeners also find the session already filled.
        tellLongLink()
        Log.i(LoginKeys.TAG, "login uid=$uid type=$code new=$isNewUser")
        CoreUtils.post(LoginSuccessEvent())
        // the start-game tab and the leaderboard listen for these
        CoreUtils.post(Payloads.PayloadE(code, isNewUser))
        CoreUtils.post(Payloads.LongPayload(uid))
    }

    /** The account a login is made with; the callers report it just before the result. */
    override fun onError(message: String?) {
        Log.i(LoginKeys.TAG, "login account: $message")
    }

    /** Carrier one-key login: the carrier token is exchanged for a session. */
    override fun onBindInfo(map: Map<String, String>) {
        // Sends login type 9, with the map's access_token and openid going into the request.
        thirdLogin(9, map)
    }

    /** WeChat (6) or QQ (5) login: the platform token is exchanged for a session. */
    override fun onStateChanged(state: Int, map: Map<String, String>, isForceLogout: Boolean?) {
        // The state value is sent unchanged as the login type.
        thirdLogin(state, map)
    }

    override fun onCancel() {
        CoreUtils.post(LoginAbortedEvent())
    }

    override fun onTimeout() {
        Log.i(LoginKeys.TAG, "guest session still waiting for a login")
    }

    override fun onExtra(state: Int, map: Map<String, String>) {
        Log.i(LoginKeys.TAG, "bind account type $state")
    }

    /** The session is gone (expired token, or no login at start): it is cleared without a notice. */
    override fun onLogout() {
        clearSession()
    }

    private fun clearSession() {
        // The stored token, account id and login type are reset before the session object is
        // cleared, and the long link is told last, once the session is empty.
        MmkvStore.INSTANCE.putString(LoginKeys.tokenKey, "")
        MmkvStore.INSTANCE.putLong(LoginKeys.accountIdKey, 0)
        MmkvStore.INSTANCE.putInt(LoginKeys.loginTypeKey, -1)
        session.clearSession()
        session.state.loggedIn = false
        tellLongLink()
    }

    /**
     * Tells the long link who is logged in, or that nobody is: its connect service keeps the token
     * and uid that the requests carry (CacheKeyProvider). The user service calls it for the session
     * restored at start, once the connect service runs.
     */
    fun tellLongLink() {
        val connect: ConnectService? = ServiceLocator.getService(ConnectService::class.java)
        // Returns without effect when no ConnectService is registered.
        if (connect == null) return
        val token = session.token.orEmpty()
        connect.setToken(token)
        connect.setUid(session.accountId)
        // A null or empty token counts as not authenticated; the uid is passed as the session
        // holds it.
        connect.setIsAuthed(token.isNotEmpty())
    }

    private fun thirdLogin(loginType: Int, map: Map<String, String>) {
        val request = ThirdLoginRequest().apply {
            this.loginType = loginType
            // Missing keys become empty strings rather than failing locally, and the server
            // decides whether the request is valid.
            accessToken = map["access_token"].orEmpty()
            openId = map["openid"].orEmpty()
        }
        // GlobalScope is not tied to any screen, so the request finishes even if the login screen
        // closes. onLoginResult then runs on a background dispatcher thread.
        GlobalScope.launch {
            val response = AuthExtApi.GetThirdLogin(request).requestNetOnly()
            val body: LoginResponse? = response.body
            // Success requires a body. Its loginType, token, user id and new-user flag go through
            // onLoginResult, so third-party logins store the session the same way as other logins.
            // Anything else logs the error message and posts LoginFailedEvent.
            if (response.hasBody() && body != null) {
                onLoginResult(body.loginType, body.loginToken, body.userId, body.isNew)
            } else {
                Log.i(LoginKeys.TAG, "third login failed: ${response.error?.message}")
                CoreUtils.post(LoginFailedEvent())
            }
        }
    }
}
