// TEMP until issue 6: the lead points AdContextWrapper at AActivity.getActivity()
package com.dravidor.commerce.view;

import android.app.Activity;

public class AdActivity {
    public static Activity getActivity() { return null; }
}
