/*
 * A short full-screen activity on the activity_ad layout that finishes itself after 2000 ms or on
 * the first touch. It is launched with NEW_TASK, so any context can start it, and with
 * REORDER_TO_FRONT, which brings an existing instance forward.
 */
package com.obviro.libad.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obviro.libad.R;

public class FrontActivity extends AppCompatActivity {

    public static void startFrontActivity(Context context) {
        Intent intent = new Intent(context, FrontActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_ad);
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the timed finish when a touch has already finished the screen.
                if (isFinishing()) {
                    return;
                }

                finish();
            }
        }, 2000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event finishes the screen and is consumed by returning true.
        finish();
        return true;
    }
}
