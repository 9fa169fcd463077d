package com.torsavio.miremex.mame.model;

import java.io.Serializable;

/**
 * 停止上报积分数据
 */
public final class ReportCancelEvent implements Serializable {

}
