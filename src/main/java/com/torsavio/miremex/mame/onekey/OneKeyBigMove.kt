/*
 * Turns a role's combo command string into a frame-by-frame list of input bitmasks and caches it
 * by combo id. The current role is read from emulator cheat values for the selected player. When
 * the role changes, that role's combos are fetched in the background into a map keyed by role,
 * then by button type. executeComboTask looks up the combo for a button, writes its id to emulator
 * value 71 and parses its command once. getActionsLenByComboId and getActionsByComboId hand out
 * the cached list.
 */
package com.torsavio.miremex.mame.onekey

import android.os.SystemClock
import app.proto.ComboInfo
import app.proto.GameRoleInfo
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.MarsEmulator
import com.torsavio.miremex.mame.emulator.EmulatorManager
import java.util.Collections
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rpc.ext.GameExtRequest
import app.core.CoreUtils
import app.logging.Logger

/// 一键大招
object OneKeyBigMove {

  /**
   * Read only as part of the recording name in executeCombo.
   */
  var roleStr: String? = null
    private set

  //连招配置
  private var mComboMap: MutableMap<Int, MutableMap<Int, ComboInfo>> = Collections.synchronizedMap(linkedMapOf())

  //连招的解码map
  private var mComboActionMap: MutableMap<Long, List<Int>> = linkedMapOf()

  //上一次角色的id
  var lastRoleId = -1
    /**
     * Starts at -1, so the first role read counts as a change. It is also the key for the current
     * role in the combo map.
     */
    private set
  /**
   * Only 1 or 2 select a cheat item; any other value makes the role 0.
   */
  private var playerIndex = 1

  //每个动作重复的次数
  private var COPY_COUNT = 3

  /**
   * Elapsed-realtime milliseconds of the last getActionsLenByComboId call; 0 means no call yet.
   */
  private var lastClickComboTime = 0L

  /**
   * Matches only exact ←, ↙, → or ↘ values (4, 20, 64, 80), so entries with a button ORed in never
   * trigger mirroring.
   */
  private fun checkNeedInvert(list: List<Int>): Boolean {
    list.forEach {
      when (it) {
        4, 20, 64, 80 -> return true
      }
    }
    return false
  }

  //需要反转
  private fun invertValue(list: List<Int>): List<Int> {
    // Mirrors left and right while keeping all other bits. The diagonal masks 0x14 and 0x50 are
    // tested first because they contain the 0x04 and 0x40 bits. For example, ↙+C 0x1014 becomes
    // 0x1050 and ↗ 0x41 becomes 0x05.
    val r = mutableListOf<Int>()
    for (s in list) {
      var a = s
      when {
        //反转斜向
        (s and 0x14) == 0x14 -> {
          //0001_0100
          if (s == 0x14) {
            a = 0x50
          } else {
            a -= 0x14
            a = a or 0x50
          }
        }

        (s and 0x50) == 0x50 -> {
          //0101_0000
          if (s == 0x50) {
            a = 0x14
          } else {
            a -= 0x50
            a = a or 0x14
          }
        }

        //反转横向
        (s and 0x04) == 0x04 -> {
          //0000_0100
          if (s == 0x04) {
            a = 0x40
          } else {
            a -= 0x04
            a = a or 0x40
          }
        }

        (s and 0x40) == 0x40 -> {
          //0100_0000
          if (s == 0x40) {
            a = 0x04
          } else {
            a -= 0x40
            a = a or 0x04
          }
        }

        else -> {}
      }
      r.add(a)
    }
    return r
  }

  private fun appendAction(count: Int, value: Int, list: MutableList<Int>) {
    for (i in 0 until count) {
      list.add(value)
    }
  }

  /**
   * Each button or direction becomes COPY_COUNT (3) identical frames. '*' or '蓄' plus digits
   * repeats the previous frame that many times, or 35 without digits, once the next button,
   * direction or the end arrives. 'Z' adds two empty frames, and other characters add none.
   */
  private fun parseActions(command: String): MutableList<Int> {
    val list = mutableListOf<Int>()
    val chars = command.toCharArray()
    var char: Char? = null
    val sb = StringBuilder()
    var isCollectingXu = false
    chars.forEach {
      when (it) {
        '*', '蓄' -> {//重复操作
          isCollectingXu = true
          sb.setLength(0)
        }

        in '0'..'9' -> {
          if (isCollectingXu) {
            sb.append(it)
          }
        }

        //攻击键
        in 'A'..'F' -> {
          //结束数字收集
          if (isCollectingXu) {
            isCollectingXu = false
            appendXuAction(sb, list)
          }
          // A '+' before a button ORs it into the last three frames. For "↓+A", ↓ gives 16,16,16,
          // then A rewrites them to 16|0x2000 = 0x2010.
          if (char != '+') {
            appendAction(COPY_COUNT, getCharValue(it), list)
          } else {
            val last = list.last() or getCharValue(it)
            for (i in 1..COPY_COUNT) {
              list[list.size - i] = last
            }
          }
        }

        //方向
        '←', '→', '↑', '↓',
        '↙', '↘', '↗' -> {
          if (isCollectingXu) {
            isCollectingXu = false
            appendXuAction(sb, list)
          }
          appendAction(COPY_COUNT, getCharValue(it), list)
        }

        //结束
        'Z', 'z' -> {
          appendAction(2, 0, list)
        }

        //不记录为上一个字符
        '或' -> return@forEach

      }
      // '或' never becomes the previous character, so in "↓+或A" the '+' still applies to A.
      char = it
    }
    // A hold at the very end of the command is flushed here.
    if (isCollectingXu) {
      appendXuAction(sb, list)
    }

    // Adds two leading empty frames and one trailing one. For "↓↘→A", 12 frames become 15; because
    // ↘ (80) is present, 15 mirrored frames follow, for 30 in total.
    val item = genItem(1, list)
    // The limit is checked on the unpadded list, so commands of 60 or more frames are never
    // mirrored.
    if (checkNeedInvert(item) && list.size < 60) {
      val invertValue = invertValue(item)
      item.addAll(invertValue)
    }
    Logger.warnGlobal("parseActions result:$item")
    return item
  }

  /**
   * Repeats list.last(), so a hold needs an earlier frame. The digits are cleared so the next hold
   * starts fresh.
   */
  private fun appendXuAction(sb: StringBuilder, list: MutableList<Int>) {
    if (sb.isNotEmpty()) {
      val count = sb.toString().toInt()
      //获取最后一个方向
      appendAction(count, list.last(), list)
      sb.setLength(0)
    } else {
      //默认35帧
      appendAction(35, list.last(), list)
    }

  }

  //生成样式，头部两个空白，每个动作重复nObj次
  private fun genItem(nObj: Int, list: List<Int>): MutableList<Int> {
    val item = mutableListOf<Int>()
    item.add(0)
    item.add(0)
    for (action in list) {
      for (j in 0 until nObj) {
        item.add(action)
      }
    }
    //尾部反应
    item.add(0)
    return item
  }

  //获取连招信息
  private fun loadComboByRoleId() {
    // Nothing is fetched when logged out, or when the role is already cached.
    if (!EmulatorConfig.isIsLogin()) {
      return
    }
    if (mComboMap.containsKey(lastRoleId)) {
      return
    }
    // Copied before launching, so the result lands under the requested role even if lastRoleId
    // changes while the request is running.
    val roleId = lastRoleId
    GlobalScope.launch {
      val p = GameRoleInfo()
      p.gameId = EmulatorConfig.getJumpGameModel().gameId
      p.roleId = roleId
      val request = GameExtRequest.FetchUserCombo(p)
      val result = request.requestNetOnly()
      val model = result.body
      // A missing body stores nothing, so a later call retries. Duplicate btnType entries keep the
      // last one.
      if (model != null) {
        val subMap = mutableMapOf<Int, ComboInfo>()
        model.btns.forEach {
          subMap[it.btnType] = it
        }
        mComboMap[roleId] = subMap
        Logger.warnGlobal("loadComboByRoleId:$mComboMap")
      }
    }
  }

  fun getCurrentRoleId() = lastRoleId

  //更新
  fun updateCombo() {
    try {
      // The cheat item is read first; 0 falls back to emulator value 81 or 82.
      val roleId = if (playerIndex == 1) {
        var roleI = MarsEmulator.getCheatItemIntValue("选择游戏角色 PL1")
        if (roleI == 0) {
          roleI = MarsEmulator.getValue(81)
        }
        roleI
      } else if (playerIndex == 2) {
        var roleI = MarsEmulator.getCheatItemIntValue("选择游戏角色 PL2")
        if (roleI == 0) {
          roleI = MarsEmulator.getValue(82)
        }
        roleI
      } else {
        0
      }
      //未改变
      if (lastRoleId == roleId) {
        return
      }
      // Must be set before the load, since loadComboByRoleId reads lastRoleId. An exception while
      // reading leaves it unchanged.
      lastRoleId = roleId
      loadComboByRoleId()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  //更新连招
  fun updateRoleCombo(comboId: Long) {
    // Clears both caches, so the next executeComboTask refetches this role and reparses this
    // combo.
    mComboMap.remove(lastRoleId)
    mComboActionMap.remove(comboId)
    loadComboByRoleId()
  }


  fun changePlayerIndex(playerIndex: Int) {
    if (this.playerIndex == playerIndex) {
      return
    }
    this.playerIndex = playerIndex
    updateCombo()
  }

  //检测是否可用点击连招
  //true 时间间隔过短
  fun checkCantClickCombo(): Boolean {
    if (!EmulatorConfig.isIsOpenCombo()) {
      return false
    }
    val nowTime = SystemClock.elapsedRealtime()
    // True only within 1000 ms of a getActionsLenByComboId call; executeCombo itself never updates
    // the time.
    return nowTime - lastClickComboTime < 1000 && lastClickComboTime > 0
  }

  //执行一个连招
  fun executeCombo(btnType: Int) {
    GlobalScope.launch {
      log(btnType)

      //开始录制
      if (!EmulatorConfig.isIsOpenRecordVideo()) {
      } else {
        // Waits 500 ms before recording. The name is game name + roleStr + "_" + combo name, and a
        // missing value appends "null".
        CoreUtils.post(HideViewEvent(false))

        delay(500)

        val currRoleId = lastRoleId
        val currCombo = mComboMap[currRoleId]?.get(btnType)?.comboName

        EmulatorManager.startRecord(
          StringBuilder().append(EmulatorConfig.getJumpGameModel().gameName)
            .append(roleStr).append("_").append(currCombo).toString()
        )
      }

      executeComboTask(btnType)

      if (!EmulatorConfig.isIsOpenRecordVideo()) {
      } else {
        //5s后关闭录制
        //等待出招
        delay(5000)
        // Posted 5000 ms after the task; the recording option is read again here.
        CoreUtils.post(HideViewEvent(true))
      }
    }
  }

  /**
   * Stops early if the role just changed, because its combos are still loading, or if the button
   * has no combo. On a combo's first use, value 71 is written before its actions are cached.
   */
  internal fun executeComboTask(btnType: Int) {
    //检测当前的角色是否有改变，如果改变了更新
    if (updateCombo1()) {
      //等待加载
      return
    }

    val currComboStr = mComboMap[lastRoleId]
    val comboInfo = currComboStr?.get(btnType)
    if (comboInfo == null) {
      return
    }

    MarsEmulator.setValue(71, comboInfo.comboId.toInt())

    //将指令解析
    if (mComboActionMap.containsKey(comboInfo.comboId)) {
      return
    }

    mComboActionMap[comboInfo.comboId] = parseActions(comboInfo.comboCode)
  }


  /**
   * Directions use ↑1, ←4, ↓16 and →64, with diagonals as ORs: ↙ 20 = 16|4, ↘ 80 = 16|64, ↗ 65 =
   * 64|1. Buttons each take one bit from 0x400 to 0x8000, and unknown characters map to 0.
   */
  private fun getCharValue(c: Char): Int {
    return when (c) {
      '↓' -> 16
      '↙' -> 20
      '←' -> 4
      '↑' -> 1
      'C' -> 4096
      'E' -> 1024
      'F' -> 2048
      'A' -> 0x2000
      '↘' -> 80
      '→' -> 64
      '↗' -> 65
      'B' -> 16384
      'D' -> 0x8000
      else -> 0
    }
  }

  /**
   * Only button types 20 to 29 are logged.
   */
  internal fun log(btnType: Int) {
    when (btnType) {
      25 -> {
        Logger.warnGlobal("按下按键:" + "Y1大招")
      }

      26 -> {
        Logger.warnGlobal("按下按键:" + "Y2大招")
      }

      27 -> {
        Logger.warnGlobal("按下按键:" + "Y3大招")
      }

      28 -> {
        Logger.warnGlobal("按下按键:" + "Y4大招")
      }

      29 -> {
        Logger.warnGlobal("按下按键:" + "Y5大招")
      }

      20 -> {
        Logger.warnGlobal("按下按键:" + "Y大招")
      }

      21 -> {
        Logger.warnGlobal("按下按键:" + "YL大招")
      }

      22 -> {
        Logger.warnGlobal("按下按键:" + "YR大招")
      }

      23 -> {
        Logger.warnGlobal("按下按键:" + "YD大招")
      }

      24 -> {
        Logger.warnGlobal("按下按键:" + "YRD大招")
      }
    }
  }

  //通过id查询指令
  fun getActionsByComboId(comboId: Int, arr: IntArray) {
    // Copies the frames from index 0, so arr needs at least getActionsLenByComboId entries. An
    // uncached id leaves arr untouched.
    val commands = mComboActionMap[comboId.toLong()]
    commands?.forEachIndexed { index, i ->
      arr[index] = i
    }
  }

  fun getActionsLenByComboId(comboId: Int): Int {
    // This is the click time that checkCantClickCombo measures against.
    lastClickComboTime = SystemClock.elapsedRealtime()
    val commands = mComboActionMap[comboId.toLong()]
    val size = commands?.size ?: 0
    Logger.warnGlobal("按下按键:getActionsLenByComboId.$comboId len:$size")
    return size
  }

  /**
   * Same role read as updateCombo, but it returns false only when the role is unchanged. A change
   * or an exception returns true, which stops executeComboTask.
   */
  private fun updateCombo1(): Boolean {
    try {
      var roleId = if (playerIndex == 1) {
        var roleI = MarsEmulator.getCheatItemIntValue("选择游戏角色 PL1")
        if (roleI == 0) {
          roleI = MarsEmulator.getValue(81)
        }
        roleI
      } else if (playerIndex == 2) {
        var roleI = MarsEmulator.getCheatItemIntValue("选择游戏角色 PL2")
        if (roleI == 0) {
          roleI = MarsEmulator.getValue(82)
        }
        roleI
      } else {
        0
      }
      //未改变
      if (lastRoleId == roleId) {
        return false
      }
      lastRoleId = roleId
      loadComboByRoleId()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return true
  }



}
