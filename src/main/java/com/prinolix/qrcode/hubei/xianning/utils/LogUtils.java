/*
 * Logs an error line under one fixed tag used for the whole app.
 */
package com.prinolix.qrcode.hubei.xianning.utils;

import android.util.*;

public class LogUtils {
    public static void e(String msg){
        Log.e("xianning",msg);
    }
}
