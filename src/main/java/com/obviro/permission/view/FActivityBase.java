/*
 * Subclasses get a translucent status bar, applied before each layout is set.
 */
package com.obviro.permission.view;

import com.obviro.permission.ActivityBase;

public abstract class FActivityBase extends ActivityBase {

    @Override
    public void setContentView(int layoutResID) {
        // 状态栏透明处理
        translucentStatusBar();
        super.setContentView(layoutResID);
    }
}
