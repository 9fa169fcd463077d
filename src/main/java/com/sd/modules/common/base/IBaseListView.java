/*
 * List screen contract that adds paging callbacks to BaseView.
 */
package com.sd.modules.common.base;

import kotlin.jvm.internal.Intrinsics;

public interface IBaseListView<T> extends BaseView {

    public static final class DefaultImpls {

        /**
         * Page 1 shows the empty state with the tips, and any later page only ends load-more, so
         * an empty page 3 keeps the rows already shown. A null tips throws on every page.
         */
        public static <T> void showEmpty(IBaseListView<T> view, int pageNum, String tips) {
            if (tips != null) {
                if (pageNum == 1) {
                    view.showEmpty(tips);
                } else {
                    view.finishLoadMore();
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "tips");
                throw null;
            }
        }

        /**
         * Same paging rule, using an empty tips string on the first page.
         */
        public static <T> void showEmpty(IBaseListView<T> view, int pageNum) {
            if (pageNum == 1) {
                view.showEmpty("");
            } else {
                view.finishLoadMore();
            }
        }
    }

    /**
     * 显示列表
     */
    void showList(T[] data);

    /**
     * 显示列表到最后一条了
     */
    void finishLoadMore();

    /**
     * 显示错误
     */
    void showError(String content, int pageNum);

    void showEmpty(String tips);

    void showEmpty(int pageNum, String tips);

    void showEmpty(int pageNum);

}
