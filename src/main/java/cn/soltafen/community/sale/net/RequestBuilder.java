package cn.soltafen.community.sale.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.request.Constants2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older version's account calls. Each endpoint gives its call as JSON text (function and
 * params); build turns it into a request of the program's envelope with the user's session.
 */
public class RequestBuilder {
    static final String URL = "https://trade.api.example/router";

    /** A call as JSON text: the function and its params, given as key, value pairs. */
    public static String call(String function, String... keysAndValues) {
        JsonObject params = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        JsonObject call = new JsonObject();
        call.addProperty("function", function);
        call.add("params", params);
        return call.toString();
    }

    public static TypedRequestParams build(String call) {
        JsonObject json = new JsonParser().parse(call).getAsJsonObject();
        TypedRequestParams request = Constants2.createSessionRequest();
        request.url = URL;
        request.function = json.get("function").getAsString();
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (Map.Entry<String, JsonElement> param : json.getAsJsonObject("params").entrySet()) {
            params.put(param.getKey(), param.getValue().isJsonNull() ? "" : param.getValue().getAsString());
        }
        request.params = params;
        request.dataClass = JsonElement.class;
        return request;
    }

    /** The user's bound bank cards. */
    public static String bankCardList() {
        return call("account.bankCardList");
    }

    public static String accountBalance() {
        return call("account.balance");
    }

    /** One page of the bills between two dates (yyyyMMdd), newest first. */
    public static String billList(String beginDate, String endDate, String pageSize, String pageNo) {
        return call("account.billList", "beginDate", beginDate, "endDate", endDate, "pageSize", pageSize, "pageNo", pageNo);
    }

    /** Starts a top-up from a bound card: the bank sends its SMS code to the card's phone. */
    public static String rechargeSmsParams(String bankNo, String bankCode, String bankPhone, String amount) {
        return call("account.rechargeSms", "bankNo", bankNo, "bankCode", bankCode, "bankPhone", bankPhone, "amount", amount);
    }

    public static String rechargeParams(String merOrderId, String bankNo, String bankCode, String amount,
                                        String bankPhone, String smsCode, String phoneToken, String payPassword) {
        return call("account.recharge", "merOrderId", merOrderId, "bankNo", bankNo, "bankCode", bankCode,
                "amount", amount, "bankPhone", bankPhone, "smsCode", smsCode, "phoneToken", phoneToken,
                "payPassword", payPassword);
    }

    /** The user's prepaid cards, with their count and total. */
    public static String precardListUrl() {
        return call("precard.list");
    }

    /** What the user's prepaid cards hold in all. */
    public static String prepaidBalanceUrl() {
        return call("precard.balance");
    }

    /** Binds a prepaid card to the user: its number and card password. */
    public static String activatePreCard(String cardNo, String password) {
        return call("precard.activate", "cardNo", cardNo, "password", password);
    }
}
