/*
 * Inflation factory that builds views through the activity's AppCompat delegate and registers
 * custom views that implement LifecycleListener with the given registry. A null return lets
 * LayoutInflater fall back to its own creation. That happens whenever the context does not lead to
 * an AppCompatActivity.
 */
package app.toast.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterFactory;

public final class ViewInflaterFactory implements LayoutInflaterFactory {
    public final LayoutInflater inflater;
    public final ViewRegistry registry;
    public ViewInflaterFactory(LayoutInflater inflater, ViewRegistry registry) {
        this.inflater = inflater;
        this.registry = registry;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Context baseContext = context;
        // Only one ContextThemeWrapper layer is unwrapped; an activity behind a deeper wrapper is
        // not recognized.
        if(context instanceof  ContextThemeWrapper) {
            baseContext = ((ContextThemeWrapper) context).getBaseContext();
        }

        View view = null;
        if(baseContext instanceof AppCompatActivity) {
            AppCompatDelegate delegate = ((AppCompatActivity) baseContext).getDelegate();
            view = delegate.createView(parent, name, context, attrs);
            // Only dotted names, such as a fully qualified custom view class, are created
            // directly; framework tags are left to the default path.
            if (view == null && -1 != name.indexOf('.')) {
                try {
                    // Creation failures are swallowed and leave view null.
                    view = inflater.createView(name, null, attrs);
                } catch (Exception ignore) {
                }
                if (view != null && view instanceof LifecycleListener) {
                    // The registry receives the view's getLifecycleListener result, not the view
                    // itself.
                    registry.registerLifecycleView(((LifecycleListener) view).getLifecycleListener());
                }
            }
        }
        return view;
    }
}
