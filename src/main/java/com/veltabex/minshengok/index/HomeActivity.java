/*
 * Hosts five tab views and their fragments in one container, switching tabs by hiding the current
 * fragment and then showing or creating the one tagged with the chosen tab's view id. The selected
 * tab's view id and a back history of earlier tab ids are saved across recreation, and the back
 * key uses them to walk back through tabs. A tab can be requested through the select_tab_index
 * extra, at start or on a new intent. Clicking the fifth tab goes through a login check, and
 * pressing back twice within 3 seconds ends the process.
 */
package com.veltabex.minshengok.index;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.checkversion.UpdateChecker;
import com.veltabex.minshengok.index.fragments.CategoryFragment;
import com.veltabex.minshengok.index.fragments.LifeWebViewFragment;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.index.fragments.PersonalCenterFragment;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.webview.DefaultWebViewFragment;

import java.util.ArrayList;

/**
 * 首页，包含5个Fragment标签页面
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Fragment tags are the tab view ids as strings, so findFragmentByTag can find a tab's fragment
   * again, including one restored after recreation.
   */
  private static final String TAG_TAB1 = String.valueOf(R.id.home_tab1);
  private static final String TAG_TAB2 = String.valueOf(R.id.home_tab2);
  private static final String TAG_TAB3 = String.valueOf(R.id.home_tab3);
  private static final String TAG_TAB4 = String.valueOf(R.id.home_tab4);
  private static final String TAG_TAB5 = String.valueOf(R.id.home_tab5);

  private View tab1View; // 首页
  private View tab2View; // 易带
  private View tab3View; // 分类
  private View tab4View; // 生活
  private View tab5View; // 我的
  private FragmentManager fragmentManager;
  private Fragment currentFragment = null;
  /**
   * Ids of the tabs to return to on back, oldest first; the last entry is the next back target.
   */
  private ArrayList<Integer> backHistory = new ArrayList<Integer>();

  /**
   * View id of the selected tab, or -1 while none is selected.
   */
  private int currentTabId = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    setTopBoxVisible(true);
    fragmentManager = getFragmentManager();
    initTabs();

    if (savedInstanceState != null) {
      // A saved state restores the selected tab and the history, then returns early, skipping the
      // intent's tab request and the version check.
      backHistory = savedInstanceState.getIntegerArrayList("HomeActivity.backHistory");
      int _currentTabId = savedInstanceState.getInt("HomeActivity.currentTab", -1);
      if (_currentTabId != -1) {
        restoreTab(_currentTabId);
        return;
      }
    }

    // 判断是否需要重定向到特定tab
    int jumpToTabId = getIntent().getIntExtra("select_tab_index", -1);
    // With no requested tab, the first tab opens and the update check runs; a requested tab skips
    // the update check.
    if (jumpToTabId != -1) {
      selectTab(findTabView(jumpToTabId));
    } else {
      selectTab(tab1View);

      checkAppVersion();
    }
  }

  void checkAppVersion() {
    // 检查是否要更新版本
    UpdateChecker updateChecker = new UpdateChecker();
    updateChecker.check(this);
  }

  /**
   * 初始化5个Tab标签，并注册点击事件，监听器等
   */
  private void initTabs() {
    tab1View = findViewById(R.id.home_tab1);
    tab2View = findViewById(R.id.home_tab2);
    tab3View = findViewById(R.id.home_tab3);
    tab4View = findViewById(R.id.home_tab4);
    tab5View = findViewById(R.id.home_tab5);

    tab1View.setOnClickListener(this);
    tab2View.setOnClickListener(this);
    tab3View.setOnClickListener(this);
    tab4View.setOnClickListener(this);
    tab5View.setOnClickListener(this);

  }

  /**
   * 选中指定的Tab标签页
   * 
   * @param tabView
   */
  void selectTab(View tabView) {
    View prevSelectedTabView = findTabView(currentTabId);

    // 忽略空视图或已选中的Tab
    if (null == tabView || tabView == prevSelectedTabView) {
      return;
    }

    // On the first selection currentTabId is -1 and no view is found, so nothing is deselected and
    // no history is pushed.
    if (null != prevSelectedTabView) {
      prevSelectedTabView.setSelected(false);
      pushBackHistory(currentTabId, getTabId(tabView));
    }
    tabView.setSelected(true);
    currentTabId = getTabId(tabView);
    switchFragment(tabView);

  }

  /**
   * Appends the tab being left unless the target is already in the history; in that case the
   * history is instead cut back to just before the target's entry. Example: tab1 to tab2 gives
   * [tab1], then tab3 gives [tab1, tab2], then tab1 finds it at index 0 and empties the list.
   */
  private void pushBackHistory(int currentId, int tabId) {
    if (!backHistory.contains(tabId)) {
      backHistory.add(currentId);
    } else {
      int index = backHistory.indexOf(tabId);
      // Removing at the same index repeatedly drops that entry and every entry after it, until the
      // size equals index.
      while (index < backHistory.size()) {
        backHistory.remove(index);// 删除后面的所有数据
      }
    }
  }

  /**
   * 点击不同的Tab，切换fragment中的内容
   * 
   * @param tabView
   */
  private void switchFragment(View tabView) {
    // Each switch is one transaction: hide the current fragment, then add the target on first use
    // or show the existing one.
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    if (currentFragment != null) {
      fragmentTransaction.hide(currentFragment);
    }

    switch (tabView.getId()) {
      case R.id.home_tab1: {// 第一个标签页
        Fragment mainTabFragment = fragmentManager.findFragmentByTag(TAG_TAB1);
        if (mainTabFragment == null) {
          mainTabFragment = new MainTabFragment();
          fragmentTransaction.add(R.id.home_container, mainTabFragment, TAG_TAB1);
        } else {
          fragmentTransaction.show(mainTabFragment);
        }
        currentFragment = mainTabFragment;
        break;
      }
      case R.id.home_tab2: {// 第二个标签页：易带
        Fragment yiDaiFragment = fragmentManager.findFragmentByTag(TAG_TAB2);
        if (yiDaiFragment == null) {

          yiDaiFragment = new DefaultWebViewFragment();
          // Arguments are set only when the fragment is first created; a fragment found by its tag
          // keeps the arguments it was made with.
          Bundle bundle = new Bundle();
          bundle.putString("url", "http://shop.example/page/tab2/index.html");
          bundle.putString("title", "0");
          bundle.putString("get_post", "0");
          bundle.putString("adcode", "0");
          bundle.putString("fragment_tag", "2");
          yiDaiFragment.setArguments(bundle);

          fragmentTransaction.add(R.id.home_container, yiDaiFragment, TAG_TAB2);
        } else {
          fragmentTransaction.show(yiDaiFragment);
        }
        currentFragment = yiDaiFragment;
        break;
      }
      case R.id.home_tab3: {// 第三个标签页：分类
        Fragment categoryFragment = fragmentManager.findFragmentByTag(TAG_TAB3);
        if (categoryFragment == null) {
          categoryFragment = new CategoryFragment();
          fragmentTransaction.add(R.id.home_container, categoryFragment, TAG_TAB3);
        } else {
          fragmentTransaction.show(categoryFragment);
        }
        currentFragment = categoryFragment;
        break;
      }
      case R.id.home_tab4: {// 第四个标签页：生活
        Fragment lifeTabWebViewFragment = fragmentManager.findFragmentByTag(TAG_TAB4);
        if (lifeTabWebViewFragment == null) {
          lifeTabWebViewFragment = new LifeWebViewFragment();
          Bundle bundle = new Bundle();
          bundle.putString("url", "http://life.example/index.html");
          bundle.putString("title", "0");
          bundle.putString("get_post", "0");
          lifeTabWebViewFragment.setArguments(bundle);
          fragmentTransaction.add(R.id.home_container, lifeTabWebViewFragment, TAG_TAB4);
        } else {
          fragmentTransaction.show(lifeTabWebViewFragment);
        }
        currentFragment = lifeTabWebViewFragment;
        break;
      }
      case R.id.home_tab5: {// 第五个标签页：我的
        Fragment personalCenterFragment = fragmentManager.findFragmentByTag(TAG_TAB5);
        if (personalCenterFragment == null) {
          personalCenterFragment = new PersonalCenterFragment();
          fragmentTransaction.add(R.id.home_container, personalCenterFragment, TAG_TAB5);
        } else {
          fragmentTransaction.show(personalCenterFragment);
        }
        currentFragment = personalCenterFragment;
        break;
      }
      default:
        break;
    }
    // commitAllowingStateLoss lets the switch go through even after the state has been saved, at
    // the cost of that change being lost if the activity is then recreated.
    fragmentTransaction.commitAllowingStateLoss();
  }

  /**
   * 页面回退
   */
  public boolean navigateBack() {
    boolean result = false;
    View currentTabView = findTabView(currentTabId);
    // Pops the last entry and moves to that tab without pushing the tab being left, so repeated
    // presses walk down the list; with an empty history it returns false.
    if (backHistory.size() > 0) {
      Integer targetTab = backHistory.remove(backHistory.size() - 1);
      View targetTabView = findTabView(targetTab);
      currentTabView.setSelected(false);
      targetTabView.setSelected(true);
      currentTabId = targetTab;
      switchFragment(targetTabView);
      result = true;
    }
    return result;
  }

  @Override
  public void onBackPressed() {

    // On the first tab, back always leads to exit confirmation; on other tabs it goes back through
    // the history and confirms exit only when nothing is left.
    if (currentTabId == R.id.home_tab1 || !navigateBack()) {
      confirmExit();
    }
  }

  /**
   * True for 3 seconds after a back press that asked to exit; HomeHandler clears it when the
   * delayed message 0 arrives.
   */
  boolean exitArmed = false;
  Handler exitHandler = new HomeHandler(this);

  /**
   * 确定退出程序
   * 
   */
  private void confirmExit() {
    // A second press while armed kills the process; otherwise the flag is armed, a toast is shown
    // and the disarm message is scheduled 3000 ms later.
    if (exitArmed) {
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(0);
    } else {
      exitArmed = true;
      Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
      exitHandler.sendEmptyMessageDelayed(0, 3000);
    }
  }

  private int getTabId(View v) {
    return v.getId();
  }

  /**
   * Tab ids are view ids, so the tab view is looked up directly by id; currentTabId at -1 matches
   * no view.
   */
  private View findTabView(int tabId) {
    return findViewById(tabId);
  }

  /**
   * 保存回退的历史、被选中的Tab页面信息
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the ones read in onCreate.
    outState.putInt("HomeActivity.currentTab", currentTabId);
    outState.putIntegerArrayList("HomeActivity.backHistory", backHistory);
  }

  /**
   * 重新恢复点击的Tab页面数据
   * 
   * @param tabId
   */
  private void restoreTab(int tabId) {
    // Fragments restored by the FragmentManager may come back visible, so all five tagged
    // fragments are hidden first.
    FragmentTransaction trans = fragmentManager.beginTransaction();
    if (fragmentManager.findFragmentByTag(TAG_TAB1) != null) {
      trans.hide(fragmentManager.findFragmentByTag(TAG_TAB1));
    }
    if (fragmentManager.findFragmentByTag(TAG_TAB2) != null) {
      trans.hide(fragmentManager.findFragmentByTag(TAG_TAB2));
    }
    if (fragmentManager.findFragmentByTag(TAG_TAB3) != null) {
      trans.hide(fragmentManager.findFragmentByTag(TAG_TAB3));
    }
    if (fragmentManager.findFragmentByTag(TAG_TAB4) != null) {
      trans.hide(fragmentManager.findFragmentByTag(TAG_TAB4));
    }
    if (fragmentManager.findFragmentByTag(TAG_TAB5) != null) {
      trans.hide(fragmentManager.findFragmentByTag(TAG_TAB5));
    }
    trans.commitAllowingStateLoss();

    tab1View.setSelected(false);
    tab2View.setSelected(false);
    tab3View.setSelected(false);
    tab4View.setSelected(false);
    tab5View.setSelected(false);

    // Resetting to -1 and null makes selectTab treat the target as a first selection, so it pushes
    // no history and hides no fragment.
    currentTabId = -1;
    currentFragment = null;

    selectTab(findTabView(tabId));

  }

  @Override
  public void onClick(View v) {
    // 处理点击事件,当点击我的按钮时候，有判断是否登录,所以单独处理，点击其他Tab，都走select tab
    if (v.getId() == R.id.home_tab5) {
      // Tab five is selected only from TabLoginCallback.onSuccess; a cancelled login leaves the
      // current tab as it is.
      UserManager.ensureLoggedIn(HomeActivity.this, new TabLoginCallback(this, v));// 登录之后，跳转到我的
    } else {
      selectTab(v);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // 当HomeActivity没有销毁，从其他activity 调用 HomeActivity时候，进入此方法。
    super.onNewIntent(intent);
    int jumpToTabId = intent.getIntExtra("select_tab_index", -1);
    if (jumpToTabId != -1) {
      // Arriving through a new intent goes through selectTab, so the tab being left is pushed onto
      // the back history.
      selectTab(findTabView(jumpToTabId));
    }
  }
}
