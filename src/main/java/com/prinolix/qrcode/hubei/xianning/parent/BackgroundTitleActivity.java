/*
 * Tints the action bar with a colour resource id; getActionBar() is null when the theme has no
 * action bar, and this method then throws.
 */
package com.prinolix.qrcode.hubei.xianning.parent;

import android.graphics.drawable.*;

public class BackgroundTitleActivity extends NormalTitleActivity {
    public void setMyTitleColor(int colorRes){
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(colorRes)));
    }
}
