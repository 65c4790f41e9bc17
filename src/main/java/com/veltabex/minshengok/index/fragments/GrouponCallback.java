/*
 * Spreads the groupon reply over holders that showFloors created. Modules are cut into pages of
 * eight for the navigation holder. The first two groupon items go to the good-life holder, and the
 * rest go to the guess-you-like holder. A holder that was not created is skipped.
 */
package com.veltabex.minshengok.index.fragments;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexGrouponResult;

import java.util.ArrayList;
import java.util.List;

class GrouponCallback extends BaseTask<IndexGrouponResult> {

    final MainTabFragment fragment;

    GrouponCallback(MainTabFragment fragment, LoadingView loadingView, ErrorHandler errorHandler) {
        super(loadingView, errorHandler);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseRequest<IndexGrouponResult> request,
                          IndexGrouponResult response) {
        if (response.getModules() != null && !response.getModules().isEmpty() && fragment.navigationHolder != null) {
            List<List<IndexGrouponResult.Module>> list = new ArrayList<>();

            int pageSize = 8;

            // Each page holds pageSize modules and the last may be shorter: 19 modules give [0,8),
            // [8,16) and [16,19), so the pages have sizes 8, 8 and 3.
            for (int i = 0; i < response.getModules().size(); i += pageSize) {
                List<IndexGrouponResult.Module> groups = new ArrayList<>();
                int to = (i + pageSize) > response.getModules().size() ? response.getModules().size() : (i + pageSize);
                // With eight or fewer modules the loop runs once and the whole list becomes the
                // single page.
                groups.addAll(response.getModules().size() <= pageSize ? response.getModules() : response.getModules().subList(i, to));
                list.add(groups);
            }
            fragment.navigationHolder.bindGroups(list);
        }

        List<IndexGrouponResult.GrouponItem> items = response.getGrouponList();
        if (items != null && !items.isEmpty()) {

            if (fragment.goodLifeHolder != null && items.size() >= 2) {
                List<IndexGrouponResult.GrouponItem> lifeItems = new ArrayList<>();

                lifeItems.addAll(items.subList(0, 2));
                fragment.goodLifeHolder.setGrouponItems(lifeItems);

                // removeAll drops from items every element equal to either chosen item.
                items.removeAll(lifeItems);
            }

            // If the good-life step was skipped, every item lands here.
            if (fragment.guessYouLikeHolder != null && items.size() > 0) {
                fragment.guessYouLikeHolder.setGrouponItems(items);
            }
        }
    }

}
