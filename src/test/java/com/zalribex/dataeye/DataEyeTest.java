/*
 * Checks the analytics bridge. Reports from the game must reach the SDK with their values. Online
 * config must be applied, saved, restored after the in-memory copy is dropped, answered to the
 * game, and announced on the main thread. SDK calls show up as lines under the DataEye tag, each
 * naming the call and its argument list.
 */
package com.zalribex.dataeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.config.ConfigCallback;
import com.dataeye.config.OnlineConfig;
import com.dataeye.model.ConfigResponse;
import com.zalribex.GameTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DataEyeTest extends GameTest {

    @Test
    public void reportsReachTheSdkWithTheirValues() {
        call("DataEye.login", "{\"accountId\":\"a1\"}");
        call("DataEye.login", "{\"accountId\":\"a1\",\"gameServer\":\"s1\"}");
        call("DataEye.buyItem", "{\"itemId\":\"i1\",\"itemType\":\"gem\",\"itemCnt\":2,\"vituralCurrency\":30,"
                + "\"currencyType\":\"gold\",\"consumePoint\":\"shop\"}");
        call("DataEye.paymentSuccess", "{\"orderId\":\"o1\",\"iapId\":\"p1\",\"currencyAmount\":6.5,"
                + "\"currencyType\":\"CNY\",\"paymentType\":\"sdk\"}");
        // Extra keys such as other are ignored, and only eventId is passed on.
        call("DataEye.onEvent", "{\"eventId\":\"e1\",\"other\":1}");
        // A login without accountId and a buyItem without the currency fields must log nothing,
        // which is why the expected list ends after five entries.
        call("DataEye.login", "{\"gameServer\":\"s1\"}");
        call("DataEye.buyItem", "{\"itemId\":\"i1\",\"itemType\":\"gem\",\"itemCnt\":2}");
        assertEquals(Arrays.asList("DCAccount.login [a1]", "DCAccount.login [a1, s1]",
                "DCItem.buy [i1, gem, 2, 30, gold, shop]",
                "DCVirtualCurrency.paymentSuccess [o1, p1, 6.5, CNY, sdk]", "DCEvent.onEvent [e1]"),
                lines("DataEye"));
    }

    @Test
    public void onlineConfigIsStoredRestoredAndAnsweredToTheGame() throws Exception {
        call("DataEye.initConfig", "{\"appId\":\"app\",\"channel\":\"ch\"}");
        final List<String> heard = new ArrayList<String>();
        OnlineConfig.setCallback(new ConfigCallback() {
            @Override
            public void onConfigParamsLoaded() {
                heard.add("loaded");
            }
        });
        ConfigResponse response = new ConfigResponse();
        response.tag = "t1";
        response.params.put("greeting", "hi");
        // applyConfig must keep the tag and params and call the callback exactly once. The
        // callback is cleared right after so later steps and tests do not trigger it.
        OnlineConfig.applyConfig(response);
        OnlineConfig.setCallback(null);
        assertEquals("t1", OnlineConfig.getETag());
        assertEquals("hi", OnlineConfig.configParams.get("greeting"));
        assertEquals(Arrays.asList("loaded"), heard);

        // With the in-memory params dropped, a second initConfig must restore them from storage,
        // so the saved copy is what answers below.
        OnlineConfig.configParams = null;
        call("DataEye.initConfig", "{\"appId\":\"app\",\"channel\":\"ch\"}");
        assertEquals("hi", OnlineConfig.configParams.get("greeting"));
        new DataEye().new RT_getCfgParamsStr().init();
        // A known key must answer its stored value, and an absent key the supplied default, each
        // as a reply under the same interface name.
        call("DataEye.getCfgParamsStr", "{\"key\":\"greeting\",\"defaultValue\":\"d\"}");
        call("DataEye.getCfgParamsStr", "{\"key\":\"absent\",\"defaultValue\":\"d\"}");
        assertEquals(Arrays.asList("DataEye.getCfgParamsStr {\"value\":\"hi\"}",
                "DataEye.getCfgParamsStr {\"value\":\"d\"}"), replies());

        final Thread[] ranOn = new Thread[1];
        // notifyListener is called from a plain thread, and the one-element array carries out the
        // thread the listener actually ran on.
        Thread caller = new Thread(new Runnable() {
            @Override
            public void run() {
                OnlineConfig.notifyListener(true, new ConfigParamsUpdateListener() {
                    @Override
                    public void onParamsUpdated(boolean updated) {
                        assertTrue(updated);
                        ranOn[0] = Thread.currentThread();
                    }
                });
            }
        });
        caller.start();
        // join ensures the notification has been posted before idle runs it, and the listener must
        // then have run on the main looper's thread.
        caller.join();
        idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
        // Notifying also records a config-update event through the SDK's event call.
        assertTrue(lines("DataEye").contains("DCEvent.onEvent [DCConfigParams_update]"));
    }
}
