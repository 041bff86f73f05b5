/*
 * Runs a card review flow in fl_content across three fragments, a review form, a payment page and
 * a success page, with frg_mark recording which one is showing. beforeLayout reads the isOldCard
 * extra and the stored parameters, and the title follows that flag. Order state lives in public
 * fields; here merchantOderNo is sent in the payment query and cleared by its callbacks, and isPay
 * gates that query. Returning to this activity with the pay page marked and isPay set sends
 * QueryOrderPayAction, and the reply is turned into a toast before the activity finishes.
 */
package com.prinolix.qrcode.hubei.xianning.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.bigtools.ToastUtils;
import com.prinolix.qrcode.hubei.xianning.fragment.cardcareful.FrgCardCareful;
import com.prinolix.qrcode.hubei.xianning.fragment.cardcareful.FrgCardCarefulPay;
import com.prinolix.qrcode.hubei.xianning.fragment.cardcareful.FrgCardCarefulSuccess;
import com.prinolix.qrcode.hubei.xianning.net.JsonComomUtils;
import com.prinolix.qrcode.hubei.xianning.net.action.QueryOrderPayAction;
import com.prinolix.qrcode.hubei.xianning.net.getbean.GetOrderPayBean;
import com.prinolix.qrcode.hubei.xianning.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hubei.xianning.parent.NormalTitleActivity;
import com.prinolix.qrcode.hubei.xianning.utils.LogUtils;

import java.util.ArrayList;

public class ActivityCardCheck extends NormalTitleActivity implements QueryOrderPayAction.Inter_Queryorderpayinfo {

    /**
     * Replaced in beforeLayout by the object parseAllInfo returns for the stored parameter JSON.
     */
    public LoadQrcodeParamBean loadQrcodeParamBean =new LoadQrcodeParamBean();
    /**
     * Read from the intent in beforeLayout, before onCreateInitView uses it to pick the title.
     */
    public boolean isOldCard;

    public String paymoney="";//支付金额
    public String platOrderId="";//订单id
    public String cardNo="";//城市卡号
    public String merchantOderNo="";//商户订单号
    public String frg_mark="";//当前显示页面的标记
    public boolean isPay=false;//是否支付

    private FrgCardCareful frgCardCareful;
    private FrgCardCarefulPay frgCardCarefulPay;
    private FrgCardCarefulSuccess frgCardCarefulSuccess;

    //支付宝支付回调
    public Handler aliHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LogUtils.e("支付宝支付回调");
        }
    };

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean= (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(),loadQrcodeParamBean);
        // Defaults to false when the extra is missing, which selects the student title.
        isOldCard=getIntent().getBooleanExtra("isOldCard",false);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_cloudrechargecard);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        if (isOldCard){
            setTitle(getString(R.string.aty_careful_oldcard_title));
        }else {
            setTitle(getString(R.string.aty_careful_student_title));
        }

        // The flow always opens on the review form.
        showCardcareful();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("银联-支付宝支付回调");
        // onStart and onActivityResult can both fire on return from a payment app. The progress
        // check in requestQueryOrderPay stops the second one from sending a duplicate query while
        // the first is pending.
        if (frg_mark.equals(getString(R.string.cardcareful_mark_cardcarefulpay))&&isPay){
            requestQueryOrderPay();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("银联-云闪付支付回调");
        // requestCode and resultCode are not checked; the pay-page mark and isPay alone decide
        // whether to query.
        if (frg_mark.equals(getString(R.string.cardcareful_mark_cardcarefulpay))&&isPay){
            requestQueryOrderPay();
        }
    }

    public void showCardcareful(){
        frg_mark=getString(R.string.cardcareful_mark_cardcareful);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // The review fragment is created once and reused when shown again, while the pay and
        // success pages are rebuilt on every call.
        if (frgCardCareful==null)
            frgCardCareful=new FrgCardCareful();
        transaction.replace(R.id.fl_content,frgCardCareful);
        transaction.commitAllowingStateLoss();
    }

    public void showCardcarefulPay(){
        // Setting the mark to the pay value is what lets onStart and onActivityResult send the
        // payment query, as they compare frg_mark against this same string.
        frg_mark=getString(R.string.cardcareful_mark_cardcarefulpay);
        setTitle(getString(R.string.payhtml_title));
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        frgCardCarefulPay=new FrgCardCarefulPay();
        transaction.replace(R.id.fl_content,frgCardCarefulPay);
        transaction.commitAllowingStateLoss();
    }
    public void showSuccess(){
        frg_mark=getString(R.string.cardcareful_mark_cardcarefulsuccess);
        // The title is switched here, and showCardcareful never resets it, so it stays on the
        // success text.
        setTitle(getString(R.string.seniorcardrefund_refundsuccess_success));
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        frgCardCarefulSuccess=new FrgCardCarefulSuccess();
        transaction.replace(R.id.fl_content,frgCardCarefulSuccess);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
    }


    /**
     * 查询订单支付结果
     */
    private void requestQueryOrderPay(){
        // A visible dialog means a query is pending, so this call is skipped instead of sending a
        // second one.
        if (!progressIsShow()) {
            showProgress();
            new QueryOrderPayAction(this, this).sendAction(
                    "gateway",
                    "merchantOrderNo",
                    merchantOderNo
            );
        }
    }

    @Override
    public void onQueryorderpaySucces(ArrayList<String> getinfo) {
        // Cleared before the reply is read, on success and failure alike, so a later query sends
        // an empty value unless the field is set again.
        merchantOderNo="";
        dissmissProgress();
        try {
            String resultcode = getinfo.get(0);
            if (resultcode.equals("01")){
                GetOrderPayBean getOrderPayBean=new GetOrderPayBean();
                getOrderPayBean=(GetOrderPayBean) JsonComomUtils.parseAllInfo(getinfo.get(2),getOrderPayBean);
                // An empty list counts as a failed payment, more than one match is an error, and
                // exactly one order passes its status on; for example, one order with status
                // "success" gives the success toast and then finishes.
                if (getOrderPayBean.getOrderList().size()==0){
                    showOrderStatus("failed",true);
                    return;
                }
                if (getOrderPayBean.getOrderList().size()>1){
                    // Unlike showOrderStatus, which always finishes, this path shows the dialog
                    // and keeps the activity open.
                    showExceptionAlertDialog();
                    return;
                }
                showOrderStatus(getOrderPayBean.getOrderList().get(0).getOrderStatus(),true);
            }else {
                // Other result codes go to checkAllUpadate together with the whole reply.
                checkAllUpadate(resultcode, getinfo);
            }
        }catch (Exception e){
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryorderpayFaild(String resmsg) {
        merchantOderNo="";
        dissmissProgress();
        // The error dialog shows the failure message, and the activity stays open on the pay page.
        showExceptionAlertDialog(resmsg);
    }

    /**
     * 展示订单支付结果
     */
    public void showOrderStatus(String status, boolean queryOrderPay) {
        // TextUtils.equals accepts null, so a null status falls through to the failed toast, as
        // does any value other than "success", "unknown" or "submitSuccess", such as "pending".
        // Every branch ends in finish.
        if (TextUtils.equals(status, "success")) {
            ToastUtils.showToast(this, getString(R.string.cloudrecharge_toast_cloud_success));
        } else if(TextUtils.equals(status, "unknown")){
            ToastUtils.showToast(this, getString(R.string.cloudrecharge_toast_cloud_unknown));
        }else if(TextUtils.equals(status, "submitSuccess")){
            ToastUtils.showToast(this, getString(R.string.cloudrecharge_toast_cloud_submit_success));
        }else {
            ToastUtils.showToast(this, getString(R.string.cloudrecharge_toast_cloud_failed));
        }
        finish();
    }
}
