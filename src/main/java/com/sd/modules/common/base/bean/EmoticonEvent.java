package com.sd.modules.common.base.bean;

import java.io.Serializable;

/**
 * Description:  小表情更新
 */
public final class EmoticonEvent implements Serializable {
}
