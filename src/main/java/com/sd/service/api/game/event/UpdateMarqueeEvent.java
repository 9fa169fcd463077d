package com.sd.service.api.game.event;

/**
 * Des: 更新跑马灯
 */
public final class UpdateMarqueeEvent {
}
