/*
 * Renders a home-screen navigation floor as pages of module groups in a MyViewPager, with a
 * CirclePageIndicator under it. The constructor inflates the layout and binds the fields.
 * bindGroups then stores the groups and builds the pager, and refresh rebuilds the pager from the
 * same stored groups. openNavigationLink either opens one of three home tabs or opens a web view,
 * appending the current user's session details to the link.
 */
package com.veltabex.minshengok.index.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;
import com.veltabex.minshengok.index.bean.IndexGrouponResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.Constants2;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;
import com.veltabex.minshengok.webview.WebViewLauncher;
import com.veltabex.minshengok.widget.MyViewPager;
import com.veltabex.minshengok.widget.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class IndexNavigationViewHolder extends BaseFloorView {


    /**
     * One inner list per pager page. This must be set through bindGroups before refresh runs,
     * because initViewPager reads its size.
     */
    List<List<IndexGrouponResult.Module>> groups;
    /**
     * Holds one slot per group and is reallocated on every bindGroups call, so any old contents
     * are discarded.
     */
    View[] itemViews;


    @Bind(R.id.viewPager)
    MyViewPager viewPager;
    @Bind(R.id.vp_indicator)
    CirclePageIndicator vpIndicator;

    public IndexNavigationViewHolder(MainTabFragment fragment, ViewGroup container, IndexFloorListResult.IndexFloor floor) {
        super(fragment, container, floor);
        setView(fragment.getInflater().inflate(R.layout.index_floor_navigation, container, false));
        ButterKnife.bind(this, getView());
    }

    @Override
    public void refresh() {
        initViewPager();
    }

    /**
     * The stored groups and a fresh itemViews array are set before initViewPager, because the
     * pager adapter is created from this holder.
     */
    public void bindGroups(List<List<IndexGrouponResult.Module>> groups){
        this.groups = groups;
        itemViews = new View[groups.size()];
        initViewPager();
    }

    /**
     * A new adapter is created on each call, so the pager always reflects the current groups.
     */
    private void initViewPager(){
        viewPager.setAdapter(new NavigationPagerAdapter(this));
        // The indicator is only connected and shown when there are at least two pages. With zero
        // or one group it is hidden.
        if (groups.size() > 1) {
            vpIndicator.setViewPager(viewPager);
            vpIndicator.setVisibility(View.VISIBLE);
        } else {
            vpIndicator.setVisibility(View.GONE);
        }
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new NavigationLayoutListener(this));
        attachView();
    }


    /**
     * The checks run in order and the first match wins, so a link carrying both the shopping and
     * earn markers opens the category tab. The link must be non-null.
     */
    void openNavigationLink(Context context, String link) {
        if (link.contains(Constants2.shoppingFunction)) {//商城
            HomeNavigator.startCategoryTab(context);
        } else if (link.contains(Constants2.earnFunction)) {//赚钱
            HomeNavigator.startWebTab(context);
        } else if(link.contains(Constants2.lifeFunction)) {//生活
            HomeNavigator.startLifeTab(context);
        } else {
            // These default to empty strings, so a logged-out user still gets the keys with empty
            // values.
            String sessionId = "";
            String userId = "";
            String mobile = "";
            User user = null;
            if (UserManager.isLoggedIn()) {
                try {
                    // If the user cannot be obtained, the trace is printed and user stays null, so
                    // the empty defaults are kept.
                    user = UserManager.requireUser();
                } catch (NoUserException e) {
                    e.printStackTrace();
                }
            }
            if (user != null) {
                sessionId = user.getSessionId();
                userId = user.getId();
                mobile = user.getPhone();
            }
            String fullUrl;
            // Picks the separator by whether a query already exists. For example, "a?x=1" becomes
            // "a?x=1&sessionId=…", and "a" becomes "a?sessionId=&userId=&mobile=" when logged out.
            if (link.contains("?")) {
                fullUrl = link + "&sessionId=" + sessionId + "&userId=" + userId+"&mobile="+mobile;
            } else {
                fullUrl = link + "?sessionId=" + sessionId + "&userId=" + userId+"&mobile="+mobile;
            }
            WebViewLauncher.openWebView(fullUrl, context);
        }
    }

    /**
     * Holds the icon and name views of one navigation item.
     */
    static class ViewHolder {
        @Bind(R.id.img_icon)
        MsSimpleDraweeView imgIcon;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder as the view's tag lets it be recovered from the view later.
            view.setTag(this);
        }
    }
}
