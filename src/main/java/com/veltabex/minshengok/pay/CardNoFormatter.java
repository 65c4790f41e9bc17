/*
 * Removes every whitespace character and hyphen from a card number string, keeping all other
 * characters in their order.
 */
package com.veltabex.minshengok.pay;

/**
 * 银行卡号整理：去掉查询结果卡号中的空格和分隔符，留下完整的卡号数字
 */
public class CardNoFormatter {

    /**
     * "6222 0200 1234 5678" and "6222-0200-1234-5678" both give "6222020012345678".
     */
    public static String format(String cardNo) {
        return cardNo.replaceAll("[\\s-]", "");
    }
}
