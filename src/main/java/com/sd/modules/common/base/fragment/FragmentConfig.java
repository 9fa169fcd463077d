/*
 * Mutable per-fragment flags with defaults of load-more on, refresh on and lazy load off.
 * BaseFragment reads only isUsedLazyLoad, which decides whether the first load runs when the view
 * is created or on the first resume.
 */
package com.sd.modules.common.base.fragment;

public final class FragmentConfig {
    private boolean isOpenLoadMore = true;

    private boolean isOpenRefresh = true;

    private boolean isUsedLazyLoad;

    public final boolean isOpenLoadMore() {
        return this.isOpenLoadMore;
    }

    public final boolean isOpenRefresh() {
        return this.isOpenRefresh;
    }

    public final boolean isUsedLazyLoad() {
        return this.isUsedLazyLoad;
    }

    public final void setOpenLoadMore(boolean z) {
        this.isOpenLoadMore = z;
    }

    public final void setOpenRefresh(boolean z) {
        this.isOpenRefresh = z;
    }

    public final void setUsedLazyLoad(boolean z) {
        this.isUsedLazyLoad = z;
    }
}
