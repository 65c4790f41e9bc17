/*
 * Subclassing Gson's TypeToken makes getType() return QueryBankNumberInfo for queryBankNumberInfo.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.pay.bean.QueryBankNumberInfo;

final class BankNumberInfoTypeToken extends TypeToken<QueryBankNumberInfo> {

}
