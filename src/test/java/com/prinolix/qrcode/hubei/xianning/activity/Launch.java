/*
 * Runs as a test to open the activity named by a system property, after first storing the phone
 * property as the login. It then waits about five seconds for requests and prints the title, every
 * TextView's text in view order and the message of any open dialog.
 */
package com.prinolix.qrcode.hubei.xianning.activity;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

//the start: opens -Dactivity as README shows and prints its screen
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        ActivitiesTest.login(System.getProperty("phone",""));
        // The activity name is relative to this package, e.g. -Dactivity=ActivityCardCheck;
        // isOldCard is false unless the property is set to true.
        Activity activity=Robolectric.buildActivity(Class.forName(getClass().getPackageName()+"."+System.getProperty("activity")).asSubclass(Activity.class),
                new Intent().putExtra("isOldCard",Boolean.getBoolean("isOldCard"))).setup().get();
        // The condition is never true, so this always waits the full 50 rounds for callbacks.
        ActivitiesTest.await(() -> false);
        System.out.println("title: "+activity.getTitle());
        print(activity.findViewById(android.R.id.content));
        AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
        if (dialog!=null&&dialog.isShowing())
            print(dialog.findViewById(android.R.id.message));
    }

    /**
     * Walks the views depth-first: a TextView's text is printed, and a ViewGroup's children are
     * visited in order. A Button, being a TextView, prints its label.
     */
    private static void print(View view){
        if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        for (int i=0;view instanceof ViewGroup&&i<((ViewGroup) view).getChildCount();i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
