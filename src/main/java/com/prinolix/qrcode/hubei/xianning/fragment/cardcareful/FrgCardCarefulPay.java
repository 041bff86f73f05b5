/*
 * Pay step: shows the amount stored by the card-check form and opens the server's pay page in a
 * browser for the stored platOrderId.
 */
package com.prinolix.qrcode.hubei.xianning.fragment.cardcareful;

import android.content.*;
import android.net.*;
import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.activity.*;

public class FrgCardCarefulPay extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityCardCheck activity=(ActivityCardCheck) getActivity();
        View view=inflater.inflate(R.layout.frg_cardcareful_pay,container,false);
        ((TextView) view.findViewById(R.id.tv_money)).setText(activity.paymoney);
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            activity.isPay=true;
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.server_url)+"pay?platOrderId="+activity.platOrderId)));
        });
        return view;
    }
}
