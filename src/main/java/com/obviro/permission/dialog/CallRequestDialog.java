/*
 * Reuses the permission list dialog and changes only its layout: the superclass constructor
 * inflates whatever getLayoutId returns, so this override picks the layout.
 */
package com.obviro.permission.dialog;

import android.app.Activity;

import com.obviro.permission.R;
import com.obviro.permission.bean.PermissBean;

import java.util.List;

public class CallRequestDialog extends PermissionListRequestDialog {
    public CallRequestDialog(Activity mActivity, List<PermissBean> mPermissBeans, DialogLister mDialogLister) {
        super(mActivity, mPermissBeans, mDialogLister);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_request_list;
    }
}
