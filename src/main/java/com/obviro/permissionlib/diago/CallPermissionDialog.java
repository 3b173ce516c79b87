package com.obviro.permissionlib.diago;

import android.app.Activity;

import com.obviro.permission.bean.PermissBean;
import com.obviro.permission.dialog.CallRequestDialog;
import com.obviro.permission.dialog.PermissionListRequestDialog;

import java.util.List;

/**
 * The notification-listener and default-dialer entries, shown in a CallRequestDialog.
 */
public class CallPermissionDialog extends NPermisionlDialog {

    @Override
    protected PermissionListRequestDialog newDialog(Activity activity, List<PermissBean> permissBeans, PermissionListRequestDialog.DialogLister dialogLister) {
        return new CallRequestDialog(activity, permissBeans, dialogLister);
    }
}
