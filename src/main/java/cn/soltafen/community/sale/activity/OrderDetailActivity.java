/*
 * Shows one order, looked up by the "orderId" intent extra, and lets the user cancel it. onCreate
 * caches two colours, binds the views with the detail scroll view hidden, then sends the detail
 * request. showOrderDetail fills every field from orderDetail, rebuilds the product rows and
 * reveals the container, so orderDetail must be assigned before it runs. The cancel button opens a
 * confirmation dialog, and refreshOrderDetail sends the cancel request for the same orderId. When
 * the screen was opened with the payment-result marker, Back leads to the order list.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.OrderDetail;
import cn.soltafen.community.sale.bean.OrderDetail.OrderDetailProduct;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.AccountHelper;
import cn.soltafen.community.sale.util.OrderStatusMap;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private LayoutInflater inflater;

    private TextView subOrderNoText;
    private TextView statusText;
    private TextView paymentTypeText;
    private TextView payTimeText;
    private TextView createTimeText;
    private TextView priceText;
    private TextView consigneeText;
    private TextView addressText;
    private TextView deliveryTimeText;
    private TextView phoneText;
    private LinearLayout productContainer;
    private Button cancelButton;

    /**
     * Background colour for the status label when the status code is "1". Every other status uses
     * the grey one.
     */
    private int highlightColor;
    private int defaultColor;

    private String orderId;
    /**
     * Package-visible and assigned outside this class. showOrderDetail dereferences it without a
     * null check.
     */
    OrderDetail orderDetail;

    View detailContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        inflater = LayoutInflater.from(this);
        highlightColor = getResources().getColor(R.color.yellow);
        defaultColor = getResources().getColor(R.color.grey);

        initViews();

        // Read before the request is built. If the extra is absent, null is passed to
        // RequestBuilder.orderDetail.
        orderId = getIntent().getStringExtra("orderId");
        loadOrderDetail();
    }

    private void initViews() {
        detailContainer = findViewById(R.id.svOrderDetail);
        // Stays hidden until showOrderDetail runs, so the empty layout is never shown.
        detailContainer.setVisibility(View.GONE);

        cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        subOrderNoText = (TextView) findViewById(R.id.tvSubOrderNo);
        statusText = (TextView) findViewById(R.id.tvStatus);
        paymentTypeText = (TextView) findViewById(R.id.tvPaymentType);
        payTimeText = (TextView) findViewById(R.id.tvPayTime);
        createTimeText = (TextView) findViewById(R.id.tvCreateTime);
        priceText = (TextView) findViewById(R.id.tvPrice);
        consigneeText = (TextView) findViewById(R.id.tvConsignee);
        addressText = (TextView) findViewById(R.id.tvAddress);
        deliveryTimeText = (TextView) findViewById(R.id.tvDeliveryTime);
        phoneText = (TextView) findViewById(R.id.tvPhone);
        productContainer = (LinearLayout) findViewById(R.id.llProductContainer);
    }

    private void loadOrderDetail() {
        ApiClient.send(RequestBuilder.build(RequestBuilder.orderDetail(orderId)),
                new OrderDetailCallback(this, this, true));
    }

    final void showOrderDetail() {
        // containsKey is used, so a status key that maps to null still shows the cancel button.
        if (OrderStatusMap.cancelableStatuses.containsKey(orderDetail.getOrderStatus())) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        subOrderNoText.setText(orderDetail.getSubOrderNo());

        // The name sent by the server wins. If it is empty, the local map is looked up by status
        // code, and a code that is not in the map gives null, which TextView shows as empty text.
        String statusName = orderDetail.getOrderStatusName();
        if (TextUtils.isEmpty(statusName)) {
            statusName = OrderStatusMap.statusNames.get(orderDetail.getOrderStatus());
        }
        statusText.setText(statusName);
        // The constant comes first, so a null status falls through to the grey colour without
        // throwing.
        if ("1".equals(orderDetail.getOrderStatus())) {
            statusText.setBackgroundColor(highlightColor);
        } else {
            statusText.setBackgroundColor(defaultColor);
        }

        paymentTypeText.setText(orderDetail.getPaymentType());
        payTimeText.setText(orderDetail.getPayDateTime());
        createTimeText.setText(orderDetail.getCreateDateTime());
        priceText.setText(PriceFormatter.format(orderDetail.getOrderPrice()));
        consigneeText.setText(orderDetail.getConsignee());
        showAddress();
        showDeliveryTime();
        phoneText.setText(orderDetail.getPhone());

        // Old rows are cleared first so that calling this method again does not duplicate
        // products.
        productContainer.removeAllViews();
        // getProductList must return a non-null list, because the loop dereferences it.
        for (OrderDetailProduct product : orderDetail.getProductList()) {
            productContainer.addView(createProductView(product));
        }

        detailContainer.setVisibility(View.VISIBLE);
    }

    private void showDeliveryTime() {
        // A null or empty delivery time hides the row completely.
        if (TextUtils.isEmpty(orderDetail.getDeliveryTime())) {
            deliveryTimeText.setVisibility(View.GONE);
        } else {
            // Wraps each bracketed part, brackets included, in a coloured font tag. For example,
            // "10:00（明天）" becomes "10:00<font color=\"#EEAD30\">（明天）</font>".
            String timeStr = orderDetail.getDeliveryTime().replace("(",
                    "<font color=\"#EEAD30\">（").replace(")", "）</font>")
                    .replace("（", "<font color=\"#EEAD30\">（")
                    .replace("）", "）</font>");
            // Html.fromHtml turns the font tags into coloured spans after the pickup-time label.
            deliveryTimeText.setText(Html.fromHtml("提货时间：" + timeStr));
        }
    }

    private void showAddress() {
        String address = orderDetail.getAddress();
        // The delivery type is appended after the address inside full-width parentheses.
        addressText.setText("提货地址：" + address + "（" + orderDetail.getDeliveryType()
                + "）");
    }

    private View createProductView(OrderDetailProduct product) {
        // Inflated with no parent, so the layout's root parameters are not applied until addView.
        View productView = inflater.inflate(R.layout.product_view, null);
        TextView productNameView = (TextView) productView
                .findViewById(R.id.tvProductName);
        TextView productPriceView = (TextView) productView
                .findViewById(R.id.tvProductPrice);
        TextView productQuantityView = (TextView) productView
                .findViewById(R.id.tvQuantity);
        TextView productSpecView = (TextView) productView
                .findViewById(R.id.tvProductSpecification);
        ImageView productImageView = (ImageView) productView
                .findViewById(R.id.ivProductImage);
        TextView reductionTagView = (TextView) productView
                .findViewById(R.id.tvReductionTag);

        productNameView.setText(product.getProductName());
        productPriceView.setText(PriceFormatter.format(product.getPrice()));
        productQuantityView.setText(product.getPurchaseQuantity());
        productSpecView.setText(product.getSpecifications());

        // The reduction tag is shown only when the flag is exactly "0". Any other value, null
        // included, hides it.
        if("0".equals(product.getIsReduction())){
        	reductionTagView.setVisibility(View.VISIBLE);
        }else{
        	reductionTagView.setVisibility(View.GONE);
        }
        
        AccountHelper.loadImage(product.getThumbnail(), productImageView);

        return productView;
    }

    /**
     * Sends the cancel request for the current orderId, and OrderDetailRefreshCallback receives
     * the response.
     */
    final void refreshOrderDetail() {
        ApiClient.send(RequestBuilder.build(RequestBuilder.cancelOrder(orderId)),
                new OrderDetailRefreshCallback(this, this, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnCancel:
            // Asks "Are you sure you want to cancel this order?", and the cancel goes ahead only
            // through CancelOrderConfirmListener.
            ToastUtil.showDialog(this, "温馨提示", "您确定要取消该订单吗？",
                    new CancelOrderConfirmListener(this));
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // The extra holds its own name as the value when this screen was opened from payment. In
        // that case Back opens the order list instead of returning.
        if ("PayResultActivity".equals(getIntent().getStringExtra(
                "PayResultActivity"))) {
            returnToOrderList();
        } else {
            super.onBackPressed();
        }
    }

    private void returnToOrderList() {
        Intent intent = new Intent(this, OrderListActivity.class);
        // Passes the marker on so that the order list's own Back handling also skips backward
        // navigation.
        intent.putExtra("PayResultActivity", "PayResultActivity");
        startActivity(intent);
        // Finishes this screen so it does not stay on the stack under the new list.
        finish();
    }
}
