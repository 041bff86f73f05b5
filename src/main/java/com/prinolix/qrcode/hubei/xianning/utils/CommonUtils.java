/*
 * Opens a local file with any app that handles the Excel MIME type, using a plain file URI.
 */
package com.prinolix.qrcode.hubei.xianning.utils;

import android.content.*;
import android.net.*;

import java.io.*;

//startExcelFileUsingX5 stands in for the X5 file reader, which cannot run here
public class CommonUtils {
    public static void startExcelFileUsingX5(Context context,String path){
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),"application/vnd.ms-excel"));
    }
}
