/*
 * Callback receiving the clicked view and a value of type T.
 */
package app.vip.ui;

import android.view.View;

public interface ItemClickListener<T> {
    void clickBtn(View view, T t);
}
