/*
 * A dialog for creating or editing one code entry with a name, a code string and one of four code
 * types, which it sends to a network request. The Builder packs its inputs into the fragment
 * arguments, onCreate reads them back into fields, setView fills the views and the type list, and
 * setListener wires the buttons. The name and code views are filled through one shared input box
 * that rises above the soft keyboard, and clickName records which view that box writes into. Save
 * checks the code, builds a GameInfo3 inside a coroutine and dismisses on success; onDestroyView
 * undoes the keyboard registration and the pending request.
 */
package com.torsavio.miremex.mame.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.GbaTypeAdapter
import com.torsavio.miremex.mame.ui.finger.UpdateEvent
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.SelfBaseDialog
import app.util.AppUtils.dp2px as dpToPx
import app.util.AppUtils.showToast
import com.blankj.utilcode.util.KeyboardUtils
import app.common.util.SoftInputObserver
import app.common.util.SoftInputWatcher.OnSoftInputChangedListener as SoftInputListener
import app.core.CoreUtils
import app.proto.GameInfo3
import app.proto.FingerAuth as OpGoldFingerRequest
import app.rpc.ext.GameExtRequest
import kotlinx.android.synthetic.main.mame_item_gba_finger_edit.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GbaFingerEditDialog() : SelfBaseDialog() {
    private var id: Long? = null
    private var name: String? = null
    private var code: String? = null
    /**
     * Sent as the request type; the value 3 also makes setView prefill the name and code.
     */
    private var crudType: Int = 1
    /**
     * Index into mTypeList, sent unchanged as the entry's fingerType, so the list order fixes what
     * each number means.
     */
    private var fingerType: Int = 0
    private var mVip = false

    private var mGbaTypeAdapter = GbaTypeAdapter()
    private var mTypeList = listOf("通用代码", "GameSharkV3 Advance", "CodeBreaker Advance", "GameSharkV1/V2")
    /**
     * True when the shared input box writes into the name view, false when it writes into the code
     * view.
     */
    private var clickName = false
    private var mSaveJob: Job? = null

    /**
     * fingerType is nullable so an unset value is left out of the arguments Bundle entirely.
     */
    open class Builder {
        var id: Long? = null
        var name: String? = null
        var code: String? = null
        var crudType: Int = 1
        var fingerType: Int? = null
        var vip: Boolean = false

        /**
         * Creates the dialog, shows it at once under the class's simple name as tag, and returns
         * the shown instance.
         */
        fun build(activity: FragmentActivity): GbaFingerEditDialog {
            return GbaFingerEditDialog(this).apply {
                show(activity.supportFragmentManager, GbaFingerEditDialog::class.java.simpleName)
            }
        }

        companion object {
            fun buildByParams(activity: FragmentActivity, id: Long? = null, name: String? = null, code: String? = null,
                              fingerType: Int? = null, crudType: Int,
                              vip: Boolean) = let {
                Builder().run {
                    this.id = id
                    this.name = name
                    this.code = code
                    this.crudType = crudType
                    this.fingerType = fingerType
                    this.vip = vip
                    this.build(activity)
                }
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.mame_item_gba_finger_edit
    }

    /**
     * Values go into arguments rather than fields because Android recreates fragments through the
     * no-argument constructor and restores only the arguments; null optional values are skipped.
     */
    constructor(builder: Builder) : this() {
        val args = Bundle()
        builder.id?.let { args.putLong("id", it) }
        builder.name?.let { args.putString("name", it) }
        builder.code?.let { args.putString("code", it) }
        builder.fingerType?.let { args.putInt("fingerType", it) }
        args.putInt("crudType", builder.crudType)
        args.putBoolean("vip", builder.vip)
        arguments = args
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys take the Bundle defaults: 0 for the numbers, false for vip and null for the
        // strings.
        arguments?.let {
            id = it.getLong("id")
            name = it.getString("name")
            code = it.getString("code")
            crudType = it.getInt("crudType")
            fingerType = it.getInt("fingerType")
            mVip = it.getBoolean("vip")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in setView; cancelling the job stops a save that is still
        // running after the view is gone.
        SoftInputObserver.instance.unregister(activity)
        mSaveJob?.cancel()
        mSaveJob = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun setListener() {
        super.setListener()

        vItemGbaFingerTvCancel.setOnClickListener {
            this.dismiss()
        }

        // Sends the currently displayed texts; all checks happen in opGoldFinger.
        vItemGbaFingerTvSave.setOnClickListener {
            opGoldFinger(id, vItemGbaFingerEditName.text.toString(),
                    vItemGbaFingerEditCode.text.toString(), fingerType, crudType)
        }

        vMameTvPaste.setOnClickListener {
            // Only the first item of the primary clip is used; it replaces the code text and the
            // save button state is refreshed.
            val copyManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (copyManager.hasPrimaryClip()) {
                val clip = copyManager.primaryClip
                val item = clip?.getItemAt(0)
                vItemGbaFingerEditCode?.text = item?.text.toString()
                setSaveBtnBg()
            }
        }

        // The name and code views are not typed into directly; a tap opens the shared input box
        // and records which view it feeds.
        vItemGbaFingerEditName.setOnClickListener {
            vEditLayout.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(vLayoutEdit)
            vLayoutEdit.requestFocus()
            clickName = true
        }
        vItemGbaFingerEditCode.setOnClickListener {
            vEditLayout.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(vLayoutEdit)
            vLayoutEdit.requestFocus()
            clickName = false
        }

        // Hiding the keyboard makes the soft-input listener hide the box; clearing the text fires
        // afterTextChanged with empty text, which greys out send but leaves the target view's last
        // text in place.
        vLayoutSent.setOnClickListener {
            if (vLayoutEdit.text != null) {
                KeyboardUtils.hideSoftInput(vLayoutEdit)
                vLayoutEdit.setText("")
            }
        }

        vLayoutEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Each non-empty edit is copied whole into the target view, so the target keeps the
            // latest text typed; empty text never clears it.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {
                    if (clickName) {
                        vItemGbaFingerEditName.text = editable.toString()
                    } else {
                        vItemGbaFingerEditCode.text = editable.toString()
                    }
                    vLayoutSent.setBackgroundResource(R.drawable.game_mars_square_send_red)
                    vLayoutSent.isEnabled = true
                } else {
                    vLayoutSent.setBackgroundResource(R.drawable.game_mars_square_send_gray)
                    vLayoutSent.isEnabled = false
                }
                setSaveBtnBg()
            }
        })
        // Only a tap on the row's image changes the selection, and the tapped position becomes the
        // fingerType.
        mGbaTypeAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.vGbaTypeImg -> {
                        mGbaTypeAdapter.setDefSelect(position)
                        fingerType = position
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override fun setView() {
        //是否是编辑状态
        if (crudType == 3) {
            vItemGbaFingerEditName.text = name
            vItemGbaFingerEditCode.text = code
            if (name != null && code != null) {
                vItemGbaFingerTvSave.setBackgroundResource(R.drawable.mame_gba_finger_save_red)
                vItemGbaFingerTvSave.isEnabled = true
            }
        }
        // Safe calls keep setView from failing if the layout lacks these views.
        vItemGbaFingerRcv?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.addItemDecoration(CommonItemDecoration(0, dpToPx(it.context, 5f)))
            it.adapter = mGbaTypeAdapter
        }
        mGbaTypeAdapter.setList(mTypeList)
        // The later setDefSelect(fingerType) call overrides this default; for a new entry
        // fingerType is 0 unless one was passed in.
        mGbaTypeAdapter.setDefSelect(0)

        vEditLayout?.let {
            // The starting offset is captured once; with the keyboard up the box moves to its
            // negated value, e.g. a top of 300 becomes -300, and with the keyboard down it goes
            // back to 0 and is hidden.
            val top = it.translationY
            SoftInputObserver.instance.register(activity, object : SoftInputListener {
                override fun onSoftInputChanged(softInputHeight: Int) {
                    if (softInputHeight == 0) {
                        it.translationY = 0f
                        it.visibility = View.GONE
                    } else {
                        it.translationY = top * -1
                    }
                }
            })
        }
        mGbaTypeAdapter.setDefSelect(fingerType)

    }

    /**
     * 修改 新建
     */
    private fun opGoldFinger(id: Long? = null, name: String, code: String, fingerType: Int, crudType: Int) {
        // Colons and spaces are removed only for the hex check; the request still carries the
        // original code text.
        val mCode = code.replace(":", "").replace(" ", "")
        // For example "0200 1234:56" has 12 characters and strips to "0200123456", all hex digits,
        // so it is accepted; "12 34" fails on the length check.
        if (code.length > 8 && Regex("([0-9A-Fa-f])+").matches(mCode)) {
            // The request runs on a shared main scope and is cancelled when this view goes away.
            mSaveJob = MameMainScopeUtils.getInstance().getMainScope().launch {
                val finger = GameInfo3()
                id?.let { finger.id = it }
                // The game id comes from the global EmulatorConfig model, not from this dialog's
                // arguments.
                finger.gameId = EmulatorConfig.sJumpGameModel.gameId.toLong()
                finger.name = name
                finger.code = code
                finger.fingerType = fingerType
                finger.source = 2
                // The same request serves every crudType; the server is told which operation to
                // perform through the type field.
                val result = GameExtRequest.OpGoldFinger(OpGoldFingerRequest().apply {
                    this.finger = finger
                    this.type = crudType
                }).requestNetOnly()
                // A body means success: the UpdateEvent lets other screens reload, and isAdded
                // guards the case where the dialog was already closed while the request was
                // running.
                if (result.hasBody()) {
                    CoreUtils.post(UpdateEvent())
                    if (this@GbaFingerEditDialog.isAdded) {
                        this@GbaFingerEditDialog.dismiss()
                    }
                } else {
                    // When the error has no message, an empty toast is shown.
                    showToast(result.error?.message ?: "")
                }
            }
        } else {
            showToast("代码不符合规则")
        }
    }

    /**
     * Save is enabled only while both the code and the name views hold text, e.g. a pasted code
     * with an empty name keeps it grey and disabled.
     */
    private fun setSaveBtnBg() {
        if (vItemGbaFingerEditCode.text.toString().isNotEmpty() && vItemGbaFingerEditName.text.toString().isNotEmpty()) {
            vItemGbaFingerTvSave.setBackgroundResource(R.drawable.mame_gba_finger_save_red)
            vItemGbaFingerTvSave.isEnabled = true
        } else {
            vItemGbaFingerTvSave.setBackgroundResource(R.drawable.mame_gba_finger_save_gray)
            vItemGbaFingerTvSave.isEnabled = false
        }
    }
}
