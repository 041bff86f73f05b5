/*
 * Lists check records, one row per ReviewListBean showing its card and order number. When a row's
 * download button is pressed, that row's order number goes to the DownloadListener. Row views are
 * inflated once and then reused.
 */
package com.prinolix.qrcode.hubei.xianning.view.adapter;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.net.getbean.QueryCardCarefulBean.*;

import java.util.*;

public class CardcarefulrecordsLvAdapter extends ArrayAdapter<ReviewListBean> {
    private DownloadListener downloadListener;

    public CardcarefulrecordsLvAdapter(Context context,ArrayList<ReviewListBean> reviewListBeans,DownloadListener downloadListener){
        super(context,0,reviewListBeans);
        this.downloadListener=downloadListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both text fields and the click listener are reset below,
        // so a reused row never keeps another record's data.
        if (convertView==null)
            convertView=LayoutInflater.from(getContext()).inflate(R.layout.item_cardcarefulrecords,parent,false);
        ReviewListBean bean=getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_cardno)).setText(bean.getCardNo());
        ((TextView) convertView.findViewById(R.id.tv_orderno)).setText(bean.getMerchantOrderNo());
        // The lambda captures this position's bean, so rebinding a recycled view replaces its old
        // listener.
        convertView.findViewById(R.id.btn_download).setOnClickListener(v -> downloadListener.download(bean.getMerchantOrderNo()));
        return convertView;
    }

    public interface DownloadListener{
        void download(String merchantOrderNo);
    }
}
