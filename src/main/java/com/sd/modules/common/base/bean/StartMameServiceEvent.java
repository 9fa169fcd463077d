package com.sd.modules.common.base.bean;

import java.io.Serializable;

/**
 * Description: 启动服务
 */
public final class StartMameServiceEvent implements Serializable {
}
