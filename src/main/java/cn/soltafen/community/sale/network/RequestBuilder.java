package cn.soltafen.community.sale.network;

import com.veltabex.framework.network.model.TypedRequestParams;

import static cn.soltafen.community.sale.net.RequestBuilder.call;

/**
 * The older version's bank card, withdrawal, pay password and real-name calls, built as
 * net.RequestBuilder builds its own.
 */
public class RequestBuilder {
    public static TypedRequestParams build(String call) {
        return cn.soltafen.community.sale.net.RequestBuilder.build(call);
    }

    public static TypedRequestParams buildRequest(String call) {
        return build(call);
    }

    /** Starts a top-up from a new card: the bank sends its SMS code to the reserved phone. */
    public static String quickpayRecharge(String name, String idNo, String cardType, String cardNo, String bankCode,
                                          String phone, String amount) {
        return call("account.quickpayRecharge", "name", name, "idNo", idNo, "cardType", cardType, "cardNo", cardNo,
                "bankCode", bankCode, "phone", phone, "amount", amount);
    }

    /** Pays the top-up with the SMS code and pay password; the card is bound once it is paid. */
    public static String quickpayRechargeConfirm(String merOrderId, String name, String idNo, String cardType,
                                                 String cardNo, String bankCode, String amount, String phone,
                                                 String smsCode, String phoneToken, String payPassword) {
        return call("account.quickpayRechargeConfirm", "merOrderId", merOrderId, "name", name, "idNo", idNo,
                "cardType", cardType, "cardNo", cardNo, "bankCode", bankCode, "amount", amount, "phone", phone,
                "smsCode", smsCode, "phoneToken", phoneToken, "payPassword", payPassword);
    }

    public static String withdraw(String bankNo, String openProv, String openCity, String payPassword, String amount) {
        return call("account.withdraw", "bankNo", bankNo, "openProv", openProv, "openCity", openCity,
                "payPassword", payPassword, "amount", amount);
    }

    public static String editPayPassword(String oldPassword, String newPassword) {
        return call("account.editPayPassword", "oldPassword", oldPassword, "newPassword", newPassword);
    }

    public static String sendPayPasswordCode(String userId, String phone) {
        return call("account.sendPayPasswordCode", "userId", userId, "phone", phone);
    }

    public static String resetPayPassword(String userId, String phone, String idCard, String phoneToken,
                                          String newPayPassword, String smsCode) {
        return call("account.resetPayPassword", "userId", userId, "phone", phone, "idCard", idCard,
                "phoneToken", phoneToken, "newPayPassword", newPayPassword, "smsCode", smsCode);
    }

    public static String realNameAuth(String phone, String name, String docType, String idNo, String payPassword) {
        return call("account.realNameAuth", "phone", phone, "name", name, "docType", docType, "idNo", idNo,
                "payPassword", payPassword);
    }

    /** One page (pageNo from 1) of the trades of the user's prepaid cards, newest first. */
    public static String getPrepaidCardDealList(String pageNo, String pageSize) {
        return call("precard.dealList", "pageNo", pageNo, "pageSize", pageSize);
    }

    /** One page (pageNo from 1) of the products shown to a guest. */
    public static String productList(String pageSize, String pageNo) {
        return call("product.guestList", "pageSize", pageSize, "pageNo", pageNo);
    }
}
