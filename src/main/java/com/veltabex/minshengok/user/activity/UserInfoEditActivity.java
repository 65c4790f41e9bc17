/*
 * Profile editing screen that shows the user's avatar, name and phone and lets the user replace
 * the avatar. Each onStart requests member info with UserInfoCallback receiving the reply, and
 * showUserInfo fills the views from a UserInfoResult. Tapping the avatar opens a bottom dialog,
 * and choosing camera or gallery starts an activity for result. Either result goes through a
 * square 200x200 crop, then the cropped image is read, Base64-encoded and sent with the member id.
 * The capture and crop file paths live in fields and are saved with the instance state so results
 * can still find them after the activity is recreated.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.codec.base64.Base64Encoder;
import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.Logger;
import com.veltabex.framework.util.StreamUtil;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.activity.EditAddressListActivity;
import com.veltabex.minshengok.personal.activity.MyScanActivity;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.UserInfoResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 用户基本资料编辑
 */
public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.address_btn)
    MsSimpleDraweeView addressBtn;
    /**
     * Built lazily on the first avatar tap and then reused, so the inflate and listener setup run
     * only once.
     */
    private android.app.Dialog photoDialog;

    @Bind(R.id.sv_user_arrow)
    MsSimpleDraweeView svUserArrow;
    @Bind(R.id.rl_user_edit_icon)
    RelativeLayout rlUserEditIcon;
    @Bind(R.id.sv_user_arrow_second)
    MsSimpleDraweeView svUserArrowSecond;
    @Bind(R.id.rl_user_edit_nick)
    RelativeLayout rlUserEditNick;
    @Bind(R.id.sv_user_arrow_t)
    MsSimpleDraweeView svUserArrowT;
    @Bind(R.id.rl_user_edit_phone)
    RelativeLayout rlUserEditPhone;
    @Bind(R.id.rl_user_edit_address)
    RelativeLayout rlUserEditAddress;
    @Bind(R.id.iv_user_head)
    MsSimpleDraweeView ivUserHead;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.btn_user_edit_finish)
    AlphaButton btnFinish;
    @Bind(R.id.rl_scan)
    RelativeLayout rlScan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        setTitleRes(R.string.user_setting_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the shown info each time the screen
        // becomes visible again, for example after returning from the nickname editor.
        loadUserInfo();
    }

    private void loadUserInfo() {
        RequestManager.forTag(this).add(ApiRequests.getMemberInfo(), new UserInfoCallback(this, this));
    }

    void showUserInfo(UserInfoResult result) {
        // An empty icon URL leaves the current avatar as it is, while an empty name or phone
        // clears the text, so stale values from an earlier load do not linger.
        if (!TextUtils.isEmpty(result.getIconUrl())) {
            ivUserHead.setURI(result.getIconUrl());
        }
        if (!TextUtils.isEmpty(result.getUserName())) {
            tvNickName.setText(result.getUserName());
        } else {
            tvNickName.setText("");
        }

        if (!TextUtils.isEmpty(result.getMobile())) {
            tvPhone.setText(result.getMobile());
        } else {
            tvPhone.setText("");
        }

    }

    @OnClick(R.id.btn_user_edit_finish)
    void btnFinish() {
        finish();
    }

    /**
     * 点击修改昵称
     */
    @OnClick(R.id.rl_user_edit_nick)
    void goToEditNick() {
        UserManager.startEditNick(this);
    }

    @OnClick(R.id.rl_scan)
    void gotoMyScan(){
        Intent intent = new Intent(this, MyScanActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_user_head)
    void showChoosePictureDialog() {
        // The dialog layout is inflated with a null parent and given to the dialog; the dialog's
        // window is then pinned to the bottom of the screen with the input-method slide animation.
        if (photoDialog == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo, null);
            TextView capture = (TextView) inflate.findViewById(R.id.tv_capture);
            TextView gallery = (TextView) inflate.findViewById(R.id.tv_gallery);
            TextView dismiss = (TextView) inflate.findViewById(R.id.tv_dismiss);
            gallery.setOnClickListener(this);
            capture.setOnClickListener(this);
            dismiss.setOnClickListener(this);
            photoDialog = new android.app.Dialog(this, R.style.dialog);
            photoDialog.setContentView(inflate);
            // 获取此Window
            Window window = photoDialog.getWindow();
            // 设置Window出现的位置
            window.setGravity(Gravity.BOTTOM);
            // 设置动画
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            photoDialog.setCancelable(true);
        }
        photoDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from the three dialog entries, which all use this activity as their
        // listener; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_gallery:
                pickFromGallery();
                break;
            case R.id.tv_capture:
                captureFromCamera();
                break;
            case R.id.tv_dismiss:
                photoDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void pickFromGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE);
        intentFromGallery.setType("image/*"); // 设置文件类型
        // The dialog is closed after the picker starts, and any exception from dismiss is caught
        // so it cannot undo the launch.
        startActivityForResult(intentFromGallery, REQUEST_CODE_GALLERY);
        if (photoDialog != null && photoDialog.isShowing()) {
            try {
                photoDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Absolute file paths for the camera output and the crop output; they must still be set when
     * onActivityResult reads them, which is why onSaveInstanceState stores them.
     */
    String capturePath;
    String cropPath;

    private void captureFromCamera() {
        // A fresh path is made for each capture; null means external storage is not mounted, and
        // then a toast is shown and no camera is started.
        capturePath = createImagePath();
        if (capturePath == null) {
            ToastUtil.showToast(this, "无外置存储");
            return;
        }
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
        startActivityForResult(intentFromCapture, REQUEST_CODE_CAPTURE_CAMERA);
        if (photoDialog != null && photoDialog.isShowing()) {
            try {
                photoDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    private String createImagePath() {
        // The name is the current System.nanoTime value plus .jpg (for example 123456789.jpg),
        // placed in the app's external Pictures directory; only the path string is built, and the
        // file itself is not created here.
        String uuid = System.nanoTime() + ".jpg";
        String capturePath = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            final File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File picturePath = new File(path, uuid);
            capturePath = picturePath.getAbsolutePath();
        }
        return capturePath;
    }

    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart;
     * the values only need to be distinct.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMERA = 10000;
    private static final int REQUEST_CODE_GALLERY = 20000;
    private static final int REQUEST_CODE_CROP = 30000;

    private void cropImage(Uri uri) {
        cropPath = createImagePath();
        if (cropPath == null) {
            ToastUtil.showToast(this, "无外置存储");
            return;
        }
        // Uses the system crop action with extras asking for a 1:1 aspect ratio, a 200x200 output,
        // scaling, no face detection, and the result written to cropPath.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPath)));
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_CODE_CROP);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; others go to the superclass. The flow has two
        // steps: a camera or gallery result feeds cropImage, and the crop result feeds
        // uploadAvatar.
        if (resultCode == RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_CAMERA:
                    // Rebuilt from the stored path because EXTRA_OUTPUT sent the photo there.
                    uri = Uri.fromFile(new File(capturePath));
                    cropImage(uri);
                    break;
                case REQUEST_CODE_GALLERY:
                    uri = data.getData();
                    cropImage(uri);
                    break;
                case REQUEST_CODE_CROP:
                    // Prefers a Uri returned by the crop activity and falls back to cropPath when
                    // the result has no intent or no Uri.
                    uri = data == null ? null : data.getData();
                    if (uri == null)
                        uri = Uri.fromFile(new File(cropPath));
                    uploadAvatar(uri);
                    break;
                default:
                    break;
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(Uri uri) {
        try {
            // Reads the whole image into memory, Base64-encodes it and sends it in one request; a
            // FileNotFoundException from opening the Uri ends the upload with only a stack trace.
            InputStream openInputStream = getContentResolver().openInputStream(uri);
            byte[] bytes = StreamUtil.readBytes(openInputStream);

            Logger.logInfo("imageData length" + bytes.length);
            String imageBase64data = Base64Encoder.encode(bytes);
            Logger.logInfo("imageBase64data: \n" + imageBase64data);
            String memberId = null;
            try {
                memberId = UserManager.getCurrentUser().getId();
            } catch (NoUserException e) {
                e.printStackTrace();
            }
            RequestManager.forTag(this).add(ApiRequests.uploadIcon(memberId, imageBase64data), new UploadHeadCallback(
                    this, this));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转管理地址
     */
    @OnClick(R.id.rl_user_edit_address)
    void openAddress() {
        Intent intent = new Intent(this, EditAddressListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            // Restores the two paths that onSaveInstanceState wrote under the same keys, so a
            // camera or crop result arriving after recreation can still find its file.
            capturePath = savedInstanceState.getString("capturePicturePath");
            cropPath = savedInstanceState.getString("cropPicturePath");
        } catch (Exception e) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putString("capturePicturePath", capturePath);
        outState.putString("cropPicturePath", cropPath);
    }
}
