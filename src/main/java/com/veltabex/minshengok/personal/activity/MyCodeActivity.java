/*
 * Renders the string passed under the "myScanCode" extra as a QR code and shows it in the bound
 * image view. generateQrCode encodes it with ZXing's QRCodeWriter into a 200dp square, turns the
 * bit matrix into black and white ARGB pixels and sets the bitmap once.
 */
package com.veltabex.minshengok.personal.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veltabex.framework.util.DensityUtil;
import com.veltabex.minshengok.base.BaseActivity;

import java.util.Hashtable;

//个人信息-我的二维码
public class MyCodeActivity extends BaseActivity {

    private final String scanCodeKey = "myScanCode";

    @Bind(R.id.codeimg_iv)
    ImageView codeimg_iv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycode);
        ButterKnife.bind(this);
        //生成二维码
        generateQrCode(getIntent().getStringExtra(scanCodeKey));
    }

    //生成二维码对象
    private void generateQrCode(final String content) {
        try {
            // Null or empty content returns before encoding and leaves the image view without a
            // bitmap.
            if (content == null || "".equals(content) || content.length() < 1) {
                return;
            }

            // 生成二维码
            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII content be encoded in that character set.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // Width and height are equal; for example, a result of 400 gives a 160000-entry pixel
            // array below.
            int codeSize = DensityUtil.dp2px(this, 200.0F);
            BitMatrix encode = qrCodeWriter.encode(
                    content, BarcodeFormat.QR_CODE, codeSize, codeSize, hst);

            int[] pixels = new int[codeSize * codeSize];
            for (int y = 0; y < codeSize; y++) {
                for (int x = 0; x < codeSize; x++) {
                    if (encode.get(x, y)) {
                        // The index is row-major: with codeSize 400, module (x=3, y=1) lands at
                        // 1*400+3 = 403. Set modules become opaque black and all others opaque
                        // white.
                        pixels[y * codeSize + x] = 0xff000000;
                    } else {
                        pixels[y * codeSize + x] = 0xffffffff;
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(codeSize, codeSize,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeSize, 0, 0, codeSize, codeSize);
            codeimg_iv.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
