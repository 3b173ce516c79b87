/*
 * Builds one list row from a PermissBean: the title, description and left icon come from the bean,
 * and the right icon is a check when the bean is marked granted and a reminder icon otherwise.
 * Each constructor passes the bean down to the four-argument one, which fills the row once the
 * superclass is set up.
 */
package com.obviro.permission.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obviro.permission.R;
import com.obviro.permission.bean.PermissBean;

public class PermissionItem extends RelativeLayout {

    public PermissionItem(Context context, PermissBean bean) {
        this(context, null,bean);
    }

    public PermissionItem(Context context, AttributeSet attrs,PermissBean bean) {
        this(context, attrs, 0,bean);
    }

    public PermissionItem(Context context, AttributeSet attrs, int defStyleAttr,PermissBean bean) {
        super(context, attrs, defStyleAttr);
        init(bean);
    }

    private void init(PermissBean bean) {
        // Inflating with this as the root attaches the layout and returns this, so the lookups
        // below search the inflated children.
        final View itemView = inflate(getContext(), R.layout.view_permission_item, this);
        TextView titleView = itemView.findViewById(R.id.tv_title);
        titleView.setText(bean.getTitle());

        TextView descView = itemView.findViewById(R.id.tv_desc);
        descView.setText(bean.getDescription());

        ImageView leftView = itemView.findViewById(R.id.iv_left_icon);
        leftView.setImageResource(bean.getIcon());

        ImageView rightView = itemView.findViewById(R.id.right_icon);
        rightView.setImageResource(bean.isGrand() ? R.mipmap.ic_correct : R.mipmap.ic_reminder_more_notcheck);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
