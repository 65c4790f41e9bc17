package com.welravel.o2o.framework.view.pulllistview;

/**
 * Hears a pull list: a pull down past its top refreshes, its footer loads more. A list page hears
 * onRefresh/onLoadMore, or onPullDown/onPullUp under the other names.
 */
public interface OnPullListener {
    default void onRefresh() {
        onPullDown();
    }

    default void onLoadMore() {
        onPullUp();
    }

    default void onPullDown() {
    }

    default void onPullUp() {
    }
}
