/*
 * Robolectric tests that drive the screens against a local stub server, started once for the
 * class. They log in through the same preferences that SharePreferenceLogin reads. Requests run on
 * real worker threads, so await sleeps and idles the main looper until a condition holds, letting
 * the posted callbacks run. Each test sets up an activity, waits for its progress dialog to close,
 * then checks views, toasts, dialogs and started intents.
 */
package com.prinolix.qrcode.hubei.xianning.activity;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.prinolix.qrcode.hubei.xianning.R;
import com.prinolix.qrcode.hubei.xianning.fragment.bindinvitecode.*;
import com.prinolix.qrcode.hubei.xianning.net.action.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.*;
import java.util.function.*;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.*;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @BeforeClass
    public static void startStub() throws Exception {
        // The stub listens on 8080, matching server_url. It gets one phone=code binding, so only
        // that phone has a bound code.
        Process server=new ProcessBuilder("python3","stubs/server.py","8080","13800000000=XN2026").start();
        // Kills the stub when the JVM exits, since no @AfterClass stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Gives the stub one second to start listening; if it starts more slowly, the first
        // request fails.
        Thread.sleep(1000);
    }

    static void login(String phone){
        // commit writes synchronously, so the phone is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login",Context.MODE_PRIVATE).edit().putString("phone",phone).commit();
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls at most 50 times, 100 ms apart, for about five seconds. On timeout it returns
        // silently, so a stalled request shows up as a failed assertion afterwards.
        for (int i=0;i<50&&!done.getAsBoolean();i++){
            Thread.sleep(100);
            // Runs the callbacks that BaseAction's worker thread queued through handler.post.
            ShadowLooper.idleMainLooper();
        }
    }

    private static ActivityBindInvitecode invitecode(String phone) throws Exception {
        login(phone);
        ActivityBindInvitecode activity=Robolectric.setupActivity(ActivityBindInvitecode.class);
        // Waits for the request started during activity creation to finish.
        await(() -> !activity.progressIsShow());
        return activity;
    }

    @Test
    public void invitecodeShowsTheBoundCode() throws Exception {
        // The phone bound at stub start gets a first fragment whose view is a TextView holding
        // XN2026.
        assertEquals("XN2026",((TextView) invitecode("13800000000").getSupportFragmentManager().getFragments().get(0).getView()).getText());
    }

    @Test
    public void invitecodeShowsNoCodeOrTheServersMessage() throws Exception {
        assertTrue(invitecode("13900000000").getSupportFragmentManager().getFragments().get(0) instanceof FrgBindInvitecodeNotcode);
        // An empty phone still sends a request, and the reply message is expected as an error
        // dialog.
        invitecode("");
        assertEquals("请先登录",Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static ActivityController<ActivityCardCheck> submit(String cardNo) throws Exception {
        ActivityController<ActivityCardCheck> controller=Robolectric.buildActivity(ActivityCardCheck.class).setup();
        ActivityCardCheck activity=controller.get();
        ((TextView) activity.findViewById(R.id.et_cardno)).setText(cardNo);
        // Clicks submit as a user would, running FrgCardCareful's listener.
        activity.findViewById(R.id.btn_submit).performClick();
        await(() -> !activity.progressIsShow());
        return controller;
    }

    @Test
    public void cardCheckReviewPayAndQueryOnReturn() throws Exception {
        // Empty input only shows a toast: no request is sent, so no error dialog may appear.
        submit("");
        assertEquals("城市卡号不能为空",getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ActivityController<ActivityCardCheck> controller=submit("4200123");
        ActivityCardCheck activity=controller.get();
        // A non-zero amount leads to the pay view, which shows the amount string as sent.
        assertEquals("10.00",((TextView) activity.findViewById(R.id.tv_money)).getText());
        activity.findViewById(R.id.btn_pay).performClick();
        // The pay page is expected as a browser intent with the stored order id appended.
        assertEquals("http://localhost:8080/pay?platOrderId="+activity.platOrderId,Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        // Simulates coming back from the browser; the activity is then expected to finish and show
        // the failure toast.
        controller.pause().stop().restart().start();
        await(activity::isFinishing);
        assertEquals("支付失败",getTextOfLatestToast());
    }

    @Test
    public void cardCheckOldCardTitleAndEveryOrderStatus() {
        // The isOldCard extra is expected to change the title.
        ActivityCardCheck activity=Robolectric.buildActivity(ActivityCardCheck.class,new Intent().putExtra("isOldCard",true)).setup().get();
        String shown=activity.getTitle()+"";
        // The expected string lists the title followed by the four toasts in this order, so each
        // status maps to one fixed text.
        for (String status:new String[]{"success","unknown","submitSuccess","paid"}){
            activity.showOrderStatus(status,true);
            shown+=","+getTextOfLatestToast();
        }
        assertEquals("老年卡审卡,支付成功,支付结果未知,支付已提交,支付失败",shown);
    }

    @Test
    public void recordsListDownloadAndRefusedExport() throws Exception {
        // Two submissions create two records; the CSV for the second must not contain the first
        // card.
        submit("4200123");
        String orderNo=submit("4200456").get().merchantOderNo;
        ActivityCardCarefulrecords activity=Robolectric.setupActivity(ActivityCardCarefulrecords.class);
        await(() -> !activity.progressIsShow());
        ListView list=activity.findViewById(R.id.lv_records);
        // Takes the last row, which is expected to be the record submitted last.
        View row=list.getAdapter().getView(list.getCount()-1,null,list);
        assertEquals("4200456",((TextView) row.findViewById(R.id.tv_cardno)).getText());
        assertEquals(orderNo,((TextView) row.findViewById(R.id.tv_orderno)).getText());
        row.findViewById(R.id.btn_download).performClick();
        await(() -> !activity.progressIsShow());
        // The export opens the saved file by URI, and its path leads to the CSV on disk.
        File file=new File(Shadows.shadowOf(activity).getNextStartedActivity().getData().getPath());
        assertEquals(orderNo+".csv",file.getName());
        String csv=new String(Files.readAllBytes(file.toPath()));
        assertTrue(csv,csv.contains("4200456")&&!csv.contains("4200123"));
        // Calls the action directly, with the activity as callback, to check that an unknown
        // order's error message reaches a toast.
        new ExportInsurancePolicyAction(activity,activity).sendAction("M999999");
        // Waits until any toast appears.
        await(() -> getTextOfLatestToast()!=null);
        assertEquals("没有这个订单",getTextOfLatestToast());
    }
}
