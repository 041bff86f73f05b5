/*
 * Posts queryOrderPay with a type and one caller-chosen key/value pair, and returns the raw [code,
 * msg, data] list.
 */
package com.prinolix.qrcode.hubei.xianning.net.action;

import android.content.*;

import com.prinolix.qrcode.hubei.xianning.net.*;

import java.util.*;

public class QueryOrderPayAction extends BaseAction<QueryOrderPayAction.Inter_Queryorderpayinfo> {
    public QueryOrderPayAction(Context context,Inter_Queryorderpayinfo inter){
        super(context,inter);
    }

    public void sendAction(String type,String key,String value){
        // key is the form field name itself, e.g. key merchantOrderNo with value M1 adds
        // merchantOrderNo=M1 after the type field.
        post("queryOrderPay",inter::onQueryorderpaySucces,inter::onQueryorderpayFaild,"type",type,key,value);
    }

    public interface Inter_Queryorderpayinfo{
        void onQueryorderpaySucces(ArrayList<String> getinfo);
        void onQueryorderpayFaild(String resmsg);
    }
}
