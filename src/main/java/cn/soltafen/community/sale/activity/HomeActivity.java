/*
 * Runs the home screen's bottom tab bar and puts one fragment per tab into a shared container. A
 * click goes through onClick, which may first require a shop or a login, and then into selectTab.
 * selectTab updates the selected tab and the back history, then shows the tab's fragment at once,
 * or, for the licai tab, only after a server request succeeds. The selected tab id and the
 * backHistory list are the shared state; they are saved in onSaveInstanceState and rebuilt through
 * restoreTab in onCreate. Back presses walk back through that history before a double-press exit,
 * and listener callbacks keep the cart badge and the person-tab dot current.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.gesturelock.SetupRouter;
import cn.soltafen.community.sale.http.ApiClient;
import cn.soltafen.community.sale.http.RequestBuilder;
import cn.soltafen.community.sale.http.Response;
import cn.soltafen.community.sale.http.ResponseHandler;
import cn.soltafen.community.sale.manager.ActionGuard;
import cn.soltafen.community.sale.manager.EventBusHelper;
import cn.soltafen.community.sale.manager.GuardAction;
import cn.soltafen.community.sale.manager.PushRegistry;
import cn.soltafen.community.sale.manager.ShareSession;
import cn.soltafen.community.sale.manager.UnreadCountListener;
import cn.soltafen.community.sale.manager.UserInfoListener;
import cn.soltafen.community.sale.update.UpdateChecker;
import cn.soltafen.community.sale.util.ToastUtil;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener, UnreadCountListener, UserInfoListener {

    /**
     * Each fragment tag is the decimal string of its tab's view id, so showFragment and restoreTab
     * can find a tab's fragment again by tag after the activity is recreated.
     */
    private static final String TAG_HOME = R.id.home_tab + "";
    private static final String TAG_CATEGORY = R.id.category_tab + "";
    private static final String TAG_LICAI = R.id.licai_tab + "";
    private static final String TAG_CART = R.id.cart_tab + "";
    private static final String TAG_PERSON = R.id.person_tab + "";
    /**
     * Set in onCreate before restoreTab or selectTab runs, since both reach showFragment or
     * restoreTab, which need it.
     */
    private FragmentManager fragmentManager;
    private View homeTab;
    private View categoryTab;
    private View licaiTab;
    private View cartTab;
    private View personTab;
    /**
     * Shows the cart count; updateBadge hides it whenever the count is empty or not above zero.
     */
    TextView badgeText;
    private ImageView dotImage;

    /**
     * The fragment shown last; null before the first showFragment call and again after restoreTab
     * resets it.
     */
    private Fragment currentFragment = null;

    // ids of previously selected tabs, the most recent one last
    private ArrayList<Integer> backHistory = new ArrayList<Integer>();
    /**
     * View id of the selected tab, or -1 when none is selected; every tab "index" in this class is
     * really such a view id.
     */
    private int currentTab = -1;

    /**
     * True only during the window after the first back press that reaches handleExit.
     */
    boolean exitPending = false;
    /**
     * Any message clears exitPending; handleExit posts one 3000 ms later, so a second back press
     * must come within that window to exit.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            exitPending = false;
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden on entry and resizes the window when it does appear.
        getWindow().setSoftInputMode(
                LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        setContentView(R.layout.activity_home);
        initViews();
        initShop();
        SetupRouter.init((Context) this);
        // Must be assigned before the restore or selection below, because both paths use it.
        fragmentManager = getSupportFragmentManager();

        // Both registrations are undone in onDestroy.
        EventBusHelper.register((UnreadCountListener) this);
        ShareSession.addListener(this);

        // When a tab was saved, restoreTab reselects it and onCreate returns early, so the
        // intent's tab, the update check and push registration are all skipped on recreation.
        if (savedInstanceState != null) {
            backHistory = savedInstanceState.getIntegerArrayList("HomeActivity.backHistory");
            int restoredCurrentTab = savedInstanceState.getInt("HomeActivity.currentTab", -1);
            if (restoredCurrentTab != -1) {
                restoreTab(restoredCurrentTab);
                return;
            }
        }

        // The extra holds a tab's view id, as launchWithTab and onNewIntent put it, not a
        // position; -1 means no tab was asked for.
        int defaultTab = getIntent().getIntExtra("select_tab_index", -1);
        if (defaultTab != -1) {
            selectTab(findTabView(defaultTab));
        } else {
            selectTab(homeTab);
            // The update check and push registration run only on a plain launch with no requested
            // tab.
            checkUpdate();
            PushRegistry.register(this);
        }
    }

    void checkUpdate() {
        UpdateChecker updateChecker = new UpdateChecker();
        updateChecker.check(this);
    }

    /**
     * Push tags are set only while the application reports none set, as the shop name, "-" and the
     * shop id, for example name "A" and id "12" give "A-12".
     */
    private void initShop() {
        if (!SaleApplication.getInstance().isTagSet()) {
            SaleApplication.getInstance().setPushTags(
                    SaleApplication.getInstance().getCommunityShop2().getCommunityShopName()
                            + "-"
                            + SaleApplication.getInstance().getCommunityShop2().getCommunityShopId());
        }
    }

    /**
     * Shows the stored cart count without animation and sets the person dot from the session
     * state.
     */
    final void initViews() {
        homeTab = findViewById(R.id.home_tab);
        categoryTab = findViewById(R.id.category_tab);
        licaiTab = findViewById(R.id.licai_tab);
        cartTab = findViewById(R.id.cart_tab);
        personTab = findViewById(R.id.person_tab);

        homeTab.setOnClickListener(this);
        categoryTab.setOnClickListener(this);
        licaiTab.setOnClickListener(this);
        cartTab.setOnClickListener(this);
        personTab.setOnClickListener(this);

        badgeText = (TextView) findViewById(R.id.home_cart_item_count);

        dotImage = (ImageView) findViewById(R.id.home_person_dot);
        updateBadge(SaleApplication.getInstance().getShopCartProductCount(), false);
        updateDot();
    }

    /**
     * The dot is visible only while ShareSession.isSet reports the session state's flag as set.
     */
    private void updateDot() {
        if (ShareSession.isSet(ShareSession.getInstance().state.flag)) {
            dotImage.setVisibility(View.VISIBLE);
        } else {
            dotImage.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null tab other than the current one is marked selected and stored in currentTab.
     * History is updated only when an old tab existed, so the first selection records nothing. The
     * fragment is then shown, and the licai tab goes through a server request first. Choosing the
     * licai tab again repeats that request; choosing any other current tab again does nothing.
     */
    private void selectTab(final View view) {
        View lastTab = findTabView(currentTab);

        if (view != null && view != lastTab) {
            if (lastTab != null) {
                lastTab.setSelected(false);
                updateBackHistory(currentTab, getViewId(view));
            }
            view.setSelected(true);
            currentTab = getViewId(view);
            if (view.getId() == R.id.licai_tab) {
                fetchTabData(view);
            } else {
                showFragment(view);
            }
        } else if (view.getId() == R.id.licai_tab) {
            fetchTabData(view);
        }
    }

    /**
     * 理财tab先请求服务器，成功后再显示对应页面
     *
     * @param tab tabview
     */
    private void fetchTabData(final View tab) {
        // Only onSuccess is overridden, so the licai fragment is shown only when the request
        // succeeds.
        ApiClient.send(RequestBuilder.build(RequestBuilder.financialService()), new ResponseHandler(this, false) {
            @Override
            public void onSuccess(Response response) {
                showFragment(tab);
            }
        });
    }

    /**
     * maintain back stack history
     *
     * @param lastTabId lastTabId
     * @param viewId    selected view id
     */
    private void updateBackHistory(int lastTabId, int viewId) {
        // For example, with history [home] while on category, choosing cart adds category to give
        // [home, category]. Choosing home from there finds home at index 0, truncates the list to
        // [], and does not add cart.
        if (!backHistory.contains(viewId)) {
            backHistory.add(lastTabId);
        } else {
            int index = backHistory.indexOf(viewId);
            // Each removal shifts later entries down onto the same index, so removing there
            // repeatedly drops every entry from the chosen tab to the end.
            while (index < backHistory.size()) {
                backHistory.remove(index);
            }
        }
    }

    /**
     * Looks up the tab's fragment by its tag and creates one only when none exists, passing a new
     * one with home_container and the tag, or the existing one, to the transaction.
     * currentFragment then points to it; an unknown view id leaves currentFragment unchanged.
     */
    private void showFragment(View view) {
        FragmentTransaction transaction = fragmentManager.a();
        // Skipped when nothing has been shown yet, as on first launch and right after restoreTab.
        if (currentFragment != null) {
            transaction.b(currentFragment);
        }

        switch (view.getId()) {
            case R.id.home_tab: {
                Fragment homeFragment = fragmentManager.findFragmentByTag(TAG_HOME);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.a(R.id.home_container, homeFragment, TAG_HOME);
                } else {
                    transaction.c(homeFragment);
                }
                currentFragment = homeFragment;
                break;
            }
            case R.id.category_tab: {
                Fragment categoryListFragment = fragmentManager.findFragmentByTag(TAG_CATEGORY);
                if (categoryListFragment == null) {
                    categoryListFragment = new CategoryListFragment();
                    transaction.a(R.id.home_container, categoryListFragment,
                            TAG_CATEGORY);
                } else {
                    transaction.c(categoryListFragment);
                }
                currentFragment = categoryListFragment;
                break;
            }
            case R.id.licai_tab: {
                Fragment licaiFragment = fragmentManager.findFragmentByTag(TAG_LICAI);
                if (licaiFragment == null) {
                    licaiFragment = new LicaiFragment();
                    transaction.a(R.id.home_container, licaiFragment, TAG_LICAI);
                } else {
                    transaction.c(licaiFragment);
                }
                currentFragment = licaiFragment;
                break;
            }
            case R.id.cart_tab: {
                Fragment shopingCartFragment = fragmentManager.findFragmentByTag(TAG_CART);
                if (shopingCartFragment == null) {
                    shopingCartFragment = new ShopingCartFragment();
                    transaction.a(R.id.home_container, shopingCartFragment, TAG_CART);
                } else {
                    transaction.c(shopingCartFragment);
                }
                currentFragment = shopingCartFragment;
                break;
            }
            case R.id.person_tab: {
                Fragment personInfoFragment = fragmentManager.findFragmentByTag(TAG_PERSON);
                if (personInfoFragment == null) {
                    personInfoFragment = new PersonInfoFragment();
                    transaction.a(R.id.home_container, personInfoFragment, TAG_PERSON);
                } else {
                    transaction.c(personInfoFragment);
                }
                currentFragment = personInfoFragment;
                break;
            }
            default:
                break;
        }
        transaction.b();
    }

    /**
     * Pops the newest history entry and selects that tab directly instead of through selectTab, so
     * nothing is added to history and the licai request is not repeated. Returns false when the
     * history is empty.
     */
    public boolean goBackToPreviousTab() {
        View lastTab = findTabView(currentTab);
        if (backHistory.size() > 0) {
            final Integer lastHit = backHistory.remove(backHistory.size() - 1);
            View target = findTabView(lastHit);
            lastTab.setSelected(false);

            target.setSelected(true);
            currentTab = lastHit;
            showFragment(target);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // On the home tab, or when the history is empty, back goes to the double-press exit
        // instead of to an earlier tab.
        if (currentTab != R.id.home_tab && goBackToPreviousTab()) {
        } else {
            handleExit();
        }
    }

    private void handleExit() {
        // A second press within the window finishes every activity through BaseActivity and then
        // ends the process.
        if (exitPending) {
            BaseActivity.finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            // The first press only arms the flag, shows a toast asking for another press, and
            // schedules the reset.
            exitPending = true;
            ToastUtil.show(getApplicationContext(), "再按一次退出邻里优选");
            exitHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    private int getViewId(View view) {
        return view.getId();
    }

    /**
     * Tab ids are view ids, so this is a plain lookup; an id with no view gives null, which
     * selectTab treats as no tab.
     */
    private View findTabView(int index) {
        return findViewById(index);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are written under the keys that onCreate reads back.
        outState.putInt("HomeActivity.currentTab", currentTab);
        outState.putIntegerArrayList("HomeActivity.backHistory", backHistory);
    }

    /**
     * After recreation the fragment manager can still hold tab fragments under their tags. Each
     * one found is passed to a new transaction, every tab view is deselected, and then the saved
     * tab is selected again. The parameter shadows the field: this.currentTab is reset to -1,
     * while the argument keeps the saved id.
     */
    private void restoreTab(int currentTab) {
        FragmentTransaction fragmentTransaction = fragmentManager.a();
        if (fragmentManager.findFragmentByTag(TAG_HOME) != null) {
            fragmentTransaction.b(fragmentManager.findFragmentByTag(TAG_HOME));
        }
        if (fragmentManager.findFragmentByTag(TAG_CATEGORY) != null) {
            fragmentTransaction.b(fragmentManager.findFragmentByTag(TAG_CATEGORY));
        }
        if (fragmentManager.findFragmentByTag(TAG_LICAI) != null) {
            fragmentTransaction.b(fragmentManager.findFragmentByTag(TAG_LICAI));
        }
        if (fragmentManager.findFragmentByTag(TAG_CART) != null) {
            fragmentTransaction.b(fragmentManager.findFragmentByTag(TAG_CART));
        }
        if (fragmentManager.findFragmentByTag(TAG_PERSON) != null) {
            fragmentTransaction.b(fragmentManager.findFragmentByTag(TAG_PERSON));
        }
        fragmentTransaction.a();

        homeTab.setSelected(false);
        categoryTab.setSelected(false);
        licaiTab.setSelected(false);
        cartTab.setSelected(false);
        personTab.setSelected(false);

        // With -1 and a null fragment, selectTab sees no previous tab, so it shows the saved tab
        // fully and adds nothing to history.
        this.currentTab = -1;
        this.currentFragment = null;

        selectTab(findTabView(currentTab));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int newTab = intent.getIntExtra("select_tab_index", -1);
        if (newTab != -1) {
            selectTab(findTabView(newTab));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        ShareSession.removeListener(this);
    }

    /**
     * tab must be a tab's view id, such as R.id.cart_tab, not a position.
     */
    public static void launchWithTab(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("select_tab_index", tab);
        context.startActivity(intent);
    }

    @Override
    public void setUnreadCount(String count, String shopCartCount) {
        // Only shopCartCount drives the badge; count is not used here.
        updateBadge(shopCartCount, true);
    }

    /**
     * A count that parses above zero makes the badge visible, and anything above 99 shows as
     * "99+", so "120" shows "99+". An empty or non-positive count hides the badge. A non-numeric
     * count throws in parseInt, is caught and printed, and leaves the badge as it was.
     */
    private void updateBadge(String count, boolean animateOn) {
        try {
            if (!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
                badgeText.setVisibility(View.VISIBLE);
                if (Integer.parseInt(count) > 99) {
                    count = "99+";
                }
                if (animateOn) {
                    // A final copy is needed for the listener; the text changes only when the
                    // animation ends, so the old count stays visible while it plays.
                    final String badgeCount = count;
                    Animation reboundAnimation = AnimationUtils.loadAnimation(this,
                            R.anim.message_bubble_rebound);
                    reboundAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            badgeText.setText(badgeCount); // 动画结束时更新文字
                        }
                    });
                    badgeText.startAnimation(reboundAnimation); // 开始动画
                } else {
                    badgeText.setText(count);
                }
            } else {
                badgeText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserInfoChanged() {
        updateDot();
    }

    /**
     * Wraps selectTab in a GuardAction handed to ActionGuard.requireLogin; it is used for both the
     * cart and licai tabs.
     */
    private void onCartClick(final View v) {
        ActionGuard.requireLogin(this, new GuardAction() {
            @Override
            public void execute() {
                selectTab(v);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.category_tab:
                // The category tab ignores the click unless a community shop with a non-empty id
                // is set.
                if (SaleApplication.getInstance().getCommunityShop2() == null
                        || TextUtils.isEmpty(SaleApplication.getInstance()
                        .getCommunityShop2().getCommunityShopId())) {
                    return;
                }
                selectTab(view);

                break;
            case R.id.cart_tab:
            case R.id.licai_tab:
                onCartClick(view);
                break;

            // Home and person tabs are selected directly, with no shop or login check.
            default:
                selectTab(view);
                break;
        }
    }
}
