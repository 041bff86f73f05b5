/*
 * Base screen: onCreate builds the preference helpers and a progress dialog, then runs five empty
 * hooks in a fixed order for subclasses to fill. The order is before-layout, layout, find views,
 * bind views, after-layout. The class also gives fragments and request callbacks one shared
 * progress dialog and shared error dialogs.
 */
package com.prinolix.qrcode.hubei.xianning.parent;

import android.app.*;
import android.os.*;
import android.support.v4.app.*;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.utils.*;

import java.util.*;

public class NormalTitleActivity extends FragmentActivity {
    protected SharePreferenceLogin sharePreferenceLogin;
    protected SharePreferenceParam sharePreferenceParam;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreferenceLogin=new SharePreferenceLogin(this);
        sharePreferenceParam=new SharePreferenceParam(this);
        // Created before the hooks run, so a subclass may call showProgress from any of them.
        progressDialog=new ProgressDialog(this);
        beforeLayout();
        // Subclasses set their content view here; the two view hooks that follow run only after
        // it.
        setActivityLayout();
        onCreateInitView();
        onCreatebindView();
        afterLayout();
    }

    protected void beforeLayout() {}

    protected void setActivityLayout() {}

    protected void onCreateInitView() {}

    protected void onCreatebindView() {}

    protected void afterLayout() {}

    public void showProgress(){
        progressDialog.show();
    }

    public void dissmissProgress(){
        progressDialog.dismiss();
    }

    /**
     * The tests poll this to tell when a request's callback has run.
     */
    public boolean progressIsShow(){
        return progressDialog.isShowing();
    }

    public void showExceptionAlertDialog(){
        // Generic text for failures that carry no usable server message, such as a parse error.
        showExceptionAlertDialog(getString(R.string.exception_msg));
    }

    public void showExceptionAlertDialog(String msg){
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok,null).show();
    }

    //a reply code the screen has no branch for
    public void checkAllUpadate(String resultcode,ArrayList<String> getinfo){
        // Only index 1, the reply's msg, is shown; resultcode is not used here.
        showExceptionAlertDialog(getinfo.get(1));
    }
}
