/*
 * Shows one room's details and lets the user join it or act on a seat. On presenter init it reads
 * the room id from the intent and launches a room-info request in the presenter's scope.
 * showSquareData fills the header, seat grid and background, and keeps the response in roomDetail.
 * The join button and the empty-seat tap both depend on roomDetail, so they start nothing until
 * the room data has loaded. After that, they pass login and real-name checks before starting the
 * game for this room. Tapping an occupied seat opens a web page for that player instead.
 */
package com.miremex.room_join

import com.alibaba.android.arouter.facade.annotation.Route

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.miremex.R
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.base.dialog.RealNameUtils
import com.dalvenix.core.app.BaseApp
import app.common.util.StatusBarUtil
import app.game.load.MameLoadCallback
import app.image.ProxyImageLoader
import com.dalvenix.core.ui.mvp.BasePresenter
import app.proto.GameInfo2
import app.proto.RealNameInfo2 as RealNameData
import app.proto.RoomInfoResponse2
import app.report2.ReportService2
import app.room.detail.RoomSquarePresenter
import app.room.detail.getRoomInfo
import app.proto.RoomIdRequest
import app.proto.SeatMessage
import app.service.ServiceLocator
import kotlinx.coroutines.launch
import app.room.detail.RoomSquareView
import app.route.RouteUrls
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/room/detail")
class RoomDetailActivity : BaseMvpActivity<RoomSquareView, RoomSquarePresenter>(), RoomSquareView {

    /**
     * Read from the "room_id" extra in doPresenterInit; it is 0 when the extra is absent.
     */
    var roomId: Long = 0
    /**
     * Set only by showSquareData, and only for a response with a non-null roomInfo. It stays null
     * until then, which is how the click handlers tell the room has not loaded.
     */
    private var roomDetail: RoomInfoResponse2? = null
    /**
     * Created with the activity so setView can attach the seat click listener before any data
     * arrives; showSquareData later puts it on the grid.
     */
    private var seatsAdapter = RoomDetailSeatsAdapter()


    override fun showSquareData(info: RoomInfoResponse2?) {
        // A null response, or one without roomInfo, leaves the screen and any earlier roomDetail
        // unchanged.
        if (info?.roomInfo != null) {
            roomDetail = info
        } else
            return

        val imgLogo: ImageView = findViewById(R.id.vGameDetailLogo)
        ProxyImageLoader.INSTANCE.loadRounded(imgLogo, info.roomInfo.gameInfo.gameIcon, 10)
        val tvRoomName: TextView = findViewById(R.id.vGameDetailRoomName)
        tvRoomName.text = info.roomInfo.roomName

        val tvGameName: TextView = findViewById(R.id.vGameDetailGameName)
        tvGameName.text = info.roomInfo.gameInfo.gameName

        val tvVisitorCount: TextView = findViewById(R.id.vGameDetailGameVisitorCount)
        // Joins the string resource, a colon and the count, so 12 visitors reads as the label
        // followed by " : 12人".
        tvVisitorCount.text =
            resources.getString(R.string.room_visitor_count) +
                    " : " +
                    info.roomInfo.visitorCount +
                    "人"

        val rc: RecyclerView = findViewById(R.id.vGameDetailRcy)
        rc?.apply {
            // One grid column per seat puts every seat in a single row; an empty seat list still
            // gets one column, as GridLayoutManager rejects a span count of zero.
            layoutManager = GridLayoutManager(this@RoomDetailActivity, info.roomInfo.seats.size.coerceAtLeast(1))
            adapter = seatsAdapter
        }

        seatsAdapter?.setList(
            info.roomInfo.seats.toList()
        )

        // Only a non-null background is loaded; unlike the hall card, nothing falls back to the
        // game icon here.
        if (info?.roomInfo?.background != null) {
            val imgBg: ImageView = findViewById(R.id.vGameDetailImg)
            ProxyImageLoader.INSTANCE.loadImage(imgBg, info.roomInfo.background)
        }
    }

    override fun createPresenter(): RoomSquarePresenter {
        return RoomSquarePresenter()
    }

    override fun needSetStatusBarDark(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.room_activity_detail
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        // The id is read before the launch so the RoomIdRequest carries it; the request runs in
        // the presenter's mainScope.
        roomId = intent.getLongExtra("room_id", 0)
        (mPresenter as RoomSquarePresenter?)?.run { mainScope.launch { getRoomInfo(RoomIdRequest().also { it.roomId = roomId }) } }
    }

    override fun setListener() {
        val imgBack: ImageView = findViewById(R.id.back)
        imgBack.setOnClickListener { //返回
            ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_RoomParticulars_Back_click")
            finish()
        }
        val imgJoin: ImageView = findViewById(R.id.vGameDetailJoin)
        // The checks run in order, and the first that applies ends the click: showLaunchGameDialog
        // returning true, room data not yet loaded, then the user not being logged in.
        imgJoin.setOnClickListener {
            if (LaunchGameUtil.showLaunchGameDialog(this@RoomDetailActivity))
                return@setOnClickListener

            if (roomDetail == null)
                return@setOnClickListener

            if (LaunchGameUtil.checkIsNotLogin())
                return@setOnClickListener

            // The game starts only inside the real-name callback, which turns the returned fields
            // into a UserVerifiedInfoBean.
            RealNameUtils.getRealName(this@RoomDetailActivity,
                object : RealNameUtils.CallBackRealName {
                    override fun back(data: RealNameData) {
                        val userVerifiedInfoBean = UserVerifiedInfoBean(
                            data.isReal,
                            data.name,
                            data.idNum,
                            data.age,
                            data.playDuration
                        )
                        ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_RoomParticulars_Join_click")

                        // roomDetail is read again because the callback may run some time after
                        // the click; a missing gameInfo skips the launch and the delayed finish.
                        val gameInfo = roomDetail?.roomInfo?.gameInfo ?: return
                        LaunchGameUtil.startGame(this@RoomDetailActivity, gameInfo, userVerifiedInfoBean, 1, roomId, "-1", "127.0.0.1:80")
                        // Closes this screen one second after starting the game, with no exit
                        // animation.
                        BaseApp.gMainHandle.postDelayed({
                            finish()
                            overridePendingTransition(0, 0)
                        }, 1000)
                    }
                })
        }
    }

    override fun setView() {
        StatusBarUtil.setTranslucentStatus(this.window, false)
        // Registered once on the same seats adapter that every later setList call fills, so it
        // covers all seats shown.
        seatsAdapter?.setOnItemClickListener(SeatClickListener(this))
    }

    /**
     * Handles taps in the seat grid. A seat with no player starts the game for this room after the
     * login and real-name checks. An occupied seat opens that player's page through the web route.
     */
    internal class SeatClickListener(val owner: RoomDetailActivity) : OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Looks the seat up in the activity's adapter rather than the adapter parameter; in
            // this activity the listener is registered only on seatsAdapter, in setView.
            val seat = owner.seatsAdapter?.data?.get(position) as SeatMessage?
            if (seat?.player == null) {

                if (LaunchGameUtil.checkIsNotLogin())
                    return

                // If room info has not loaded, nothing happens after the login check.
                owner.roomDetail?.roomInfo?.gameInfo?.let {
                    RealNameUtils.getRealName(owner,
                        RealNameLaunchCallback(it, this))
                }
            } else {
                // 跳转主页
                val request = ARouter.getInstance().build("/web/path")
                // The page URL is RouteUrls.mine followed by the player's account id, passed as
                // the "webview_url" extra; navigation gets a LoginNavigationCallbackImpl built on
                // the activity.
                request.extras.putString("webview_url","${RouteUrls.mine}${seat.player.accountId}")
                request.navigation(owner,LoginNavigationCallbackImpl(owner))
            }
        }

        /**
         * Starts the game once real-name data arrives, using the room id the activity holds at
         * that moment. Unlike the join button, it passes no extra launch arguments and does not
         * close the activity.
         */
        internal class RealNameLaunchCallback(val gameInfo: GameInfo2,val listener: SeatClickListener): RealNameUtils.CallBackRealName{
            override fun back(data: RealNameData) {
                val userVerifiedInfoBean = UserVerifiedInfoBean(
                    data.isReal,
                    data.name,
                    data.idNum,
                    data.age,
                    data.playDuration
                )
                LaunchGameUtil.startGame(listener.owner.self(),
                    gameInfo,
                    userVerifiedInfoBean,
                    1,
                    listener.owner.roomId)
            }

        }
    }
}
