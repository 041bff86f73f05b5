package com.prinolix.qrcode.hubei.xianning.net;

import android.content.*;
import android.os.*;

import com.google.gson.*;
import com.prinolix.qrcode.hubei.xianning.R;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.function.*;

//POSTs a form to server_url+name on a background thread; the reply comes back on the main looper
public class BaseAction<I> {
    /**
     * Supplies the server_url string and, in subclasses, file locations; it is used from the
     * worker thread while the request runs.
     */
    protected Context context;
    protected I inter;

    public BaseAction(Context context,I inter){
        this.context=context;
        this.inter=inter;
    }

    protected <T> void post(String name,Consumer<T> succes,Consumer<String> faild,String... keyValues){
        // Bound to the main looper rather than the calling thread, so the callbacks land on the
        // main thread even when post is called from elsewhere.
        Handler handler=new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder form=new StringBuilder();
                // keyValues alternate name and value. Example: ("cardNo","42
                // 00","oldCard","false") gives cardNo=42+00&oldCard=false, since only values are
                // encoded. An odd count or a null value throws inside the try and reaches faild,
                // and no pairs at all send an empty body.
                for (int i=0;i<keyValues.length;i+=2)
                    form.append(i==0?"":"&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i+1],"UTF-8"));
                HttpURLConnection connection=(HttpURLConnection) new URL(context.getString(R.string.server_url)+name).openConnection();
                // setDoOutput makes HttpURLConnection send a POST, with the bytes written below as
                // the body.
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
                // The cast is unchecked, so T must match what onReply returns. Otherwise the
                // ClassCastException surfaces when the callback runs on the main thread, outside
                // this catch.
                T reply=(T) onReply(connection);
                handler.post(() -> succes.accept(reply));
            }catch (Exception e){
                // Every failure (network, HTTP status or bad JSON) is reported only as the
                // exception's message, which may be null.
                handler.post(() -> faild.accept(e.getMessage()));
            }
        }).start();
    }

    protected Object onReply(HttpURLConnection connection) throws Exception{
        // getInputStream throws on HTTP error statuses, so those replies go to faild.
        return parse(connection.getInputStream());
    }

    //{"code","msg","data"} as [code, msg, data as JSON text]
    protected ArrayList<String> parse(InputStream in) throws Exception{
        // The reply must be a JSON object with code and msg; if either is missing, this throws and
        // the error reaches faild.
        JsonObject json=JsonParser.parseReader(new InputStreamReader(in,"UTF-8")).getAsJsonObject();
        // data keeps its JSON text, e.g. {"amount":"10.00"}; a missing or null data field becomes
        // the string "null".
        return new ArrayList<>(Arrays.asList(json.get("code").getAsString(),json.get("msg").getAsString(),String.valueOf(json.get("data"))));
    }
}
