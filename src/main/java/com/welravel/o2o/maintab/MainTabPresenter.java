package com.welravel.o2o.maintab;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.welravel.o2o.R;
import com.welravel.o2o.event.action.ActionEvent;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.maintab.tabb.TabBFragment;
import com.welravel.o2o.maintab.tabc.TabCFragment;

/**
 * The main tabs: the invest tab and the mine tab, their radio buttons, and a title bar with back and
 * scan. An {@link ActionEvent} of this screen shows its tab and hands the tab's page the event's
 * intent; one of another screen brings this screen to the front on that tab.
 */
public class MainTabPresenter extends ViewHolder {
    private final MainTabActivity host;
    private final NavigationBar navigationBar;
    private final View scanView;
    private final ViewPager viewPager;
    private final RadioButton[] tabButtons;
    private final TabPageFragment<?>[] pages = {new TabBFragment(), new TabCFragment()};
    private int currentTab = 0;

    private final EventListener<ActionEvent> actionListener = new EventListener<ActionEvent>() {
        @Override
        public void handleEvent(ActionEvent event) {
            if (event.activity == host) {
                showTab(event.tabIndex, event.toIntent());
            } else {
                event.activity.startActivity(event.toIntent());
            }
        }
    };

    public MainTabPresenter(MainTabActivity activity) {
        super(activity);
        host = activity;
        setContent(R.layout.msb_activity_maintab);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.app_name);
        navigationBar.getBackView().setOnClickListener(activity);
        scanView = navigationBar.setRightText(activity.getString(R.string.maintab_scan));
        scanView.setOnClickListener(activity);
        viewPager = view(R.id.viewpager);
        viewPager.setAdapter(new MainTabPagerAdapter(activity.obtainFragmentManager(), pages));
        viewPager.setOffscreenPageLimit(pages.length);
        tabButtons = new RadioButton[] {view(R.id.tab_invest), view(R.id.tab_mine)};
        setTabListener(activity);
        EventBus.getInstance().register(actionListener);
    }

    private void setTabListener(CompoundButton.OnCheckedChangeListener listener) {
        for (RadioButton button : tabButtons) {
            button.setOnCheckedChangeListener(listener);
        }
    }

    /** Shows the tab and hands its page the intent. */
    private void showTab(int index, Intent intent) {
        currentTab = index;
        restoreCheckedTab();
        viewPager.setCurrentItem(index, false);
        pages[index].deliverIntent(intent);
    }

    /** Shows the tab of the intent (the first unless it names one). */
    public void handleIntent(Intent intent) {
        showTab(intent.getIntExtra("KEY_INDEX_OF_TAB", ActionEvent.TAB_INVEST), intent);
    }

    public void handleNewIntent(Intent intent) {
        handleIntent(intent);
    }

    public int getTabIndex(CompoundButton button) {
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i] == button) {
                return i;
            }
        }
        return -1;
    }

    /** Checks the shown tab's button again (after a tab that could not open). */
    public void restoreCheckedTab() {
        setTabListener(null);
        tabButtons[currentTab].setChecked(true);
        setTabListener(host);
    }

    /** Hands a result that the screen does not take to the shown tab's page. */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        pages[currentTab].handleActivityResult(requestCode, resultCode, data);
    }

    public View getBackView() {
        return navigationBar.getBackView();
    }

    public View getScanView() {
        return scanView;
    }

    @Override
    protected void release() {
        EventBus.getInstance().unregister(actionListener);
    }
}
