package com.sd.modules.common.base.bean;

/**
 * //状态改变了，登录或者登出
 */

public final class UpdateLoginStatusEvent {
}
