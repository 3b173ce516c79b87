/*
 * Base activity that bundles common screen setup: status bar styling through StatusBarUtil,
 * toolbar and title setup, an options menu chosen by resource id, a right-aligned toolbar view and
 * guarded fragment transactions. configToolbar looks its views up with findViewById, so it goes
 * after setContentView. It fills the toolbar and tvTitle fields that showToolbarHome,
 * setNavigationRightView and both setTitle overloads then read. setMenu stores menuResId and makes
 * onCreateOptionsMenu run again to inflate it.
 */
package com.obviro.permission;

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

import com.jaeger.library.StatusBarUtil;

public abstract class ActivityBase extends AppCompatActivity {

    protected Toolbar toolbar;
    protected AppCompatTextView tvTitle;
    /**
     * Menu resource id; any value not above 0 means no menu is inflated.
     */
    private int menuResId;
    /**
     * View placed on the toolbar by the last setNavigationRightView call, kept so it can be
     * detached when replaced.
     */
    protected View navigationRightView;
    private boolean clickHomeIconToToFinish = true;   //点击Home按钮是否finish当前Activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All three setContentView overloads attach the layout first and then call onSetContentView.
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

    private void onSetContentView() {
    }

    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color);
    }

    protected void setTranslucent(int alpha) {
        StatusBarUtil.setTranslucent(this, alpha);
    }

    protected void translucentStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    protected void configToolbar(int toolbarId) {
        // A title id of 0 leaves tvTitle untouched, so setTitle keeps using the action bar title.
        configToolbar(toolbarId, 0);
    }

    protected void configToolbar(int toolbarId, int titleId) {
        toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);

        if (titleId > 0) {
            tvTitle = findViewById(titleId);
        }
    }

    protected void showToolbarHome(int homeIcon) {
        // The support action bar is null until configToolbar has called setSupportActionBar, so
        // nothing happens before that.
        if (getSupportActionBar() == null) {
            return;
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (toolbar == null) {
            return;
        }
        // A value of 0 or less keeps whatever navigation icon the toolbar already shows.
        if (homeIcon > 0) {
            toolbar.setNavigationIcon(homeIcon);
        }

        // This listener handles the navigation click, so when the flag is false a click does
        // nothing here.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickHomeIconToToFinish()) {
                    finish();
                }
            }
        });
    }

    protected void setMenu(int menuResId) {
        this.menuResId = menuResId;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, so a new id
        // takes effect even after the menu was first built.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuResId > 0) {
            getMenuInflater().inflate(menuResId, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void setNavigationRightView(View v) {
        // An earlier, different view is removed from its parent first, and passing the same view
        // skips that step. Passing null only removes the old view and leaves navigationRightView
        // still pointing at it.
        if (navigationRightView != null && navigationRightView != v) {
            if (navigationRightView.getParent() != null) {
                ((ViewGroup) navigationRightView.getParent()).removeView(navigationRightView);
            }
        }
        if (v == null) return;
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.RIGHT);
        toolbar.addView(v, layoutParams);
        navigationRightView = v;
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        // Fragments already added are skipped, so calling twice with the same instance adds it
        // once.
        if (fragment != null && !fragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            // No transaction is started once the manager is destroyed.
            if (fm == null || fm.isDestroyed()) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(containerViewId, fragment);
            // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can
            // be lost if the activity state is later restored.
            ft.commitAllowingStateLoss();
        }
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        if (fragment != null && !fragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm == null || fm.isDestroyed()) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction();
            // replace removes the fragments currently in that container before adding this one.
            ft.replace(containerViewId, fragment);
            ft.commitAllowingStateLoss();
        }
    }

    protected void removeFragment(Fragment fragment) {
        // Only fragments that are currently added are removed; any other fragment is ignored.
        if (fragment != null && fragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm == null || fm.isDestroyed()) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    public boolean isClickHomeIconToToFinish() {
        return clickHomeIconToToFinish;
    }

    public void setClickHomeIconToToFinish(boolean clickHomeIconToToFinish) {
        this.clickHomeIconToToFinish = clickHomeIconToToFinish;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Without a custom title view the action bar shows the title. Otherwise the action bar
        // title is cleared so the text appears only once, in tvTitle.
        if (tvTitle == null) {
            super.setTitle(title);
        } else {
            super.setTitle(null);
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (tvTitle == null) {
            super.setTitle(titleId);
        } else {
            super.setTitle(null);
            tvTitle.setText(titleId);
        }
    }
}
