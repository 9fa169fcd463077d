package com.torsavio.miremex.mame.model;

import java.io.Serializable;

/**
 * 开始上报游戏积分数据
 */
public final class ReportStartEvent implements Serializable {

}
