/*
 * Card-check entry form: it validates the typed card number, stores it on the hosting
 * ActivityCardCheck, shows that activity's progress dialog and posts a cardCareful request. The
 * reply comes back on the main thread through onCardCarefulSucces or onCardCarefulFaild. Both
 * close the progress dialog and then move the activity to its success, pay or error view. The
 * order fields written onto the activity here are the ones the pay fragment reads later.
 */
package com.prinolix.qrcode.hubei.xianning.fragment.cardcareful;

import android.os.*;
import android.support.v4.app.*;
import android.text.*;
import android.view.*;
import android.widget.*;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.activity.*;
import com.prinolix.qrcode.hubei.xianning.bigtools.*;
import com.prinolix.qrcode.hubei.xianning.net.*;
import com.prinolix.qrcode.hubei.xianning.net.action.cardcareful.*;
import com.prinolix.qrcode.hubei.xianning.net.getbean.GetOrderPayBean.*;

import java.util.*;

public class FrgCardCareful extends Fragment implements CardCarefulAction.Inter_cardcareful {
    private ActivityCardCheck activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only ActivityCardCheck may host this fragment; the cast fails otherwise, and every
        // handler below writes to that activity's fields.
        activity=(ActivityCardCheck) getActivity();
        View view=inflater.inflate(R.layout.frg_cardcareful,container,false);
        EditText et_cardno=view.findViewById(R.id.et_cardno);
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String cardNo=et_cardno.getText().toString().trim();
            // Input that is empty after trimming only shows a toast and sends nothing, so no
            // progress dialog is left open.
            if (TextUtils.isEmpty(cardNo)){
                ToastUtils.showToast(activity,getString(R.string.cardcareful_cardno_empty));
                return;
            }
            // Stored before the request goes out, so the activity holds the number whatever the
            // reply turns out to be.
            activity.cardNo=cardNo;
            activity.showProgress();
            new CardCarefulAction(activity,this).sendAction(cardNo,activity.isOldCard);
        });
        return view;
    }

    @Override
    public void onCardCarefulSucces(ArrayList<String> getinfo) {
        activity.dissmissProgress();
        try {
            String resultcode=getinfo.get(0);
            if (resultcode.equals("01")){
                // Index 2 is the data field's JSON text, which is mapped onto a single order.
                OrderListBean order=(OrderListBean) JsonComomUtils.parseAllInfo(getinfo.get(2),new OrderListBean());
                activity.merchantOderNo=order.getMerchantOrderNo();
                activity.platOrderId=order.getPlatOrderId();
                activity.paymoney=order.getAmount();
                // A zero amount, e.g. "0.00", skips payment and goes straight to success. A null
                // or non-numeric amount throws here and lands in the catch below.
                if (Double.parseDouble(order.getAmount())==0){
                    activity.showSuccess();
                }else {
                    activity.showCardcarefulPay();
                }
            }else {
                // Any code other than "01" goes to the activity's shared handler, which in the
                // base class shows the reply's msg.
                activity.checkAllUpadate(resultcode,getinfo);
            }
        }catch (Exception e){
            // Missing fields, a null bean or a bad amount all end in the generic error dialog.
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onCardCarefulFaild(String resmsg) {
        // resmsg is the exception message passed on by BaseAction and may be null.
        activity.dissmissProgress();
        activity.showExceptionAlertDialog(resmsg);
    }
}
