/*
 * Shows the user's personal centre: it switches between logged-in and logged-out layouts, fills
 * the order, balance, prepaid-card and coupon figures from userInfo, and sends each menu tap to
 * another screen, usually behind a network check, a login guard or the isFeatureOpen gate.
 * Replacing the avatar runs as a chain of activity results: camera (10000) or gallery (20000),
 * then crop (30000), then upload. The image file paths are kept in fields and saved across
 * recreation. Real-name authentication returns on 40000 and flips the local auth state. The
 * unread-message dot follows ShareSession, which calls back through onInfoUpdated while the
 * fragment is registered.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.UserCenterBean;
import cn.soltafen.community.sale.codec.base64.Base64Encoder;
import cn.soltafen.community.sale.crypto.Crypto;
import cn.soltafen.community.sale.helper.AuthStateStore;
import cn.soltafen.community.sale.manager.ActionGuard;
import cn.soltafen.community.sale.manager.ImageConfig;
import cn.soltafen.community.sale.manager.ShareSession;
import cn.soltafen.community.sale.manager.UserInfoListener;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.util.AccountHelper;
import cn.soltafen.community.sale.util.Logger;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.StreamUtils;
import cn.soltafen.community.sale.util.ToastUtil;

import com.c.a.b.d_2;
import com.c.a.b.f_2;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 我的模块
 */
public class PersonInfoFragment extends BasicFragment implements
        OnClickListener, UserInfoListener {

    /**
     * Holds the user-centre data and stays null until it is assigned; isFeatureOpen treats null as
     * still loading, while refreshUserInfoViews and openBalanceOrAuth read its fields directly, so
     * it must be set before either runs.
     */
    UserCenterBean userInfo;
    /* 已登录 */
    private boolean loggedInState;
    /* 视图区域 */
    private TextView nameText, shopWelcomeText;
    private View profileItem, invoiceItem, depositItem, giftCardItem,
            shareItem, prepaidItem, shopItem, settingsItem;
    /**
     * The auth_state icon starts disabled and is enabled only by refreshUserInfoViews when the
     * user is not authenticated; red_dot mirrors ShareSession's unread flag.
     */
    private ImageView qrCodeButton, authEntryIcon,redDotView;
    /**
     * These four summary figures are hidden while logged out and become visible only once
     * refreshUserInfoViews has given them text.
     */
    private TextView pendingOrderText, balanceText, prepaidText, couponText;
    private Button loginButton;
    /**
     * Only one of these two layouts is visible at a time, and refreshLoginState chooses which.
     */
    private View loggedInLayout, loggedOutLayout;
    /*用于记录是否已经从服务器加载过社区店信息*/
    boolean shopInfoLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.fragment_person_new,
                container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // 初始化界面组件
        nameText = (TextView) findView(R.id.name);
        shopWelcomeText = (TextView) findView(R.id.shop_name);
        profileItem = findView(R.id.setting_account);
        profileItem.setOnClickListener(this);
        invoiceItem = findView(R.id.invoice);
        invoiceItem.setOnClickListener(this);
        depositItem = findView(R.id.deposit);
        depositItem.setOnClickListener(this);
        giftCardItem = findView(R.id.gift_card);
        giftCardItem.setOnClickListener(this);
        prepaidItem = findView(R.id.prepaid_card);
        prepaidItem.setOnClickListener(this);
        shopItem = findView(R.id.switch_shop);
        shopItem.setOnClickListener(this);
        shareItem = findView(R.id.share);
        shareItem.setOnClickListener(this);
        settingsItem = findView(R.id.setting);
        settingsItem.setOnClickListener(this);
        pendingOrderText = (TextView) findView(R.id.order_count);
        balanceText = (TextView) findView(R.id.account_balance);
        prepaidText = (TextView) findView(R.id.prepaid_balance);
        couponText = (TextView) findView(R.id.coupon_count);
        qrCodeButton = (ImageView) findView(R.id.qr_code);
        qrCodeButton.setOnClickListener(this);
        authEntryIcon = (ImageView) findView(R.id.auth_state);
        authEntryIcon.setOnClickListener(this);
        // The icon stays disabled until user info shows the account is not authenticated, so taps
        // before the data arrives are ignored.
        authEntryIcon.setEnabled(false);
        redDotView = (ImageView) findView(R.id.red_dot);
        avatarView = (ImageView) findView(R.id.person_photo);
        // A tap on the avatar opens the photo picker dialog, whose two buttons also route back to
        // this fragment's onClick.
        avatarView.setOnClickListener(this);
        loggedInLayout = findView(R.id.logged_in_layout);
        loggedOutLayout = findView(R.id.logged_out_layout);
        loginButton = (Button)findView(R.id.to_login);
        loginButton.setOnClickListener(this);

        // The dot is drawn from the current ShareSession state before the listener is registered
        // in onActivityCreated.
        refreshRedDot();
        refreshLoginState();
        // This snapshot is compared in onStart, so a login or logout done on another screen
        // triggers a refresh when the fragment starts again.
        loggedInState = SaleApplication.getInstance().isLoggedIn();
    }


    @Override
    public void onStart() {
        super.onStart();
        /*检测登录状态是否有变化，有变化就发起页面刷新*/
        if (loggedInState != SaleApplication.getInstance().isLoggedIn()) {
            refreshLoginState();
            loggedInState = SaleApplication.getInstance().isLoggedIn();
        }
    }

    /**
     * When logged in, it shows the name and the shop welcome line and asks for shop info; when
     * logged out, it swaps the layouts and hides the four figures so values from a previous
     * session are not left on screen.
     */
    private void refreshLoginState() {
        if (SaleApplication.getInstance().isLoggedIn()) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
            nameText.setText(SaleApplication.getInstance().getUserName());
            shopWelcomeText.setText("欢迎您来到" + SaleApplication.getInstance().getCommunityShop2().getCommunityShopName());
            // This runs on every refresh, but loadShopInfo sends its request only while
            // shopInfoLoaded is false.
            loadShopInfo();
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            pendingOrderText.setVisibility(View.GONE);
            balanceText.setVisibility(View.GONE);
            prepaidText.setVisibility(View.GONE);
            couponText.setVisibility(View.GONE);
        }
    }

    /**
     * 结合AuthStateStore更新页面
     */
    final void refreshUserInfoViews(){

        // "0" means authenticated; any other value, including null, counts as not authenticated
        // and enables the auth entry icon, and the result is also written to AuthStateStore.
        if("0".equals(userInfo.isAuthenticated)){
            AuthStateStore.setAuthenticated(true);
            authEntryIcon.setImageResource(R.drawable.ms_account);
            authEntryIcon.setEnabled(false);
        }else{
            AuthStateStore.setAuthenticated(false);
            authEntryIcon.setImageResource(R.drawable.ms_realname_auth);
            authEntryIcon.setEnabled(true);
        }

        // Each number is wrapped in a red font tag and parsed with Html.fromHtml so only the
        // number is coloured; for example, 3 pending orders render as a red "3" followed by 笔待处理.
        pendingOrderText.setText(Html.fromHtml("<font color=\"#E3314E\">" + userInfo.unHandleOrderCount + "</font>笔待处理"));
        // Money values pass through PriceFormatter.formatPrice before being put inside the
        // coloured tag.
        balanceText.setText(Html.fromHtml("可用<font color=\"#E3314E\">" + PriceFormatter.formatPrice(userInfo.accountBalance) + "</font>"));
        prepaidText.setText(Html.fromHtml("可用<font color=\"#E3314E\">" + PriceFormatter.formatPrice(userInfo.prepaidCardBalance) + "</font>"));
        couponText.setText(Html.fromHtml("<font color=\"#E3314E\">" + userInfo.unUsedCouponCount + "</font>张未使用"));
        pendingOrderText.setVisibility(View.VISIBLE);
        balanceText.setVisibility(View.VISIBLE);
        prepaidText.setVisibility(View.VISIBLE);
        couponText.setVisibility(View.VISIBLE);

        // With no avatar URL, the avatar view keeps whatever it already shows.
        if (!TextUtils.isEmpty(userInfo.personPictureUrl)) {
            // The options are built from ImageConfig.memoryCacheEnabled and the default-avatar
            // drawable, which is passed to three separate builder calls.
            d_2 options = new f_2()
                    .a(ImageConfig.memoryCacheEnabled)
                    .a(R.drawable.bg_default_avatar)
                    .b(R.drawable.bg_default_avatar)
                    .c(R.drawable.bg_default_avatar).a();

            // When avatarBitmap is already held, a second options object is built from the first
            // with that bitmap wrapped as a BitmapDrawable.
            if(avatarBitmap != null){
                options = new f_2().a(options).a(new BitmapDrawable(avatarBitmap)).a();
            }

            // Starts loading personPictureUrl into avatarView, with AvatarLoadingListener holding
            // a reference to this fragment.
            com.c.a.b.g.a().a(userInfo.personPictureUrl, avatarView, options,
                    new AvatarLoadingListener(this));
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide do not go through onStart again, so becoming visible
        // re-runs the login refresh here.
        if (!hidden) {
            refreshLoginState();
        }
    }

    /**
     * The request is sent only while shopInfoLoaded is false; ShopInfoListener receives this
     * fragment, the activity and the value 1.
     */
    final void loadShopInfo() {
        if (!shopInfoLoaded) {
            String url = RequestBuilder.shopInfoUrl();
            ApiClient.send(RequestBuilder.build(url), new ShopInfoListener(this, getActivity(), 1));
        }
    }

    @Override
    public void onClick(View v) {
        // This handles both the fragment's own views and the two buttons inside the photo dialog,
        // since all of them register this fragment as their listener.
        switch (v.getId()) {
            case R.id.btn_catcher:
                takePhoto();
                break;
            case R.id.btn_pick:
                pickFromGallery();
                break;

            case R.id.person_photo:
                showPhotoPicker();
                break;

            case R.id.setting: {
                Intent intent = new Intent(getActivity(),
                        SetupActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.invoice:
                // Invoice, deposit and the auth entry are gated by isFeatureOpen, which shows its
                // own toast when a feature is closed; the login guard or auth screen runs only
                // when it returns true.
                if(isFeatureOpen(R.id.invoice)){
                    ActionGuard.requireLogin(getActivity(), new InvoiceLoginCallback(this));
                }
                break;
            case R.id.setting_account:
                // Account, gift card and shop switching need connectivity first; when offline, the
                // same toast is shown instead.
                if(PriceFormatter.isNetworkAvailable(getActivity())){
                    ActionGuard.requireLogin(getActivity(), new BalanceLoginCallback(this));
                }else{
                    ToastUtil.show(getActivity(), "网络累瘫了，先让他静静");
                }

                break;
            case R.id.to_login: {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
            break;
            case R.id.deposit:
                if(isFeatureOpen(R.id.deposit)){
                    ActionGuard.requireLogin(getActivity(), new DepositLoginCallback(this));
                }
                break;
            case R.id.gift_card:
                if(PriceFormatter.isNetworkAvailable(getActivity())){
                    ActionGuard.requireLogin(getActivity(), new GiftCardLoginCallback(this));
                }else{
                    ToastUtil.show(getActivity(), "网络累瘫了，先让他静静");
                }

                break;
            case R.id.prepaid_card:{
                // The prepaid card entry goes straight to the login guard, with no network or
                // feature check.
                ActionGuard.requireLogin(getActivity(), new PrecardLoginCallback(this));
            }
            break;
            case R.id.switch_shop:
                if (PriceFormatter.isNetworkAvailable(getActivity())) {
                    SelectShopActivity.startSwitchShop(getActivity());
                } else {
                    ToastUtil.show(getActivity(), "网络累瘫了，先让他静静");
                }
                break;
            case R.id.share:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.auth_state:
                if(isFeatureOpen(R.id.auth_state)){
                    // Request code 40000 brings the result back to onActivityResult, which then
                    // marks the user as authenticated.
                    startActivityForResult(new Intent(getActivity(), RealNameAuthActivity.class),40000);
                }
                break;
            case R.id.qr_code:
                showQrCodeDialog();
                break;
        }
    }

    /* 判断某功能是否开放．返回 true 则开放 */
    private boolean isFeatureOpen(int featureId) {
        // Acts as a decision table on getIsAdditionalPayOpen(): "0" opens nothing, "1" opens
        // everything, "2" opens only deposit, and "3" opens auth_state and invoice but not
        // deposit. For example, with "2" an invoice tap shows the not-open toast and returns
        // false. Any other value returns false without a toast.
        if(userInfo != null){
            if (userInfo.getIsAdditionalPayOpen().equals("0")) {
                switch (featureId) {
                    case R.id.deposit:
                        ToastUtil.show(getActivity(), "该功能暂未开放，敬请期待。");
                        break;
                    case R.id.auth_state:
                        ToastUtil.show(getActivity(), "该功能暂未开放，敬请期待。");
                        break;
                    case R.id.invoice:
                        ToastUtil.show(getActivity(), "该功能暂未开放，敬请期待。");
                        break;
                    default:
                        break;
                }
            } else if (userInfo.getIsAdditionalPayOpen().equals("1")) {
                return true;
            } else if (userInfo.getIsAdditionalPayOpen().equals("2")) {
                switch (featureId) {
                    case R.id.deposit:
                        return true;
                    case R.id.auth_state:
                        ToastUtil.show(getActivity(), "该功能暂未开放，敬请期待。");
                        break;
                    case R.id.invoice:
                        ToastUtil.show(getActivity(), "该功能暂未开放，敬请期待。");
                        break;
                    default:
                        break;
                }
            } else if (userInfo.getIsAdditionalPayOpen().equals("3")) {
                switch (featureId) {
                    case R.id.deposit:
                        ToastUtil.show(getActivity(), "该功能暂未开放，敬请期待。");
                        break;
                    case R.id.auth_state:
                        return true;
                    case R.id.invoice:
                        return true;
                    default:
                        break;
                }
            }
        }else{
            // While userInfo is null, every gated tap is refused with a loading toast.
            ToastUtil.show(getActivity(), "正在加载数据");
        }
        return false;
    }

    /**
     * 当 {@link UserCenterBean#isAuthenticated} 为 1 时跳转到实名认证
     */
    final void openBalanceOrAuth(){
        // "1" sends the user to real-name auth with request code 40000; any other value, including
        // "0" or null, opens AccountBalaceActivity.
        if("1".equals(userInfo.isAuthenticated)){
            ToastUtil.show(getActivity(), "您还未开通个人账户，请先实名认证");
            startActivityForResult(new Intent(getActivity(), RealNameAuthActivity.class), 40000);
        }else{
            startActivity(new Intent(getActivity(), AccountBalaceActivity.class));
    }
    }

    /**
     * 更换头像的拍照、相册弹窗
     */
    private void showPhotoPicker() {
        // The dialog is built on first use and kept in photoDialog, so later taps only show it
        // again.
        if (photoDialog == null) {
            View layout = LayoutInflater.from(getActivity()).inflate(
                    R.layout.shared_photo_add_dialog, null);
            TextView btn_catcher = (TextView) layout
                    .findViewById(R.id.btn_catcher);
            TextView btn_pick = (TextView) layout.findViewById(R.id.btn_pick);
            // Both buttons route to this fragment's onClick, which starts the camera or the
            // gallery.
            btn_pick.setOnClickListener(this);
            btn_catcher.setOnClickListener(this);

            photoDialog = new Dialog(getActivity(),
                    R.style.styleMyInvitationOutlineDialog);
            photoDialog.setContentView(layout);

            Window dialogWindow = photoDialog.getWindow();
            // Bottom gravity, full width and the input-method animation make the dialog slide up
            // from the bottom edge.
            dialogWindow.setGravity(Gravity.BOTTOM);

            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
            photoDialog.setCancelable(true);

        }
        photoDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This pairs with removeListener in onDestroy; while registered, ShareSession updates
        // reach onInfoUpdated and redraw the dot.
        ShareSession.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareSession.removeListener(this);
    }

    @Override
    public void onInfoUpdated() {
        refreshRedDot();
    }

    private void refreshRedDot(){
        // Reads ShareSession's shared userData directly; an unread message shows the dot,
        // otherwise the dot is removed from the layout.
        if(ShareSession.getInstance().userData.messageInfo.isUnread){
            redDotView.setVisibility(View.VISIBLE);
        }else{
            redDotView.setVisibility(View.GONE);
        }
    }

    Runnable refreshTask;
    /**
     * When non-null, this bitmap serves as the avatar's loading placeholder and is shown directly
     * in the QR dialog.
     */
    Bitmap avatarBitmap;
    ImageView avatarView;

    /* 展示二维码收款界面 */
    private void showQrCodeDialog(){
        // A new dialog is created on every tap, unlike the cached photo picker.
        Dialog dialog = new Dialog(getActivity(),
                R.style.styleMyInvitationOutlineDialog);
        dialog.setContentView(R.layout.qr_collection);
        TextView nameText = (TextView)dialog.findViewById(R.id.collection_name);
        TextView shopName = (TextView)dialog.findViewById(R.id.collection_shop_name);
        ImageView qrcodeImage = (ImageView)dialog.findViewById(R.id.qrcode_img);
        ImageView avatarImage = (ImageView)dialog.findViewById(R.id.person_avatar);

        nameText.setText(SaleApplication.getInstance().getUserName());
        shopName.setText(SaleApplication.getInstance().getCommunityShop2().getCommunityShopName());
        // The QR payload is the user id run through Crypto.encrypt; it is drawn at 480x480 and
        // combined with the ms_qrcodebg background by AccountHelper.addQrBackground.
        String url = Crypto.encrypt(SaleApplication.getInstance().getUserId());
        Bitmap originalQr = AccountHelper.createQrCode(url, 480, 480);
        Bitmap qrCode = BitmapFactory.decodeResource(getResources(),R.drawable.ms_qrcodebg);
        qrcodeImage.setImageBitmap(AccountHelper.addQrBackground(qrCode, originalQr));
            // The avatar comes from the held bitmap if there is one, otherwise from the URL with
            // QrAvatarLoadingListener; with neither, the layout's own image stays.
            if (avatarBitmap != null) {
                avatarImage.setImageBitmap(avatarBitmap);
            }else if(userInfo != null && !TextUtils.isEmpty(userInfo.personPictureUrl)){
                d_2 options = new f_2()
                        .a(ImageConfig.memoryCacheEnabled)
                        .a(2130838072)
                        .b(2130838072)
                        .c(2130838072).a();
                d_2 displayOptions = avatarBitmap != null
                        ? new f_2().a(options).a(new BitmapDrawable(avatarBitmap)).a()
                        : options;
                com.c.a.b.g.a().a(
                        userInfo.personPictureUrl, avatarImage,
                        displayOptions,
                        new QrAvatarLoadingListener(this));
            }

        dialog.show();
    }

    private String createPhotoFilePath(){
        // nanoTime gives a distinct name on each call, such as 123456789.jpg, so the crop output
        // never reuses the capture file it reads from.
        String fileName = System.nanoTime() + ".jpg";
        String path = null;
        // Returns null when external storage is not mounted; callers treat null as no storage and
        // show a toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = getActivity().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES);
            path = new File(file, fileName).getAbsolutePath();
        }

        return path;
    }

    private void takePhoto() {
        // Kept in a field and in saved state because onActivityResult needs this path to find the
        // photo the camera wrote.
        capturePicturePath = createPhotoFilePath();
        if (capturePicturePath == null) {
            ToastUtil.show(getActivity(), "无外置存储");
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the image to this file, and case 10000 rebuilds
            // the URI from the stored path rather than reading the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePicturePath)));
            startActivityForResult(intent, 10000);
            // The picker closes after launching, and any exception from dismiss is ignored.
            if (photoDialog != null && photoDialog.isShowing())
                try {
                    photoDialog.dismiss();
                } catch (Exception e) {
                }
        }
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 20000);
        if (photoDialog != null && photoDialog.isShowing())
            try {
                photoDialog.dismiss();
            } catch (Exception e) {
            }
    }

    private void cropImage(Uri uri) {
        cropPicturePath = createPhotoFilePath();
        if (cropPicturePath == null) {
            ToastUtil.show(getActivity(), "无外置存储");
        } else {
            // Uses the crop intent action with extras for a 1:1 square scaled to 200x200 and
            // written to cropPicturePath; the result returns under request code 30000.
            Intent intent = new Intent("com.android.camera.action.CROP");
            // 设置数据及类型，类型为要剪切图片的类型
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPicturePath)));
            intent.putExtra("noFaceDetection", true);

            startActivityForResult(intent, 30000);
        }

    }

    private void uploadAvatar(Uri uri) {
        try {
            // The whole image is read into memory, Base64-encoded and passed to
            // RequestBuilder.uploadAvatarUrl; the raw bytes also go to AvatarUploadListener.
            final byte[] rawArray = StreamUtils.toByteArray(getActivity().getContentResolver().openInputStream(uri));
            String imageData = Base64Encoder.encode(rawArray);
            ApiClient.send(RequestBuilder.build(RequestBuilder.uploadAvatarUrl(imageData)),
                    new AvatarUploadListener(this, getActivity(), false, rawArray));
        } catch (FileNotFoundException e) {
            // A URI that cannot be opened only logs the stack trace, and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results go to the superclass; successful ones are handled here
        // without calling it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // In the camera step, the photo lives at capturePicturePath, which must survive
                // any recreation through onSaveInstanceState.
                case 10000: {
                    final Uri uriCapture = Uri.fromFile(new File(capturePicturePath));
                    Logger.debug("capture completed  uri = "
                            + uriCapture.toString());
                    cropImage(uriCapture);
                }
                break;
                // In the gallery step, the chosen image's URI comes back in the result data.
                case 20000: {
                    final Uri uriGallery = data.getData();
                    Logger.debug("gallery completed  uri = "
                            + uriGallery.toString());

                    cropImage(uriGallery);
                }
                break;

                case 30000: {
                    // When the crop result carries no URI, the file given as EXTRA_OUTPUT is
                    // uploaded instead.
                    Uri uriCrop = data != null ? data.getData() : null;

                    if (uriCrop == null) {
                        uriCrop = Uri.fromFile(new File(cropPicturePath));
                    }

                    Logger.debug("crop completed  uri = "
                            + uriCrop);

                    uploadAvatar(uriCrop);
                }
                break;

                case 40000:
                    /* 认证跳转回退操作 */
                    if(userInfo != null){
                        // Only the local copy and the icon change here; no new user-centre request
                        // is sent.
                        userInfo.isAuthenticated = "0";
                    }
                    authEntryIcon.setImageResource(R.drawable.ms_account);
                    authEntryIcon.setEnabled(false);
                    break;
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 修剪后的图片路径
     */
    String cropPicturePath;

    /**
     * 所拍摄图片的路径
     */
    String capturePicturePath;

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // savedInstanceState is null on a first creation; the resulting exception is swallowed and
        // both paths keep their current values.
        try {
            capturePicturePath = savedInstanceState.getString("capturePicturePath");
            cropPicturePath = savedInstanceState.getString("cropPicturePath");
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a fragment recreated while the camera or crop screen is open can still
        // find its files in onActivityResult.
        outState.putString("capturePicturePath", capturePicturePath);
        outState.putString("cropPicturePath", cropPicturePath);
    }

    /**
     * Created lazily by showPhotoPicker and reused; takePhoto and pickFromGallery dismiss it after
     * launching.
     */
    private Dialog photoDialog;
}
