/*
 * Runs a one-shot permission request screen: a caller passes permission names and a callback
 * through PermissionRequest, and the screen answers that callback before finishing. onCreate
 * finishes at once when everything asked for is already granted; otherwise requestPermission turns
 * the SDK's full permission list into beans and splits them into a normal list and a call list.
 * The normal dialog is shown first and refreshed on each resume; closing it with every entry
 * granted moves on through checkCall to the call dialog, and any other close goes to
 * permissionDeny. The callback sits in a static field shared with the launcher and is cleared
 * after each answer and in finish.
 */
package com.obviro.permissionlib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obviro.permission.PermissionCheckSDK;
import com.obviro.permission.annotation.PermissionUtils;
import com.obviro.permission.bean.PermissBean;
import com.obviro.permission.bean.PermissionBeanFactory;
import com.obviro.permission.dialog.PermissionListRequestDialog;
import com.obviro.permission.view.FActivityBase;
import com.obviro.permissionlib.diago.CallPermissionDialog;
import com.obviro.permissionlib.diago.IPermissionDialog;
import com.obviro.permissionlib.diago.NPermisionlDialog;
import com.obviro.permissionlib.handler.PermissionHandleManager;
import com.obviro.permissionlib.interf.IPermission;
import com.obviro.permissionlib.util.PermissionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequestActivity extends FActivityBase implements PermissionListRequestDialog.DialogLister {
    public static final int REQ_CODE_PERMISSION_REQUEST = 110;

    public static final int REQ_CODE_REQUEST_SETTING = 119;
    public static final int REQ_CODE_REQUEST_SYSTEM_ALERT_WINDOW = 120;
    public static final int REQ_CODE_REQUEST_WRITE_SETTING = 121;
    private static final String PERMISSION_KEY = "permission_key";
    private static final String REQUEST_CODE = "request_code";

    public static final String GPS = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Kept as a plain string; requestPermission sends it to the call list instead of the normal
     * dialog.
     */
    public static final String NOTICATION = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
    public static final String SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;
    private static final String WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS;

    /**
     * Static so the launcher can hand it over without the Intent; there is one slot, so a second
     * PermissionRequest before the first answers replaces the first callback.
     */
    private static IPermission permissionListener;

    public static final List<String> SPECIAL_PERMISSION = Arrays.asList(SYSTEM_ALERT_WINDOW, NOTICATION);

    /**
     * Once true it stays true for this screen; checkShowNormalDialog then still refreshes the call
     * dialog but no longer creates, refreshes or dismisses the normal one.
     */
    private boolean mCloseDialog = false;

    @Override
    public void closeDialog() {
        mCloseDialog = true;
        // With no normal entries this goes on to checkCall; otherwise it only refreshes the call
        // dialog if one exists.
        checkShowNormalDialog();
    }

    public static void PermissionRequest(Context context, String[] permissions, int requestCode, IPermission permissionListener) {
        // Stored before the screen starts, because the new screen reads it in onCreate; the names
        // and request code travel in the Intent extras.
        PermissionRequestActivity.permissionListener = permissionListener;
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        // Needed when context is not an Activity, since Android requires this flag to start an
        // activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putStringArray(PERMISSION_KEY, permissions);
        bundle.putInt(REQUEST_CODE, requestCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // Only an Activity can override its transition; 0, 0 turns off the opening animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    //普通的权限列表dialog
    private IPermissionDialog mNPermisionlDialog;
    //电话等特殊权限的引导dialog
    private IPermissionDialog mCallDialog;
    //电话等特殊权限的，权限列表dialog
    private PermissionListRequestDialog mCallRequestDialog;

    private List<String> mSettingPermissions = new ArrayList<>();
    private List<String> permissions;
    /**
     * Set when the overlay permission row is tapped; the next onResume clears it and waits 2500 ms
     * before re-checking.
     */
    private boolean readDrawOpenDelay;

    private int requestCode;

    /**
     * What the dialogs list; it can hold more than permissions, which alone decides granted versus
     * canceled.
     */
    private List<String> allPermissions;

    String packageName;

    private PermissionHandleManager permissionHandleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        packageName = getPackageName();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String[] stringArray = bundle.getStringArray(PermissionRequestActivity.PERMISSION_KEY);
            if (stringArray != null) {
                permissions = new ArrayList<>(Arrays.asList(stringArray));
            }
            requestCode = bundle.getInt(REQUEST_CODE, 0);
        }
        // A missing or empty array finishes without calling the callback, because finish clears
        // it.
        if (permissions != null && permissions.size() > 0) {
            permissionHandleManager = new PermissionHandleManager();
            PermissionUtil.filterPermission(this, permissions);
            boolean allGranted = true;
            for (String str : permissions) {
                // Only the requested names are checked here, and one ungranted name is enough to
                // go on to the dialogs.
                if (!permissionHandleManager.isPermissionGranted(this, str)) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {//如果传过来的全部是grant的，则直接回答调用接口
                if (permissionListener != null) {
                    permissionListener.permissionGranted();
                    permissionListener = null;
                }
                finish();
                // finish does not stop onCreate, so without this return requestPermission would
                // still build and show dialogs.
                return;
            }

            allPermissions = new ArrayList<>(PermissionCheckSDK.getAllPermissions());
            if (allPermissions.size() == 0) {
                // With no SDK list the dialogs show just the requested names.
                allPermissions.addAll(permissions);
            }

            requestPermission();
        } else {//如果传过来的是空列表，则直接结束
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, which has already shown the dialog, so that first
        // pass only refreshes grant marks.
        if (readDrawOpenDelay) {
            readDrawOpenDelay = false;
            // Posted on the decor view so the delayed check runs on the UI thread.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkShowNormalDialog();
                }
            }, 2500);
        } else {
            checkShowNormalDialog();
        }
    }

    private void checkShowNormalDialog() {
        // With no normal entries the call stage is tried directly; with some, only an already
        // built call dialog is refreshed here.
        if (mPermissBeanList.size() == 0) {
            checkCall();
        } else {
            if (mCallDialog != null) {
                for (PermissBean bean : mCallPhonePerList) {
                    if (permissionHandleManager.isPermissionGranted(getApplicationContext(), bean.getPermissionName())) {
                        bean.setGrand(true);
                    }
                }
                mCallDialog.notifyData(mCallPhonePerList);
            }
        }
        if (mCloseDialog) return;
        // The first pass with normal entries builds and shows the dialog; later passes mark newly
        // granted entries, then dismiss the dialog when all are granted (its dismiss listener
        // moves on) or refresh it.
        if (mNPermisionlDialog == null && mPermissBeanList.size() > 0) {
            createPermissionDialog();
            mNPermisionlDialog.show();
        } else {
            for (PermissBean bean : mPermissBeanList) {
                if (permissionHandleManager.isPermissionGranted(getApplicationContext(), bean.getPermissionName())) {
                    bean.setGrand(true);
                }
            }
            if (isAllNormalGrand()) {
                if (mNPermisionlDialog != null) {
                    mNPermisionlDialog.dismiss();
                } else {
                    // Reached only with an empty normal list, since an empty list counts as all
                    // granted and no dialog was built for it.
                    checkCall();
                }
            } else {
                // Only reached with a dialog built, because a non-empty list without one takes the
                // first branch.
                mNPermisionlDialog.notifyData(mPermissBeanList);
            }
        }
    }

    /**
     * An empty list counts as all granted.
     */
    private boolean isAllNormalGrand() {
        for (PermissBean bean : mPermissBeanList) {
            if (!bean.isGrand()) {
                return false;
            }
        }
        return true;
    }

    private void createPermissionDialog() {
        mNPermisionlDialog = new NPermisionlDialog();
        // The third argument is this screen as the DialogLister whose closeDialog is implemented
        // above.
        mNPermisionlDialog.createDialog(this, mPermissBeanList, this);
        mNPermisionlDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mPermissBeanList directly, so the dialog must list the
                // beans in that order.
                PermissBean bean = mPermissBeanList.get(position);
                if (bean == null) return;
                if (SYSTEM_ALERT_WINDOW.equals(bean.getPermissionName())) {
                    readDrawOpenDelay = true;
                }
                permissionHandleManager.requestPermission(PermissionRequestActivity.this, bean.getPermissionName(), requestCode);

            }
        });
        // Dismissing with every entry granted moves on to the call stage; otherwise permissionDeny
        // decides the answer, which can still be granted when only unrequested entries are
        // missing.
        mNPermisionlDialog.setDisMissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isAllNormalGrand()) {
                    checkCall();
                } else {
                    checkDenyAndFinish();
                }
            }
        });
    }


    //电话等特殊权限敏感的权限列表
    private List<PermissBean> mCallPhonePerList = new ArrayList<PermissBean>();

    private void checkCall() {
        boolean skipCallDialog = mCallPhonePerList.size() == 0;//true 代表 没有call 权限，或已有call 权限被授予
        // Each granted call entry is marked, and one is enough to skip the dialog: with the
        // notification entry granted and the dialer entry not, the dialog is skipped and
        // permissionDeny does not report the dialer entry either.
        for (int i = 0; i < mCallPhonePerList.size(); i++) {
            PermissBean permissBean = mCallPhonePerList.get(i);
            if (permissionHandleManager.isPermissionGranted(getApplicationContext(), permissBean.getPermissionName())) {
                permissBean.setGrand(true);
                skipCallDialog = true;
            }
        }
        if (skipCallDialog == false) {
            createCallDialogAndShow();
        } else {
            // Skipping still goes through permissionDeny, which may answer granted.
            checkDenyAndFinish();
        }
    }

    private void createCallDialogAndShow() {
        // Built once and reused, so a later call only shows it again.
        if (mCallDialog == null) {
            mCallDialog = new CallPermissionDialog();
            // Unlike the normal dialog, no DialogLister is passed here.
            mCallDialog.createDialog(this, mCallPhonePerList, null);
            mCallDialog.setDisMissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Any dismissal of the call dialog ends the request.
                    checkDenyAndFinish();
                }
            });
            mCallDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PermissBean bean = mCallPhonePerList.get(position);
                    if (bean == null) return;
                    permissionHandleManager.requestPermission(PermissionRequestActivity.this, bean.getPermissionName(), requestCode);
                }
            });
        }
        mCallDialog.show();
    }

    private void checkDenyAndFinish() {
        permissionDeny(requestCode);
        finish();
    }

    private List<PermissBean> mPermissBeanList = new ArrayList<>();

    private void requestPermission() {
        // The beans below are built from allPermissions as this call leaves it.
        permissionHandleManager.filterPermission(getApplicationContext(), allPermissions);
        // Below Marshmallow, or with nothing left to list, the request answers granted at once.
        if (PermissionUtils.isOverMarshmallow() && !allPermissions.isEmpty()) {
            for (String permission : allPermissions) {//transfer one by one , to get PermissBean
                PermissBean bean = PermissionBeanFactory.create(getApplicationContext(), permission);
                // Names the factory gives no bean for get no row and are never reported as denied.
                if (bean == null) continue;
                // The notification listener and default dialer names go to the call list, and all
                // others to the normal list.
                if (permission.equals(NOTICATION)
                        || permission.equals("android.telecom.action.CHANGE_DEFAULT_DIALER")) {
                    mCallPhonePerList.add(bean);
                } else {
                    mPermissBeanList.add(bean);
                }
            }
            // This first pass shows the normal dialog, or goes straight to the call stage when the
            // normal list is empty.
            checkShowNormalDialog();
        } else {
            permissionGranted();
        }
    }


    /**
     * Refilled for each answer and passed to permissionCanceled as it stands.
     */
    private List<String> mDenyList = new ArrayList<>();

    private void permissionDeny(int requestCode) {
        if (permissionListener != null) {
            mDenyList.clear();

            // Every ungranted normal entry is reported, whether it was requested or not.
            for (PermissBean bean : mPermissBeanList) {
                if (!bean.isGrand()) {
                    mDenyList.add(bean.getPermissionName());
                }
            }
            // anyCallGranted is true when any call permission is granted; then the ungranted call
            // entries are not reported as denied.
            boolean anyCallGranted = false;
            for (PermissBean bean : mCallPhonePerList) {
                if (bean.isGrand()) {
                    anyCallGranted = true;
                    break;
                }
            }
            if (!anyCallGranted) {
                for (PermissBean bean : mCallPhonePerList) {
                    if (!bean.isGrand()) {
                        mDenyList.add(bean.getPermissionName());
                    }
                }
            }
            // Only the requested names decide the answer: if CAMERA was requested and the rows are
            // CAMERA granted and LOCATION denied, mDenyList is [LOCATION], yet permissionGranted
            // is called.
            boolean grand = true;
            for (String str : permissions) {
                if (mDenyList.contains(str)) {
                    grand = false;
                    break;
                }
            }
            if (grand) {
                permissionListener.permissionGranted();
            } else {
                permissionListener.permissionCanceled(requestCode, mDenyList);
            }
            // Cleared so the callback fires at most once per request.
            permissionListener = null;
        }
        finish();
    }

    private void permissionGranted() {
        if (permissionListener != null) {
            permissionListener.permissionGranted();
            permissionListener = null;
        }
        finish();
    }

    @Override
    public void finish() {
        // Every finish drops the shared callback, so a request that ends without an answer never
        // calls it later.
        permissionListener = null;
        super.finish();
        // Called after super.finish so the screen closes without animation.
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing runs the dismiss listeners, which call checkDenyAndFinish; after finish the
        // listener is null, so they report nothing. Destroyed without finishing (a rotation), the
        // screen is made again and answers then, so the dialogs go down without their listeners.
        if (mNPermisionlDialog != null) {
            if (!isFinishing()) mNPermisionlDialog.setDisMissListener(null);
            mNPermisionlDialog.dismiss();
        }
        if (mCallDialog != null) {
            if (!isFinishing()) mCallDialog.setDisMissListener(null);
            mCallDialog.dismiss();
        }
    }
}
