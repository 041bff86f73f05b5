/*
 * Looks up whether the logged-in phone has a bound invite code and shows one of two fragments to
 * match. Loading starts in afterLayout, which shows the progress dialog and sends
 * QueryBindInvitecodeAction with the login phone and "01". The reply comes back through the
 * Inter_QueryBindInvitevode callbacks this activity implements. A "01" result is parsed into
 * GetQueryBindInvitecodeBean and shows the have-code fragment with the code, "03" shows the
 * no-code fragment, and any other code goes to checkAllUpadate. Fragments can drive the same
 * progress dialog through the two public wrappers.
 */
package com.prinolix.qrcode.hubei.xianning.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.fragment.bindinvitecode.FrgBindInvitecodeHavecode;
import com.prinolix.qrcode.hubei.xianning.fragment.bindinvitecode.FrgBindInvitecodeNotcode;
import com.prinolix.qrcode.hubei.xianning.net.JsonComomUtils;
import com.prinolix.qrcode.hubei.xianning.net.action.QueryBindInvitecodeAction;
import com.prinolix.qrcode.hubei.xianning.net.getbean.GetQueryBindInvitecodeBean;
import com.prinolix.qrcode.hubei.xianning.parent.BackgroundTitleActivity;

import java.util.ArrayList;

public class ActivityBindInvitecode extends BackgroundTitleActivity implements QueryBindInvitecodeAction.Inter_QueryBindInvitevode{
    private QueryBindInvitecodeAction queryBindInvitecodeAction;
    /**
     * Seed object handed to JsonComomUtils.parseAllInfo; the returned object replaces it after a
     * "01" reply.
     */
    private GetQueryBindInvitecodeBean getQueryBindInvitecodeBean=new GetQueryBindInvitecodeBean();
    private FrgBindInvitecodeHavecode frgBindInvitecodeHavecode;
    private FrgBindInvitecodeNotcode frgBindInvitecodeNotcode;

    @Override
    protected void afterLayout() {
        super.afterLayout();
        // Shown before the request is sent; both callbacks dismiss it.
        showProgress();
        requestQueryBindInvitcode();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_bindinvitecode);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.bindinvitecode_title));
        setMyTitleColor(R.color.transparency);
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
    }

    public void requestQueryBindInvitcode(){
        // A new action is built on every call, and its reply lands in onQueryBindInvitevodeSucces
        // or onQueryBindInvitevodeFaild below.
        queryBindInvitecodeAction=new QueryBindInvitecodeAction(this,this);
        queryBindInvitecodeAction.sendAction(sharePreferenceLogin.getLoginPhone(),"01");
    }

    /**
     * frg_type 0 shows the have-code fragment with code under the CARDNO key; any other value
     * shows the no-code fragment with an empty Bundle and ignores code. Each call builds a new
     * fragment that replaces whatever fl_bindinvitecode_content holds.
     */
    public void showFrg(int frg_type,String code){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        if (frg_type==0){
            frgBindInvitecodeHavecode=new FrgBindInvitecodeHavecode();
            Bundle bundle=new Bundle();
            bundle.putString("CARDNO",code);
            frgBindInvitecodeHavecode.setArguments(bundle);
            transaction.replace(R.id.fl_bindinvitecode_content,frgBindInvitecodeHavecode);
        }else {
            frgBindInvitecodeNotcode=new FrgBindInvitecodeNotcode();
            Bundle bundle=new Bundle();
            frgBindInvitecodeNotcode.setArguments(bundle);
            transaction.replace(R.id.fl_bindinvitecode_content,frgBindInvitecodeNotcode);
        }
        // commitAllowingStateLoss lets the swap go through even when the reply arrives after the
        // activity state was saved, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public void showInvitecodePrpgress(){
        showProgress();
    }
    public void dissmissInvitecodeProgress(){
        dissmissProgress();
    }

    @Override
    public void onQueryBindInvitevodeSucces(ArrayList<String> getinfo) {
        dissmissProgress();
        try {
            // Element 0 is the result code and element 2 the JSON body; a short list, a null code
            // or a parse error falls to the catch and shows the generic dialog.
            String resultcode=getinfo.get(0);
            if (resultcode.equals("01")){
                getQueryBindInvitecodeBean= (GetQueryBindInvitecodeBean) JsonComomUtils.parseAllInfo(getinfo.get(2),getQueryBindInvitecodeBean);
                showFrg(0,getQueryBindInvitecodeBean.getCode());
            }else if (resultcode.equals("03")){
                showFrg(1,"");
            }else{
                checkAllUpadate(resultcode,getinfo);
            }
        }catch (Exception e){
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryBindInvitevodeFaild(String resmag) {
        dissmissProgress();
        showExceptionAlertDialog(resmag);
    }
}
