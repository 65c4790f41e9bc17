/*
 * Pay step for a created order: reads order id, price and pay type from the CreatOrderData extra,
 * shows them, and picks the PayFragment that performs payment. The bottom button calls
 * payFragment.pay(orderId). Types "0" and "1" use the bank card fragment with "下一步", "3" the
 * prepaid card fragment and "2" a CashierPayFragment. Any other type leaves payFragment null, so
 * the button does nothing.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CreatOrderData;
import cn.soltafen.community.sale.util.AccountHelper;
import cn.soltafen.community.sale.util.PriceFormatter;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener{

    String orderId, orderPrice;

    String payType;

    Button payButton;

    PayFragment payFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_pay_layout);

        CreatOrderData creatOrderData = getIntent().getParcelableExtra("CreatOrderData");
        orderId = creatOrderData.getOrderId();
        orderPrice = creatOrderData.getOrderPrice();
        payType = creatOrderData.getPayType();

        bindViews();

        // After recreation the fragment manager still holds the fragment under the "payFragment"
        // tag, so it is reused instead of a second one being added. CashierPayFragment is never
        // added, so for type "2" this lookup finds nothing and a new one is built.
        if(getSupportFragmentManager().findFragmentByTag("payFragment")!=null)
        {
            payFragment = (PayFragment)getSupportFragmentManager().findFragmentByTag("payFragment");
            payButton.setText(("0".equals(payType)||"1".equals(payType)) ? "下一步" : "立即支付");
        }else if("0".equals(payType)||"1".equals(payType))
        {
            OrderPayByBankCardFragment fragment = OrderPayByBankCardFragment.newInstance(payType,orderId);
            getSupportFragmentManager().beginTransaction().add(R.id.order_pay_container, fragment, "payFragment").commit();
            payFragment = fragment;
            payButton.setText("下一步");
        }else if("3".equals(payType))
        {
            OrderPayByPreCardFragment fragment = OrderPayByPreCardFragment.newInstance(orderId);
            getSupportFragmentManager().beginTransaction().add(R.id.order_pay_container, fragment, "payFragment").commit();
            payFragment = fragment;
            payButton.setText("立即支付");
        }else if("2".equals(payType))
        {
            payFragment = new CashierPayFragment(this);
            payButton.setText("立即支付");
        }

    }

    /**
     * Runs after the extras are read because it displays them; orderPrice must parse as a float,
     * e.g. "12.5" is formatted by PriceFormatter and prefixed with "¥".
     */
    private void bindViews()
    {
        TextView orderIdText = (TextView)findViewById(R.id.order_pay_order_id);
        TextView orderPriceText = (TextView)findViewById(R.id.order_pay_order_price);
        TextView payTypeText = (TextView)findViewById(R.id.order_pay_order_pay_type);
        orderIdText.setText(orderId);
        orderPriceText.setText("¥"+PriceFormatter.format(Float.valueOf(orderPrice).floatValue()));
        payTypeText.setText(AccountHelper.payTypeName(payType));
        payButton = (Button)findViewById(R.id.bottom_bar_button);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_bar_button:
                if(payFragment!=null)
                {
                    payFragment.pay(orderId);
                }
                break;

            default:
                break;
        }
    }
}
