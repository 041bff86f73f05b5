/*
 * Reads the stored parameter JSON text from the private param preferences, falling back to an
 * empty JSON object when none is saved.
 */
package com.prinolix.qrcode.hubei.xianning.utils;

import android.content.*;

public class SharePreferenceParam {
    private Context context;

    public SharePreferenceParam(Context context){
        this.context=context;
    }

    public String getParamInfos(){
        return context.getSharedPreferences("param",Context.MODE_PRIVATE).getString("paramInfos","{}");
    }
}
