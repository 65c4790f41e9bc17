/*
 * Registers a new user through the home, login and register screens while the device is on mobile
 * data, then checks the agent's register event. The event stays in the agent's database through an
 * upload made off Wi-Fi and leaves it once an upload runs on Wi-Fi. The static helpers from
 * MobclickAgentTest switch the network, drain the agent's worker, read the database, run the
 * upload and read what the collector received.
 */
package cn.soltafen.dc.deviceagent;

import static cn.soltafen.dc.deviceagent.MobclickAgentTest.drain;
import static cn.soltafen.dc.deviceagent.MobclickAgentTest.received;
import static cn.soltafen.dc.deviceagent.MobclickAgentTest.stored;
import static cn.soltafen.dc.deviceagent.MobclickAgentTest.upload;
import static cn.soltafen.dc.deviceagent.MobclickAgentTest.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.activity.RegisterActivity;
import com.veltabex.minshengok.user.activity.UserAppTest;

import org.junit.Test;

import collector.Collector;
import server.ApiServer;

/**
 * A user registers through the app: the agent stores the register event, keeps it off Wi-Fi and
 * uploads it to the collector stand-in on Wi-Fi.
 */
public class RegisterStatsTest extends UserAppTest {
    static final String PHONE = "13700137000";

    @Test
    public void registerEventIsStoredThenUploadedOnWifi() throws Exception {
        Collector.start();
        Collector.reset();
        // Off Wi-Fi, so the first upload below must send nothing and leave the record stored.
        wifi(false);
        // the shop the user picked on an earlier visit
        UserManager.setShopId("1001");
        click(openLogin(startToHome()), R.id.tv_login_register);
        RegisterActivity register = next();
        type(register, R.id.et_register_username, PHONE);
        click(register, R.id.btn_register_getsms);
        // The register screen asks the server for a code, and the code can be typed only once the
        // server has recorded it for this phone.
        waitUntil(() -> ApiServer.smsCode(PHONE) != null);
        type(register, R.id.et_register_sms, ApiServer.smsCode(PHONE));
        type(register, R.id.et_register_pwd, "pass1234");
        type(register, R.id.et_register_pwd_confirm, "pass1234");
        click(register, R.id.cb_register);
        click(register, R.id.btn_register);
        waitUntil(register::isFinishing);
        // Lets the agent's worker finish writing the register event before the database is read.
        drain();
        // Read after registration so that the expected params can carry the new user's id.
        String userId = UserManager.getUser().getId();

        upload();
        assertEquals(1, stored(1).size());
        // Nothing carrying this phone reached the event endpoint, so the upload off Wi-Fi sent no
        // register event.
        assertFalse(received(1, "params").toString().contains(PHONE));

        wifi(true);
        upload();
        // with the manifest's app key and channel
        assertTrue(received(1, "appkey", "channel", "eventid", "params").contains("_trackEvent minshengok official register {\"phone\":\"" + PHONE
                + "\",\"shopId\":\"1001\",\"userId\":\"" + userId + "\"}"));
        // The upload on Wi-Fi removes the record once it has been sent.
        assertTrue(stored(1).isEmpty());
    }
}
