package com.sd.modules.common.base.bean;

import java.io.Serializable;

/**
 * Description: 屏锁线
 */
public final class LockResultBean implements Serializable {
}
