package com.welravel.o2o.user;

import android.app.Activity;
import android.widget.Toast;

import com.welravel.o2o.bean.UserInfo;
import com.welravel.o2o.event.api.BankCardCheckRequest;
import com.welravel.o2o.event.api.BankCardCheckResponse;
import com.welravel.o2o.event.net.AccountRequest;
import com.welravel.o2o.event.net.UserInfoEvent;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.net.event.LoginIntentFactory;
import com.welravel.o2o.util.PlatformApplication;

/**
 * The app's session: the signed-in user (null when logged out), the user's info and account figures,
 * and the calls that ask the server about the user.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    /** The request code of the sign-in that a call below starts. */
    public static final int REQUEST_LOGIN = 1511;

    UserInfo user = null;
    /** A login that waits for the sign-in service: once the session has its user, the user's info is asked for. */
    static boolean loginWaiting = false;
    /** The listener of the login that waits for the sign-in service. */
    private static EventListener<?> waitingListener;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return user == null ? null : user.token;
    }

    public String getUserId() {
        return user == null ? null : user.userId;
    }

    public String getAccountId() {
        return user == null ? null : user.accountId;
    }

    public String getMobile() {
        return user == null ? null : user.mobile;
    }

    /** 3 once the real name is verified and a card is bound. */
    public int getAuthLevel() {
        return user == null ? 0 : user.authLevel;
    }

    /** Sets the level and keeps it with the login, so that the next start of the app has it too. */
    public void setAuthLevel(int authLevel) {
        user.authLevel = authLevel;
        LoginInfoStore.save(PlatformApplication.getContext(), user);
    }

    public boolean isPayPwdSet() {
        return user != null && user.payPwdSet;
    }

    public void setPayPwdSet(boolean payPwdSet) {
        user.payPwdSet = payPwdSet;
    }

    public String getBalance() {
        return user == null ? null : user.balance;
    }

    public void setBalance(String balance) {
        user.balance = balance;
    }

    public void setUserName(String userName) {
        user.userName = userName;
    }

    public void setRealName(String realName) {
        user.realName = realName;
    }

    public void setMobile(String mobile) {
        user.mobile = mobile;
    }

    public void setEmail(String email) {
        user.email = email;
    }

    public void setIdCard(String idCard) {
        user.idCard = idCard;
    }

    public void setVipLevel(String vipLevel) {
        user.vipLevel = vipLevel;
    }

    public void setBankCard(String bankCard) {
        user.bankCard = bankCard;
    }

    public void setJinbi(String jinbi) {
        user.jinbi = jinbi;
    }

    /** The answer of a check: excute with the user's id when it passes, error when it fails. */
    public interface CommonCallBack<T> {
        void excute(T t);

        void error();
    }

    /** Checks that the account may move money: signed in, real name verified and a card bound. */
    public static void checkAccount(Activity activity, CommonCallBack<String> callBack) {
        if (!LoginManager.isLoggedIn()) {
            Toast.makeText(activity, "用户未登录", Toast.LENGTH_SHORT).show();
            callBack.error();
        } else if (getInstance().getAuthLevel() < 3) {
            Toast.makeText(activity, "账户还未实名认证和绑定提现银行卡", Toast.LENGTH_SHORT).show();
            callBack.error();
        } else {
            callBack.excute(getInstance().getUserId());
        }
    }

    /** Asks for the account's verification step; the listener takes the answer. */
    public static void startVerify(Activity activity, EventListener<BankCardCheckResponse> listener) {
        once(listener);
        EventBus.getInstance().post(new BankCardCheckRequest());
    }

    /** Refreshes the signed-in user's info; the listener takes it. */
    public static void updateUserInfo(Activity activity, EventListener<UserInfoEvent> listener) {
        LoginManager.refreshing++;
        once(listener);
        EventBus.getInstance().post(new AccountRequest("UserManager"));
    }

    /** Signs the user in (through the sign-in service, when logged out); the listener takes the user's info. */
    public static void login(Activity activity, EventListener<UserInfoEvent> listener) {
        if (LoginManager.isLoggedIn()) {
            updateUserInfo(activity, listener);
        } else {
            waitingListener = once(listener);
            loginWaiting = true;
            EventBus.getInstance().post(LoginIntentFactory.createLoginEvent(activity, REQUEST_LOGIN));
        }
    }

    /** The sign-in service was left without a login: the login that waited for it ends, and its listener with it. */
    public static void cancelLogin() {
        EventBus.getInstance().unregister(waitingListener);
        loginWaiting = false;
    }

    /** Registers the listener for its next event only; the registered listener is returned. */
    private static <T> EventListener<T> once(final EventListener<T> listener) {
        EventListener<T> wrapper = new EventListener<T>() {
            @Override
            public Class<?> eventType() {
                return listener.eventType();
            }

            @Override
            public void handleEvent(T event) {
                EventBus.getInstance().unregister(this);
                if (event instanceof UserInfoEvent && LoginManager.refreshing > 0) {
                    LoginManager.refreshing--;
                }
                listener.handleEvent(event);
            }
        };
        EventBus.getInstance().register(wrapper);
        return wrapper;
    }
}
