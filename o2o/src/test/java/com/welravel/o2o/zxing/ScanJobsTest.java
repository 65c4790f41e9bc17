/*
 * Drives the QR scanner with an image fed through the album picker in place of the camera. A
 * helper opens the scanner from the main screen, checks its viewfinder shading, writes a generated
 * code as a PNG and returns it as the picker's result, then relays the scanner's own result to the
 * main screen. The test scans a loan link, a plain web address and a blank image in turn, checking
 * the loan detail extras, the web screen's URL and the alert text.
 */
package com.welravel.o2o.zxing;

import static com.welravel.o2o.doinvest.InvestJobsTest.alert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veltabex.minshengok.codescan.camera.CameraManager;
import com.welravel.o2o.O2oTest;
import com.welravel.o2o.loandetailofinvest.LoanDetailOfInvestActivity;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The scanner from tab B's scan button (the program's scan view over it, clear in
 * the framing rect) reads an image of the album: a loan's code, a portal's URL, or no code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobsTest extends O2oTest {

    /** The scanner, started for the main screen's result, given the album's image with the text as a QR code (none when null). */
    static ZxingActivity scan(MainTabActivity main, String text) throws Exception {
        main.presenter.getScanView().performClick();
        // The scan button starts the scanner for a result; the request is kept so the scanner's
        // answer can be routed back to it at the end.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ZxingActivity scanner = open(main, ZxingActivity.class).get();
        Bitmap screen = Bitmap.createBitmap(scanner.getViewfinderView().getWidth(), scanner.getViewfinderView().getHeight(), Bitmap.Config.ARGB_8888);
        scanner.getViewfinderView().draw(new Canvas(screen));
        // Under native graphics the viewfinder really draws. It is translucent black outside the
        // framing rect and fully transparent at the rect's centre.
        assertEquals(0x99000000, screen.getPixel(0, 0));
        assertEquals(0, screen.getPixel(CameraManager.get().getFramingRect().centerX(), CameraManager.get().getFramingRect().centerY()));
        findText(scanner.getWindow().getDecorView(), "相册").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).getNextStartedActivity();
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        // A null text gives an all-white 240 by 240 matrix, so the image holds no code at all.
        BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                if (code.get(x, y)) {
                    image.setPixel(x, y, Color.BLACK);
                }
            }
        }
        File file = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The temp PNG's file URI comes back as the picker's OK result, which is what makes the
        // scanner read the image.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The scanner's result is passed to the main screen only once the scanner is finishing;
        // otherwise nothing is delivered.
        if (scanner.isFinishing()) {
            shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        }
        return scanner;
    }

    @Test
    public void loanCodeOpensTheLoanPortalUrlTheWebScreenAndNoCodeSaysSo() throws Exception {
        // Any media the scanner plays is given a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo(200, 0));
        MainTabActivity main = start().get();
        scan(main, "http://m.lending-portal.example/loan?msb_code_value=1002_7");
        Intent detail = open(main, LoanDetailOfInvestActivity.class).getIntent();
        // The value after msb_code_value splits at the underscore: 1002_7 gives loan id "1002" and
        // code id "7".
        assertEquals("1002", detail.getStringExtra("IntentKeyOfLoanId"));
        assertEquals("7", detail.getStringExtra("INTENT_KEY_CODE_ID"));

        ZxingActivity portal = scan(main, "https://www.lending-portal.example/activity/spring");
        // For a plain address the web screen is opened from the scanner, so it is looked up on the
        // scanner rather than on the main screen.
        assertEquals("https://www.lending-portal.example/activity/spring", open(portal, WebActivity.class).getIntent().getStringExtra("URLKey"));

        scan(main, null);
        // The blank image ends in this unrecognised-code alert.
        assertEquals("未识别到有效的二维码", alert());
    }
}
