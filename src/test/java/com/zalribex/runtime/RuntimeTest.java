/*
 * Checks how the runtime answers calls from the game side. Each test sends a call by name with a
 * string argument through the GameTest helpers. It then checks either the replies collected or the
 * lines Robolectric's ShadowLog caught. getPackageName must answer exactly once, as its name, a
 * space and a JSON object of app info, and it must do so even when Bluetooth is unsupported.
 * logger.doLog must log JSON at the level its type names, under its tag; it must log other text at
 * debug under MO_LOGGER; and an unknown type or a missing key must log only an error under RTI.
 */
package com.zalribex.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.zalribex.GameTest;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLog;

public class RuntimeTest extends GameTest {

    @Test
    public void getPackageNameAnswersTheAppInfo() throws Exception {
        call("getPackageName", "");
        List<String> replies = replies();
        assertEquals(1, replies.size());
        // The reply itself is the failure message, so a wrong prefix shows the whole reply.
        assertTrue(replies.get(0), replies.get(0).startsWith("getPackageName {"));
        // Cutting the 15 characters of "getPackageName " leaves only the JSON object.
        JSONObject info = new JSONObject(replies.get(0).substring("getPackageName ".length()));
        assertEquals("com.zalribex.jczyt", info.getString("packageName"));
        assertEquals("1.0", info.getString("versionName"));
        assertEquals(1, info.getInt("versionCode"));
        // Only digits and uppercase A–F, exactly 32 of them, pass, so a lowercase or dashed id
        // fails.
        assertTrue(info.getString("deviceId").matches("[0-9A-F]{32}"));
    }

    @Test
    public void getPackageNameAnswersOnADeviceWithoutBluetooth() throws Exception {
        // With the shadow adapter reporting no Bluetooth, the device id must still come out in the
        // same 32-hex-digit form.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        call("getPackageName", "");
        List<String> replies = replies();
        assertEquals(1, replies.size());
        JSONObject info = new JSONObject(replies.get(0).substring("getPackageName ".length()));
        assertTrue(info.getString("deviceId").matches("[0-9A-F]{32}"));
    }

    @Test
    public void doLogLogsAtTheGivenLevel() {
        call("logger.doLog", "{\"type\":\"warn\",\"tag\":\"T\",\"content\":\"c\"}");
        call("logger.doLog", "{\"type\":\"error\",\"tag\":\"T\",\"content\":\"e\"}");
        call("logger.doLog", "plain text");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        // Only the two JSON calls count here, because the plain-text call must not log under T.
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("c", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("e", logs.get(1).msg);
        // get(0) throws if nothing was logged under MO_LOGGER, so this also asserts that the plain
        // text was logged there.
        ShadowLog.LogItem plain = ShadowLog.getLogsForTag("MO_LOGGER").get(0);
        assertEquals(Log.DEBUG, plain.type);
        assertEquals("plain text", plain.msg);
    }

    @Test
    public void doLogOfAnUnknownTypeOrAMissingKeyLogsNothingUnderTheTag() {
        call("logger.doLog", "{\"type\":\"trace\",\"tag\":\"T\",\"content\":\"c\"}");
        call("logger.doLog", "{\"type\":\"warn\",\"tag\":\"T\"}");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());
        List<ShadowLog.LogItem> rti = ShadowLog.getLogsForTag("RTI");
        // Only the last RTI entry is checked, since earlier RTI lines may exist; an empty list
        // throws here instead of failing the assert.
        assertEquals(Log.ERROR, rti.get(rti.size() - 1).type);
    }
}
