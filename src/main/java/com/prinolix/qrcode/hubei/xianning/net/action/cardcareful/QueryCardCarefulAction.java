/*
 * Asks queryCardCareful for the list of check records. It passes no fields, so the POST body is
 * empty, and the raw [code, msg, data] list comes back.
 */
package com.prinolix.qrcode.hubei.xianning.net.action.cardcareful;

import android.content.*;

import com.prinolix.qrcode.hubei.xianning.net.*;

import java.util.*;

public class QueryCardCarefulAction extends BaseAction<QueryCardCarefulAction.Inter_querycardcareful> {
    public QueryCardCarefulAction(Context context,Inter_querycardcareful inter){
        super(context,inter);
    }

    public void sendAction(){
        post("queryCardCareful",inter::onQueryCarefulSucces,inter::onQueryCarefulFaild);
    }

    public interface Inter_querycardcareful{
        void onQueryCarefulSucces(ArrayList<String> getinfo);
        void onQueryCarefulFaild(String resmsg);
    }
}
