package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.SpecAdapter;
import cn.soltafen.community.sale.bean.Product;
import cn.soltafen.community.sale.bean.Product.ReductionMsg;
import cn.soltafen.community.sale.bean.ProductData;
import cn.soltafen.community.sale.bean.Specification;
import cn.soltafen.community.sale.helper.ActionGuard;
import cn.soltafen.community.sale.helper.EventBusHelper;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.AccountHelper;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.CirclePageIndicator;
import cn.soltafen.community.sale.view.NoScrollListview;
import cn.soltafen.community.sale.view.OnBottomShowListener;
import cn.soltafen.community.sale.view.ScrollViewContainer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Product detail screen for one SKU in a community sale: image pager, prices, specs, quantity
 * stepper, sale countdown, and the buy, grab, coupon and share actions. The sale window and stock
 * decide which buttons are enabled.
 */
public class SingleProductActivity extends BaseActivity implements
        View.OnClickListener {
    private LayoutInflater inflater;
    private ImagePagerAdapter imageAdapter;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private TextView productNameText, noCouponText;
    private TextView specialPriceText, marketPriceText, savingText,
            memberSavingText, limitText;
    private RelativeLayout reductionLayout;
    private LinearLayout reductionContainer;
    private RelativeLayout ruleLayout;
    private TextView memberPriceText;
    private Button grabButton;
    private NoScrollListview specListView;
    private SpecAdapter specAdapter;
    private ImageView decreaseButton, increaseButton;
    TextView quantityText;
    private ImageView shareButton;
    private LinearLayout inPromotionLayout, notStartedLayout;
    private TextView countdownText;
    private TextView countdownLabel;
    private TextView saleStartText;
    private ImageView soldOutImage;
    private TextView priceTagText;
    private Button buyButton;
    RelativeLayout bottomBarLayout;
    TextView cartBadge;
    private View contentView;
    private ScrollViewContainer scrollContainer;
    WebView detailWebView;

    private SimpleDateFormat dateFormat;
    public List<ImageView> productImageViews = new ArrayList<ImageView>();
    Product product;
    ProductData productData;
    private List<Specification> specifications = new ArrayList<Specification>();
    int quantity = 1;
    /**
     * Offset subtracted from the device clock before comparing with sale times. A positive value
     * moves "now" earlier.
     */
    long referenceTime;
    private String skuNo, activityNo;

    OnBottomShowListener scrollListener = new ProductScrollListener(this);

    /**
     * Starts empty. Any non-empty value makes loadDetailHtml skip the request.
     */
    String loadedHtml = "";

    Handler handler = new ProductHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        setContentView(R.layout.layout_product_single);
        initViews();
        loadProduct();
        // refreshCountdown uses this to print the sale start date when the sale has not begun.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    private void initViews() {
        contentView = findViewById(R.id.layout_content);
        contentView.setVisibility(View.GONE);
        ruleLayout = (RelativeLayout) findViewById(R.id.layout_rule);
        ruleLayout.setOnClickListener(this);
        cartBadge = (TextView) findViewById(R.id.badge);
        productNameText = (TextView) findViewById(R.id.text_product_name);
        noCouponText = (TextView) findViewById(R.id.image_cannot_use_coupon);
        specialPriceText = (TextView) findViewById(R.id.text_special_price);
        savingText = (TextView) findViewById(R.id.text_saving);
        memberSavingText = (TextView) findViewById(R.id.text_member_saving);
        marketPriceText = (TextView) findViewById(R.id.text_market_price);
        limitText = (TextView) findViewById(R.id.text_limit_num);
        grabButton = (Button) findViewById(R.id.button_grab);
        grabButton.setOnClickListener(this);
        specListView = (NoScrollListview) findViewById(R.id.listview_spec);
        specAdapter = new SpecAdapter(this, specifications);
        specListView.setAdapter(specAdapter);
        decreaseButton = (ImageView) findViewById(R.id.image_decrease);
        decreaseButton.setOnClickListener(this);
        increaseButton = (ImageView) findViewById(R.id.image_increase);
        increaseButton.setOnClickListener(this);
        quantityText = (TextView) findViewById(R.id.text_quantity);
        quantityText.setOnClickListener(this);
        quantityText.addTextChangedListener(new QuantityTextWatcher(this));
        countdownLabel = (TextView) findViewById(R.id.text_end_time_info);
        notStartedLayout = (LinearLayout) findViewById(R.id.layout_promotion);
        saleStartText = (TextView) findViewById(R.id.text_sale_date);
        memberPriceText = (TextView) findViewById(R.id.text_member_price);
        inPromotionLayout = (LinearLayout) findViewById(R.id.layout_on_sale);
        buyButton = (Button) findViewById(R.id.button_buy);
        buyButton.setOnClickListener(this);
        soldOutImage = (ImageView) findViewById(R.id.image_sold_out);
        priceTagText = (TextView) findViewById(R.id.text_price_tag);
        bottomBarLayout = (RelativeLayout) findViewById(R.id.layout_bottom_bar);
        detailWebView = (WebView) findViewById(R.id.webview_details);
        scrollContainer = (ScrollViewContainer) findViewById(R.id.container);
        scrollContainer.setonBottomShowLisener(scrollListener);
        setupWebView();
        reductionLayout = (RelativeLayout) findViewById(R.id.layout_reduction);
        reductionContainer = (LinearLayout) findViewById(R.id.layout_reduction_list);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        countdownText = (TextView) findViewById(R.id.text_enddate);
        shareButton = (ImageView) findViewById(R.id.button_share);
        shareButton.setOnClickListener(this);
    }

    /**
     * Enables the stepper buttons within the range 1 to the purchase limit. For example, with
     * limit 3 and text "3", minus is on and plus is off. Nothing changes when there is no product
     * or no limit, or when either value is not a number, because the parse error is caught.
     */
    private void updateStepper(String countText) {
        try {
            if (product != null && !TextUtils.isEmpty(product.getRestrictionNum())) {
                int limitNum = Integer.parseInt(product.getRestrictionNum());
                int quantity = Integer.parseInt(countText.toString());
                if (quantity <= 1) {
                    decreaseButton.setEnabled(false);
                } else {
                    decreaseButton.setEnabled(true);
                }
                if (quantity >= limitNum) {
                    increaseButton.setEnabled(false);
                } else {
                    increaseButton.setEnabled(true);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void setupWebView() {
        detailWebView.getSettings().setJavaScriptEnabled(true);
        detailWebView.getSettings().setSupportZoom(true);
        // setLayerType exists only from Honeycomb on, which is why there is a version check and a
        // NewApi suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                detailWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // skuNo is set here as well as in loadProduct, so loadDetailHtml has it even though
        // initViews runs first.
        skuNo = getIntent().getStringExtra("skuNo");
        // Page scripts reach the bridge by the name "androidjs". Renaming it breaks those calls.
        detailWebView.addJavascriptInterface(new JsBridge(this, this), "androidjs");
        detailWebView.setWebViewClient(new WebViewClient());
        detailWebView.setWebChromeClient(new WebChromeHandler(this));
    }

    /**
     * The field is nulled after destroy, so a second call does nothing.
     */
    public void destroyWebView() {
        if (detailWebView != null) {
            detailWebView.destroy();
            detailWebView = null;
        }
    }

    /**
     * The detail page is requested only while loadedHtml is still empty.
     */
    void loadDetailHtml() {
        if (TextUtils.isEmpty(loadedHtml)) {
            ApiClient.request(RequestBuilder.build(RequestBuilder.productDetail(skuNo)),
                    new ProductLoadCallback(this,
                            this, false));
        }
    }

    /**
     * This only ever disables controls. Stock above zero hides the sold-out mark but does not
     * re-enable buttons. A stock value that is not a number throws NumberFormatException.
     */
    private void updateStockState() {
        if (Integer.valueOf(product.getAvailableStock()) > 0) {
            soldOutImage.setVisibility(View.GONE);
        } else {
            soldOutImage.setVisibility(View.VISIBLE);
            setBuyEnabled(false);
            grabButton.setEnabled(false);
            grabButton.setBackgroundResource(R.drawable.button_gray);
        }
    }

    /**
     * Only the end time is checked, so this also returns true before the start time. The end time
     * itself still counts as in promotion.
     */
    boolean isInPromotion() {
        long communityEndTime = AccountHelper.parseTime(product
                .getCommunityEndTime());
        long now = System.currentTimeMillis() - referenceTime;
        return now <= communityEndTime;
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
                long communityStartTime = AccountHelper.parseTime(product
                        .getCommunityStartTime());
                long communityEndTime = AccountHelper.parseTime(product
                        .getCommunityEndTime());
                long now = System.currentTimeMillis() - referenceTime;
                if (communityEndTime > now && communityStartTime < now) {
                    countdownMillis = communityEndTime - now;
                    countdownLabel.setText("距特卖结束：");
                    setBuyEnabled(true);
                    grabButton.setEnabled(true);
                    grabButton.setBackgroundResource(R.drawable.button_red);
                    grabButton.setText("抢先结算");
                    inPromotionLayout.setVisibility(View.VISIBLE);
                    notStartedLayout.setVisibility(View.GONE);
                }
                if (communityStartTime > now) {
                    countdownMillis = communityStartTime - now;
                    countdownLabel.setText("距特卖开始：");
                    setBuyEnabled(false);
                    grabButton.setEnabled(false);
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
                    grabButton.setEnabled(false);
                    grabButton.setBackgroundResource(R.drawable.button_gray);
                    grabButton.setText("抢先结算");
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
     * Fills every view from product. An empty special price counts as missing data: the screen
     * closes and shows a toast.
     */
    final void bindProduct() {
        if (!TextUtils.isEmpty(product.getSpecialPrice())) {
            productNameText.setText(product.getProductName());
            specialPriceText.setText(PriceFormatter.format(Float
                    .valueOf(product.getSpecialPrice())));
            marketPriceText.setText("¥"
                    + PriceFormatter.format(Float
                    .valueOf(product.getMarketPrice())));
            // Saving is the market price minus the special price. For example, "99" and "79" give
            // PriceFormatter.format(20f) followed by "元". Member saving uses the member price the
            // same way.
            savingText.setText(PriceFormatter.format(Float
                                    .valueOf(product.getMarketPrice()) - Float
                                    .valueOf(product.getSpecialPrice()))
                            + "元"
            );
            memberSavingText.setText(PriceFormatter.format(Float
                    .valueOf(product.getMarketPrice()) - Float
                    .valueOf(product.getMemberPrice()))
                    + "元");
            limitText.setText("每人限购" + product.getRestrictionNum() + "件");
            marketPriceText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Row order is fixed: the SKU code first, then non-null properties, then the product's
            // own specifications. Rows are appended to the list the adapter already holds.
            Specification skuInfo = new Specification();
            skuInfo.setSpec_name("商品编码");
            skuInfo.setValue_name(product.getSkuNo());
            specifications.add(skuInfo);
            for (int i = 0; i < product.getProperties().size(); i++) {
                if (product.getProperties().get(i) != null) {
                    Specification item = new Specification();
                    item.setSpec_name(product.getProperties().get(i)
                            .getProp_name());
                    item.setValue_name(product.getProperties().get(i)
                            .getProp_values());
                    specifications.add(item);
                }
            }
            specifications.addAll(product.getSpecifications());
            specAdapter.notifyDataSetChanged();
            memberPriceText.setText(PriceFormatter.format(Float
                    .valueOf(product.getMemberPrice())));
            // "0" means coupons cannot be used, so only the grab button stays. "1" hides the rules
            // and the buy button. Any other value hides the grab button instead.
            if (product.getActivityOrder().equals("0")) {
                noCouponText.setText("该商品不可使用优惠券，请直接支付购买。");
                noCouponText.setVisibility(View.VISIBLE);
                ruleLayout.setVisibility(View.GONE);
                buyButton.setVisibility(View.GONE);
            } else if (product.getActivityOrder().equals("1")) {
                ruleLayout.setVisibility(View.GONE);
                buyButton.setVisibility(View.GONE);
            } else {
                grabButton.setVisibility(View.GONE);
            }
            quantityText.setText(String.valueOf(quantity));
            if (product.getReductionList() != null
                    && !product.getReductionList().isEmpty()) {
                reductionLayout.setVisibility(View.VISIBLE);
                // Old rows are removed first, so binding again does not stack duplicate reduction
                // entries.
                reductionContainer.removeAllViews();
                for (ReductionMsg r : product.getReductionList()) {
                    View reductionView = inflater.inflate(R.layout.item_reduction, null);
                    TextView reductionText = (TextView) reductionView.findViewById(R.id.text_message);
                    reductionText.setText(r.reductionName);
                    reductionView.setOnClickListener(new ReductionClickListener(this, r));
                    reductionContainer.addView(reductionView);
                }
            } else {
                reductionLayout.setVisibility(View.GONE);
            }
            // updateStockState runs here and again at the end of refreshCountdown, so the sold-out
            // state still wins after the time branches enable buttons.
            updateStockState();
            refreshCountdown();
            shareButton.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);

        } else {
            finish();
            ToastUtil.show(
                    getApplicationContext(), "商品数据不存在");
        }
    }

    /**
     * Builds one full-width ImageView per product image and gives each one its index for the click
     * handler. The list is cleared first so entries from an earlier bind do not remain.
     */
    final void bindImages() {
        productImageViews.clear();
        for (int i = 0; i < product.getProductImages().size(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setAdjustViewBounds(true);
            image.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            productImageViews.add(image);
            image.setOnClickListener(new ImageClickListener(this, i));
        }
        imageAdapter = new ImagePagerAdapter(this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(imageAdapter);
        pageIndicator.setViewPager(viewPager);
    }

    private void loadProduct() {
        skuNo = getIntent().getStringExtra("skuNo");
        activityNo = getIntent().getStringExtra("activityNo");
        ApiClient.request(
                RequestBuilder.build(RequestBuilder.productInfo(
                        skuNo,
                        activityNo,
                        SaleApplication.getInstance().getCommunitySaleId(),
                        SaleApplication.getInstance().getCommunityShop2().getCommunityShopId())),
                new ProductRequestCallback(this, this, true));
    }

    private void placeOrder() {
        AccountHelper.startSettlement(
                this, skuNo, product.getActivityNo(), product.getActivityOrder(),
                String.valueOf(quantity));
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_share:
                shareProduct();
                break;
            case R.id.image_decrease:
                // The quantity never goes below 1.
                if (quantity <= 1) {
                    ToastUtil.show(
                            getApplicationContext(), "最小数量为1件");
                } else {
                    quantity -= 1;
                    quantityText.setText(String.valueOf(quantity));
                }
                break;
            case R.id.image_increase:
                // Without a purchase limit the item cannot be bought, so the plus button only
                // shows a toast.
                if (product != null && !TextUtils.isEmpty(product.getRestrictionNum())) {
                    int maxim = Integer.valueOf(product.getRestrictionNum());
                    if (quantity >= maxim) {
                        ToastUtil.show(
                                getApplicationContext(), "本商品最多只能购买" + maxim + "件!");
                    } else {
                        quantity += 1;
                        quantityText.setText(String.valueOf(quantity));
                    }
                } else {
                    ToastUtil.show(
                            getApplicationContext(), "本商品暂不支持购买，请选购其他商品！");
                }
                break;
            case R.id.text_quantity:
                QuantityDialogCallback callback = new QuantityDialogCallback(this);
                ToastUtil.showQuantityDialog(this, quantity,
                        Integer.valueOf(product.getRestrictionNum()), callback);
                break;
            case R.id.layout_rule:
                ActionGuard.check(this, new CouponCallback(this));
                break;
            case R.id.button_buy:
                // The sale window is checked again at tap time, because the button state is only
                // as fresh as the last countdown refresh.
                if (isInPromotion()) {
                    buyNow();
                } else {
                    ToastUtil.show(
                            getApplicationContext(), "活动已经结束");
                }
                break;
            case R.id.button_grab:
                if (isInPromotion()) {
                    // Grab goes straight to settlement and passes the activity order. Buy goes
                    // through EventBusHelper.submit. Both send the quantity as a string.
                    placeOrder();
                } else {
                    ToastUtil.show(
                            getApplicationContext(), "活动已经结束");
                }
                break;
            default:
                break;
        }
    }

    private void shareProduct() {
        if (product != null) {
            ApiClient.request(RequestBuilder.build(
                            RequestBuilder.shareInfo("3",
                                    product.getSkuNo(),
                                    "")),
                    new ShareCallback(this, this, false));
        }
    }

    private void buyNow() {
        EventBusHelper.submit(this, skuNo,
                product.getActivityNo(), String.valueOf(quantity),
                new BuyCallback(this));
    }

    /**
     * Counts above 99 show as "99+". An empty count, zero, a negative count or a non-numeric count
     * hides the badge, and the parse error is caught. When animating, the text is given to the
     * animation listener instead of being set at once.
     */
    private void updateBadge(String itemCount, boolean shouldAnimate) {
        try {
            if (!TextUtils.isEmpty(itemCount) && Integer.parseInt(itemCount) > 0) {
                cartBadge.setVisibility(View.VISIBLE);
                if (Integer.parseInt(itemCount) > 99) {
                    itemCount = "99+";
                }
                if (shouldAnimate) {
                    Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.scale_tip);
                    shakeAnim.setAnimationListener(new AnimationEndListener(this, itemCount));
                    cartBadge.startAnimation(shakeAnim);
                } else {
                    cartBadge.setText(itemCount);
                }
            } else {
                cartBadge.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Message 1 is posted in onResume and removed here, so the handler does not keep running
        // while the screen is hidden.
        handler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(1);
        // Refreshed on every resume without animation, so cart changes made on other screens show
        // up here.
        updateBadge(SaleApplication.getInstance().getShopCartProductCount(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

}
