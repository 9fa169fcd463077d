/*
 * Shows a full-screen dialog where the user picks a key-mapping row and binds it by pressing a
 * key, then saves the whole list as JSON in MmkvStore under EmulatorConfig.getKmKey(). setView
 * fills the adapter from that stored JSON, or from KeyMappingDefaultValue when the stored string
 * is empty. Save and reset both write the store and then call resetKeyMapping on the emulator's
 * input handler. Every dismissal resumes the emulator.
 */
package com.torsavio.miremex.mame.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.KeyMappingAdapter
import com.torsavio.miremex.mame.dialog.event.KeyMapping
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.emulator.EmulatorUIManager
import com.torsavio.miremex.mame.helpers.KeyMappingDefaultValue
import com.torsavio.miremex.mame.utils.PeripheralHelper
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.SelfBaseDialog
import kotlinx.android.synthetic.main.mame_dialog_key_mapping.*
import app.util.AppUtils.dp2px
import app.util.AppUtils.showToast
import app.common.util.ClickDebounceListener
import app.storage.MmkvStore
import app.util.JsonUtil

class KeyMappingDialog : SelfBaseDialog() {
    /**
     * Holds the rows that are shown and the selection, and its data is what gets serialized on
     * save.
     */
    private val mKeyMappingAdapter: KeyMappingAdapter = KeyMappingAdapter()

    @LayoutRes
    override fun getContentViewId(): Int = R.layout.mame_dialog_key_mapping

    override fun isFullLayout(): Boolean = true

    override fun fullScreenWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // This runs on every way out, whether close, save or a system dismiss, so the emulator
        // never stays paused after the dialog is gone.
        EmulatorManager.resume()
    }

    override fun setView() {
        // Every key release goes to the selected mapping entry; keys are always consumed
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                // Only key-up is forwarded, so one physical press makes a single update. Because
                // every event is consumed, keys such as Back are bound instead of closing the
                // dialog.
                mKeyMappingAdapter.updateKeyEvent(keyCode)
            }
            true
        }
        mKeyMappingAdapter.setOnItemClickListener { _, _, position ->
            mKeyMappingAdapter.updateSelect(position)
        }
        // Both branches dismiss. The 1000 ms debounce stops repeated taps from firing twice.
        vKeyMappingClose.setOnClickListener(ClickDebounceListener({
            if (activity == null) {
                dismiss()
            } else {
                dismiss()
            }
        }, 1000, null))
        vMameKeyMappingReset.setOnClickListener(ClickDebounceListener({
            // Storing an empty string makes the next load take the defaults branch below.
            MmkvStore.INSTANCE.putString(EmulatorConfig.getKmKey(), "")
            EmulatorUIManager.getInstance().inputHandler?.resetKeyMapping()
            mKeyMappingAdapter.setList(loadDefaultItem())
            showToast("重置成功")
        }, 1000, null))
        vMameKeyMappingSave.setOnClickListener(ClickDebounceListener({
            // The serialized data includes every binding changed through updateKeyEvent since the
            // dialog opened.
            val jStr = JsonUtil.toJson(mKeyMappingAdapter.data)
            MmkvStore.INSTANCE.putString(EmulatorConfig.getKmKey(), jStr)
            EmulatorUIManager.getInstance().inputHandler?.resetKeyMapping()
            showToast("保存成功")
            dismiss()
        }, 1000, null))
        vMameKeyMappingRcy?.apply {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
            addItemDecoration(
                CommonItemDecoration(
                    0, dp2px(context, 5f)
                )
            )
            adapter = mKeyMappingAdapter
        }

        val jStr = MmkvStore.INSTANCE.getString(EmulatorConfig.getKmKey())
        if (jStr.isEmpty()) {
            mKeyMappingAdapter.setList(loadDefaultItem())
        } else {
            // The stored JSON is parsed back into KeyMapping items, in the same form that the save
            // button writes.
            val mutableList = JsonUtil.parseList(jStr, KeyMapping::class.java)
            mKeyMappingAdapter.setList(mutableList)
        }

        // Header with the peripheral on/off switch
        val headerView = View.inflate(
            context, R.layout.mame_dialog_mapping_header_view, null
        )
        // The switch starts from PeripheralHelper.isEnableOpen. Each tap flips the selected state
        // and passes the new value to updateState at once, without waiting for Save.
        headerView?.findViewById<View>(R.id.vMameKeyMappingOpen)?.apply {
            isSelected = PeripheralHelper.isEnableOpen
            setOnClickListener {
                it.isSelected = !it.isSelected
                PeripheralHelper.instance.updateState(it.isSelected)
            }
        }
        mKeyMappingAdapter.setHeaderView(headerView)
    }

    private fun loadDefaultItem() = KeyMappingDefaultValue.INSTANCE.loadDefaultItem()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
