/*
 * Base activity for the library's screens. It forces portrait orientation, except on Android 8.0
 * (API 26) for translucent or floating windows, where that platform rejects a fixed orientation.
 * In that case, reflection resets the orientation before super.onCreate and every later
 * orientation request is dropped. It also offers helpers for a toolbar with its own title view, a
 * home button and a menu, for the status bar through StatusBarUtil, and for adding, replacing and
 * removing fragments with commits that allow state loss.
 */
package com.obviro.libad.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravidor.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ActivityBase extends AppCompatActivity {

    protected AppCompatTextView tvTitle;//标题
    protected Toolbar          toolbar;
    protected View             navigationRightView;

    /**
     * Decides whether a click on the toolbar navigation icon finishes the activity. It defaults to
     * true.
     */
    private boolean clickHomeIconToToFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because on Android 8.0 Activity.onCreate itself checks the
        // manifest orientation of translucent windows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LogUtils.i("myl","onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);

        // 强制竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * 通过反射将当前ActivityInfo的方向重置为未指定
     */
    private boolean fixOrientation() {
        // Returns true only when the hidden mActivityInfo field was found and changed. Any
        // reflection failure is printed and reported as false.
        boolean result = false;
        try{
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0 with a translucent or floating window, every request is ignored,
        // including the portrait request made in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtils.i("myl","avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
    /**
     * Reads the Window attributes through the internal styleable array and asks the hidden
     * ActivityInfo.isTranslucentOrFloating method. Any reflection failure counts as false, so the
     * activity is then treated as opaque.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }


    private void onSetContentView() {
    }

    /**
     * All three setContentView overloads call super first and then the onSetContentView hook.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onSetContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onSetContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onSetContentView();
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color);
    }

    /**
     * 设置透明状态栏
     *
     * @param statusBarAlpha 0-255
     */
    protected void setTranslucent(int statusBarAlpha) {
        StatusBarUtil.setTranslucent(this, statusBarAlpha);
    }


    /**
     * 透明状态栏
     */
    protected void translucentStatusBar() {
        StatusBarUtil.setTransparent(this);
    }


    /**
     * 配置toolbar和标题
     */
    protected void configToolbar(int toolbarId) {
        // A title id of 0 means no separate title view is used.
        configToolbar(toolbarId, 0);
    }

    /**
     * 配置toolbar和标题
     * 需要显示home或menu时再使用showToolbarHome、setMenu或者其它函数设置
     */
    protected void configToolbar(int toolbarId, int titleId) {
        toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        // tvTitle is looked up only for a positive id. Once it is set, setTitle writes into it
        // instead of the action bar.
        if (titleId > 0) {
            tvTitle = findViewById(titleId);
        }
    }

    /**
     * 显示toolbar的home图标和事件
     *
     * @param iconResId home图标。如果不设置，就用默认的。
     */
    protected void showToolbarHome(int iconResId) {
        // Needs configToolbar to have been called first, because without a support action bar
        // nothing happens. An iconResId of 0 or less keeps the default icon.
        if (getSupportActionBar() == null)
            return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (this.toolbar == null)
            return;
        if (iconResId > 0)
            this.toolbar.setNavigationIcon(iconResId);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so a later setClickHomeIconToToFinish call still
                // takes effect.
                if (isClickHomeIconToToFinish())
                    finish();
            }
        });
    }

    /**
     * Menu resource inflated by onCreateOptionsMenu. A value of 0 means no menu.
     */
    private int menuResId;

    /**
     * 为toolbar添加menu
     */
    protected void setMenu(int menuResId) {
        this.menuResId = menuResId;
        // 添加了menu时，需要重建菜单才会起作用。
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuResId > 0)
            getMenuInflater().inflate(menuResId, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * 设置导航右边位置的View
     */
    public void setNavigationRightView(View rightView){
        // The previous right view is detached, even when the same view is set again. Passing null
        // only removes the old one. The toolbar must already be set by configToolbar.
        if (navigationRightView != null
                && navigationRightView.getParent() !=null){
            ((ViewGroup)navigationRightView.getParent()).removeView(navigationRightView);
        }

        if (rightView == null)
            return;

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Gravity.RIGHT);
        this.toolbar.addView(rightView, lp);
        navigationRightView = rightView;
    }

    /**
     * Does nothing for a null or already added fragment, or when the manager is destroyed.
     * commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can then be
     * lost when state is restored.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        if (fragment == null || fragment.isAdded()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed())
            return;
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerViewId, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Uses the same guards as addFragment, but first removes whatever fragments the container
     * holds.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        if (fragment == null || fragment.isAdded()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed())
            return;
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing unless the fragment is currently added.
     */
    protected void removeFragment(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed())
            return;

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    public boolean isClickHomeIconToToFinish() {
        return clickHomeIconToToFinish;
    }

    public void setClickHomeIconToToFinish(boolean clickHomeIconToToFinish) {
        this.clickHomeIconToToFinish = clickHomeIconToToFinish;
    }

    /**
     * 在toolbar上显示标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // With a title view, the window title is cleared and the text goes only to tvTitle.
        // Without one, the platform title is used.
        if (this.tvTitle == null)
            super.setTitle(title);
        else{
            super.setTitle(null);
            this.tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Same as the CharSequence version, but takes a string resource id.
        if (this.tvTitle == null)
            super.setTitle(titleId);
        else{
            super.setTitle(null);
            this.tvTitle.setText(titleId);
        }
    }
}
