/*
 * Tracks whether an external input device that is not a keyboard is present, and reports changes
 * to one listener. registerReceiver listens on the application context for USB attach and detach,
 * Bluetooth ACL connect and disconnect, and adapter state, then takes an initial reading. Attach
 * events post one shared delayed check on the main handler, which debounces bursts. Detach events
 * check at once. A check rescans InputManager and notifies the listener only when the result
 * differs from hasDeviceConnected. The enable flag is persisted in MMKV, and updateState toggles
 * it.
 */
package com.torsavio.miremex.mame.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.input.InputManager
import android.os.Build
import android.view.InputDevice
import androidx.annotation.RequiresApi
import com.dalvenix.core.app.BaseApp
import app.util.AppUtils
import app.storage.MmkvStore

@RequiresApi(Build.VERSION_CODES.KITKAT)
class PeripheralHelper {
    /**
     * Refilled by every scan. Only whether it is empty matters.
     */
    private var inputDeviceList: MutableList<InputDevice> = mutableListOf()

    interface OnPeripheralConnectStateListener {
        fun onNewConnectState(isConnected: Boolean)
    }

    companion object {
        val instance = PeripheralHelper()

        const val KEY_STATE = "PeripheralState"

        /**
         * Read once, when the companion is initialised, with a default of true. After that, only
         * updateState changes it.
         */
        var isEnableOpen = MmkvStore.INSTANCE.getBoolean(KEY_STATE, true)

        const val TAG_IN = "android.hardware.usb.action.USB_DEVICE_ATTACHED"
        const val TAG_OUT = "android.hardware.usb.action.USB_DEVICE_DETACHED"
    }

    private var mOnPeripheralConnectStateListener: OnPeripheralConnectStateListener? = null

    /**
     * The last reported state. checkDeviceConnectState notifies only when a new scan disagrees
     * with it.
     */
    private var hasDeviceConnected: Boolean = false

    private var isRegisterReceiver = false

    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending check before a new one
     * is posted.
     */
    private val mCheckTask = object : Runnable {
        override fun run() {
            checkDeviceConnectState()
        }
    }

    private fun checkDeviceConnectState() {
        getInputDevices()
        val isConnected = inputDeviceList.isNotEmpty()
        // For example, false then a non-empty scan gives listener(true) and a toast. Later scans
        // that are still non-empty do nothing.
        if (isConnected != hasDeviceConnected) {
            hasDeviceConnected = isConnected
            mOnPeripheralConnectStateListener?.onNewConnectState(hasDeviceConnected)
            // showTips only shows a toast when connected, so disconnects reach the listener
            // silently.
            showTips()
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                TAG_IN -> {
                    // Disabled means attach events are ignored. The detach and disconnect branches
                    // still scan.
                    if (!isEnableOpen) return
                    BaseApp.gMainHandle.removeCallbacks(mCheckTask)
                    // If another attach arrives within 500 ms, the wait restarts, so the scan runs
                    // once.
                    BaseApp.gMainHandle.postDelayed(mCheckTask, 500L)
                }

                TAG_OUT -> {
                    // Scans only if a device was reported, since a change to false is the only
                    // outcome that matters here.
                    if (hasDeviceConnected) {
                        checkDeviceConnectState()
                    }
                }

                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    val isEnableOpen = isEnableOpen
                    if (!isEnableOpen) return
                    BaseApp.gMainHandle.removeCallbacks(mCheckTask)
                    // Bluetooth connects use the same debounce, with a 2000 ms wait.
                    BaseApp.gMainHandle.postDelayed(mCheckTask, 2000)
                }

                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    // Drops any pending connect check and scans now.
                    BaseApp.gMainHandle.removeCallbacks(mCheckTask)
                    checkDeviceConnectState()
                }

                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val enabled = isBluetoothEnabled()
                    // Only a switch to off triggers a scan. Turning Bluetooth on waits for ACL
                    // connect events.
                    if (!enabled) {
                        BaseApp.gMainHandle.removeCallbacks(mCheckTask)
                        checkDeviceConnectState()
                    }
                }
            }
        }
    }

    private fun getInputDevices() {
        val inputManager =
            BaseApp.getApplication().getSystemService(Context.INPUT_SERVICE) as InputManager
        val inputDevicesIds = inputManager.inputDeviceIds
        inputDeviceList.clear()
        if (inputDevicesIds != null) {
            // 只保留外接且不是键盘的输入设备
            inputDevicesIds.toMutableList().filter {
                // Ids of -1 are skipped.
                it != -1
            }.forEach {
                inputManager.getInputDevice(it)?.let { device ->
                    val info = device.toString()
                    // The match uses the device's toString text, which must contain "external" and
                    // must not contain "keyboard". The match is case-sensitive.
                    if (info.contains("external") && !info.contains("keyboard")) {
                        inputDeviceList.add(device)
                    }
                }
            }
        }
    }

    /**
     * Unlike checkDeviceConnectState, this always notifies the listener and may show the toast
     * even if the state has not changed. When disabled, it leaves the state alone.
     */
    private fun initState() {

        if (!isEnableOpen) {
            return
        }
        getInputDevices()
        hasDeviceConnected = inputDeviceList.isNotEmpty()
        mOnPeripheralConnectStateListener?.onNewConnectState(hasDeviceConnected)
        showTips()
    }

    fun registerReceiver(ctx: Context) {
        // Already registered: it only takes a fresh reading, so a newly set listener receives the
        // current state.
        if (isRegisterReceiver) {
            initState()
            return
        }
        if (!isEnableOpen) {
            return
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(TAG_IN)
        intentFilter.addAction(TAG_OUT)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // Registered on the application context. unRegisterReceiver uses the application context
        // too, so the two calls match whichever context is passed.
        ctx.applicationContext.registerReceiver(mReceiver, intentFilter)
        isRegisterReceiver = true
        initState()
    }

    fun setOnPeripheralConnectStateListener(listener: OnPeripheralConnectStateListener) {
        mOnPeripheralConnectStateListener = listener
    }

    /**
     * Clears the state and reports false, but the receiver stays registered.
     */
    private fun hide() {
        inputDeviceList.clear()
        hasDeviceConnected = false
        mOnPeripheralConnectStateListener?.onNewConnectState(hasDeviceConnected)
    }

    fun updateState(enableOpen: Boolean) {
        // Does nothing when the value is unchanged. Otherwise it persists the new value first,
        // then applies it.
        if (enableOpen != isEnableOpen) {
            MmkvStore.INSTANCE.putBoolean(KEY_STATE, enableOpen)
            isEnableOpen = enableOpen
            if (isEnableOpen) {
                registerReceiver(BaseApp.getApplication())
            } else {
                hide()
            }
        }
    }

    private fun showTips() {
        if (hasDeviceConnected) {
            val tips = "检测到您已连接手柄，已自动为您隐藏虚拟按键\n可在设置-手柄设置中修改设置"
            AppUtils.showToast(tips)
        }
    }

    fun unRegisterReceiver(ctx: Context) {
        if (isRegisterReceiver) {
            try {
               // Any exception from unregistering is printed and swallowed. The flag is reset
               // either way.
               ctx.applicationContext.unregisterReceiver(mReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isRegisterReceiver = false
        }
        // The listener is cleared even if the receiver was never registered.
        mOnPeripheralConnectStateListener = null
    }

    private fun isBluetoothEnabled(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // No adapter counts as disabled.
        return adapter != null && adapter.isEnabled
    }

}
