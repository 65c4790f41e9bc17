/*
 * Shows one loan's details for investing and starts the invest flow. onCreate or onNewIntent takes
 * the loan and related ids, shows loading and posts a LoanDetailRequest on the EventBus. The
 * response arrives through a static listener that holds the activity weakly, and a successful
 * detail triggers a second request, for status when the loan type is 0 or for product terms when
 * it is 1. The invest button refreshes user info when the user is logged in; otherwise it posts a
 * login event and retries once the login result comes back OK.
 */
package com.welravel.o2o.loandetailofinvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.model.LoanInfo;
import com.welravel.o2o.net.event.Event;
import com.welravel.o2o.message.event.LoanDetailEvent;
import com.welravel.o2o.net.event.LoginIntentFactory;
import com.welravel.o2o.net.message.LoanDetailRequest;
import com.welravel.o2o.net.message.LoanDetailResponse;
import com.welravel.o2o.net.message.LoanProductRequest;
import com.welravel.o2o.net.message.LoanProductResponse;
import com.welravel.o2o.net.message.LoanStatusRequest;
import com.welravel.o2o.net.message.LoanStatusResponse;
import com.welravel.o2o.user.LoginManager;
import com.welravel.o2o.user.UserManager;

/**
 * 标的详细(投资)
 *
 */
public class LoanDetailOfInvestActivity extends BaseActivity<LoanDetailViewHolder>
        implements View.OnClickListener {

    /**
     * 标的Id
     */
    String loanId = "";

    /**
     * codeId
     */
    String codeId = null;

    /**
     * 推荐人Id
     */
    String recommendId = null;

    /**
     * customerId
     */
    String customerId = null;

    /**
     * 标的信息
     */
    private LoanInfo loanInfo = null;

    /**
     * 暂停的Event
     */
    Event pendingAction = null;

    /****************************参数***********************************/

    /**
     * 登录请求码
     */
    protected static int requestCodeLogin = 1001;

    /**
     * 挂起操作监听器
     */
    private static final EventListener<Event> pendingActionListener = new PendingActionListener();

    /**
     * Ids come from the launching Intent on first creation and from the saved state after
     * recreation. The invest-button flag is always read from the launching Intent, which is kept
     * across recreation. loanDetailListener is registered before the detail request is posted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewHodler的是否显示投资按钮
        boolean showInvestButton = true;

        // 初始化数据项
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (null != intent) {
                // getStringExtra returns null for a missing extra, so loanId may become null here
                // despite its empty-string default.
                loanId = intent.getStringExtra("IntentKeyOfLoanId");
                codeId = intent.getStringExtra("INTENT_KEY_CODE_ID");
                recommendId = intent.getStringExtra("INTENT_KEY_RECOMMEND");
                customerId = intent.getStringExtra("INTENT_KEY_CUSTOMER_ID");
                // A missing extra means the invest button is shown.
                showInvestButton = intent.getBooleanExtra("INTENT_KEY_SHOW_INVEST_BUTTON", true);
            }
        } else {
            loanId = savedInstanceState.getString("IntentKeyOfLoanId");
            codeId = savedInstanceState.getString("INTENT_KEY_CODE_ID");
            recommendId = savedInstanceState.getString("INTENT_KEY_RECOMMEND");
            customerId = savedInstanceState.getString("INTENT_KEY_CUSTOMER_ID");
            // Falls back to showing the button when there is no intent.
            showInvestButton = null == getIntent() || getIntent().getBooleanExtra("INTENT_KEY_SHOW_INVEST_BUTTON", true);
        }

        // 创建视图Holder
        mViewHolder = new LoanDetailViewHolder(this, showInvestButton);

        // 显示加载中
        mViewHolder.showLoading();

        // 注册消息
        EventBus.getInstance().register(loanDetailListener);

        // 获取标的详细
        EventBus.getInstance().post(
                new LoanDetailRequest(loanId));
    }

    /**
     * Handles a new launch into an existing instance. The ids are replaced and the detail is
     * requested again, while the view holder and its invest-button setting stay as created in
     * onCreate. The loanDetailListener registered there receives the response.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 初始化数据项
        Intent mIntent = intent;
        if (null != mIntent) {
            loanId = mIntent.getStringExtra("IntentKeyOfLoanId");
            codeId = mIntent.getStringExtra("INTENT_KEY_CODE_ID");
            recommendId = mIntent.getStringExtra("INTENT_KEY_RECOMMEND");
            customerId = mIntent.getStringExtra("INTENT_KEY_CUSTOMER_ID");
        }

        // 显示加载中
        mViewHolder.showLoading();

        // 获取标的详细
        EventBus.getInstance().post(
                new LoanDetailRequest(loanId));
    }

    /**
     * Tag 10 is the tag of the alerts raised when the detail fails to load, so confirming one
     * closes the screen, subject to onBackPressed's check. Tag 11 reposts the stored pending event
     * once and clears it, so a second confirm cannot send it again.
     */
    @Override
    public void onConfirm(int tag) {
        super.onConfirm(tag);

        // 标的详细获取失败
        if( tag == 10) {
            // 关闭Activity
            onBackPressed();
        }
        // 转发暂停的事件
        else if ( tag == 11 ) {
            if (null != pendingAction) {
                EventBus.getInstance().post(pendingAction);
                pendingAction = null;
            }
        }
    }

    /**
     * Same pattern as onConfirm, except that tag 13 releases the pending event instead of 11.
     */
    @Override
    public void onOKClicked(int tag) {
        super.onOKClicked(tag);

        // 标的详细获取失败
        if( tag == 10) {
            // 关闭Activity
            onBackPressed();
        }
        // 转发暂停的事件
        else if ( tag == 13 ) {
            if (null != pendingAction) {
                EventBus.getInstance().post(pendingAction);
                pendingAction = null;
            }
        }
    }

    /**
     * Back, including the back view and the tag-10 alerts, is ignored while
     * LoginManager.canGoBack() is false.
     */
    @Override
    public void onBackPressed() {
        // 允许返回时才返回
        if (LoginManager.canGoBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Views are matched by identity against those held by the view holder; any other click is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        // 返回
        if (v == mViewHolder.getBackView()) {
            onBackPressed();
        }
        // 标的详细
        else if (v == mViewHolder.getDetailView()) {
            // 发送标的详细事件
            EventBus.getInstance().post(
                    new LoanDetailEvent(this, loanId));
        }
        // 投标
        else if (v == mViewHolder.getInvestView()) {
            // If logged in, startInvest shows loading and refreshes user info, continuing in
            // LoginSuccessListener. If not, it posts a login event with requestCodeLogin, and
            // onActivityResult calls startInvest again on success.
            startInvest();
        }
    }

    /**
     * 启动投标
     */
    private void startInvest() {

        // 已登录
        if (LoginManager.isLoggedIn()) {

            // 显示加载中
            mViewHolder.showLoading();

            // 更新用户信息
            UserManager.updateUserInfo(this, new LoginSuccessListener(this));
        }
        // 未登录
        else {
            // 请求登录
            EventBus.getInstance().post(
                    LoginIntentFactory.createLoginEvent(this, requestCodeLogin));
        }
    }

    /**
     * Only a RESULT_OK login result retries; a cancelled login leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 登录返回
        if (requestCode == requestCodeLogin) {
            // 登录成功
            if (RESULT_OK == resultCode) {
                startInvest();
            }
        }
    }

    /**
     * The keys match those read in onCreate's restore branch. The invest-button flag is not saved
     * because onCreate rereads it from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // 保存现场
        outState.putString("IntentKeyOfLoanId", loanId);
        outState.putString("INTENT_KEY_CODE_ID", codeId);
        outState.putString("INTENT_KEY_RECOMMEND", recommendId);
        outState.putString("INTENT_KEY_CUSTOMER_ID", customerId);
    }

    /**
     * Removes all three response listeners, including the status and product ones that are
     * registered only for loan types 0 and 1, so no response reaches this activity afterwards.
     */
    @Override
    protected void unRegistListener() {
        super.unRegistListener();

        // 标的
        EventBus.getInstance().unregister(loanDetailListener);
        // 标的状态
        EventBus.getInstance().unregister(loanStatusListener);
        // 投资协议
        EventBus.getInstance().unregister(loanProductListener);
    }

    /*****************************消息处理******************************/

    private final EventListener<LoanDetailResponse> loanDetailListener = new LoanDetailResponseListener(this);

    /**
     * 标的详情监听器
     */
    private static class LoanDetailResponseListener extends EventListener<LoanDetailResponse> {

        /***
         * 弱引用
         */
        WeakReference<LoanDetailOfInvestActivity> reference = null;

        /**
         * 构造方法
         *
         * @param host LoanDetailOfInvestActivity
         */
        public LoanDetailResponseListener(LoanDetailOfInvestActivity host) {
            // A weak reference keeps the bus registration from holding a finished activity alive,
            // and the class is static so it carries no implicit outer reference.
            reference = new WeakReference<LoanDetailOfInvestActivity>(host);
        }

        @Override
        public void onEvent(LoanDetailResponse event) {

            // 弱引用的对象
            LoanDetailOfInvestActivity host = reference.get();
            // Responses for an activity that has been collected or is finishing are dropped.
            if (null == host || host.isFinishing()) {
                return;
            }

            // handleLoanDetailResult hides loading, and a null or failed response raises an alert
            // with tag 10, so confirming it closes the activity. On success with a loan, it shows
            // the loan. For loanType 0 it then registers loanStatusListener and requests the
            // status; for loanType 1 it registers loanProductListener and requests the product
            // terms. Other types and a null loan stop there.
            host.handleLoanDetailResult(event);
        }
    }

    /**
     * 处理标的详情结果
     *
     * @param event LoanDetailResponse
     */
    private void handleLoanDetailResult(LoanDetailResponse event) {
        // 隐藏加载中
        mViewHolder.hideLoading();

        // 为空
        if (null == event) {
            // 提示未知错误
            alertUnCancelableMsg(StringRes.local_unknown, 10);
        } else if (event.isSuccess()) {

            // 可能为空
            if (null != event.getLoanInfo()) {
                // 获取标的信息
                loanInfo = event.getLoanInfo();

                // 显示标的信息
                mViewHolder.showLoanInfo(loanInfo);

                // 获取标的状态
                if( 0 == loanInfo.loanType ) {
                    // 注册消息
                    EventBus.getInstance().register(loanStatusListener);

                    // 获取标的状态
                    EventBus.getInstance().post(
                            new LoanStatusRequest(loanId));
                }
                // 更新协议
                else if (1 == loanInfo.loanType) {

                    // 注册消息
                    EventBus.getInstance().register(loanProductListener);

                    // 获取最新协议
                    EventBus.getInstance().post(
                            new LoanProductRequest(loanId));
                }
            }
        }
        // 请求失败
        else {
            alertUnCancelableMsg(event.getMessage(), 10);
        }
    }

    /**
     * Field initializers run when the activity object is constructed, before onCreate, so these
     * listeners exist by the time they are registered even though they are declared below it.
     */
    private final EventListener<LoanStatusResponse> loanStatusListener = new LoanStatusListener(this);

    /**
     * 标的状态监听器
     */
    private static class LoanStatusListener extends EventListener<LoanStatusResponse> {

        /***
         * 弱引用
         */
        WeakReference<LoanDetailOfInvestActivity> reference = null;

        /**
         * 构造方法
         *
         * @param host LoanDetailOfInvestActivity
         */
        public LoanStatusListener(LoanDetailOfInvestActivity host) {
            reference = new WeakReference<LoanDetailOfInvestActivity>(host);
        }

        @Override
        public void onEvent(LoanStatusResponse event) {

            // 弱引用的对象
            LoanDetailOfInvestActivity host = reference.get();
            if (null == host || host.isFinishing()) {
                return;
            }

            // handleLoanStatusResult hides loading and shows the status or toasts the error.
            // Unlike a detail failure, it does not close the screen.
            host.handleLoanStatusResult(event);
        }
    }

    /**
     * 处理标的状态结果
     *
     * @param event LoanStatusResponse
     */
    private void handleLoanStatusResult(LoanStatusResponse event) {
        // 隐藏加载中
        mViewHolder.hideLoading();

        // 为空
        if (null == event) {
            // 提示未知错误
            toastMsg(StringRes.local_unknown);
        }
        // 请求成功
        else if (event.isSuccess()) {
            // 显示标的状态
            mViewHolder.showLoanStatus(event);
        }
        // 请求失败
        else {
            toastMsg(event.getMessage());
        }
    }

    private final EventListener<LoanProductResponse> loanProductListener = new LoanProductListener(LoanDetailOfInvestActivity.this);

    /**
     * 投资协议监听器
     */
    private static class LoanProductListener extends EventListener<LoanProductResponse> {

        /***
         * 弱引用
         */
        WeakReference<LoanDetailOfInvestActivity> reference = null;

        /**
         * 构造方法
         *
         * @param host LoanDetailOfInvestActivity
         */
        public LoanProductListener(LoanDetailOfInvestActivity host) {
            reference = new WeakReference<LoanDetailOfInvestActivity>(host);
        }

        @Override
        public void onEvent(LoanProductResponse event) {

            // 弱引用的对象
            LoanDetailOfInvestActivity host = reference.get();
            if (null == host || host.isFinishing()) {
                return;
            }

            // handleLoanProductResult does the same for the product terms, passing
            // event.getProduct() to the view holder.
            host.handleLoanProductResult(event);
        }
    }

    /**
     * 处理投资协议结果
     *
     * @param event LoanProductResponse
     */
    private void handleLoanProductResult(LoanProductResponse event) {
        // 取消加载
        mViewHolder.hideLoading();

        // 为空
        if (null == event) {
            // 提示未知错误
            toastMsg(StringRes.local_unknown);
        }
        // 请求成功
        else if (event.isSuccess()) {

            // 更新协议
            mViewHolder.showProduct(event.getProduct());
        }
        // 请求失败
        else {
            toastMsg(event.getMessage());
        }
    }

    /**
     * 注册挂起操作监听器
     */
    public static final void registerPendingListener() {
        // Registers the class-wide pendingActionListener. Because it is static, the same object is
        // registered whichever instance or caller invokes this.
        EventBus.getInstance().register(pendingActionListener);
    }
}
