/*
 * When real-name data arrives, copies its fields into a UserVerifiedInfoBean and passes it with
 * the stored game info and room id to realToMameLoad. EmulatorConfig is then reset.
 */
package com.torsavio.miremex.mame.fragment

import app.service.ServiceLocator
import com.torsavio.miremex.mame.EmulatorConfig
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.RealNameUtils
import app.game.load.MameLoadCallback
import app.proto.GameInfo2
import app.proto.RealNameInfo2 as RealNameData

class RealNameCallback(private val gameInfo: GameInfo2, private val roomId: Long) : RealNameUtils.CallBackRealName {

    override fun back(data: RealNameData) {
        val bean = UserVerifiedInfoBean(data.isReal, data.name, data.idNum, data.age, data.playDuration)
        ServiceLocator.getService(MameLoadCallback::class.java).realToMameLoad(
            gameInfo, bean, "-1", "127.0.0.1:80", roomId, 1, null, null
        )
        // resetData runs only after realToMameLoad returns.
        EmulatorConfig.resetData()
    }
}
