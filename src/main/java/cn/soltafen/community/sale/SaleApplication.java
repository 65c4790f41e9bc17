package cn.soltafen.community.sale;

import android.app.Activity;

import cn.soltafen.community.sale.bean.Coupon;

import com.veltabex.minshengok.pay.BankCatalog;
import com.veltabex.minshengok.pay.bean.Bank;

import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;

import java.util.ArrayList;

/**
 * The older version's view of the app: its user and phone are the program's session
 * (UserManager), so a user logged in through the program is the user here, and Home is the
 * program's. The coupon picked for the order being confirmed is one value, whichever name reads it.
 */
public class SaleApplication {
    /** Preference set once the push service has taken the user's tags. */
    public static final String TAG_SET_KEY = "push_tag_set";

    private static final SaleApplication instance = new SaleApplication();

    private Coupon coupon;

    public static SaleApplication getInstance() {
        return instance;
    }

    /** The logged-in user, or null. */
    private static User user() {
        try {
            return UserManager.getUser();
        } catch (NoUserException e) {
            return null;
        }
    }

    public String getUserId() {
        User user = user();
        return user == null ? null : user.getId();
    }

    public String getPhone() {
        User user = user();
        return user == null ? null : user.getPhone();
    }

    public String getPhoneNum() {
        return getPhone();
    }

    public void setPhoneNum(String phone) {
        User user = user();
        if (user != null) {
            user.setPhone(phone);
            UserManager.saveUser(user);
        }
    }

    public void navigateHome(Activity activity) {
        HomeNavigator.startHome(activity);
    }

    /** The user's id at the pay gateway: the program's user id. */
    public String getStorableUserId() {
        return getUserId();
    }

    /** Banks for a new card when paying by another bank (pay type "1"). */
    public ArrayList<Bank> getBankListA() {
        return BankCatalog.getBankList();
    }

    /** Banks for a new card when paying by Minsheng card (pay type "0"). */
    public ArrayList<Bank> getBankListB() {
        return BankCatalog.getCmbcBankList();
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public Coupon getSelectedCoupon() {
        return coupon;
    }

    public void setSelectedCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
