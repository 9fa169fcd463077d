/*
 * Shows a dialog holding an issue text, taken from the "issue" argument, above the user-agent
 * string, and it can be closed only by its close button. The BaseDialogFragment hooks share the
 * two TextView fields and the issue field: initBefore reads the arguments, findView binds the
 * views, and setView fills them. setView dereferences the fields that findView assigns, so
 * findView must run first.
 */
package com.qualara.lib.apm.reporter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualara.lib.apm.R;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import app.core.CoreValue;

public class DialogReporter$ReportDialogFragment extends BaseDialogFragment {
    public String issue = "";
    public TextView tvContent;
    public TextView tvInfo;

    @Override
    public void findView() {
        this.tvInfo = (TextView) findViewById(R.id.tv_info);
        this.tvContent = (TextView) findViewById(R.id.tv_apm_content);
    }

    @Override
    public int getContentViewId() {
        return R.layout.apm_dialog_reporter;
    }

    @Override
    public void initBefore() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null when the key is absent, which replaces the "" default, so
            // issue may be null here.
            this.issue = arguments.getString("issue");
        }
        // With cancelable off, back presses and outside touches do not dismiss the dialog, so
        // bt_close is its only way out.
        setCancelable(false);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        this.tvInfo.setText(CoreValue.getUserAgent());
        this.tvContent.setText(this.issue);
        findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Allowing state loss lets the close click dismiss the dialog even after the
                // host's state has been saved, with no exception.
                DialogReporter$ReportDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }
}
