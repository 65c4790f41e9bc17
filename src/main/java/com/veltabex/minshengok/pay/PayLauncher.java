/*
 * Provides the entry points into the pay screens. Each start method packs its arguments into
 * Intent extras for PayActivity, NewCardPayActivity, BingdingPayActivity or PayResultActivity and
 * starts that screen. Two static listeners relay outcomes back to callers:
 * startIdentityPayActivity stores the one that notifyPayResult calls, and startUnionPay stores the
 * one that notifyUnionResult calls. Each new registration replaces the stored listener, so only
 * the latest caller hears results.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.veltabex.framework.util.ToastUtil;
import com.unionpay.UPPayAssistEx;

public class PayLauncher {
    /**
     * Set only by startIdentityPayActivity and never cleared in this class. startPayActivity
     * leaves it as it is.
     */
    private static PayResultListener payResultListener;

    private static UnionPayResultListener unionPayListener;

    public static void startPayActivity(Context context, int payType, String tradeNo, String orderFrom, String orderAmount) {
        try {
            Intent intent = new Intent(context, PayActivity.class);
            // Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK. An
            // Activity context does not need it.
            if (context instanceof Application) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The target screens read these extra keys, for example PayButtonClickListener reads
            // outTradeNo, so renaming a key means renaming it there too.
            intent.putExtra("outTradeNo", tradeNo);
            intent.putExtra("user", orderFrom);
            intent.putExtra("amount", orderAmount);
            intent.putExtra("pay_type", payType);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception while building or starting the intent shows this amount-format toast,
            // whatever its actual cause.
            ToastUtil.showToast(context, "请输入正确的金额");
        }
    }

    public static void startIdentityPayActivity(Context context, String source, int payType, String tradeNo, String orderFrom, String orderAmount,
                                               String identityNo, String name, String merId, String phone, PayResultListener listener) {
        try {
            // The listener is stored before the intent is built, so it stays registered even if
            // starting the activity throws.
            payResultListener = listener;
            Intent intent = new Intent(context, PayActivity.class);
            if (context instanceof Application) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("outTradeNo", tradeNo);
            intent.putExtra("user", orderFrom);
            intent.putExtra("amount", orderAmount);
            intent.putExtra("pay_type", payType);
            intent.putExtra("identityNo", identityNo);
            intent.putExtra("name", name);
            intent.putExtra("merId", merId);
            intent.putExtra("phone", phone);
            // Only this launcher passes source to PayActivity. startPayActivity omits the extra.
            intent.putExtra("source", source);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(context, "请输入正确的金额");
        }
    }

    /**
     * The result screens' confirm buttons call this with "1", and the pay screen's close button
     * calls it with "3". Without a registered listener it does nothing.
     */
    public static void notifyPayResult(String tradeNo, String result) {
        if (payResultListener != null) {
            payResultListener.onPayResult(tradeNo, result);
        }
    }

    /**
     * Takes the same extras as startPayResultActivity, but the caller chooses source instead of
     * the fixed "1".
     */
    protected static void startPayResultSuccess(Activity activity, String orderAmount, int result, String outTradeNo, String source) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("amount", orderAmount);
        intent.putExtra("result", result);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    /**
     * result is an int extra. InsuranceCheckCallback passes 1 when the signs ec is "0000".
     */
    protected static void startPayResultActivity(Activity activity, String orderAmount, int result, String outTradeNo) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("amount", orderAmount);
        intent.putExtra("result", result);
        intent.putExtra("source", "1");
        activity.startActivity(intent);
    }

    protected static void startNewCardPayActivity(Activity activity, String tradeNo, String orderAmount, String bankNo, int payType, String source) {
        Intent intent = new Intent(activity, NewCardPayActivity.class);
        intent.putExtra("outTradeNo", tradeNo);
        intent.putExtra("amount", orderAmount);
        intent.putExtra("bank_no", bankNo);
        intent.putExtra("pay_type", payType);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    /**
     * Identity variant of startNewCardPayActivity. It always sets source to "1" and adds the
     * identityNo, name, merId and phone extras.
     */
    protected static void startNewCardPayWithIdentity(Activity activity, String tradeNo, String orderAmount, String bankNo, int payType, String identityNo, String name, String merId, String phone) {
        Intent intent = new Intent(activity, NewCardPayActivity.class);
        intent.putExtra("outTradeNo", tradeNo);
        intent.putExtra("amount", orderAmount);
        intent.putExtra("bank_no", bankNo);
        intent.putExtra("pay_type", payType);
        intent.putExtra("identityNo", identityNo);
        intent.putExtra("name", name);
        intent.putExtra("merId", merId);
        intent.putExtra("source", "1");
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    /**
     * Binding-pay variant that also forwards identityNo, name and bank_name. The bound phone goes
     * under the phone key and the card number under storableCardNo.
     */
    protected static void startBindingPayWithIdentity(Activity activity, String tradeNo, String orderAmount, String bankNo, String bindPhone, String bankCardNo, int payType, String source, String identity, String name, String card_name) {
        Intent intent = new Intent(activity, BingdingPayActivity.class);
        intent.putExtra("outTradeNo", tradeNo);
        intent.putExtra("amount", orderAmount);
        intent.putExtra("bank_no", bankNo);
        intent.putExtra("phone", bindPhone);
        intent.putExtra("storableCardNo", bankCardNo);
        intent.putExtra("pay_type", payType);
        intent.putExtra("source", source);
        intent.putExtra("identityNo", identity);
        intent.putExtra("name", name);
        intent.putExtra("bank_name", card_name);
        activity.startActivity(intent);
    }

    protected static void startBindingPayActivity(Activity activity, String tradeNo, String orderAmount, String bankNo, String bindPhone, String bankCardNo, int payType, String source) {
        Intent intent = new Intent(activity, BingdingPayActivity.class);
        intent.putExtra("outTradeNo", tradeNo);
        intent.putExtra("amount", orderAmount);
        intent.putExtra("bank_no", bankNo);
        intent.putExtra("phone", bindPhone);
        intent.putExtra("storableCardNo", bankCardNo);
        intent.putExtra("pay_type", payType);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    /**
     * Stores the listener before handing the order number and environment string to the UnionPay
     * SDK. The result reaches the listener only when something calls notifyUnionResult.
     */
    public static void startUnionPay(Activity activity, String orderNo, String unionPayEnvironment, UnionPayResultListener resultListener) {
        unionPayListener = resultListener;
        UPPayAssistEx.startPayByJAR(activity, com.unionpay.uppay.PayActivity.class, null, null, orderNo, unionPayEnvironment);
    }

    /**
     * Does nothing when no UnionPay listener has been stored or the stored one is null.
     */
    public static void notifyUnionResult(String resultCode) {
        if (unionPayListener != null) {
            unionPayListener.onUnionPayResult(resultCode);
        }
    }
}
