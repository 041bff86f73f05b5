/*
 * Shows the fixed no-code message in a plain TextView; the tests tell that a phone has no bound
 * code by checking for this fragment's type.
 */
package com.prinolix.qrcode.hubei.xianning.fragment.bindinvitecode;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.prinolix.qrcode.hubei.xianning.R;

public class FrgBindInvitecodeNotcode extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view=new TextView(getActivity());
        view.setText(R.string.bindinvitecode_notcode);
        return view;
    }
}
