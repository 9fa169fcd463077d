package com.sd.service.api.home.event;

/**
 * Des: IM登陆成功
 */
public final class IMLoginSuccessEvent {
}
