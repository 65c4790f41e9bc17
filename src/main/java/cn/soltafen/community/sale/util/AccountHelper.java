package cn.soltafen.community.sale.util;

/**
 * The older version's names of its pay types.
 */
public class AccountHelper {
    private static final String[] PAY_TYPE_NAMES = {"民生银行卡支付", "其他银行卡支付", "收银台支付", "预付卡支付"};

    /** The name of pay type "0" to "3", else "". */
    public static String payTypeName(String payType) {
        for (int i = 0; i < PAY_TYPE_NAMES.length; i++) {
            if (String.valueOf(i).equals(payType)) {
                return PAY_TYPE_NAMES[i];
            }
        }
        return "";
    }
}
