package com.obviro.permissionlib.diago;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.obviro.permission.bean.PermissBean;
import com.obviro.permission.dialog.PermissionListRequestDialog;

import java.util.List;

/**
 * The normal permission list, shown in a PermissionListRequestDialog.
 */
public class NPermisionlDialog implements IPermissionDialog {
    private PermissionListRequestDialog mDialog;

    @Override
    public void createDialog(Activity activity, List<PermissBean> permissBeans, PermissionListRequestDialog.DialogLister dialogLister) {
        mDialog = newDialog(activity, permissBeans, dialogLister);
    }

    protected PermissionListRequestDialog newDialog(Activity activity, List<PermissBean> permissBeans, PermissionListRequestDialog.DialogLister dialogLister) {
        return new PermissionListRequestDialog(activity, permissBeans, dialogLister);
    }

    @Override
    public void show() {
        mDialog.show();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void notifyData(List<PermissBean> permissBeans) {
        mDialog.notifyData(permissBeans);
    }

    @Override
    public void setOnItemListener(AdapterView.OnItemClickListener listener) {
        mDialog.setItemClickListener(listener);
    }

    @Override
    public void setDisMissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }
}
