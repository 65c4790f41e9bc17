/*
 * Runs the personal-centre tab. It opens account pages from list rows and fetches charge and
 * withdrawal info over the EventBus, then shows the replies. The three reply listeners are
 * registered in createView and removed in releaseResources. Each fetch shows the presenter's
 * loading state, and the matching handle method clears it when the result event comes back. User
 * details are refreshed on resume and on pull-to-refresh when logged in. A separate static
 * listener, installed once through registerGlobalListener, turns ShowAccountEvent into a switch to
 * this tab.
 */
package com.welravel.o2o.maintab.tabc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.bean.UserInfo;
import com.welravel.o2o.event.action.ActionEvent;
import com.welravel.o2o.event.net.AccountInfoEvent;
import com.welravel.o2o.event.net.AccountRequest;
import com.welravel.o2o.event.net.FlowInfoEvent;
import com.welravel.o2o.event.net.UserInfoEvent;
import com.welravel.o2o.event.page.AccountInfoPageEvent;
import com.welravel.o2o.event.page.AccountResultPageEvent;
import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.event.page.FlowPageEvent;
import com.welravel.o2o.event.page.MyInvestPageEvent;
import com.welravel.o2o.event.page.MyTransferPageEvent;
import com.welravel.o2o.message.event.ShowAccountEvent;
import com.welravel.o2o.message.event.TransferInfoEvent;
import com.welravel.o2o.event.page.YaojiangPageEvent;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.image.DataEncoder;
import com.welravel.o2o.framework.network.ApiRequest;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.maintab.TabPageFragment;
import com.welravel.o2o.user.LoginManager;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.TimeUtil;

/**
 * TabC个人中心
 */
public class TabCFragment extends TabPageFragment<MineViewHolder> implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnPullListener {
    /**
     * 全局的事件监听器
     */
    private static final EventListener<Event> refreshListener = new EventListener<Event>() {
        // Reacts only to ShowAccountEvent and reposts it as a TAB_MINE ActionEvent carrying the
        // same activity. All other events on the bus are ignored.
        @Override
        public void handleEvent(Event event) {
            if (event instanceof ShowAccountEvent) {
                EventBus.getInstance().post(ActionEvent.create(ActionEvent.TAB_MINE, event.activity, true, true));
            }
        }
    };
    /** 等待用户确认后再执行的event. 先把event赋值给此变量，然后在onConfirm中取出来执行. */
    Event pendingListener = null;

    /**
     * The listeners are kept as instance fields so the exact objects registered in createView are
     * the ones releaseResources unregisters.
     */
    private final EventListener<AccountInfoEvent> accountInfoListener = new EventListener<AccountInfoEvent>() {
        @Override
        public void handleEvent(AccountInfoEvent event) {
            handleAccountInfo(event);
        }
    };
    private final EventListener<FlowInfoEvent> flowListener = new EventListener<FlowInfoEvent>() {
        @Override
        public void handleEvent(FlowInfoEvent event) {
            handleFlowInfo(event);
        }
    };
    private EventListener<UserInfoEvent> userInfoListener = new EventListener<UserInfoEvent>() {
        @Override
        public void handleEvent(UserInfoEvent event) {
            handleUserInfo(event);
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is built once and reused if the view is created again, so the view state
        // it holds survives view recreation.
        if (presenter == null) {
            presenter = new MineViewHolder(this, inflater);
        }
        // Registration happens on every createView call and is balanced by the matching unregister
        // calls in releaseResources.
        EventBus.getInstance().register(userInfoListener);
        EventBus.getInstance().register(accountInfoListener);
        EventBus.getInstance().register(flowListener);
        return presenter.getView();
    }

    @Override
    protected void loadData(Intent intent) {
        new DataEncoder().getU();
        if (intent != null) {
            boolean forceLoad = intent.getBooleanExtra("KEY_FORECE_LOAD_DATA", false);
            // This only marks the tab as loaded. The account request itself is posted from
            // onResume.
            if (!dataLoaded || forceLoad) {
                dataLoaded = true;
            }
        }
    }

    @Override
    protected void restoreState() {
    }

    @Override
    public void onConfirm(int tag) {
        super.onConfirm(tag);
        switch (tag) {
            case 11:
                // The stored event is posted at most once. Clearing it means a second confirm with
                // tag 11 finds null and does nothing.
                if (pendingListener != null) {
                    EventBus.getInstance().post(pendingListener);
                    pendingListener = null;// 清空，确保不会重复执行
                }
                break;
        }
    }

    @Override
    protected void releaseResources() {
        // These must be the same three instances registered in createView, otherwise the bus would
        // keep calling handlers on a released fragment.
        EventBus.getInstance().unregister(accountInfoListener);
        EventBus.getInstance().unregister(userInfoListener);
        EventBus.getInstance().unregister(flowListener);
    }

    /* UI Actions */
    @Override
    public void onRefresh() {
        // 用户已登录时刷新账户信息
        if (!presenter.isRefreshing() && LoginManager.isLoggedIn()) {
            // Skipped while a refresh is already running or when no user is logged in, so one pull
            // never queues a duplicate request.
            EventBus.getInstance().post(new AccountRequest("TabCFragment"));
        }
    }

    /**
     * 此页面不加载更多
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        Object itemObject = parent.getItemAtPosition(position);
        // Rows whose item is not a MineItem are ignored.
        if (itemObject instanceof MineItem) {
            MineItem item = (MineItem) itemObject;

            switch (item) {
                case MyInvest:
                    EventBus.getInstance().post(new MyInvestPageEvent(getActivity()));
                    break;
                case MyTransfer:
                    EventBus.getInstance().post(new MyTransferPageEvent(getActivity()));
                    break;
                case Flow:
                    EventBus.getInstance().post(new FlowPageEvent(getActivity()));
                    break;
                case Yaojiang:
                    EventBus.getInstance().post(new YaojiangPageEvent(getActivity()));
                    break;
                case Charge:
                    // Loading is shown before the account check. It is cleared either by the
                    // check's error callback or by handleFlowInfo when the request's reply
                    // arrives.
                    presenter.setLoading(true);
                    UserManager.checkAccount(getActivity(), new UserManager.CommonCallBack<String>() {

                        @Override
                        public void excute(String tag) {
                            // The reply comes back as a FlowInfoEvent to flowListener, which calls
                            // handleFlowInfo.
                            EventBus.getInstance().post(new ApiRequest("/charge/info", FlowInfoEvent.class));
                        }

                        @Override
                        public void error() {
                            // The account check failed and no request was posted, so the loading
                            // state is cleared here instead.
                            presenter.setLoading(false);
                        }

                    });
                    break;
                case Tixian:
                    presenter.setLoading(true);
                    UserManager.checkAccount(getActivity(), new UserManager.CommonCallBack<String>() {

                        @Override
                        public void excute(String tag) {
                            // The reply comes back as an AccountInfoEvent to accountInfoListener,
                            // which leads to handleAccountInfo and, on success, the account result
                            // page.
                            EventBus.getInstance().post(new ApiRequest("/charge/cashInfo", AccountInfoEvent.class));
                        }

                        @Override
                        public void error() {
                            // Same as the Charge branch: without this, a failed check would leave
                            // the loading state on.
                            presenter.setLoading(false);
                        }

                    });
                    break;
                case AccountInfo:
                    EventBus.getInstance().post(new AccountInfoPageEvent(getActivity()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.account_name_btn) {
            EventBus.getInstance().post(new AccountInfoPageEvent(getActivity()));
        }
    }

    /* Event Handler */
    private void handleAccountInfo(AccountInfoEvent event) {
        // Loading is cleared before any branch, so the spinner stops whether the reply is null,
        // failed or successful.
        this.presenter.setLoading(false);
        if (event == null) {
            // Impossible
            this.getBaseActivity().showToast(StringRes.local_unknown);
        } else {
            if (event.isSuccess()) {
                EventBus.getInstance().post(new AccountResultPageEvent(getActivity(), event.getResult()));
            } else {
                this.getBaseActivity().showMessage(event.getErrorMessage());
            }
        }
    }

    private void handleFlowInfo(FlowInfoEvent event) {
        this.presenter.setLoading(false);
        if (event == null) {
            // Impossible
            this.getBaseActivity().showToast(StringRes.local_unknown);
        } else if (event.isSuccess()) {
            // On success the flow info is passed on as a TransferInfoEvent for the current
            // activity. The error branch only shows the server message.
            EventBus.getInstance().post(new TransferInfoEvent(getActivity(), event.getFlowInfo(), false));
        } else {
            this.getBaseActivity().showMessage(event.getErrorMessage());
        }
    }

    private void handleUserInfo(UserInfoEvent event) {
        // Loading, pull-refresh and the refresh timestamp are all reset before the result is
        // checked, so they update on failure too.
        this.presenter.setLoading(false);
        this.presenter.stopRefresh();
        this.presenter.setRefreshTime(TimeUtil.getCurrentTime());
        if (event == null) {
            // Impossible
            this.getBaseActivity().showToast(StringRes.local_unknown);
        } else if (event.isSuccess()) {

            UserInfo userInfo = event.getUserInfo();
            // A successful reply with no user info changes nothing beyond the reset above.
            if (userInfo != null) {
                // Each field is cached in the shared UserManager before the presenter shows the
                // same object.
                UserManager.getInstance().setUserName(userInfo.getUserName());
                UserManager.getInstance().setRealName(userInfo.getRealName());
                UserManager.getInstance().setMobile(userInfo.getMobile());
                UserManager.getInstance().setBalance(userInfo.getBalance());
                UserManager.getInstance().setEmail(userInfo.getEmail());
                UserManager.getInstance().setIdCard(userInfo.getIdCard());
                UserManager.getInstance().setVipLevel(userInfo.getVipLevel());
                UserManager.getInstance().setBankCard(userInfo.getBankCard());
                UserManager.getInstance().setJinbi(userInfo.getJinbi());
                presenter.setUserInfo(userInfo);
            }
        } else {
            this.getBaseActivity().showMessage(event.getErrorMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the tab resumes with a logged-in user, it shows loading and requests fresh
        // account data. Logged-out users see no request.
        if (LoginManager.isLoggedIn()) {
            dataLoaded = true;
            presenter.setLoading(true);
            EventBus.getInstance().post(new AccountRequest("TabCFragment"));
        }
    }

    /**
     * Static, so the ShowAccountEvent redirect works before any instance of this fragment exists.
     * Calling it twice would register the same listener again.
     */
    public static final void registerGlobalListener() {
        EventBus.getInstance().register(refreshListener);
    }

}
