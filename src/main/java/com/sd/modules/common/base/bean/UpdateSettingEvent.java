package com.sd.modules.common.base.bean;

/**
 * Description: 更新个人信息
 */

public final class UpdateSettingEvent {
}
