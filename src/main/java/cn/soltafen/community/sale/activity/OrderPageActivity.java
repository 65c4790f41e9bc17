/*
 * Order confirmation screen: it takes an OrderPage from the intent, draws the address, product,
 * fees and balances, and lets the user pick one of four pay types before creating the order. Every
 * pay-type change goes through selectPayType. That method sets the shared payType field, then
 * recomputes the summary, the two insufficient-balance hints and the pay button from
 * computePayable. The selected coupon is read from the SaleApplication singleton, so
 * refreshSummary also runs in onStart and onDestroy clears it. Address and prepaid-card screens
 * report back through onActivityResult, and submitOrder sends the create-order request through
 * ApiClient.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.auth.AuthStateStore;
import cn.soltafen.community.sale.bean.Coupon;
import cn.soltafen.community.sale.bean.OrderPage;
import cn.soltafen.community.sale.bean.UserAddressListContent;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.AccountHelper;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderPageActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Balances copied from the order page in refreshPrices as raw strings; they are parsed to
     * float only when an insufficiency check or the pay button state needs them.
     */
    String prepaidCardBalance;
    String accountBalance;
    private LinearLayout accountInsufficientLayout;
    private TextView goodsAmountText;
    private TextView feeText;
    private TextView couponDiscountText;
    private TextView payableText;
    private TextView productCountText;
    private TextView couponCountText;
    private View couponLayout;
    private RelativeLayout payTabFirst;
    private RelativeLayout accountLayout;
    private RelativeLayout preCardLayout;
    private RelativeLayout bankCardLayout;
    TextView accountBalanceText;
    TextView preCardBalanceText;
    private LinearLayout preCardInsufficientLayout;
    private RadioButton onlineRadio;
    private RadioButton accountRadio;
    private RadioButton bankCardRadio;
    private RadioButton preCardRadio;
    /**
     * Current pay type code, "0" to "3"; it starts at "0" and is rewritten only by selectPayType,
     * and computePayable's callers, refreshSummary, the checks and submitOrder all read it.
     */
    String payType = "0";

    private TextView memberDiscountText;

    private RelativeLayout couponSectionLayout;

    private RelativeLayout memberDiscountLayout;

    /**
     * Order preview from the "orderpage" extra; every displayed amount comes from it, and its
     * receiver is replaced in place when an address screen returns one.
     */
    private OrderPage orderPage;

    private Button payButton;

    private String cartItemIds;

    /**
     * Sent as the pay channel in the order request; submitOrder sets it back to this value for pay
     * type "0" and to "" for every other type.
     */
    private String payChannelCode = "100101";

    private TextView productNameText;
    private TextView specificationText;
    private TextView priceText;
    private TextView quantityText;
    private TextView shortageText;
    private View shortageView;
    private View couponDivider;
    private TextView cheapPriceText;

    private ImageView productThumbnail;

    private LinearLayout addressLayout;

    private RelativeLayout receiverLayout;

    private TextView receiverNameText;

    private TextView receiverPhoneText;

    private TextView receiverAddressText;

    private RelativeLayout addAddressLayout;

    private TextView addAddressText;

    static final int REQUEST_ADD_ADDRESS = 1001;

    static final int REQUEST_SELECT_ADDRESS = 1002;

    private View addressSectionBackground;

    /**
     * Coupon card number sent with the order, filled from the app-wide coupon at submit time and
     * "" when no coupon is set.
     */
    private String cardNo="";

    private EditText remarkEdit;

    /**
     * Raised just before the order request is sent; while it is true submitOrder returns at once,
     * so repeated taps do not send a second request.
     */
    boolean submitting = false;

    private String activityOrder;

    private TextView consigneeText;

    private TextView phoneText;

    private TextView addressText;

    private TextView deliveryTimeText;

    private String skuNo;

    private String purchaseQuantity;

    TextView cardNameText;

    private String activityNo;

    static final int REQUEST_ACTIVATE_PRE_CARD = 1004;

    /**
     * Views are bound first because checkPayTab and refreshPrices write to them, and the extras
     * are read before both since they draw from orderPage. refreshPrices ends by selecting pay
     * type "0", so the screen opens on the first pay tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_page_layout);

        bindViews();

        readIntentExtras();

        if(null!=orderPage)
        {
            checkPayTab(orderPage.getIsAdditionalPayOpen());
        }

        refreshPrices();
    }

    /**
     * Extras other than activityNo may stay null; activityNo is turned into "" so the order and
     * order-page requests always receive a string for it.
     */
    private void readIntentExtras()
    {
        Intent intent = getIntent();
        orderPage = intent.getParcelableExtra("orderpage");
        cartItemIds = intent.getStringExtra("cartItemIds");
        activityOrder = getIntent().getStringExtra("activityOrder");
        skuNo = getIntent().getStringExtra("skuNo");
        purchaseQuantity = getIntent().getStringExtra("purchaseQuantity");
        activityNo =  getIntent().getStringExtra("activityNo");
        if(activityNo==null)
        {
            activityNo = "";
        }
    }

    /**
     * Maps the order page flag to the optional pay rows: "0" hides bank card and prepaid card, "1"
     * shows both, "2" shows only prepaid card, "3" only bank card. Any other value leaves both
     * rows as the layout inflated them, and the account row and first tab are never touched.
     */
    private void checkPayTab(String isShowOnpayTab) {
        if(isShowOnpayTab.equals("0"))
        {
            bankCardLayout.setVisibility(View.GONE);
            preCardLayout.setVisibility(View.GONE);
        }
        else if(isShowOnpayTab.equals("1"))
        {
            bankCardLayout.setVisibility(View.VISIBLE);
            preCardLayout.setVisibility(View.VISIBLE);
        }
        else if(isShowOnpayTab.equals("2"))
        {
            bankCardLayout.setVisibility(View.GONE);
            preCardLayout.setVisibility(View.VISIBLE);
        }
        else if(isShowOnpayTab.equals("3"))
        {
            bankCardLayout.setVisibility(View.VISIBLE);
            preCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks each view up once and registers this activity as click listener for the pay rows, both
     * insufficient hints, the coupon row and the pay button; the receiver row and add-address text
     * get their listener later in refreshAddress.
     */
    private void bindViews() {

        payButton = (Button) findViewById(R.id.order_page_pay_button);
        payButton.setOnClickListener(this);

        consigneeText =  (TextView) findViewById(R.id.order_page_consignee);
        phoneText =  (TextView) findViewById(R.id.order_page_phone);
        addressText =  (TextView) findViewById(R.id.order_page_address);
        deliveryTimeText =  (TextView) findViewById(R.id.order_page_delivery_time);

        accountLayout = (RelativeLayout) findViewById(R.id.order_page_account_layout);
        accountLayout.setOnClickListener(this);
        payTabFirst = (RelativeLayout) findViewById(R.id.order_page_pay_tab_first);
        payTabFirst.setOnClickListener(this);
        bankCardLayout = (RelativeLayout) findViewById(R.id.order_page_bank_card_layout);
        bankCardLayout.setOnClickListener(this);
        preCardLayout = (RelativeLayout) findViewById(R.id.order_page_pre_card_layout);
        preCardLayout.setOnClickListener(this);

        onlineRadio = (RadioButton) findViewById(R.id.order_page_online_pay_radio);
        accountRadio = (RadioButton) findViewById(R.id.order_page_online_account_radio);
        bankCardRadio = (RadioButton) findViewById(R.id.order_page_bank_card_radio);
        preCardRadio = (RadioButton) findViewById(R.id.order_page_pre_card_radio);

        accountBalanceText = (TextView) findViewById(R.id.order_page_account_amount);
        preCardBalanceText = (TextView) findViewById(R.id.order_page_pre_card_amount);

        accountInsufficientLayout = (LinearLayout) findViewById(R.id.order_page_account_insufficient_layout);
        accountInsufficientLayout.setOnClickListener(this);
        preCardInsufficientLayout = (LinearLayout) findViewById(R.id.order_page_pre_insufficient_layout);
        preCardInsufficientLayout.setOnClickListener(this);

        couponCountText = (TextView)findViewById(R.id.order_page_coupon_count);
        couponLayout = findViewById(R.id.order_page_coupon_layout);
        couponLayout.setOnClickListener(this);
        feeText = (TextView)findViewById(R.id.order_page_fee);
        couponDiscountText = (TextView)findViewById(R.id.order_page_coupon_discount);
        memberDiscountText = (TextView)findViewById(R.id.order_page_member_discount);
        goodsAmountText = (TextView)findViewById(R.id.order_page_goods_amount);
        payableText = (TextView)findViewById(R.id.order_page_payable);
        couponSectionLayout = (RelativeLayout)findViewById(R.id.order_page_coupon_section_layout);
        memberDiscountLayout = (RelativeLayout)findViewById(R.id.order_page_member_discount_layout);
        productCountText = (TextView)findViewById(R.id.order_page_product_count);

        cardNameText = (TextView) findViewById(R.id.order_page_card_name);

        productThumbnail = (ImageView)findViewById(R.id.order_page_product_thumbnail);
        productNameText = (TextView)findViewById(R.id.order_page_product_name);
        specificationText = (TextView)findViewById(R.id.order_page_product_spe);
        priceText = (TextView)findViewById(R.id.order_page_current_price);
        quantityText = (TextView)findViewById(R.id.order_page_product_quantity);
        shortageView = findViewById(R.id.order_page_shortage_layout);
        shortageText = (TextView)findViewById(R.id.order_page_shortage_view);
        couponDivider = findViewById(R.id.order_page_coupon_divider);
        cheapPriceText = (TextView)findViewById(R.id.order_page_cheap_discount);

        addressLayout = (LinearLayout) findViewById(R.id.order_page_address_layout);
        receiverLayout = (RelativeLayout) findViewById(R.id.order_page_receiver_layout);
        addAddressLayout = (RelativeLayout) findViewById(R.id.order_page_add_address_layout);
        receiverNameText = (TextView) findViewById(R.id.order_page_receiver_name);
        receiverPhoneText = (TextView) findViewById(R.id.order_page_receiver_phone);
        receiverAddressText = (TextView) findViewById(R.id.order_page_receiver_address);
        addAddressText = (TextView) findViewById(R.id.order_page_add_address);
        addressSectionBackground = findViewById(R.id.order_page_address_section_layout);

        remarkEdit = (EditText)findViewById(R.id.order_page_remark_edit);
    }

    /**
     * Picks one of three address panels from the delivery ability. "0" shows the order page's own
     * consignee, phone, address and delivery time, hiding the time when it is empty. "1" shows the
     * chosen receiver when one with a non-empty id exists, otherwise the add-address prompt on the
     * second background. Other values change nothing, and each address result calls this again so
     * the panel follows orderPage.getReceiver().
     */
    private void refreshAddress()
    {
        //配送能力
        if(orderPage.getDeliveryAbility().equals("0"))
        {
            addressLayout.setVisibility(View.VISIBLE);
            receiverLayout.setVisibility(View.GONE);
            addAddressLayout.setVisibility(View.GONE);
            consigneeText.setText("收货人: "+orderPage.getConsignee());
            phoneText.setText(orderPage.getPhone());
            addressText.setText(orderPage.getAddress());

            if(TextUtils.isEmpty(orderPage.getDeliveryTime()))
            {
                deliveryTimeText.setVisibility(View.GONE);
            }else
            {
                deliveryTimeText.setText(orderPage.getDeliveryTime());
            }
            addressSectionBackground.setBackgroundResource(R.drawable.order_page_address_bg);
        }
        else if(orderPage.getDeliveryAbility().equals("1"))//判断是否选择收货地址
        {
            if(orderPage.getReceiver()!=null&&!TextUtils.isEmpty(orderPage.getReceiver().getReceiverId()))
            {
                addressLayout.setVisibility(View.GONE);
                receiverLayout.setVisibility(View.VISIBLE);
                addAddressLayout.setVisibility(View.GONE);
                receiverNameText.setText("收货人: "+orderPage.getReceiver().getReceiver());
                receiverPhoneText.setText(orderPage.getReceiver().getPhone());
                // When province and city names are equal the province is dropped, so province "X",
                // city "X", area "Y", address "Z" reads "X,Y,Z" rather than "X,X,Y,Z".
                if(orderPage.getReceiver().getProvinceName().equals(orderPage.getReceiver().getCityName()))
                {
                    receiverAddressText.setText(orderPage.getReceiver().getCityName()+","+
                            orderPage.getReceiver().getAreaName()+","+orderPage.getReceiver().getAddress());
                } else
                {
                    receiverAddressText.setText(orderPage.getReceiver().getProvinceName()+","+
                            orderPage.getReceiver().getCityName()+","+orderPage.getReceiver().getAreaName()+","+orderPage.getReceiver().getAddress());
                }
                // The receiver row becomes clickable only once a receiver is shown; tapping it
                // opens the address list to pick another.
                receiverLayout.setOnClickListener(this);
                addressSectionBackground.setBackgroundResource(R.drawable.order_page_address_bg);
            }else
            {
                addressLayout.setVisibility(View.GONE);
                receiverLayout.setVisibility(View.GONE);
                addAddressLayout.setVisibility(View.VISIBLE);
                addAddressText.setOnClickListener(this);
                addressSectionBackground.setBackgroundResource(R.drawable.order_page_address_bg2);
            }
        }
    }

    /**
     * Fills the fixed parts of the summary, then caches both balances before selectPayType("0"),
     * because the insufficiency checks and pay button state parse those fields.
     */
    private void refreshPrices() {
        refreshAddress();
        feeText.setText("¥"+PriceFormatter.format(orderPage.getFee()));
        goodsAmountText.setText("¥"+PriceFormatter.format(orderPage.getGoodsAmount()));
        productCountText.setText("共"+orderPage.getBuyProductNum()+"件商品");
        refreshProductInfo();
        accountBalance = orderPage.getAccountBalance();
        prepaidCardBalance = orderPage.getPrepaidCardBalance();
        preCardBalanceText.setText(PriceFormatter.formatWithSymbol(prepaidCardBalance));
        accountBalanceText.setText(PriceFormatter.formatWithSymbol(accountBalance));
        selectPayType("0");
    }

    /**
     * Shows the product row, then compares the order's total item count with this product's
     * quantity. For example, buyProductNum "5" and purchaseQuantity "2" give 5 > 2 and show the
     * tappable shortage view, while equal counts hide it. A count that fails to parse stays 0, so
     * if only the quantity fails, any positive total shows the view.
     */
    private void refreshProductInfo()
    {
        AccountHelper.loadImage(orderPage.getThumbnail(), productThumbnail);
        productNameText.setText(orderPage.getProductName());
        specificationText.setText(orderPage.getSpecifications());
        priceText.setText(PriceFormatter.formatWithSymbol(orderPage.getPrice()));
        quantityText.setText("X"+orderPage.getPurchaseQuantity());
        // The local purchaseQuantity shadows the field of the same name; the intent extra held by
        // the field is not used here.
        int buyProductNum = 0;
        int purchaseQuantity = 0;
        try {
            buyProductNum = Integer.parseInt(orderPage.getBuyProductNum());
            purchaseQuantity = Integer.parseInt(orderPage.getPurchaseQuantity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(buyProductNum>purchaseQuantity)
        {
            shortageView.setVisibility(View.VISIBLE);
            shortageView.setOnClickListener(new ShortageClickListener(this));
        }else
        {
            shortageView.setVisibility(View.GONE);
        }
    }

    /**
     * Goods amount minus member price, e.g. "100" and "85" give 15; refreshSummary shows it as the
     * member discount for pay types 0, 2 and 3.
     */
    private float getGoodsDiscount()
    {
        return Float.valueOf(orderPage.getGoodsAmount())
            - Float.valueOf(orderPage.getMemberPrice());
    }

    // Pay types 0, 2 and 3 are charged the member price, the others the goods amount
    private float computePayable(String payType)
    {
        // Member price, minus the app-wide coupon amount when a coupon is set, minus cheapPriceMS;
        // e.g. member price "50", coupon "10" and cheapPriceMS "5" give 35.
        if("0".equals(payType)||"2".equals(payType)||
                "3".equals(payType))
        {
            float payable = SaleApplication.getInstance().getCoupon()!=null?Float.valueOf(orderPage.getMemberPrice())
                    -Float.valueOf(SaleApplication.getInstance().getCoupon().getAmount()):Float.valueOf(orderPage.getMemberPrice());
            payable -= Float.valueOf(orderPage.getCheapPriceMS());
            return payable;
        }else
        {
            // Starts from the goods amount and subtracts cheapPriceOther instead; the coupon
            // amount is still subtracted whenever a coupon is set, so goods "60", no coupon and
            // cheapPriceOther "0" give 60.
            float payable = SaleApplication.getInstance().getCoupon()!=null?Float.valueOf(orderPage.getGoodsAmount())
                    -Float.valueOf(SaleApplication.getInstance().getCoupon().getAmount()):Float.valueOf(orderPage.getGoodsAmount());
            payable -= Float.valueOf(orderPage.getCheapPriceOther());
            return payable;
        }
    }

    /**
     * Keeps only coupons whose status is "Y"; a null list yields an empty list, never null, so
     * refreshCouponInfo can call size() directly.
     */
    private List<Coupon> getAvailableCoupons()
    {
        List<Coupon> coupons = new ArrayList<Coupon>();
        List<Coupon> allCoupons = orderPage.getCoupons();
        if(allCoupons!=null)
        {
            for (int i = 0; i < allCoupons.size(); i++) {
                if(allCoupons.get(i).getStatus().equals("Y")) coupons.add(allCoupons.get(i));
            }
            return coupons;
        }
        return coupons;
    }

    /**
     * Row clicks map to pay types: first tab "0", account "1", bank card "2", prepaid card "3".
     * Each goes through selectPayType so radios, summary, hints and button change together.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_page_account_layout:
                selectPayType("1");
                break;
            case R.id.order_page_bank_card_layout:
                selectPayType("2");
                break;
            case R.id.order_page_pre_card_layout:
                selectPayType("3");
                break;
            case R.id.order_page_coupon_layout:
                // The picker opens only when the order has at least one coupon and receives the
                // whole list, not only the "Y" ones. It is started without a result, and onStart
                // recomputes the summary from the app-wide coupon when this screen returns.
                if(orderPage.getCoupons()!=null&&orderPage.getCoupons().size()>0)
                {
                    Intent recIntent = new Intent(this, SelectCouponActivity.class);
                    recIntent.putParcelableArrayListExtra("Coupons", (ArrayList) orderPage.getCoupons());
                    startActivity(recIntent);
                }
                break;
            case R.id.order_page_pay_tab_first:
                selectPayType("0");
                break;
            case R.id.order_page_account_insufficient_layout:
                // The callback is registered before AuthStateStore.start so it is in place when
                // that flow reports back.
                AuthStateStore.setCallback(new CouponSelectListener(this));
                AuthStateStore.start(this);
                break;
            case R.id.order_page_pay_button:
                submitOrder();
                break;
            case R.id.order_page_pre_insufficient_layout:
                // Started for a result so that a successful return triggers updateYufukaAmount in
                // onActivityResult.
                Intent intent=new Intent(this, ActivatePreCardActivity.class);
                intent.putExtra("ActivatePreCardActivity_EXTRA_FOR_RESULT", true);
                startActivityForResult(intent, REQUEST_ACTIVATE_PRE_CARD);
                break;
            case R.id.order_page_add_address:
                openAddressPage();
                break;
            case R.id.order_page_receiver_layout:
                openAddressList();
                break;
        }
    }

    void openAddressPage()
    {
        Intent intent = new Intent(this,  AddAddressActivity.class);
        startActivityForResult(intent, REQUEST_ADD_ADDRESS);
    }

    /**
     * Both address codes read the Serializable "receiver" extra, store it on orderPage and redraw
     * the address panel; a non-OK result keeps the current receiver. A successful prepaid card
     * activation refetches the prepaid balance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ADD_ADDRESS:
                if(resultCode==RESULT_OK)
                {
                    UserAddressListContent.Receiver r = (UserAddressListContent.Receiver)data.getSerializableExtra("receiver");
                    orderPage.setReceiver(r);
                    refreshAddress();
                }
                break;
            case REQUEST_SELECT_ADDRESS:
                if(resultCode==RESULT_OK)
                {
                    UserAddressListContent.Receiver r = (UserAddressListContent.Receiver)data.getSerializableExtra("receiver");
                    orderPage.setReceiver(r);
                    refreshAddress();
                }
                break;
            case REQUEST_ACTIVATE_PRE_CARD:
                if(resultCode==RESULT_OK)
                {
                    updateYufukaAmount();
                }
                break;
        }
    }

    /**
     * Passes the current receiver id, or "" when there is none, as "select_id". The request code
     * used is REQUEST_ADD_ADDRESS, so the result goes through that case, which handles it the same
     * way as the select case.
     */
    void openAddressList()
    {
        Intent intent = new Intent(this,  AddressListActivity.class);
        intent.putExtra("select_address", true);
        intent.putExtra("select_id",orderPage.getReceiver()!=null&&orderPage.getReceiver().getReceiverId()!=null?orderPage.getReceiver().getReceiverId():"");
        startActivityForResult(intent, REQUEST_ADD_ADDRESS);
    }

    /**
     * refreshCouponInfo runs first. For pay type "1" its coupon discount text is then overwritten
     * with "-¥0", along with a zero member discount, while types 0, 2 and 3 show the
     * goods-minus-member-price discount and cheapPriceMS. The payable line always comes from
     * computePayable for the current type.
     */
    private void refreshSummary() {
        refreshCouponInfo();
        if ("0".equals(payType)
                ||"2".equals(payType)
                ||"3".equals(payType)) {
            memberDiscountText
                    .setText("-¥" + PriceFormatter.format(getGoodsDiscount()));
            cheapPriceText.setText("-"+PriceFormatter.formatWithSymbol(orderPage.getCheapPriceMS()));
        } else {
            memberDiscountText.setText("-¥0");
            couponDiscountText.setText("-¥0");
            cheapPriceText.setText("-"+PriceFormatter.formatWithSymbol(orderPage.getCheapPriceOther()));
        }

        payableText.setText("¥"+PriceFormatter.format(computePayable(payType)));
    }

    /**
     * Runs again each time the screen becomes visible, which is how a coupon chosen in the picker
     * reaches the totals.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshSummary();
    }

    /**
     * With a coupon set, the count text shows its amount and the card name its name. Without one
     * the count text shows the "Y" coupons, e.g. 2 gives "2张可用" and 0 gives "无可用", and the
     * discount reads zero.
     */
    private void refreshCouponInfo() {
        if (SaleApplication.getInstance().getCoupon() != null) {
            couponCountText.setText(SaleApplication.getInstance().getCoupon().getAmount());
            couponDiscountText.setText("-"+PriceFormatter.formatWithSymbol(SaleApplication.getInstance().getCoupon().getAmount()));
            cardNameText.setText(SaleApplication.getInstance().getCoupon().getCardName());
        } else {
            int validCouponCount = getAvailableCoupons().size();
            cardNameText.setText("优惠券");
            if(validCouponCount==0)
            {
                couponCountText.setText("无可用");
            }else
            {
                couponCountText.setText(validCouponCount+"张可用");
            }
            couponDiscountText.setText("-¥0.00");
        }
    }
    /**
     * The field is written first because refreshSummary and the three calls after it read
     * this.payType, not the argument. Only type "1" hides the coupon section; an unknown code
     * still updates the field and refreshes, but leaves the radios as they were.
     */
    private void selectPayType(String payType) {
        this.payType = payType;
        if ("0".equals(payType)) {
            checkRadio(onlineRadio);
            couponSectionLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(payType)) {
            checkRadio(accountRadio);
            couponSectionLayout.setVisibility(View.GONE);
        } else if ("2".equals(payType)) {
            checkRadio(bankCardRadio);
            couponSectionLayout.setVisibility(View.VISIBLE);
        } else if ("3".equals(payType)) {
            checkRadio(preCardRadio);
            couponSectionLayout.setVisibility(View.VISIBLE);
        }

        refreshSummary();
        checkPrepaidInsufficient();
        checkAccountInsufficient();
        updatePayButtonState();
    }

    /**
     * For pay type "3", shows the prepaid hint when the cached balance is below the payable:
     * balance "30" against payable 35 shows it, "40" hides it. Every other type hides it. A
     * balance that fails to parse is caught and leaves the hint's visibility unchanged.
     */
    final void checkPrepaidInsufficient()
    {
        try {
            if("3".equals(payType))
            {
                float cardBalance = Float.parseFloat(prepaidCardBalance);
                float cardPayable = computePayable("3");
                if(cardBalance<cardPayable)
                {
                    preCardInsufficientLayout.setVisibility(View.VISIBLE);
                }else
                {
                    preCardInsufficientLayout.setVisibility(View.GONE);
                }
            }else
            {
                preCardInsufficientLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same comparison for the account hint, applied when the pay type is "2" and using
     * accountBalance with computePayable("2"); every other type hides it, and parse failures are
     * caught the same way.
     */
    final void checkAccountInsufficient()
    {
        try {
            if("2".equals(payType))
            {
                float accountBalanceValue = Float.parseFloat(accountBalance);
                float accountPayable = computePayable("2");
                if(accountBalanceValue<accountPayable)
                {
                    accountInsufficientLayout.setVisibility(View.VISIBLE);
                }else
                {
                    accountInsufficientLayout.setVisibility(View.GONE);
                }
            }else
            {
                accountInsufficientLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the pay button when the balance for the active type is below the payable:
     * accountBalance for "2", prepaidCardBalance for "3". A balance of 20 against 35 disables it,
     * and other types always enable it. Unlike the two checks, parse errors are not caught here.
     */
    final void updatePayButtonState()
    {
        if("2".equals(payType))
        {
            float accountBalanceValue = Float.parseFloat(accountBalance);
            float accountPayable = computePayable("2");
            if(accountBalanceValue<accountPayable)
            {
                payButton.setEnabled(false);
            }else
            {
                payButton.setEnabled(true);
            }
        }else if("3".equals(payType))
        {
            float cardBalance = Float.parseFloat(prepaidCardBalance);
            float cardPayable = computePayable("3");
            if(cardBalance<cardPayable)
            {
                payButton.setEnabled(false);
            }else
            {
                payButton.setEnabled(true);
            }
        }else
        {
            payButton.setEnabled(true);
        }
    }

    /**
     * Clears all four radios before checking the target, so exactly one stays checked whatever
     * grouping the layout uses.
     */
    private void checkRadio(RadioButton radioButton) {
        onlineRadio.setChecked(false);
        accountRadio.setChecked(false);
        bankCardRadio.setChecked(false);
        preCardRadio.setChecked(false);
        radioButton.setChecked(true);
    }

    /**
     * Returns early when a request is in flight or there is no order page. A payable of zero or
     * less, or delivery ability "1" without a receiver id, only shows a toast and leaves
     * submitting false so the user can retry. Otherwise it gathers channel code, receiver id,
     * remark and coupon card number and sends the create-order request, whose response goes to
     * SubmitOrderCallback.
     */
    private void submitOrder() {
        if(submitting) return;
        if(orderPage==null) return;
        if(computePayable(payType)<=0)
        {
            ToastUtil.show(getApplicationContext(), "订单金额必须大于0");
        }else
        {
            //支付渠道编码
            if("0".equals(payType))payChannelCode = "100101";
            else payChannelCode = "";
            //收货地址
            String receiverId = "";
            if(orderPage.getReceiver()!=null&&orderPage.getReceiver().getReceiverId()!=null) receiverId = orderPage.getReceiver().getReceiverId();
            //备注
            String remark = remarkEdit.getText().toString();
            if(TextUtils.isEmpty(remark)) remark = "";
            if (SaleApplication.getInstance().getCoupon() != null) {
                cardNo = SaleApplication.getInstance().getCoupon().getCardNo();
            } else {
                cardNo = "";
            }
            if(orderPage.getDeliveryAbility().equals("1")&&TextUtils.isEmpty(receiverId))
            {
                ToastUtil.show(getApplicationContext(), "请您选择配送地址");
            }
            else
            {
                // Raised before sending so a second tap during the request returns at the first
                // check.
                submitting = true;
                ApiClient.send(RequestBuilder.build(RequestBuilder.createOrderParams(cartItemIds, SaleApplication.getInstance().getUserId(), SaleApplication.getInstance().getCommunityShop2().getCommunityShopId(), SaleApplication.getInstance().getCommunitySaleId(), payChannelCode, cardNo,activityOrder,skuNo,purchaseQuantity,activityNo,payType,orderPage.getDeliveryAbility(),receiverId,remark)),
                        new SubmitOrderCallback(this,this,false));
            }
        }
    }

    /**
     * Clears the app-wide coupon so it is not still set when a later order page opens.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SaleApplication.getInstance().setCoupon(null);
    }

    /**
     * Requests the prepaid card balance; YufukaAmountCallback receives the response.
     */
    private void updateYufukaAmount()
    {
        ApiClient.send(RequestBuilder.build(RequestBuilder.prepaidCardBalanceParams()),
                new YufukaAmountCallback(this,this,1));
    }

    /**
     * Requests the account balance, answered through AccountBalanceCallback.
     */
    final void updateAccountBalanceAmount()
    {
        ApiClient.send(RequestBuilder.build(RequestBuilder.accountBalanceParams()),
                new AccountBalanceCallback(this,this,1));
    }

    /**
     * Re-requests the order page with the same cart, user, shop, sale and activity parameters the
     * screen was opened with; the response goes to CardBalanceCallback.
     */
    final void loadCardAmount()
    {
        ApiClient.send(RequestBuilder.build(RequestBuilder.orderPageParams(cartItemIds, SaleApplication.getInstance().getUserId(),
                SaleApplication.getInstance().getCommunityShop2().getCommunityShopId(),
                SaleApplication.getInstance().getCommunitySaleId(),
                activityOrder,
                skuNo,
                purchaseQuantity,
                activityNo)), new CardBalanceCallback(this, this, false));
    }
}
