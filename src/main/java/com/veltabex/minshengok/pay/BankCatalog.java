/*
 * Supplies the bank and ID-type catalogs for the pay screens. getCmbcBankList and getBankList each
 * build a fresh list on every call. getAllBanks joins the two lists once into a cached static list
 * and keeps only the entry with code 100101 selected. findBankByNo searches that cached list.
 * Because the cache is shared, selection flags that callers set on its entries persist into later
 * getAllBanks calls.
 */
package com.veltabex.minshengok.pay;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.pay.bean.Bank;
import com.veltabex.minshengok.pay.bean.IDCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡目录数据列表
 */
public class BankCatalog {

    /**
     * A single list built once when the class loads. Every caller sees the same mutable instance,
     * so selection flags set on its IDCard items are visible everywhere it is used.
     */
    public static final ArrayList<IDCard> idCardTypes = new IdCardList();

//返回==民生银行卡列表==
    public static ArrayList<Bank> getCmbcBankList() {
        ArrayList<Bank> bankList = new ArrayList<Bank>();

        bankList.add(new Bank("03050000", "中国民生银行", R.drawable.bank_cmbc, "100101","2"));
        return bankList;

    }



    public static ArrayList<Bank> getBankList() {
        ArrayList<Bank> bankList = new ArrayList<Bank>();
        bankList.add(new Bank("01020000", "中国工商银行", R.drawable.bank_icbc, "100102","2"));
        bankList.add(new Bank("01040000", "中国银行", R.drawable.bank_boc, "100103","2"));
        bankList.add(new Bank("01050000", "中国建设银行", R.drawable.bank_ccb, "100104","2"));
        bankList.add(new Bank("03010000", "中国交通银行", R.drawable.bank_bcom, "100105","1"));
        bankList.add(new Bank("01030000", "中国农业银行", R.drawable.bank_abc, "100106","2"));
        bankList.add(new Bank("03080000", "招商银行", R.drawable.bank_cmb, "100116","2"));
        bankList.add(new Bank("03060000", "广东发展银行", R.drawable.bank_gdb, "100107","2"));
        bankList.add(new Bank("03030000", "中国光大银行", R.drawable.bank_ceb, "100108","2"));
        bankList.add(new Bank("03020000", "中信银行", R.drawable.bank_citic, "100109","1"));
        bankList.add(new Bank("03090000", "兴业银行", R.drawable.bank_cib, "100110","2"));
        bankList.add(new Bank("05105840", "平安银行", R.drawable.bank_pab, "100111","2"));
        bankList.add(new Bank("03040000", "华夏银行", R.drawable.bank_hxb, "100112","2"));
        bankList.add(new Bank("01000000", "中国邮政储蓄银行", R.drawable.bank_psbc, "100113","1"));
        bankList.add(new Bank("03100000", "浦发银行", R.drawable.bank_spdb, "100114","2"));
        bankList.add(new Bank("04031000", "北京银行", R.drawable.bank_bob, "100115","1"));

        // Marks the first entry, code 100102, as selected, but only in this fresh list.
        // getAllBanks overrides this flag on its own combined copy.
        bankList.get(0).setSelected(true);
        return bankList;
    }

    private static List<Bank> mBankList;

    /**
     * Scans the cached combined list and compares getBankNo with equals. Returns null when no
     * entry matches.
     */
    public static Bank findBankByNo(String bankNo) {
        List<Bank> bankList = getAllBanks();
        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).getBankNo().equals(bankNo)) {
                return bankList.get(i);
            }
        }
        return null;
    }

    /**
     * 包括民生和其他银行在内的列表
     *
     * @return 银行列表
     */
    public static List<Bank> getAllBanks() {
        // The list is built only on the first call. Later calls return the same list, with
        // whatever selection state callers left on it.
        if(mBankList == null) {
            mBankList = BankCatalog.getCmbcBankList();
            // Appends the 15 other banks after the single entry, so the 100101 bank stays at index
            // 0.
            mBankList.addAll(BankCatalog.getBankList());
            // Clears the selection that getBankList put on its first entry, so the 100101 entry
            // ends up as the only selected bank.
            for(Bank bank: mBankList) {
                if("100101".equals(bank.getNolyCode())) {
                    bank.setSelected(true);
                } else {
                    bank.setSelected(false);
                }
            }
        }
        return mBankList;
    }
}
