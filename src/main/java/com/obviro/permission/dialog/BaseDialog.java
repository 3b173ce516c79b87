package com.obviro.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.obviro.permission.R;

/**
 * Holds the Dialog a subclass builds from its layout; show, dismiss and the dismiss listener go to
 * it once it exists.
 */
public abstract class BaseDialog {
    protected Dialog dialog;

    /**
     * 0 would mean the platform's default dialog theme.
     */
    public int getDialogStyleId() {
        return R.style.CustomDialog;
    }

    public abstract View getView(Context context);

    protected abstract void init(Activity activity);

    public abstract int getLayoutId();

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }
}
