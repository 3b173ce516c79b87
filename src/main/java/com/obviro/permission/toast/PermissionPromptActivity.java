/*
 * Shows a message as a full activity screen. show starts it in a new task with a message and a
 * duration. onCreate fills in the title and the app icon and schedules finish after that duration,
 * and any touch finishes it early.
 */
package com.obviro.permission.toast;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obviro.permission.R;
import com.obviro.permission.view.FActivityBase;

public class PermissionPromptActivity extends FActivityBase {
    private static final String ARG_DURATION = "duration";
    private static final String ARG_MESSAGE = "message";

    public static void show(Context context, int duration, CharSequence message) {
        Intent intent = new Intent(context, PermissionPromptActivity.class);
        intent.putExtra(ARG_DURATION, duration);
        intent.putExtra(ARG_MESSAGE, message);
        // NEW_TASK lets callers start it from a non-activity Context, such as the application
        // context TouchableToast may hold.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_permission_prompt_new);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getCharSequenceExtra(ARG_MESSAGE));
        // Falls back to 5000 ms when the extra is missing, the same duration PermissionToast
        // passes.
        int duration = getIntent().getIntExtra(ARG_DURATION, 5000);
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, duration);

        ImageView icon = findViewById(R.id.guide_icon);

        // Keeps the layout's own icon when the app's icon cannot be loaded.
        Drawable appIcon = PermissionToast.getAppIcon(getApplicationContext(), getPackageName());
        if (appIcon != null) {
            icon.setImageDrawable(appIcon);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch anywhere ends the prompt before the timer does; the delayed finish may still
        // run afterwards.
        finish();
        return true;
    }

}
