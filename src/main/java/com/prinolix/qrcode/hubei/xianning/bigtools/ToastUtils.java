/*
 * Shows a short toast with the given text; the screens use it for input errors and status
 * messages.
 */
package com.prinolix.qrcode.hubei.xianning.bigtools;

import android.content.*;
import android.widget.*;

public class ToastUtils {
    public static void showToast(Context context,String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
}
