/*
 * Holds the user's login and guest state and exposes it through UserService. onStart creates the
 * session and LoginManager, posts the long-link start to the service thread, and registers one
 * push receiver for three command ids. A guest set through setGuestInfo starts a heartbeat on the
 * main handler, which calls the login manager's onTimeout every 10 seconds. It keeps doing so
 * while a guest id is set and nobody is logged in. The young-mode flag lives in MmkvStore, so it
 * survives restarts, but isYangTimeOver reports it only while logged in.
 */
package com.sd.service.impl.user

import app.service.ServiceLocator
import app.logging.Logger
import app.network.MarsTransmitter
import app.proto.TokenPair as BindPhoneMessage
import app.proto.EmptyResponse13
import app.proto.EmptyResponseMessage
import app.proto.StatusResponse
import app.rpc.ext.UserRequest
import app.service.BaseService
import app.service.ServiceLifecycle
import app.storage.MmkvStore
import app.user.LoginCallback
import app.user.UserService
import app.user.guest.GuestInfo
import app.user.session.UserSession as IUserSession
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.service.ConnectService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.sd.service.impl.user.login.LoginManager
import app.push.PushManager
import app.session.UserSession

class UserServiceImpl : BaseService(), UserService {
    /**
     * Starts as the default guest with id -1, which the heartbeat treats as no guest.
     */
    private var mGuestBean = GuestInfo(-1, "游客", null, "")

    /**
     * Stays null until onStart runs, so callers of getLoginManager must handle null.
     */
    private var mLoginManager: LoginCallback? = null

    private var mUserSession: UserSession? = null

    private var mUserPush: PushManager? = null

    override fun getLoginManager(): LoginCallback? {
        return mLoginManager
    }


    override fun isLogin(): Boolean {
        // True only when a session exists and its token is non-empty; before onStart the session
        // is null, so this is false.
        return !mUserSession?.token.isNullOrEmpty()
    }


    override fun getUserSession(): IUserSession? {
        return mUserSession
    }

    override fun isSelf(uid: Long?): Boolean {
        // A null uid, or a missing session, never matches.
        if (uid != null && uid == mUserSession?.getUid()) {
            return true
        }
        return false
    }

    override fun accountBindPhone(phone : String, token1 : String, token2 : String) {
        // Fire-and-forget: the phone argument is not put into the message, and the response is not
        // read.
        GlobalScope.launch {
            val message = BindPhoneMessage()
            message.token1 = token1
            message.token2 = token2
            UserRequest.BindingAccountRequest(
                message
            ).requestNetOnly()
        }
    }

    // Keeps the guest session alive every 10 seconds while nobody is logged in.
    private val mGuestHeartWork: Runnable = object : Runnable {
        override fun run() {
            // The guest check is made on every tick, so clearing the guest or logging in stops the
            // loop after its next run.
            if (mGuestBean.guestId > -1 && !ServiceLocator.getService(UserService::class.java).isLogin()) {
                mLoginManager?.onTimeout()
                // Removing first keeps at most one pending copy of this runnable queued.
                BaseApp.gMainHandle.removeCallbacks(this)
                BaseApp.gMainHandle.postDelayed(this, 10 * 1000)
            }
        }
    }

    fun isYangTimeOver(): Boolean {
        if (!isLogin()){
            return  false
        }
        // Logged out always reads false, whatever value is stored.
        return MmkvStore.INSTANCE.getBoolean("PushYoungModelInfo", false)
    }

    override fun getGuestInfo(): GuestInfo? {
        return mGuestBean
    }

    override fun setGuestInfo(guestInfo: GuestInfo?) {
        if (guestInfo != null) {
            mGuestBean.guestId = guestInfo.guestId
            mGuestBean.guestName = guestInfo.guestName
            mGuestBean.guestIcon = guestInfo.guestIcon
            mGuestBean.guestToken = guestInfo.guestToken
            // The guest id is persisted under guestid; the null branch writes 0 there while the
            // in-memory id becomes -1.
            MmkvStore.INSTANCE.putLong("guestid", guestInfo.guestId)
            mGuestBean = guestInfo
            BaseApp.gMainHandle.removeCallbacks(mGuestHeartWork)
            // Restarts the 10-second heartbeat from now, replacing any pending tick.
            BaseApp.gMainHandle.postDelayed(mGuestHeartWork, 10 * 1000)
        } else {
            MmkvStore.INSTANCE.putString("guestToken", "")
            MmkvStore.INSTANCE.putLong("guestid", 0)
            mGuestBean.guestId = -1
            mGuestBean.guestName = "游客"
            mGuestBean.guestIcon = null
            mGuestBean.guestToken = ""
        }
    }

    override fun setYangTimeState(state: Boolean) {
        MmkvStore.INSTANCE.putBoolean("PushYoungModelInfo", state)
    }

    override fun clearYangTime() {
        setYangTimeState(false)
    }

    override fun onStart(vararg args : ServiceLifecycle) {
        super.onStart(*args)
        Logger.debugGlobal("tryStartLongLinkService 1")
        // The connect service is the core module's, registered on the service thread when the
        // modules start (posted before this); the long link starts there, after it.
        handler.post {
            val connect: ConnectService? = ServiceLocator.getService(ConnectService::class.java)
            // A missing connect service is skipped without error.
            connect?.checkAndStartService()
            // the session restored from the last login (its token, if any) goes with the long link
            (mLoginManager as? LoginManager)?.tellLongLink()
        }
        mUserSession = UserSession()
        // The login manager shares this same session object, so its updates show up in isLogin and
        // getUserSession.
        mLoginManager = LoginManager(mUserSession!!)

        mUserPush = PushManager()
        mUserPush?.run {
            // One receiver handles all user push packets.
            val receiver = BroadcastListener()
            with(MarsTransmitter.SingletonHolder.INSTANCE) {
                // Each registration pairs a command id with the response class for its packets,
                // all going to the same receiver.
                register(receiver, 303003, StatusResponse::class.java)
                register(receiver, 101030, EmptyResponse13::class.java)
                register(
                    receiver,
                    308001,
                    EmptyResponseMessage::class.java
                )
            }
        }
    }


    override fun getMeFName(): String {
        // Returned as a class name string, not a class reference.
        return "com.sd.modules.user.ui.me.MeFragment"
    }
}
