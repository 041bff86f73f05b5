/*
 * Reads the logged-in phone from the private login preferences and returns "" when none is stored.
 */
package com.prinolix.qrcode.hubei.xianning.utils;

import android.content.*;

public class SharePreferenceLogin {
    private Context context;

    public SharePreferenceLogin(Context context){
        this.context=context;
    }

    public String getLoginPhone(){
        return context.getSharedPreferences("login",Context.MODE_PRIVATE).getString("phone","");
    }
}
