package com.veltabex.minshengok.mall.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.FormatUtil;
import com.veltabex.framework.util.InputMethodUtil;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.NoScrollListview;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.index.views.OnScrollFinishedListener;
import com.veltabex.minshengok.index.views.ScrollViewContainer;
import com.veltabex.minshengok.index.views.rollview.ViewFlow;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.adapter.ProductInformationAdapter;
import com.veltabex.minshengok.mall.adapter.PromotionAdapter;
import com.veltabex.minshengok.mall.adapter.RollImageAdapter;
import com.veltabex.minshengok.mall.bean.ProductInformation.InformationListEntity;
import com.veltabex.minshengok.mall.bean.ProductVo;
import com.veltabex.minshengok.mall.bean.ProductVo.ReductionListEntity;
import com.veltabex.minshengok.request.MallApiRequests;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Product detail screen for one product of a community sale: image carousel, prices, promotions,
 * specifications, quantity stepper, sale countdown, the SKU and quantity dialog, and the
 * add-to-cart and buy actions. Pulling up past the bottom shows the product's HTML description.
 * The sale window and stock decide which buttons are enabled.
 */
public class SingleProductActivity extends BaseActivity {
    private static final int REQUEST_ADDRESS = 101;
    private LayoutInflater inflater;
    private RollImageAdapter imageAdapter;
    private ViewFlow viewFlow;
    private TextView productNameText, noCouponText;
    private TextView specialPriceText, marketPriceText, savingText,
            memberSavingText, limitText;
    @Bind(R.id.layout_reduction)
    RelativeLayout reductionLayout;
    private LinearLayout reductionContainer;
    @Bind(R.id.layout_rule)
    RelativeLayout ruleLayout;
    private TextView memberPriceText;
    @Bind(R.id.button_add_cart)
    TextView btnBuy;
    private NoScrollListview specListView;
    private ProductInformationAdapter specAdapter;
    ImageView singleproductBtnReduce, singleproductBtnAdd;
    TextView singleproductBtnNum;
    private LinearLayout inPromotionLayout, notStartedLayout;
    private TextView countdownText;
    private TextView countdownLabel;
    private TextView saleStartText;
    private ImageView soldOutImage;
    @Bind(R.id.button_buy)
    Button buyButton;
    @Bind(R.id.layout_cart)
    RelativeLayout bottomBarLayout;
    TextView productBuyNum;
    @Bind(R.id.layout_address)
    RelativeLayout addressLayout;
    TextView productAddressText, productAddressState;
    @Bind(R.id.layout_choose)
    RelativeLayout chooseLayout;
    TextView chooseText;
    @Bind(R.id.layout_supplier)
    RelativeLayout supplierLayout;
    private View contentView;
    private ScrollViewContainer scrollContainer;
    WebView productWV;
    ViewHolder dialogHolder;
    Dialog skuDialog;
    private PromotionAdapter promotionAdapter;

    private SimpleDateFormat dateFormat;
    ProductVo product;
    private List<InformationListEntity> specifications = new ArrayList<InformationListEntity>();
    int buyNum = 1;
    /**
     * Quantity of the SKU dialog, kept apart from buyNum on the page.
     */
    int dialogBuyNum = 1;
    /**
     * How many more items of this product the user may buy. Starts at the product's purchase
     * limit and drops with each add to cart.
     */
    int restrictionNum;
    /**
     * Offset subtracted from the device clock before comparing with sale times. A positive value
     * moves "now" earlier.
     */
    long referenceTime;
    String productId, activityNo, communityShopId, communitySaleId;
    String lastText;

    OnScrollFinishedListener scrollListener = new ShowDetailListener(this);

    /**
     * Starts empty. Any non-empty value makes loadDescription skip the request.
     */
    String productDetailContent = "";

    Handler handler = new ProductHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        setContentView(R.layout.layout_product_single);
        ButterKnife.bind(this);
        setTitleText("商品详情");
        initViews();
        loadProduct();
        // refreshCountdown uses this to print the sale start date when the sale has not begun.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    private void initViews() {
        contentView = findViewById(R.id.layout_content);
        contentView.setVisibility(View.GONE);
        productBuyNum = (TextView) findViewById(R.id.badge);
        productNameText = (TextView) findViewById(R.id.text_product_name);
        noCouponText = (TextView) findViewById(R.id.image_cannot_use_coupon);
        specialPriceText = (TextView) findViewById(R.id.text_special_price);
        savingText = (TextView) findViewById(R.id.text_saving);
        memberSavingText = (TextView) findViewById(R.id.text_member_saving);
        marketPriceText = (TextView) findViewById(R.id.text_market_price);
        limitText = (TextView) findViewById(R.id.text_limit_num);
        specListView = (NoScrollListview) findViewById(R.id.listview_spec);
        specAdapter = new ProductInformationAdapter(this, specifications);
        specListView.setAdapter(specAdapter);
        singleproductBtnReduce = (ImageView) findViewById(R.id.image_decrease);
        singleproductBtnAdd = (ImageView) findViewById(R.id.image_increase);
        singleproductBtnNum = (TextView) findViewById(R.id.text_quantity);
        countdownLabel = (TextView) findViewById(R.id.text_end_time_info);
        notStartedLayout = (LinearLayout) findViewById(R.id.layout_promotion);
        saleStartText = (TextView) findViewById(R.id.text_sale_date);
        memberPriceText = (TextView) findViewById(R.id.text_member_price);
        inPromotionLayout = (LinearLayout) findViewById(R.id.layout_on_sale);
        soldOutImage = (ImageView) findViewById(R.id.image_sold_out);
        productAddressText = (TextView) findViewById(R.id.text_address);
        productAddressState = (TextView) findViewById(R.id.text_address_state);
        chooseText = (TextView) findViewById(R.id.text_choose);
        productWV = (WebView) findViewById(R.id.webview_details);
        scrollContainer = (ScrollViewContainer) findViewById(R.id.container);
        scrollContainer.setonBottomShowLisener(scrollListener);
        setupWebView();
        reductionContainer = (LinearLayout) findViewById(R.id.layout_reduction_list);
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        countdownText = (TextView) findViewById(R.id.text_enddate);
        // The SKU dialog is built once here, so the cart count and stock can be shown in it
        // before it is first opened.
        View dialogView = inflater.inflate(R.layout.dialog_single_product, null);
        dialogHolder = new ViewHolder(this, dialogView);
        skuDialog = new Dialog(this);
        skuDialog.setContentView(dialogView);
        skuDialog.getWindow().setGravity(Gravity.BOTTOM);
        skuDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("NewApi")
    private void setupWebView() {
        productWV.getSettings().setJavaScriptEnabled(true);
        productWV.getSettings().setSupportZoom(true);
        // setLayerType exists only from Honeycomb on, which is why there is a version check and a
        // NewApi suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                productWV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The page asks for its content by navigating to a marker URL; ProductWebViewClient
        // answers with productDetailContent.
        productWV.setWebViewClient(new ProductWebViewClient(this, this));
    }

    /**
     * The field is nulled after destroy, so a second call does nothing.
     */
    public void destroyWebView() {
        if (productWV != null) {
            productWV.destroy();
            productWV = null;
        }
    }

    /**
     * The description is requested only while productDetailContent is still empty.
     */
    void loadDescription() {
        if (TextUtils.isEmpty(productDetailContent)) {
            RequestManager.forTag(this).newGsonRequest(MallApiRequests.getProductInformationUrl(productId),
                    new ProductInformationUrlCallback(this, this));
        }
    }

    /**
     * This only ever disables controls. Stock above zero hides the sold-out mark but does not
     * re-enable buttons.
     */
    private void updateStockState() {
        if (product.getAvailableStock() > 0) {
            soldOutImage.setVisibility(View.GONE);
        } else {
            soldOutImage.setVisibility(View.VISIBLE);
            setBuyEnabled(false);
        }
    }

    /**
     * Chooses the ended, running or not-started state from the sale window and renders the
     * remaining time. When now equals the start or end exactly, no branch matches, the countdown
     * shows zero and earlier visibility stays.
     */
    void refreshCountdown() {
        try {
            if (product != null) {
                long countdownMillis = 0;
                long communityStartTime = FormatUtil.parseDateTime(product
                        .getCommunityStartTime());
                long communityEndTime = FormatUtil.parseDateTime(product
                        .getCommunityEndTime());
                long now = System.currentTimeMillis() - referenceTime;
                if (communityEndTime > now && communityStartTime < now) {
                    countdownMillis = communityEndTime - now;
                    countdownLabel.setText("距特卖结束：");
                    setBuyEnabled(true);
                    inPromotionLayout.setVisibility(View.VISIBLE);
                    notStartedLayout.setVisibility(View.GONE);
                }
                if (communityStartTime > now) {
                    countdownMillis = communityStartTime - now;
                    countdownLabel.setText("距特卖开始：");
                    setBuyEnabled(false);
                    saleStartText.setText(dateFormat
                            .format(new Date(communityStartTime))
                            + "开售");
                    inPromotionLayout.setVisibility(View.GONE);
                    notStartedLayout.setVisibility(View.VISIBLE);
                }
                if (communityEndTime < now) {
                    // an ended sale always shows a zero countdown
                    countdownMillis = 0;
                    countdownLabel.setText("距特卖结束：");
                    setBuyEnabled(false);
                    inPromotionLayout.setVisibility(View.VISIBLE);
                    notStartedLayout.setVisibility(View.GONE);
                }
                DecimalFormat df = new DecimalFormat("00");
                // Worked example: 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second, shown as
                // "1天01小时01分01秒". Days are not zero-padded, but the other fields are padded to two
                // digits.
                int countdownDays = (int) (countdownMillis / (24 * 60 * 60 * 1000));
                int countdownHours = (int) (countdownMillis / (60 * 60 * 1000) - countdownDays * 24);
                int countdownMinutes = (int) ((countdownMillis / (60 * 1000)) - countdownDays
                        * 24 * 60 - countdownHours * 60);
                int countdownSeconds = (int) (countdownMillis / 1000
                        - countdownDays * 24 * 60 * 60 - countdownHours * 60 * 60 - countdownMinutes * 60);
                String countdownString = countdownDays
                        + "天"
                        + df.format(countdownHours)
                        + "小时"
                        + df.format(countdownMinutes)
                        + "分"
                        + df.format(countdownSeconds) + "秒";
                countdownText.setText(countdownString);
                // This runs after the time branches, so sold-out stock overrides the enabling done
                // in the running branch.
                updateStockState();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void setBuyEnabled(boolean enabled) {
        if (!enabled) {
            buyButton.setEnabled(false);
        } else {
            buyButton.setEnabled(true);
        }
    }

    /**
     * Fills the page from product. A product without a name counts as missing data: the screen
     * closes and shows a toast.
     */
    final void showProductDetail(ProductVo product) {
        if (!TextUtils.isEmpty(product.getName())) {
            productNameText.setText(product.getName());
            specialPriceText.setText(FormatUtil.formatTwoDecimals(product.getPrice()));
            marketPriceText.setText("¥"
                    + FormatUtil.formatTwoDecimals(product.getMarketPrice()));
            // Saving is the market price minus the sale price. For example, 99 and 79 give "20.00"
            // followed by "元". Member saving uses the member price the same way.
            savingText.setText(FormatUtil.formatTwoDecimals(product.getMarketPrice() - product.getPrice())
                            + "元"
            );
            memberSavingText.setText(FormatUtil.formatTwoDecimals(product.getMarketPrice() - product.getMemberPrice())
                    + "元");
            limitText.setText("每人限购" + product.getRestrictionNum() + "件");
            marketPriceText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            memberPriceText.setText(FormatUtil.formatTwoDecimals(product.getMemberPrice()));
            // "0" means coupons cannot be used, so the coupon row gives way to the notice.
            if ("0".equals(product.getActivityOrder())) {
                noCouponText.setText("该商品不可使用优惠券，请直接支付购买。");
                noCouponText.setVisibility(View.VISIBLE);
                ruleLayout.setVisibility(View.GONE);
            }
            restrictionNum = product.getRestrictionNum();
            singleproductBtnNum.setText(String.valueOf(buyNum));
            singleproductBtnReduce.setEnabled(buyNum > 1);
            singleproductBtnAdd.setEnabled(buyNum < product.getRestrictionNum());
            singleproductBtnReduce.setOnClickListener(new MinusNumClickListener(this, product));
            singleproductBtnAdd.setOnClickListener(new PlusNumClickListener(this, product));
            singleproductBtnNum.setOnClickListener(new RestrictionClickListener(this, product));
            if (product.getReductionList() != null
                    && !product.getReductionList().isEmpty()) {
                reductionLayout.setVisibility(View.VISIBLE);
                // Old rows are removed first, so binding again does not stack duplicate reduction
                // entries.
                reductionContainer.removeAllViews();
                for (ReductionListEntity r : product.getReductionList()) {
                    View reductionView = inflater.inflate(R.layout.item_reduction, null);
                    TextView reductionText = (TextView) reductionView.findViewById(R.id.text_message);
                    reductionText.setText(r.getReductionName());
                    reductionContainer.addView(reductionView);
                }
                promotionAdapter = new PromotionAdapter(this, product.getReductionList());
            } else {
                reductionLayout.setVisibility(View.GONE);
            }
            bindImages();
            if (!TextUtils.isEmpty(product.getServerSystemTime())) {
                referenceTime = System.currentTimeMillis() - FormatUtil.parseDateTime(product.getServerSystemTime());
            }
            // updateStockState runs here and again at the end of refreshCountdown, so the sold-out
            // state still wins after the time branches enable buttons.
            updateStockState();
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
            contentView.setVisibility(View.VISIBLE);

        } else {
            finish();
            ToastUtil.showToast(
                    getApplicationContext(), "商品数据不存在");
        }
    }

    /**
     * Fills the carousel with the medium images; a tap opens the large ones in the gallery. The
     * carousel loops only when there is more than one image.
     */
    final void bindImages() {
        if (product.getProductImageList() == null || product.getProductImageList().isEmpty()) {
            return;
        }
        List<String> imageUris = new ArrayList<String>();
        String[] largeImages = new String[product.getProductImageList().size()];
        for (int i = 0; i < product.getProductImageList().size(); i++) {
            imageUris.add(product.getProductImageList().get(i).getMedium());
            largeImages[i] = product.getProductImageList().get(i).getLarge();
        }
        imageAdapter = new RollImageAdapter(this, imageUris, largeImages);
        viewFlow.setAdapter(imageAdapter.setInfiniteLoop(imageUris.size() > 1));
        viewFlow.setmSideBuffer(imageUris.size());
        viewFlow.setTimeSpan(3000);
        viewFlow.setSelection(imageUris.size() * 1000);
    }

    /**
     * Fills the SKU dialog for the product: image, price, the purchase limit, and a quantity that
     * starts at 1.
     */
    void initServiceDialog(ProductVo vo) {
        if (vo.getProductImageList() != null && !vo.getProductImageList().isEmpty()) {
            dialogHolder.ivProduct.setURI(vo.getProductImageList().get(0).getThumbnail());
        }
        dialogHolder.tvPrice.setText("¥" + FormatUtil.formatTwoDecimals(vo.getPrice()));
        dialogHolder.tvLimit.setText("每人限购" + vo.getRestrictionNum() + "件");
        dialogBuyNum = 1;
        dialogHolder.singleBtnNum.setText(dialogBuyNum + "");
        dialogHolder.singleBtnReduce.setEnabled(false);
        dialogHolder.singleBtnAdd.setEnabled(dialogBuyNum < vo.getRestrictionNum());
    }

    /**
     * Shows the product's dimensions (properties such as colour or size, each a map with "name"
     * and "value") as rows of the SKU dialog, and their values with the quantity as the choice on
     * the page.
     */
    void showdimentionRecyclerViewItem(ProductVo vo) {
        dialogHolder.layoutProperties.removeAllViews();
        StringBuilder chosen = new StringBuilder();
        if (vo.getProperties() != null) {
            for (Map<String, String> property : vo.getProperties()) {
                if (property != null) {
                    TextView row = (TextView) inflater.inflate(R.layout.item_product_dimension,
                            dialogHolder.layoutProperties, false);
                    row.setText(property.get("name") + "：" + property.get("value"));
                    dialogHolder.layoutProperties.addView(row);
                    chosen.append(property.get("value")).append(" ");
                }
            }
        }
        chooseText.setText(chosen.toString() + buyNum + "件");
    }

    /**
     * Fills the specification list. Row order is fixed: the product code first, then the
     * properties, then the specifications (maps with "name" and "value"). The list is cleared
     * first, so binding again does not repeat rows.
     */
    void productDetailView(ProductVo vo) {
        specifications.clear();
        InformationListEntity skuInfo = new InformationListEntity();
        skuInfo.setName("商品编码");
        skuInfo.setValue(vo.getId());
        specifications.add(skuInfo);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        if (vo.getProperties() != null) {
            rows.addAll(vo.getProperties());
        }
        if (vo.getSpecifications() != null) {
            rows.addAll(vo.getSpecifications());
        }
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null) {
                InformationListEntity item = new InformationListEntity();
                item.setName(rows.get(i).get("name"));
                item.setValue(rows.get(i).get("value"));
                specifications.add(item);
            }
        }
        specAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for the stock, which RepertoryNumDisplayCallback shows in the dialog and as the
     * delivery state.
     */
    void loadRepertoryNum(ProductVo vo) {
        RequestManager.forTag(this).newGsonRequest(
                MallApiRequests.getRepertoryNum(vo.getId(), communityShopId, communitySaleId),
                new RepertoryNumDisplayCallback(this, this));
    }

    private void loadProduct() {
        productId = getIntent().getStringExtra("noid");
        activityNo = getIntent().getStringExtra("activityNo");
        communityShopId = getIntent().getStringExtra("communityShopId");
        communitySaleId = getIntent().getStringExtra("communitySaleId");
        RequestManager.forTag(this).newGsonRequest(
                MallApiRequests.getProductDetail(productId, activityNo, communityShopId, communitySaleId),
                new ProductLoadCallback(this, this));
    }

    /**
     * Cart count of the user, shown as the badge on the page and in the dialog. The stored cart key
     * is used, or the user id while none is stored.
     */
    void loadCartCount(String userId) {
        String cartKey = MallNavigator.getCartKey(this);
        if (TextUtils.isEmpty(cartKey)) {
            cartKey = userId;
        }
        RequestManager.forTag(this).newGsonRequest(TradeRequests.queryCartProductNum(userId, cartKey),
                new CartNumCallback(this, this));
    }

    /**
     * Buy now: the stock is checked for buyNum first, then login, then checkout.
     */
    @OnClick(R.id.button_buy)
    void openAccount() {
        RequestManager.forTag(this).newGsonRequest(MallApiRequests.isSkuCanBuy(productId, communitySaleId, buyNum + ""),
                new BuyRepertoryCallback(this, this));
    }

    /**
     * Add to cart: the stock is checked for buyNum first, then login, then the cart request.
     */
    @OnClick(R.id.button_add_cart)
    void addShopCart() {
        RequestManager.forTag(this).newGsonRequest(MallApiRequests.isSkuCanBuy(productId, communitySaleId, buyNum + ""),
                new RepertoryCheckCallback(this, this));
    }

    /**
     * Delivery area: the area picker returns the chosen province, city and district.
     */
    @OnClick(R.id.layout_address)
    void chooseAddress() {
        Intent intent = new Intent(this, AddressChooseActivity.class);
        intent.putExtra("goto", "product");
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            productAddressText.setText(data.getStringExtra("address"));
        }
    }

    @OnClick(R.id.layout_choose)
    void chooseProductColorNum() {
        skuDialog.show();
    }

    /**
     * The user's coupons, after login. A product that takes no coupons only says so.
     */
    @OnClick(R.id.layout_rule)
    void showCoupon() {
        if (product != null && "0".equals(product.getActivityOrder())) {
            ToastUtil.showToast(this, "该商品不可使用优惠券，请直接支付购买。");
        } else {
            UserManager.ensureLoggedIn(this, new CouponCallback(this));
        }
    }

    /**
     * Lists every promotion of the product in a dialog.
     */
    @OnClick(R.id.layout_reduction)
    void showPromotionList() {
        if (promotionAdapter != null) {
            new AlertDialog.Builder(this).setTitle("促销").setAdapter(promotionAdapter, null).show();
        }
    }

    @OnClick(R.id.layout_cart)
    void gotoShopCart() {
        UserManager.ensureLoggedIn(this, new BuyUserCallback(this));
    }

    /**
     * Opens the product list page of the product's supplier.
     */
    @OnClick(R.id.layout_supplier)
    void openProductListBySupplierId() {
        if (product != null) {
            MallNavigator.openProductListPage(this, product.getSupplierId(), "");
        }
    }

    /**
     * Quantity editor for the page's buyNum, kept within 1 and maxCount.
     */
    void showEditNumDialog(int oldNum, int maxCount) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.dialog_edit_num, null);
        dialog.setView(view, 0, 0, 0, 0);
        EditText numText = (EditText) view.findViewById(R.id.v_num);
        ImageView plusButton = (ImageView) view.findViewById(R.id.btn_add);
        ImageView minusButton = (ImageView) view.findViewById(R.id.btn_reduce);
        Button okButton = (Button) view.findViewById(R.id.btn_ok);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        plusButton.setOnClickListener(new SingleProductNumAddListener(this, numText, maxCount));
        minusButton.setOnClickListener(new SingleProductNumMinusListener(this, numText));
        okButton.setOnClickListener(new SingleProductNumConfirmListener(this, numText, dialog));
        cancelButton.setOnClickListener(new SingleProductNumCancelListener(this, numText, dialog));
        numText.addTextChangedListener(new SingleProductNumWatcher(this, numText, maxCount, minusButton, plusButton));
        numText.setText(oldNum + "");
        Editable text = numText.getText();
        Selection.setSelection(text, text.length());
        Selection.selectAll(text);
        InputMethodUtil.showKeyboard(numText, this);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Message 1 is posted when the product shows and on resume, and removed here, so the
        // handler does not keep running while the screen is hidden.
        handler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(1);
        // Refreshed on every resume, so cart changes made on other screens show up here.
        try {
            loadCartCount(UserManager.requireUser().getId());
        } catch (NoUserException e) {
            productBuyNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * The SKU and quantity dialog: product image, price, stock, dimensions, its own quantity
     * (dialogBuyNum), add to cart and the cart with its count.
     */
    static class ViewHolder {
        final SingleProductActivity activity;
        @Bind(R.id.dialog_iv_product)
        MsSimpleDraweeView ivProduct;
        @Bind(R.id.dialog_tv_price)
        TextView tvPrice;
        @Bind(R.id.dialog_tv_limit)
        TextView tvLimit;
        @Bind(R.id.tv_repertory_num)
        TextView tvRepertoryNum;
        @Bind(R.id.dialog_layout_properties)
        LinearLayout layoutProperties;
        @Bind(R.id.single_btn_reduce)
        ImageView singleBtnReduce;
        @Bind(R.id.single_btn_num)
        TextView singleBtnNum;
        @Bind(R.id.single_btn_add)
        ImageView singleBtnAdd;
        @Bind(R.id.dialog_iv_close)
        ImageView ivClose;
        @Bind(R.id.dialog_layout_cart)
        RelativeLayout layoutCart;
        @Bind(R.id.tv_cart_num)
        TextView tvCartNum;
        @Bind(R.id.dialog_btn_add_cart)
        TextView btnAddCart;

        ViewHolder(SingleProductActivity activity, View view) {
            this.activity = activity;
            ButterKnife.bind(this, view);
        }

        /**
         * Adds dialogBuyNum (the number shown) to the cart, after login.
         */
        @OnClick(R.id.dialog_btn_add_cart)
        void addShopCart() {
            UserManager.ensureLoggedIn(activity, new SingleProductAddCartUserCallback(this));
        }

        @OnClick(R.id.single_btn_add)
        void curNumAdd() {
            if (activity.dialogBuyNum >= activity.restrictionNum) {
                ToastUtil.showToast(activity, "本商品最多只能购买" + activity.restrictionNum + "件!");
            } else {
                activity.dialogBuyNum++;
                showNum();
            }
        }

        @OnClick(R.id.single_btn_reduce)
        void curNumReduce() {
            if (activity.dialogBuyNum > 1) {
                activity.dialogBuyNum--;
                showNum();
            } else {
                ToastUtil.showToast(activity, "最少数量为一件");
            }
        }

        /**
         * Minus is off at 1 and plus is off at the purchase limit.
         */
        private void showNum() {
            singleBtnNum.setText(activity.dialogBuyNum + "");
            singleBtnReduce.setEnabled(activity.dialogBuyNum > 1);
            singleBtnAdd.setEnabled(activity.dialogBuyNum < activity.restrictionNum);
        }

        @OnClick(R.id.dialog_iv_close)
        void closeDialog() {
            activity.skuDialog.dismiss();
        }

        /**
         * Quantity editor for the dialog's number, kept within 1 and the purchase limit.
         */
        @OnClick(R.id.single_btn_num)
        void getConfirmNumDialog() {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCanceledOnTouchOutside(false);
            View view = View.inflate(activity, R.layout.dialog_edit_num, null);
            dialog.setView(view, 0, 0, 0, 0);
            EditText numText = (EditText) view.findViewById(R.id.v_num);
            ImageView plusButton = (ImageView) view.findViewById(R.id.btn_add);
            ImageView minusButton = (ImageView) view.findViewById(R.id.btn_reduce);
            Button okButton = (Button) view.findViewById(R.id.btn_ok);
            Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
            int maxCount = activity.restrictionNum;
            plusButton.setOnClickListener(new SingleProductHolderNumAddListener(this, numText, maxCount));
            minusButton.setOnClickListener(new SingleProductHolderNumMinusListener(this, numText, maxCount));
            okButton.setOnClickListener(new SingleProductHolderConfirmListener(this, numText, dialog));
            cancelButton.setOnClickListener(new SingleProductHolderCancelListener(this, numText, dialog));
            numText.addTextChangedListener(new SingleProductHolderNumWatcher(this, numText, maxCount, 1, minusButton, plusButton));
            numText.setText(activity.dialogBuyNum + "");
            Editable text = numText.getText();
            Selection.setSelection(text, text.length());
            Selection.selectAll(text);
            InputMethodUtil.showKeyboard(numText, activity);
            dialog.show();
        }

        @OnClick(R.id.dialog_layout_cart)
        void gotoShopCart() {
            UserManager.ensureLoggedIn(activity, new SingleProductUserCallback(this));
        }
    }

}
