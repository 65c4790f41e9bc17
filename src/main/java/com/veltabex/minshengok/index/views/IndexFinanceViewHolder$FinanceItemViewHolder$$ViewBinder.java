/*
 * Implements ButterKnife's ViewBinder for one loan row holder. bind resolves ten child views of
 * source by id and assigns them to the holder's fields, using castView to match each field's
 * declared type. unbind sets every one of those fields back to null.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class IndexFinanceViewHolder$FinanceItemViewHolder$$ViewBinder<T extends IndexFinanceViewHolder.FinanceItemViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each lookup is required, so the row layout must contain all ten ids. The description
        // string names the field in ButterKnife's failure message if a view is absent.
        target.finalTvName = finder.castView((View) finder.findRequiredView(source, R.id.final_tv_name, "field 'finalTvName'"), R.id.final_tv_name, "field 'finalTvName'");
        target.finalTvNew = finder.castView((View) finder.findRequiredView(source, R.id.final_tv_new, "field 'finalTvNew'"), R.id.final_tv_new, "field 'finalTvNew'");
        target.finalBtnBuy = finder.castView((View) finder.findRequiredView(source, R.id.final_btn_buy, "field 'finalBtnBuy'"), R.id.final_btn_buy, "field 'finalBtnBuy'");
        target.finalTvRatio = finder.castView((View) finder.findRequiredView(source, R.id.final_tv_ratio, "field 'finalTvRatio'"), R.id.final_tv_ratio, "field 'finalTvRatio'");
        target.finalTvAmount = finder.castView((View) finder.findRequiredView(source, R.id.final_tv_amount, "field 'finalTvAmount'"), R.id.final_tv_amount, "field 'finalTvAmount'");
        target.finalTvTime = finder.castView((View) finder.findRequiredView(source, R.id.final_tv_time, "field 'finalTvTime'"), R.id.final_tv_time, "field 'finalTvTime'");
        target.finalTvTimeUnit = finder.castView((View) finder.findRequiredView(source, R.id.final_tv_time_unit, "field 'finalTvTimeUnit'"), R.id.final_tv_time_unit, "field 'finalTvTimeUnit'");
        // finalTvSafe is declared as a plain View, so it is assigned without castView. The row
        // code only toggles its visibility.
        target.finalTvSafe = finder.findRequiredView(source, R.id.final_tv_safe, "field 'finalTvSafe'");
        target.financeProgressBack = finder.castView((View) finder.findRequiredView(source, R.id.finance_progress_back, "field 'financeProgressBack'"), R.id.finance_progress_back, "field 'financeProgressBack'");
        target.financeTvProgress = finder.castView((View) finder.findRequiredView(source, R.id.finance_tv_progress, "field 'financeTvProgress'"), R.id.finance_tv_progress, "field 'financeTvProgress'");
    }

    @Override
    public void unbind(T target) {
        // After these fields are nulled, the holder no longer references the row's views, so bind
        // must run again before the fields are used.
        target.finalTvName = null;
        target.finalTvNew = null;
        target.finalBtnBuy = null;
        target.finalTvRatio = null;
        target.finalTvAmount = null;
        target.finalTvTime = null;
        target.finalTvTimeUnit = null;
        target.finalTvSafe = null;
        target.financeProgressBack = null;
        target.financeTvProgress = null;
    }
}
