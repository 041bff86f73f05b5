/*
 * Lists the user's card review records and lets each row download an insurance policy file.
 * beforeLayout parses the stored parameter JSON into loadQrcodeParamBean, onCreateInitView sends
 * QueryCardCarefulAction, and onCreatebindView gives the ListView an adapter built on
 * reviewListBeans. The query reply refills that list and notifies the adapter. A row's download
 * sends ExportInsurancePolicyAction, and on success the saved file is opened from the app's
 * external download directory. One progress dialog covers both requests, and each callback
 * dismisses it.
 */
package com.prinolix.qrcode.hubei.xianning.activity;

import android.widget.ListView;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.bigtools.ToastUtils;
import com.prinolix.qrcode.hubei.xianning.net.JsonComomUtils;
import com.prinolix.qrcode.hubei.xianning.net.action.ExportInsurancePolicyAction;
import com.prinolix.qrcode.hubei.xianning.net.action.cardcareful.QueryCardCarefulAction;
import com.prinolix.qrcode.hubei.xianning.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hubei.xianning.net.getbean.QueryCardCarefulBean;
import com.prinolix.qrcode.hubei.xianning.parent.NormalTitleActivity;
import com.prinolix.qrcode.hubei.xianning.utils.CommonUtils;
import com.prinolix.qrcode.hubei.xianning.view.adapter.CardcarefulrecordsLvAdapter;

import java.io.File;
import java.util.ArrayList;

public class ActivityCardCarefulrecords extends NormalTitleActivity implements QueryCardCarefulAction.Inter_querycardcareful, ExportInsurancePolicyAction.Inter_exportInsurancePolicy {
    private ListView lv_records;
    private CardcarefulrecordsLvAdapter cardcarefulrecordsLvAdapter;
    /**
     * Passed to the adapter when it is built; the reply handler clears and refills this same
     * instance, then calls notifyDataSetChanged, and never assigns a new list.
     */
    private ArrayList<QueryCardCarefulBean.ReviewListBean> reviewListBeans=new ArrayList<>();
    private LoadQrcodeParamBean loadQrcodeParamBean=new LoadQrcodeParamBean();

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean= (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(),loadQrcodeParamBean);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_cardcarefulrecords);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.cardcarful_record_title));
        requestCardcareful();
    }

    private void requestCardcareful(){
        // A visible dialog is taken to mean a request is in flight, so the call does nothing and
        // queries don't stack.
        if (!progressIsShow()) {
            showProgress();
            new QueryCardCarefulAction(this, this).sendAction();
        }
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        initLvRecords();
    }

    private void initLvRecords(){
        lv_records= findViewById(R.id.lv_records);
        cardcarefulrecordsLvAdapter=new CardcarefulrecordsLvAdapter(this, reviewListBeans, new CardcarefulrecordsLvAdapter.DownloadListener() {
            @Override
            public void download(String merchantOrderNo) {
                // The export is sent before the dialog is shown, and with no progress check each
                // tap sends its own request.
                new ExportInsurancePolicyAction(ActivityCardCarefulrecords.this,ActivityCardCarefulrecords.this).sendAction(merchantOrderNo);
                showProgress();
            }
        });
        lv_records.setAdapter(cardcarefulrecordsLvAdapter);
    }

    @Override
    public void onQueryCarefulSucces(ArrayList<String> getinfo) {
        dissmissProgress();
        // Cleared before the result code is checked, so the old rows are dropped whatever the
        // reply holds.
        reviewListBeans.clear();
        try {
            String resultcode=getinfo.get(0);
            if (resultcode.equals("01")){
                QueryCardCarefulBean queryCardCarefulBean=new QueryCardCarefulBean();
                queryCardCarefulBean= (QueryCardCarefulBean) JsonComomUtils.parseAllInfo(getinfo.get(2),queryCardCarefulBean);
                // A null review list throws inside the try, so the user gets the generic dialog
                // rather than an empty list.
                reviewListBeans.addAll(queryCardCarefulBean.getReviewList());
                cardcarefulrecordsLvAdapter.notifyDataSetChanged();
            }else {
                checkAllUpadate(resultcode,getinfo);
            }
        }catch (Exception e){
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryCarefulFaild(String resmsg) {
        // Only the dialog is dismissed; no message is shown and the list keeps its previous rows.
        dissmissProgress();
    }

    @Override
    public void onExportInsurancePolicySuccess(File file) {
        dissmissProgress();
        // Only the file's name is used: the path is rebuilt under the app's external "download"
        // files directory before CommonUtils.startExcelFileUsingX5 opens it.
        CommonUtils.startExcelFileUsingX5(this,getExternalFilesDir("download").getAbsolutePath() + File.separator + file.getName());
    }

    @Override
    public void onExportInsurancePolicyFailed(String resmsg) {
        dissmissProgress();
        // The server message is shown as a toast, not in a dialog, and the list stays as it was.
        ToastUtils.showToast(this,resmsg);
    }
}
