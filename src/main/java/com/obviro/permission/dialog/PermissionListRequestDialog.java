/*
 * Shows a centred dialog that cannot be cancelled by an outside touch, listing PermissBeans in a
 * ListView with a close icon. The constructor creates the dialog, inflates the layout through
 * getView, wires the close icon and list in initView, then sizes the window in init. That order
 * matters because initView reads the view field that getView sets. The close icon notifies the
 * DialogLister before dismissing. dismiss drops the listener and activity references, while hide
 * closes without dropping them.
 */
package com.obviro.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obviro.permission.R;
import com.obviro.permission.bean.PermissBean;

import java.util.List;

public class PermissionListRequestDialog extends BaseDialog {
    public interface DialogLister {
        void closeDialog();
    }

    private DialogLister mDialogLister;
    private View view;
    private final Context mContext;
    private ListView mListView;
    private PermissionAdapter mPermissionAdapter;
    private List<PermissBean> mPermissBeans;
    private Activity mActivity;
    private int mLayoutId;

    public PermissionListRequestDialog(Activity mActivity, List<PermissBean> mPermissBeans, DialogLister mDialogLister) {
        this.mDialogLister = mDialogLister;
        this.mContext = mActivity.getApplicationContext();
        this.mPermissBeans = mPermissBeans;
        // Must be set before getView below inflates getLayoutId(); subclasses that override
        // getLayoutId bypass this value.
        this.mLayoutId = R.layout.dialog_permission_request_list;

        WindowManager wm = (WindowManager) mActivity
                .getSystemService(Context.WINDOW_SERVICE);
        // With no window service the constructor returns here and leaves dialog, view and
        // mListView unset for this instance.
        if (wm == null) {
            return;
        }
        // A style id of 0 means no custom theme, so the plain Dialog constructor is used.
        if (getDialogStyleId() == 0) {
            dialog = new Dialog(mActivity);
        } else {
            dialog = new Dialog(mActivity, getDialogStyleId());
        }
        // getView also stores the inflated root in view, which initView and getView(int) search
        // for child ids.
        dialog.setContentView(getView(mActivity));
        dialog.setCanceledOnTouchOutside(false);
        initView();
        init(mActivity);
    }

    private void initView() {
        ImageView closeIv = view.findViewById(R.id.iv_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified before dismiss runs, because dismiss clears
                // mDialogLister.
                if (mDialogLister != null) {
                    mDialogLister.closeDialog();
                }
                PermissionListRequestDialog.this.dismiss();
            }
        });

        mListView = view.findViewById(R.id.per_list);
        setListView(mPermissBeans);
    }

    public void notifyData(List<PermissBean> permissBeans) {
        setListView(permissBeans);
    }

    /**
     * Each call creates a new adapter rather than updating the old one, so notifyData replaces all
     * rows shown.
     */
    private void setListView(List<PermissBean> permissBeans) {
        mPermissionAdapter = new PermissionAdapter(mContext,
                permissBeans);
        mListView.setAdapter(mPermissionAdapter);
    }


    @Override
    public View getView(Context context) {
        // With a null parent the attach flag has no effect, and the root's XML layout params are
        // not applied.
        view = LayoutInflater.from(context).inflate(getLayoutId(), null, true);
        return view;
    }


    public View getView(int id) {
        return view.findViewById(id);
    }

    /**
     * 初始化
     *
     * @param mActivity
     */
    @Override
    protected void init(Activity mActivity) {
        this.mActivity = mActivity;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
            WindowManager.LayoutParams lp = window.getAttributes();
            Display display = mActivity
                    .getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // Width is 85% of the display width, truncated; for example, 1080 px gives 918 px.
            lp.width = (int) (point.x * 0.85f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * A null listener is ignored rather than clearing an existing one. mListView is set during
     * construction, so call this afterwards.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listener == null) {
            return;
        }
        mListView.setOnItemClickListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After this, a later close click notifies no one; use hide to close while keeping both
        // references.
        mDialogLister = null;
        mActivity = null;
    }

    public void hide() {
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return mLayoutId;
    }

}
