/*
 * Submits a card number for checking, with the old-card flag sent as the text true or false, and
 * returns the raw [code, msg, data] list to FrgCardCareful's callbacks.
 */
package com.prinolix.qrcode.hubei.xianning.net.action.cardcareful;

import android.content.*;

import com.prinolix.qrcode.hubei.xianning.net.*;

import java.util.*;

public class CardCarefulAction extends BaseAction<CardCarefulAction.Inter_cardcareful> {
    public CardCarefulAction(Context context,Inter_cardcareful inter){
        super(context,inter);
    }

    public void sendAction(String cardNo,boolean isOldCard){
        post("cardCareful",inter::onCardCarefulSucces,inter::onCardCarefulFaild,"cardNo",cardNo,"oldCard",String.valueOf(isOldCard));
    }

    public interface Inter_cardcareful{
        void onCardCarefulSucces(ArrayList<String> getinfo);
        void onCardCarefulFaild(String resmsg);
    }
}
