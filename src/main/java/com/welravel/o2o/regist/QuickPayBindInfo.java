/*
 * Package-private fields with no methods, filled and read directly by code in this package; each
 * stays null until it is set.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.model.Bank;
import com.welravel.o2o.model.City;
import com.welravel.o2o.model.Province;
import com.welravel.o2o.model.SubBranch;

/** The input of a quick-pay binding. */
public class QuickPayBindInfo {
    String realName;
    String idNo;
    Bank bank;
    String cardNo;
    Province province;
    City city;
    SubBranch subBranch;
    String phone;
    String smsCode;
}
