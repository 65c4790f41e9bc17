package com.veltabex.minshengok.mall.bean;

/**
 * 用于订阅 筛选条件中的 FilterSelectedResult
 *
 */

public interface FilterSelectedBean$FilterSelectedResultObserver {

    /**
     * 筛选的每次点选结果
     */
    void onFilterSelectedResultChange(FilterSelectedBean filterSelectedResult);
}
