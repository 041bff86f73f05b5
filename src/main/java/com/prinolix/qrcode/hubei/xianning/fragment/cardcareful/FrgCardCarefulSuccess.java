/*
 * Shows the card-check success text in a plain TextView that has no layout and no inputs.
 */
package com.prinolix.qrcode.hubei.xianning.fragment.cardcareful;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.prinolix.qrcode.hubei.xianning.R;

public class FrgCardCarefulSuccess extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view=new TextView(getActivity());
        view.setText(R.string.cardcareful_success);
        return view;
    }
}
