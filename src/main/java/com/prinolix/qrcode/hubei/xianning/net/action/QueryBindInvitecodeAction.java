/*
 * Posts phone and type to queryBindInvitecode and passes the raw [code, msg, data] list to the
 * caller, which does any parsing of data itself.
 */
package com.prinolix.qrcode.hubei.xianning.net.action;

import android.content.*;

import com.prinolix.qrcode.hubei.xianning.net.*;

import java.util.*;

public class QueryBindInvitecodeAction extends BaseAction<QueryBindInvitecodeAction.Inter_QueryBindInvitevode> {
    public QueryBindInvitecodeAction(Context context,Inter_QueryBindInvitevode inter){
        super(context,inter);
    }

    public void sendAction(String phone,String type){
        // An empty phone is still sent; the tests expect the server's reply message to be shown as
        // an error dialog.
        post("queryBindInvitecode",inter::onQueryBindInvitevodeSucces,inter::onQueryBindInvitevodeFaild,"phone",phone,"type",type);
    }

    public interface Inter_QueryBindInvitevode{
        void onQueryBindInvitevodeSucces(ArrayList<String> getinfo);
        void onQueryBindInvitevodeFaild(String resmsg);
    }
}
