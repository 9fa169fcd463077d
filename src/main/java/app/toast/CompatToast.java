/*
 * Toast that, on API level 25 only, swaps the handler inside the toast's internal mTN object for a
 * ToastHandler wrapping it, then shows as usual.
 */
package app.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast兼容性
 */
public class CompatToast extends Toast {

    public CompatToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (fixBadTokenException()) {
            try {
                // 获取TN对象
                Field tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                Object tn = tnField.get(this);

                // 修改handler属性
                Field tnHandlerField = tn.getClass().getDeclaredField("mHandler");
                tnHandlerField.setAccessible(true);
                Handler tnHandler = (Handler) tnHandlerField.get(tn);
                // The original handler is passed in, so the wrapper keeps a reference to it.
                tnHandlerField.set(tn, new ToastHandler(tnHandler));
            } catch (Exception e) {
                // Any reflection failure is only logged, and the toast is still shown unmodified.
                app.logging.Logger.error("ToastCompt", "the toast exception is:" + e.getMessage());
            }
        }
        super.show();
    }

    /**
     * 是否修复版本为25的手机
     * @return 当前版本是否为25
     */
    private boolean fixBadTokenException() {
        boolean isSdk25 = Build.VERSION.SDK_INT == 25;
        return isSdk25;
    }

}
