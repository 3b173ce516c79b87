package com.dravidor.commerce.ads;

import android.widget.TextView;

public class NativeRendererHelper {

    /**
     * A view the layout lacks is skipped; a null text clears the view.
     */
    public static void addTextView(TextView textView, String content) {
        if (textView == null) {
            return;
        }
        textView.setText(content);
    }
}
