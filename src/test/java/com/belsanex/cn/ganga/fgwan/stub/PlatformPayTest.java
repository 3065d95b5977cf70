/*
 * Tests the adapter's payment, role-data reporting, exit dialog and lifecycle forwarding. Each
 * SQwanCore call is checked through the line it logs under the SQwanCore tag, and each answer
 * through Java's replies to JavaScript. PAY is a game pay request with a price of 1250 and item
 * gems.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.sqwan.msdk.SQwanCore;
import com.zalribex.GameTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlatformPayTest extends GameTest {
    private static final String PAY = "{\"price\":1250,\"callBackInfo\":\"o-1\",\"itemName\":\"gems\"}";

    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    /** The arguments of the latest SQwanCore.pay, from the currency name on. */
    private static String lastPay() {
        // Keeps the latest logged pay line, cut from the currency name onwards. It stays empty
        // when no pay was logged, and the tests use that to prove the SDK was never asked to pay.
        String pay = "";
        for (String line : lines("SQwanCore")) {
            pay = line.startsWith("pay ") ? line.substring(line.indexOf(" 元宝 ")) : pay;
        }
        return pay;
    }

    @Test
    public void payNeedsALoginAndAnswersThroughTheSdk() {
        // Before any login, pay stops at a toast and reaches neither the SDK nor JavaScript.
        call("pay_toJava", PAY);
        assertTrue(ShadowToast.showedToast("用户未登录"));
        assertEquals("", lastPay());
        assertTrue(replies().isEmpty());

        call("login_toJava", "");
        call("pay_toJava", PAY);
        // Price 1250 divided by 100 with the remainder dropped gives the amount 12. The 10 after
        // it matches SQwanConfig's exchange rate.
        assertTrue(lastPay(), lastPay().endsWith(" 12 10"));
        // While SQwanCore is not paying, the failure comes back as playFailed with the reason
        // unpaid.
        assertEquals("playFailed_toJs unpaid", last(replies()));
        // setPaying(true) makes the SDK report success. The finally resets it, since getInstance
        // returns an instance shared by later tests.
        SQwanCore.getInstance().setPaying(true);
        try {
            call("pay_toJava", PAY);
        } finally {
            SQwanCore.getInstance().setPaying(false);
        }
        // The success reply has an empty message, hence the trailing space.
        assertEquals("playSuc_toJs ", last(replies()));
    }

    @Test
    public void aPriceThatIsNotWholeFenFailsThePay() {
        call("login_toJava", "");
        // A fractional price fails before the SDK is reached. The reason sent to the game begins
        // with the exception class name, and no pay line is logged.
        call("pay_toJava", "{\"price\":12.5,\"callBackInfo\":\"o-1\",\"itemName\":\"gems\"}");
        assertTrue(last(replies()), last(replies()).startsWith("playFailed_toJs java.lang.ClassCastException"));
        assertEquals("", lastPay());
    }

    @Test
    public void chargeReachesTheSdkWithNoMoneyAndReportsToItsListener() {
        final List<String> heard = new ArrayList<String>();
        // Charges directly with a PayInfo, not through the game interface. Although 600 × 2 is
        // 1200, the SDK is expected to get an amount of 0, and the listener hears the order number
        // before the unpaid failure.
        PayInfo payInfo = new PayInfo();
        payInfo.unitPrice = 600;
        payInfo.defaultCount = 2;
        payInfo.itemName = "coins";
        payInfo.payCallback = new SFOnlinePayResultListener() {
            @Override
            public void onSuccess(String orderInfo) {
                heard.add("success");
            }

            @Override
            public void onFailed(String reason) {
                heard.add("failed " + reason);
            }

            @Override
            public void onOderNo(String orderNo) {
                heard.add("order");
            }
        };
        new AdapterFactory().charger().charge(main.get(), payInfo);
        assertTrue(lastPay(), lastPay().endsWith(" 0 10"));
        assertEquals(Arrays.asList("order", "failed unpaid"), heard);
    }

    @Test
    public void roleDataReachesTheSdkAndLaterPays() {
        // Role fields arrive as strings and must reach submitRoleInfo with zoneId renamed to
        // serverId and zoneName to serverName.
        call("setRoleData_toJava", "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
                + "\"zoneId\":\"z1\",\"zoneName\":\"Zone1\"}");
        String submitted = last(lines("SQwanCore"));
        assertTrue(submitted, submitted.startsWith("submitRoleInfo "));
        for (String field : new String[] {"roleId=r1", "roleName=Hero", "roleLevel=12", "serverId=z1", "serverName=Zone1"}) {
            assertTrue(submitted, submitted.contains(field));
        }
        call("login_toJava", "");
        call("pay_toJava", PAY);
        // The stored role data fills the pay call: zone id and name come right after the currency
        // name, and role id, name and level come right before amount 12 and rate 10.
        assertTrue(lastPay(), lastPay().startsWith(" 元宝 z1 Zone1 ") && lastPay().endsWith(" r1 Hero 12 12 10"));

        // createrole sends the new name and keeps the stored roleId, levelup sends the new level,
        // and statistics passes its raw string to submitStatisticsInfo.
        new AdapterFactory().extend().setData(main.get(), "createrole", "{\"RoleName\":\"Knight\"}");
        String created = last(lines("SQwanCore"));
        assertTrue(created, created.startsWith("creatRoleInfo ") && created.contains("roleName=Knight")
                && created.contains("roleId=r1"));
        new AdapterFactory().extend().setData(main.get(), "levelup", "{\"RoleLevel\":\"13\"}");
        String upgraded = last(lines("SQwanCore"));
        assertTrue(upgraded, upgraded.startsWith("upgradeRoleInfo ") && upgraded.contains("roleLevel=13"));
        new AdapterFactory().extend().setData(main.get(), "statistics", "s1");
        assertEquals("submitStatisticsInfo statistics s1", last(lines("SQwanCore")));

        // Numeric JSON values for id, level and zone are also accepted and reach the SDK as their
        // decimal text.
        call("setRoleData_toJava", "{\"roleId\":7,\"roleName\":\"Hero\",\"roleLevel\":14,\"zoneId\":2,\"zoneName\":\"Zone2\"}");
        submitted = last(lines("SQwanCore"));
        assertTrue(submitted, submitted.contains("roleId=7") && submitted.contains("roleLevel=14") && submitted.contains("serverId=2"));
    }

    @Test
    public void backShowsTheExitDialogAndCancelStays() {
        // A back key press must open the SDK's exit dialog, and its negative button must close the
        // dialog without finishing Main.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("showExitDailog", last(lines("SQwanCore")));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // Each lifecycle step must reach the SDK once and in order. GameTest cleared the log after
        // setup, so only these five lines appear, and destroyMain then skips the already destroyed
        // Main.
        main.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("onPause", "onResume", "onPause", "onStop", "onDestroy"), lines("SQwanCore"));
    }
}
