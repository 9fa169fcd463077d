/*
 * Marker view interface with no methods, paired with EmptyPresenter.
 */
package com.sd.modules.common.base;

public interface EmptyView {
}
