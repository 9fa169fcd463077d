/*
 * Lists the current game's save slots and lets the player load a slot or save the running game
 * over one. setView asks the server for the slot list of the game in EmulatorConfig, puts a
 * built-in first-frame entry with id -1 at the top and hands the result to the adapter. A
 * MameUpdateEvent on the event bus runs the same fetch again; the dialog is registered on the bus
 * from onCreate to onDestroy. Row taps either load a slot (the -1 entry goes through
 * EmulatorManager) or open a confirm dialog for saving over it. Closing the dialog resumes the
 * emulator.
 */
package com.torsavio.miremex.mame.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.RouteUrls
import app.core.CoreUtils
import app.util.AppUtils.dp2px
import app.util.AppUtils.showToast
import app.proto.GameIdRequest3
import app.proto.GameItem
import app.proto.GbaFileItem
import app.rpc.ext.GameExtRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.UpdateAdapter
import com.torsavio.miremex.mame.dialog.event.MameUpdateEvent
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.utils.MameAccessFileUtils
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.SelfBaseDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateDialog : SelfBaseDialog() {

    /**
     * One adapter lives as long as the dialog; each fetch replaces its whole list through setList.
     */
    private var mUpdateAdapter: UpdateAdapter = UpdateAdapter()


    override fun getContentViewId(): Int {
        return R.layout.mame_dialog_select
    }

    /**
     * Runs on the main thread, so it can start the fetch and touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getResult(event: MameUpdateEvent) {
        fetchMissionSelectList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }

    /**
     * 存档
     */
    private fun fetchMissionSelectList() {
        // The coroutine runs in a shared main scope that is not tied to this fragment, hence the
        // detach check after the request returns.
        MameMainScopeUtils.getInstance().mainScope.launch {
            val request = GameIdRequest3()
            request.gameId = EmulatorConfig.getJumpGameModel().gameId.toLong()
            val result = GameExtRequest.FetchMissionSelectList(request).requestNetOnly()
            // The request suspends, so the fragment may be detached by the time it ends; the
            // result is then dropped.
            if (isDetached) {
                return@launch
            }

            if (result.hasBody()) {
                var beans = arrayListOf<GameItem>()
                // A missing body or item list becomes an empty list, so the screen still shows the
                // first-frame entry.
                beans.addAll(result.body?.items?.toList().orEmpty())
                val gameItem = GameItem()
                // The id -1 marks the built-in first-frame entry; the tvSelect branch checks for
                // it.
                gameItem.id = -1L
                gameItem.name = "游戏首帧"
                gameItem.thumbUrl = EmulatorManager.cutPic(-1)
                gameItem.fileUrl = RomsManager.getFirstFrameState(EmulatorConfig.sJumpGameModel.romName)
                // Inserting at index 0 keeps the first-frame entry above every server slot.
                beans.add(0, gameItem)
                mUpdateAdapter.setList(beans)
            } else {
                // When the error has no message, the toast text is empty.
                showToast(result.error?.message.orEmpty())
            }
        }
    }

    override fun setListener() {
        super.setListener()
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // Closing dismisses the dialog and then resumes the emulator.
            dismiss()
            EmulatorManager.resume()
        }
        requireView().findViewById<TextView>(R.id.tvTips).setOnClickListener {
            activity?.let {
                // The ?w= query carries the current time in milliseconds, so each opening builds a
                // different URL.
                ARouter.getInstance().build("/web/path")
                    .withString("webview_url", RouteUrls.vipManage + "?w=" + System.currentTimeMillis())
                    .withString("webview_title_bg_color", "#130814")
                    .withString("webview_title_color", "#ffffff")
                    .withString("webview_title", "开通会员")
                    .navigation(it, LoginNavigationCallbackImpl(it))
            }
        }

        mUpdateAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvSelect -> {
                    // The Long id is turned into an Int; the built-in entry stays -1 and is loaded
                    // through EmulatorManager.loadFile instead of being read as a file.
                    val i = mUpdateAdapter.getItem(position).id.toInt()
                    if (i == -1) {

                        EmulatorManager.loadFile("-1")
                        dismiss()
                        EmulatorManager.resume()
                    } else {
                        val file = GbaFileItem()
                        file.index = i
                        file.fileUrl =
                            mUpdateAdapter.getItem(position).fileUrl
                        // Other slots go into a GbaFileItem that carries the slot id as index and
                        // the item's fileUrl; the dialog's Dialog is passed to readFile too.
                        MameAccessFileUtils().readFile(file, dialog)
                    }

                }

                R.id.tvUpdate -> {
                    val item = mUpdateAdapter.data[position]
                    // The clicked row position goes to MameAccessFileUtils along with the slot id
                    // and name, for a confirm dialog about saving the current progress into that
                    // slot.
                    MameAccessFileUtils(clickPosition = position).coverDialog(
                        context as FragmentActivity,
                        item.id.toInt(),
                        "是否保存当前游戏进度",
                        "保存",
                        true,
                        item.name
                    )
                }
            }

        }


    }

    override fun setView() {
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            resources.getString(R.string.mame_choose_setting)

        // The fetch starts before the adapter is attached; setList acts on the adapter object, so
        // the rows appear once it is bound below.
        fetchMissionSelectList()


        // Sets up a vertical list with a 5dp item spacing and binds the shared adapter.
        view?.findViewById<RecyclerView>(R.id.rcy)?.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(CommonItemDecoration(0, dp2px(context, 5f)))
            adapter = mUpdateAdapter
        }

    }
}
