package com.sd.modules.common.base.bean;

import java.io.Serializable;

/**
 * Desc: 安装
 */
public final class InstallEvent implements Serializable {
}
