/*
 * Robolectric tests of the category tab and of the MallCatActivity screen, which both run the same
 * browseCategories walk on different root views, plus the two web tabs. Each test starts Home at
 * the location of shop 1001 and waits for its floor list first. For the web tabs they check the
 * first URL loaded with the location's values. They then fire the page client's onPageStarted by
 * hand to check how the life tab's header changes with the page URL.
 */
package com.veltabex.minshengok.index.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.index.MallCatActivity;
import com.veltabex.minshengok.webview.DefaultWebViewFragment;
import com.veltabex.minshengok.webview.RefreshWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.soltafen.community.sale.R;

/** Tab 3 分类 (and MallCatActivity), the web tabs 易带 and 生活. */
public class HomeTabsTest extends AppTest {

    /** Home located at the shop 1001 in Beijing (district 110105), its floors loaded. */
    static HomeActivity locatedHome() {
        HomeActivity home = startToHome();
        setLocation(39.9219, 116.4551, "北京市", "110105");
        // It reuses HomeFloorsTest's fragment lookup and waits only for the floor list, not for
        // every floor.
        waitUntil(() -> HomeFloorsTest.mainTab(home).floorList != null);
        return home;
    }

    /**
     * Reads one text view from each laid-out child of the list, so only rows that have views are
     * included.
     */
    static List<String> texts(View screen, int listId, int textId) {
        ViewGroup list = (ViewGroup) screen.findViewById(listId);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static void tapItem(View screen, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        // Unlike HomeFloorsTest.tapItem, this settles the looper and returns nothing; callers read
        // what opened themselves.
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
    }

    /** The category screen's job: level 1, the level-2 grid of the chosen one, a level-2 item's product list. */
    static void browseCategories(View screen) {
        // It waits for the three level-1 rows, then settles so the level-2 grid of the first row
        // is laid out.
        waitUntil(() -> ((AdapterView<?>) screen.findViewById(R.id.lv_category1)).getCount() == 3);
        settle();
        assertEquals(Arrays.asList("食品饮料", "生鲜水果", "日用百货"), texts(screen, R.id.lv_category1, R.id.tv_category1));
        // With nothing tapped yet, the grid shows the level-2 items of the first level-1 row.
        assertEquals(Arrays.asList("休闲零食", "饮料冲调"), texts(screen, R.id.gv_category2, R.id.tv_subcategory_title));
        tapItem(screen, R.id.lv_category1, 1);
        assertEquals(Arrays.asList("新鲜水果", "新鲜蔬菜"), texts(screen, R.id.gv_category2, R.id.tv_subcategory_title));
        // Tapping level-1 row 1 shows that row's marker view.
        assertEquals(View.VISIBLE, ((ViewGroup) screen.findViewById(R.id.lv_category1)).getChildAt(1)
                .findViewById(R.id.v_selected).getVisibility());
        tapItem(screen, R.id.gv_category2, 1);
        // Level-2 item 1 of the second level-1 row carries category 22, which ends up in the
        // product list URL.
        assertEquals("http://mall.example/page/mso2o/productList.html?shop=1001&category=22", HomeFloorsTest.opened());
    }

    @Test
    public void categoryTabAndMallCatActivityBrowseTheCategories() {
        HomeActivity home = locatedHome();
        click(home, R.id.home_tab3);
        // The tab's views are looked up under the home container and the activity's views under
        // activity_content. The same view ids must therefore hold in both.
        browseCategories(home.findViewById(R.id.home_container));

        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), MallCatActivity.class));
        assertEquals("分类", text(screen, R.id.title_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.top_box).getVisibility());
        browseCategories(screen.findViewById(R.id.activity_content));
    }

    @Test
    public void webTabsLoadTheirPagesWithTheLocationAndTheLifeHeaderLinksOpenTheirPages() {
        HomeActivity home = locatedHome();
        click(home, R.id.home_tab2);
        DefaultWebViewFragment earn = (DefaultWebViewFragment) home.getFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.home_tab2));
        WebView earnPage = ((RefreshWebView) earn.getView().findViewById(R.id.rl_webview_container)).getWebView();
        waitUntil(() -> shadowOf(earnPage).getLastLoadedUrl() != null);
        // The adcode is the district code 110105 passed to setLocation.
        assertEquals("http://shop.example/page/tab2/index.html?adcode=110105", shadowOf(earnPage).getLastLoadedUrl());
        assertEquals(View.GONE, earn.getView().findViewById(R.id.tv_back_home).getVisibility());

        click(home, R.id.home_tab4);
        LifeWebViewFragment life = (LifeWebViewFragment) home.getFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.home_tab4));
        WebView page = life.mRefreshWebview.getWebView();
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // Latitude and longitude are the values passed to setLocation, written back unchanged.
        assertEquals("http://life.example/index.html?citycode=010&latitude=39.9219&longitude=116.4551",
                shadowOf(page).getLastLoadedUrl());
        assertEquals("北京市", life.tvCityName.getText().toString());

        // the header follows the page: the city on the index, search on lists, the charge list on recharge
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertEquals(View.GONE, life.back.getVisibility());
        life.tvCityName.performClick();
        assertEquals("http://life.example/locate.html", HomeFloorsTest.opened());
        // A list page's URL shows the back button and hides the city name.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://deals.example/groupon/list.html?type=food", null);
        assertEquals(View.VISIBLE, life.back.getVisibility());
        assertEquals(View.GONE, life.tvCityName.getVisibility());
        life.ivLifeSearch.performClick();
        // Search loads into the same web view rather than opening a new screen.
        assertEquals("http://deals.example/groupon/search.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://deals.example/service/phonerecharge.html", null);
        assertEquals(View.GONE, life.ivLifeSearch.getVisibility());
        life.tvLifeChargelist.performClick();
        assertEquals("http://deals.example/service/phonerechargelist.html", shadowOf(page).getLastLoadedUrl());
        // Only once the page reports it can go back does the back button call goBack, counted once
        // below.
        shadowOf(page).setCanGoBack(true);
        life.back.performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }
}
