/*
 * Requests the CSV export for one order and saves the body as <order>.csv in the app's external
 * download folder, then hands the File to onExportInsurancePolicySuccess. A non-200 reply is read
 * as the usual JSON error, and its msg goes to the failure callback.
 */
package com.prinolix.qrcode.hubei.xianning.net.action;

import android.content.*;

import com.prinolix.qrcode.hubei.xianning.net.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;

public class ExportInsurancePolicyAction extends BaseAction<ExportInsurancePolicyAction.Inter_exportInsurancePolicy> {
    private String merchantOrderNo;

    public ExportInsurancePolicyAction(Context context,Inter_exportInsurancePolicy inter){
        super(context,inter);
    }

    public void sendAction(String merchantOrderNo){
        // Kept in a field because onReply, which names the file, runs later on the worker thread.
        this.merchantOrderNo=merchantOrderNo;
        post("exportInsurancePolicy",inter::onExportInsurancePolicySuccess,inter::onExportInsurancePolicyFailed,"merchantOrderNo",merchantOrderNo);
    }

    @Override
    protected Object onReply(HttpURLConnection connection) throws Exception {
        // The error body must be the {code,msg,data} JSON; its msg becomes the exception message,
        // and so the failure text.
        if (connection.getResponseCode()!=HttpURLConnection.HTTP_OK)
            throw new Exception(parse(connection.getErrorStream()).get(1));
        File file=new File(context.getExternalFilesDir("download"),merchantOrderNo+".csv");
        // REPLACE_EXISTING lets a repeat download of the same order overwrite the earlier file.
        Files.copy(connection.getInputStream(),file.toPath(),StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    public interface Inter_exportInsurancePolicy{
        void onExportInsurancePolicySuccess(File file);
        void onExportInsurancePolicyFailed(String resmsg);
    }
}
