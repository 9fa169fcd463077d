package com.sd.service.api.game.event;

/**
 * Des: 更新游戏点单列表
 */
public final class UpdateGameOrderListEvent {
}
