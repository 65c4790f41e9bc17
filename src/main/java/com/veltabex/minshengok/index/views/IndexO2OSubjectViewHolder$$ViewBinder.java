/*
 * Assigns the seventeen views of an IndexO2OSubjectViewHolder by resource id. Each lookup is
 * required, so bind fails if the layout lacks any of them. Each view is cast to its field's type,
 * except bar, which is stored as a plain View. The tv_more view also gets a click listener built
 * from this binder and the target. unbind sets every field back to null in the same set.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexO2OSubjectViewHolder$$ViewBinder<T extends IndexO2OSubjectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    // The field is declared as View, so no cast is needed.
    target.bar = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and the method 'more', because this view carries a
    // click handler as well as a field.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'more'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // The listener must be attached here, before the local view is reassigned by the next lookup.
    view.setOnClickListener(new IndexO2OSubjectMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dv_left, "field 'dvLeft'");
    target.dvLeft = finder.castView(view, R.id.dv_left, "field 'dvLeft'");
    view = finder.findRequiredView(source, R.id.dv_right_up, "field 'dvRightUp'");
    target.dvRightUp = finder.castView(view, R.id.dv_right_up, "field 'dvRightUp'");
    view = finder.findRequiredView(source, R.id.dv_right_down1, "field 'dvRightDown1'");
    target.dvRightDown1 = finder.castView(view, R.id.dv_right_down1, "field 'dvRightDown1'");
    view = finder.findRequiredView(source, R.id.layout_subject_total3, "field 'subjectTotal3Layout'");
    target.subjectTotal3Layout = finder.castView(view, R.id.layout_subject_total3, "field 'subjectTotal3Layout'");
    view = finder.findRequiredView(source, R.id.tv_main_name_left, "field 'tvMainNameLeft'");
    target.tvMainNameLeft = finder.castView(view, R.id.tv_main_name_left, "field 'tvMainNameLeft'");
    view = finder.findRequiredView(source, R.id.tv_sub_name_left, "field 'tvSubNameLeft'");
    target.tvSubNameLeft = finder.castView(view, R.id.tv_sub_name_left, "field 'tvSubNameLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.tv_main_name_right_up, "field 'tvMainNameRightUp'");
    target.tvMainNameRightUp = finder.castView(view, R.id.tv_main_name_right_up, "field 'tvMainNameRightUp'");
    view = finder.findRequiredView(source, R.id.tv_sub_name_right_up, "field 'tvSubNameRightUp'");
    target.tvSubNameRightUp = finder.castView(view, R.id.tv_sub_name_right_up, "field 'tvSubNameRightUp'");
    view = finder.findRequiredView(source, R.id.rl_right_up, "field 'rlRightUp'");
    target.rlRightUp = finder.castView(view, R.id.rl_right_up, "field 'rlRightUp'");
    view = finder.findRequiredView(source, R.id.tv_main_name_right_down1, "field 'tvMainNameRightDown1'");
    target.tvMainNameRightDown1 = finder.castView(view, R.id.tv_main_name_right_down1, "field 'tvMainNameRightDown1'");
    view = finder.findRequiredView(source, R.id.tv_sub_name_right_down1, "field 'tvSubNameRightDown1'");
    target.tvSubNameRightDown1 = finder.castView(view, R.id.tv_sub_name_right_down1, "field 'tvSubNameRightDown1'");
    view = finder.findRequiredView(source, R.id.rl_right_down1, "field 'rlRightDown1'");
    target.rlRightDown1 = finder.castView(view, R.id.rl_right_down1, "field 'rlRightDown1'");
    view = finder.findRequiredView(source, R.id.layout_subject_less3, "field 'layoutSubjectLess3'");
    target.layoutSubjectLess3 = finder.castView(view, R.id.layout_subject_less3, "field 'layoutSubjectLess3'");
  }

  /**
   * Only the field references are cleared. The click listener stays on the tv_more view.
   */
  @Override public void unbind(T target) {
    target.bar = null;
    target.tvName = null;
    target.tvMore = null;
    target.dvLeft = null;
    target.dvRightUp = null;
    target.dvRightDown1 = null;
    target.subjectTotal3Layout = null;
    target.tvMainNameLeft = null;
    target.tvSubNameLeft = null;
    target.rlLeft = null;
    target.tvMainNameRightUp = null;
    target.tvSubNameRightUp = null;
    target.rlRightUp = null;
    target.tvMainNameRightDown1 = null;
    target.tvSubNameRightDown1 = null;
    target.rlRightDown1 = null;
    target.layoutSubjectLess3 = null;
  }
}
