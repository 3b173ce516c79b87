package com.obviro.permission.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obviro.permission.bean.PermissBean;
import com.obviro.permission.view.PermissionItem;

import java.util.List;

/**
 * One PermissionItem row per bean; a row binds its bean once, so rows are not recycled.
 */
public class PermissionAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PermissBean> mPermissBeans;

    public PermissionAdapter(Context context, List<PermissBean> permissBeans) {
        mContext = context;
        mPermissBeans = permissBeans;
    }

    @Override
    public int getCount() {
        return mPermissBeans.size();
    }

    @Override
    public PermissBean getItem(int position) {
        return mPermissBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new PermissionItem(mContext, getItem(position));
    }
}
