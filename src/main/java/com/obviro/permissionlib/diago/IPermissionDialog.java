package com.obviro.permissionlib.diago;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.obviro.permission.bean.PermissBean;
import com.obviro.permission.dialog.PermissionListRequestDialog;

import java.util.List;

/**
 * A permission list dialog of PermissionRequestActivity; createDialog comes before the other calls.
 */
public interface IPermissionDialog {

    void createDialog(Activity activity, List<PermissBean> permissBeans, PermissionListRequestDialog.DialogLister dialogLister);

    void show();

    void dismiss();

    void notifyData(List<PermissBean> permissBeans);

    void setOnItemListener(AdapterView.OnItemClickListener listener);

    void setDisMissListener(DialogInterface.OnDismissListener listener);
}
