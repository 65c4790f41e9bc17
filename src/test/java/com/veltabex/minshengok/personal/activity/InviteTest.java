/*
 * Registers a second user with the logged-in user's invite code. It then checks the invite
 * screen's code and count, and that the QR image on the code screen decodes back to the same code.
 * Last, it checks that the record list shows the invited number masked.
 */
package com.veltabex.minshengok.personal.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veltabex.minshengok.request.ApiRequests;

import org.junit.Test;

import cn.soltafen.community.sale.R;
import server.ApiServer;

/** Invites: 我的 → personal info → 我的邀请. */
public class InviteTest extends PersonalPaths {

    @Test
    public void showsTheCountTheCodeItsQrAndTheInvitedUsers() throws Exception {
        Activity info = personalInfo(PHONE);
        String invited = "13900139000";
        // Registering through the request builders needs an SMS code first. That code is then read
        // back from ApiServer. The last register argument is the inviter's code, which is what
        // makes the invite count 1.
        send(ApiRequests.sendSms(invited, "1"));
        send(ApiRequests.register(invited, "pass1234", invited, ApiServer.smsCode(invited), "1002", "MS10001"));
        click(info, R.id.rl_scan);
        MyScanActivity scan = next();
        waitUntil(() -> !text(scan, R.id.myscan_codeedit_tv).isEmpty());
        assertEquals("MS10001", text(scan, R.id.myscan_codeedit_tv));
        assertEquals("邀请人数：1人", text(scan, R.id.scan_num_tv));

        click(scan, R.id.rl_my_code);
        MyCodeActivity code = next();
        // The QR bitmap's ARGB pixels are passed through ZXing's luminance source and hybrid
        // binarizer, so that QRCodeReader can decode the text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.codeimg_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("MS10001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        click(scan, R.id.rl_scan_record);
        ScanListActivity record = next();
        ListView rows = (ListView) record.findViewById(R.id.scanlist_lv);
        waitUntil(() -> rows.getChildCount() == 1);
        // The middle four digits are masked, so 13900139000 shows as 139****9000.
        assertEquals("139****9000", ((TextView) rows.getChildAt(0).findViewById(R.id.item_scan_name)).getText().toString());
    }
}
