package cn.soltafen.community.sale;

import android.app.Activity;

import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;

/**
 * The older version's view of the app: its user and phone are the program's session
 * (UserManager), so a user logged in through the program is the user here, and Home is the
 * program's.
 */
public class SaleApplication {
    private static final SaleApplication instance = new SaleApplication();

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
}
