/*
 * Scans barcodes either live through the camera preview or from an image picked from the gallery,
 * and routes the decoded text through handleResult. The camera path starts in onResume: if the
 * surface already exists, initCamera opens the driver and builds a CaptureHandler; otherwise
 * surfaceCreated does this later, and onPause tears both down again. The gallery path goes from
 * onClick to onActivityResult, then cropBitmap, then decodeFromBitmap. handleResult either posts a
 * ScanLoanEvent directly, posts a LoanEvent and waits for resultListener, posts a RecommendEvent,
 * opens the URL on the allowed portal host, or shows an error dialog.
 */
package com.welravel.o2o.zxing;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.welravel.o2o.IdRes;
import com.welravel.o2o.RawIds;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.record.ScanRecord;
import com.welravel.o2o.record.ScanStatistics;
import com.welravel.o2o.event.data.LoanEvent;
import com.welravel.o2o.event.data.LoanStateEvent;
import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.event.action.OpenUrlEvent;
import com.welravel.o2o.event.action.RecommendEvent;
import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.user.LoginManager;
import com.welravel.o2o.util.AppUtil;
import com.veltabex.minshengok.codescan.camera.CameraManager;
import com.welravel.o2o.zxing.decoding.BitmapLuminanceSource;
import com.welravel.o2o.zxing.decoding.CaptureHandler;
import com.welravel.o2o.zxing.decoding.DecodeFormats;
import com.welravel.o2o.zxing.decoding.InactivityTimer;
import com.veltabex.minshengok.codescan.view.ViewfinderView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * Description: 二维码扫描并显示扫描结果 <br/>
 */
public class ZxingActivity extends BaseActivity<ZxingViewHolder> implements SurfaceHolder.Callback, View.OnClickListener {

    /** 从相册选择图片后的结果集区分 */
    private static int pickImageRequestCode = 1;

    /**
     * Notified in handleDecode on each decode and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;

    private MediaPlayer beepPlayer;

    /**
     * Recomputed on every onResume from the ringer mode, so a silent or vibrate-only phone gets no
     * beep.
     */
    private boolean playBeep;

    private boolean vibrate;

    /**
     * Only ever set to null here, so both CaptureHandler and decodeFromBitmap start from an empty
     * format list.
     */
    private Vector<BarcodeFormat> decodeFormats;


    /**
     * Tracks whether the preview surface currently exists; it decides whether onResume opens the
     * camera at once or waits for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Non-null only between a successful initCamera and the next onPause; getHandler exposes it as
     * is, including when it is null.
     */
    CaptureHandler captureHandler;
    private String characterSet;

    /** 从相册选取并解码的图片 */
    private Bitmap scannedBitmap = null;

    /** 二维码中解析出的借款信息 */
    String loanId = "";
    /**
     * loanId, codeId and recommendCode are written by handleResult before a LoanEvent is posted
     * and read back by resultListener, so they must hold the scanned values until the
     * LoanStateEvent arrives.
     */
    String codeId = "";
    String recommendCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewHolder = new ZxingViewHolder(this);
        // The camera manager is initialised here before any CameraManager.get() call in
        // initCamera, onPause or cropBitmap.
        CameraManager.init(getApplication());
        hasSurface = false;

        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**1.注册扫描结果监听*/
        if(!EventBus.getInstance().isRegistered(resultListener)) {
            EventBus.getInstance().register(resultListener);
        }

        /** 2.相机预览 */
        SurfaceView surfaceView = (SurfaceView) findViewById(IdRes.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // After a pause the surface usually survives, so the camera can be reopened directly; on
        // first start the callback triggers surfaceCreated instead.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer surfaces are needed for camera preview on older Android versions and are
            // ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Stops the decode loop and drops the handler, so the next initCamera builds a new one
            // on top of the reopened driver.
            captureHandler.quit();
            captureHandler = null;
        }
        // Releases the camera on every pause, so other apps can use it while this screen is in the
        // background.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: the timer, the beep player, then the gallery bitmap, and finally
        // unRegistListener before the base class.
        inactivityTimer.shutdown();

        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }

        if(scannedBitmap != null) {
            scannedBitmap.recycle();
            scannedBitmap = null;
        }

        unRegistListener();
        super.onDestroy();
    }

    /**
     * Any failure to open the driver shows a non-cancelable alert with type 1, which onConfirm
     * turns into finishing the screen. No CaptureHandler is created in that case.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            alertUnCancelableMsg("摄像头启动失败，请检查设置", 1);
            return;
        } catch (RuntimeException e) {
            alertUnCancelableMsg("摄像头启动失败，请检查设置", 1);
            return;
        } catch (Exception e) {
            alertUnCancelableMsg("摄像头启动失败，请检查设置", 1);
            return;
        }
        // Reuses an existing handler, so surfaceCreated and onResume cannot both create one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }

    }

    @Override
    public void onConfirm(int type) {
        if (type == 1) {
            // Confirming the camera-failure alert (type 1) closes the scanner with RESULT_OK.
            finishActivityAndSetResultOK(new Intent());
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            // The flag is set before opening the camera, so repeated surfaceCreated calls do not
            // open it again.
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume registers the callback and waits for a new surface.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return mViewHolder.getViewfinderView();
    }

    /**
     * Returns null while paused or before the camera has started.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        mViewHolder.getViewfinderView().drawViewfinder();

    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult
     *            The contents of the barcode.
     * @param barcode
     *            A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Any result, even a null one, counts as activity and triggers beep and vibration before
        // the result is checked.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        if (rawResult != null) {
            handleResult(rawResult);
        } else {
            showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg));
        }
    }

    private void initBeepSound() {
        // Builds the player only when beeping is allowed and none exists yet, so repeated resumes
        // reuse one prepared player.
        if (playBeep && beepPlayer == null) {
            // Lets the hardware volume keys adjust the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(RawIds.beep);
            try {
                // The raw resource is a slice of a larger file, so both its offset and its length
                // are passed, and the descriptor is closed once the data source is set.
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.10f, 0.10f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // If preparation fails, the player is dropped, and playBeepAndVibrate then skips
                // the sound but still vibrates.
                beepPlayer = null;
            }
        }
    }

    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            // start is called on every decode on the player that was prepared once; the completion
            // listener does nothing.
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 提示音播放结束的回调
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
        }
    };

    /**
     * Handles the reply to a LoanEvent on the main thread: it hides the progress view in every
     * case, and on success records the scan and posts ScanLoanEvent using the loanId and codeId
     * fields saved by handleResult.
     */
    private EventListener<LoanStateEvent> resultListener = new EventListener<LoanStateEvent>() {

        @Override
        public int threadMode() {
            return EventListener.MAIN_THREAD;
        }

        @Override
        public void handleEvent(LoanStateEvent event) {
            mViewHolder.getProgressView().setVisibility(View.GONE);
            if (event.isSuccess()) {
                ScanStatistics.save(new ScanRecord(loanId, codeId));

                EventBus.getInstance().post(new ScanLoanEvent(ZxingActivity.this, loanId, codeId));
            } else {
                showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), event.getMessage());
            }
        }
    };


    /**
     * 打开相册选中图片之后的回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled, and a null intent is ignored; resultCode is not
        // checked.
        if (requestCode == pickImageRequestCode && data != null) {
            final Uri uri = data.getData();
            try {
                InputStream imageStream = getContentResolver().openInputStream(uri);
                try {
                    // An image the platform cannot decode yields a null bitmap, which makes
                    // cropBitmap throw and lands in the catch below with the generic error.
                    scannedBitmap = BitmapFactory.decodeStream(imageStream);
                } finally {
                    if (imageStream != null) {
                        imageStream.close();
                    }
                }
                // The field now refers to the scaled copy, which is the one recycled on the next
                // pick or in onDestroy.
                scannedBitmap = cropBitmap(scannedBitmap);
                Result rawResult = decodeFromBitmap(scannedBitmap);
                if (rawResult != null) {
                    handleResult(rawResult);
                } else {
                    showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg));
                }
            } catch (Exception e) {
                showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg));
                e.printStackTrace();
            }
        }
    }

    /**
     * 从bitmap中解码得到rawResult
     *
     * @param scanBitmap
     */
    public Result decodeFromBitmap(Bitmap scanBitmap) {
        MultiFormatReader multiFormatReader = new MultiFormatReader();

        // 解码的参数
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        // 可以解析的编码类型
        Vector<BarcodeFormat> decodeFormats = this.decodeFormats;
        // With no formats configured, this tries one-dimensional, QR and Data Matrix formats
        // together.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();

            decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }

        // 设置解析配置参数
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        // 设置解析的字符编码为UTF-8
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        // 设置解析配置参数
        multiFormatReader.setHints(hints);

        // 开始对图像资源解码
        Result rawResult = null;

        try {
            // Any decode failure, including no code found, is caught and turns into a null result.
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new BitmapLuminanceSource(scanBitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rawResult;
    }

    /**
     * 按扫描框大小缩放图片
     *
     * @param scannedBitmap
     */
    public Bitmap cropBitmap(Bitmap scannedBitmap) {

        // Despite its name, this method scales the whole image rather than cutting out a region:
        // both dimensions are capped to the framing rectangle. For example, a 600x600 frame and a
        // 1200x800 photo give scales 0.5 and 0.75 and a 600x600 result, which may change the
        // aspect ratio.
        Rect croprect = CameraManager.get().getFramingRect();
        // 取得二维码的宽和高
        int barCodeWidth = croprect.width();
        int barCodeHeight = croprect.height();

        // 取得相册中的图片宽高
        int scannedWidth = scannedBitmap.getWidth();
        int scannedHeight = scannedBitmap.getHeight();

        // 计算得到的宽高不大于原图宽高
        barCodeWidth = (barCodeWidth > scannedWidth) ? scannedWidth : barCodeWidth;
        barCodeHeight = (barCodeHeight > scannedHeight) ? scannedHeight : barCodeHeight;

        float scaleWidth = ((float) barCodeWidth) / scannedWidth;
        float scaleHeight = ((float) barCodeHeight) / scannedHeight;

        // 对原图进行缩放
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(scannedBitmap, 0, 0, scannedWidth, scannedHeight, matrix, true);
    }

    /**
     * 根据result中的String类型值进行不同业务逻辑处理（如：http，loanId,recommend等）
     *
     * @param rawResult
     */
    private void handleResult(Result rawResult) {

        final String result = rawResult.getText();
        // Any text containing either marker is handled here, whether or not it is a URL. For
        // example, msb_code_value=123_456 gives loanId 123 and codeId 456.
        if (result.contains("msb_code_value") || result.contains("loanId")) {//扫描借款信息
            try {
                Map<String, String> resultMap = AppUtil.parseUrlParams(result);
                String msb_code_value = resultMap.get("msb_code_value");
                String outLoanId = null;
                String outCodeId = null;
                if (!AppUtil.isEmpty(msb_code_value)) {
                    String[] values = msb_code_value.split("_");
                    // A value without an underscore has only one part, so it falls back to the
                    // plain loanId and codeId parameters below; any parts after the second are
                    // ignored.
                    if (values != null && values.length > 1) {
                        outLoanId = values[0];
                        outCodeId = values[1];
                    }
                }
                if (outLoanId == null) {
                    outLoanId = resultMap.get("loanId");
                    outCodeId = resultMap.get("codeId");
                }

                if (AppUtil.isEmpty(outLoanId)) {
                    showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg));
                } else {
                    ScanStatistics.save(new ScanRecord(outLoanId, outCodeId));

                    EventBus.getInstance().post(new ScanLoanEvent(this, outLoanId, outCodeId));
                }

            } catch (Exception e) {
                // If parsing throws, text on the portal host is still opened as a page; anything
                // else gets the second error message.
                if (isPortalUrl(result)) {
                    EventBus.getInstance().post(new OpenUrlEvent(this, result));
                } else {
                    showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg1));
                }
            }
        } else if (result != null && result.length() != 0 && result.startsWith("http")) {//打开网页
            // Only http and https links to the portal host go further; every other http-prefixed
            // text shows an error.
            if (!isPortalUrl(result)) {
                showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg1));
                return;
            }
            if (result.contains("recommended")) {
                Map<String, String> resultMap = AppUtil.parseUrlParams(result);
                String value = resultMap.get("recommended");
                if (AppUtil.isEmpty(value) != true) {
                    // A referral code is only taken from logged-out users. A logged-in user gets
                    // an error and stays on the scanner; otherwise the event is posted and the
                    // screen closes without a result.
                    if (LoginManager.isLoggedIn()) {
                        showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title),
                                AppUtil.getString(StringRes.zxing_error_alreadylogined));
                        return;
                    }

                    EventBus.getInstance().post(new RecommendEvent(this, value));
                    finishActivityAndNotSetResult();
                } else {
                    showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg));
                }

            } else if (result.contains("loanId")) {
                try {
                    Map<String, String> resultMap = AppUtil.parseUrlParams(result);

                    String os_value = resultMap.get("os");
                    // A missing os parameter, or one other than "0" or "1", makes the link open as
                    // a page instead of starting a loan lookup.
                    if (os_value == null || os_value.length() == 0 || (!"0".equals(os_value) && !"1".equals(os_value))) {
                        EventBus.getInstance().post(new OpenUrlEvent(this, result));
                        return;
                    }
                    loanId = resultMap.get("loanId");
                    codeId = resultMap.get("codeId");
                    recommendCode = resultMap.get("recommendCode");
                    if (loanId == null || loanId.length() == 0) {
                        showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg));
                        return;
                    }
                    // The progress view stays visible until resultListener receives the
                    // LoanStateEvent and hides it.
                    mViewHolder.getProgressView().setVisibility(View.VISIBLE);

                    EventBus.getInstance().post(new LoanEvent(loanId));
                } catch (Exception e) {
                    EventBus.getInstance().post(new OpenUrlEvent(this, result));
                }

            } else {
                EventBus.getInstance().post(new OpenUrlEvent(this, result));
            }
        } else {
            showErrorDialog(AppUtil.getString(StringRes.zxing_error_msg_title), AppUtil.getString(StringRes.zxing_error_msg));
        }
    }

    private static boolean isPortalUrl(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return false;
            }
            scheme = scheme.toLowerCase(Locale.US);
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                return false;
            }
            host = host.toLowerCase(Locale.US);
            return "lending-portal.example".equals(host) || host.endsWith(".lending-portal.example");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private void showErrorDialog(String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        // The dialog cannot be dismissed by back or an outside tap: the positive button only
        // closes the dialog, while the negative one finishes the screen.
        builder.setCancelable(false);
        builder.setPositiveButton(AppUtil.getString(StringRes.zxing_error_btn1), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton(AppUtil.getString(StringRes.zxing_error_btn2), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.show();
    }

    /**
     * A single static ScanResultListener shared across instances; registerListener adds it to the
     * bus.
     */
    private static final EventListener<Event> globalListener = new ScanResultListener();

    public static final void registerListener() {
        EventBus.getInstance().register(globalListener);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        if (v == mViewHolder.getBackView()) {
            finish();
        } else if (v == mViewHolder.getAlbumView()) {
            // Frees the previous gallery bitmap before another pick replaces it.
            if (scannedBitmap != null) {
                scannedBitmap.recycle();
                scannedBitmap = null;
            }
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            /*适配Android 4.4 start**/
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            }
            /*适配Android 4.4 end**/
            startActivityForResult(intent, pickImageRequestCode);
        }

    }

    @Override
    protected void unRegistListener() {
        super.unRegistListener();
        // Removes the scan-result listener that onResume registered; onDestroy calls this.
        EventBus.getInstance().unregister(resultListener);
    }

}
