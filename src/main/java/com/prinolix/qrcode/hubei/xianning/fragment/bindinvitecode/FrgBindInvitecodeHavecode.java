/*
 * Shows a bound code as a bare TextView whose text is read from the CARDNO argument.
 */
package com.prinolix.qrcode.hubei.xianning.fragment.bindinvitecode;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

public class FrgBindInvitecodeHavecode extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view=new TextView(getActivity());
        // Needs an arguments bundle set before the fragment is shown; without one, getArguments()
        // returns null and this line throws.
        view.setText(getArguments().getString("CARDNO"));
        return view;
    }
}
