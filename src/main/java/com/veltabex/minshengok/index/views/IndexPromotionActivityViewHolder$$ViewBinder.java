/*
 * Butter Knife binder for the promotion floor. bind looks up each annotated view in source by
 * resource id, casts it to the field's type and stores it on the holder, and unbind clears those
 * fields again. bind also hooks the more text view to a debounced listener that calls the holder's
 * more(). bind must run before the holder reads any of these fields, and after unbind they are all
 * null.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

/** Generated class from Butter Knife. Do not modify! */
public class IndexPromotionActivityViewHolder$$ViewBinder<T extends com.veltabex.minshengok.index.views.IndexPromotionActivityViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the field when the id is missing from
   * source. castView fails the same way if the found view has the wrong type, so a layout mismatch
   * surfaces on the first bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    // bar is declared as a plain View, so it is stored without a cast.
    target.bar = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'more'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // The view just stored in tvMore receives the click listener. The listener carries this binder
    // and the target and calls target.more() on a debounced click.
    view.setOnClickListener(
      new IndexPromotionMoreClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.dv_left, "field 'dvLeft'");
    target.dvLeft = finder.castView(view, R.id.dv_left, "field 'dvLeft'");
    view = finder.findRequiredView(source, R.id.dv_right_up, "field 'dvRightUp'");
    target.dvRightUp = finder.castView(view, R.id.dv_right_up, "field 'dvRightUp'");
    view = finder.findRequiredView(source, R.id.dv_right_down1, "field 'dvRightDown1'");
    target.dvRightDown1 = finder.castView(view, R.id.dv_right_down1, "field 'dvRightDown1'");
    view = finder.findRequiredView(source, R.id.dv_right_down2, "field 'dvRightDown2'");
    target.dvRightDown2 = finder.castView(view, R.id.dv_right_down2, "field 'dvRightDown2'");
    view = finder.findRequiredView(source, R.id.layout_subject_total3, "field 'imageLayout'");
    // The layout_subject_total3 view is stored as imageLayout, the container whose height
    // bindPromotions resizes.
    target.imageLayout = finder.castView(view, R.id.layout_subject_total3, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.tv_main_name_left, "field 'tvMainNameLeft'");
    target.tvMainNameLeft = finder.castView(view, R.id.tv_main_name_left, "field 'tvMainNameLeft'");
    view = finder.findRequiredView(source, R.id.tv_sub_name_left, "field 'tvSubNameLeft'");
    target.tvSubNameLeft = finder.castView(view, R.id.tv_sub_name_left, "field 'tvSubNameLeft'");
    view = finder.findRequiredView(source, R.id.tv_main_name_right_up, "field 'tvMainNameRightUp'");
    target.tvMainNameRightUp = finder.castView(view, R.id.tv_main_name_right_up, "field 'tvMainNameRightUp'");
    view = finder.findRequiredView(source, R.id.tv_sub_name_right_up, "field 'tvSubNameRightUp'");
    target.tvSubNameRightUp = finder.castView(view, R.id.tv_sub_name_right_up, "field 'tvSubNameRightUp'");
    view = finder.findRequiredView(source, R.id.tv_main_name_right_down1, "field 'tvMainNameRightDown1'");
    target.tvMainNameRightDown1 = finder.castView(view, R.id.tv_main_name_right_down1, "field 'tvMainNameRightDown1'");
    view = finder.findRequiredView(source, R.id.tv_sub_name_right_down1, "field 'tvSubNameRightDown1'");
    target.tvSubNameRightDown1 = finder.castView(view, R.id.tv_sub_name_right_down1, "field 'tvSubNameRightDown1'");
    view = finder.findRequiredView(source, R.id.tv_main_name_right_down2, "field 'tvMainNameRightDown2'");
    target.tvMainNameRightDown2 = finder.castView(view, R.id.tv_main_name_right_down2, "field 'tvMainNameRightDown2'");
    view = finder.findRequiredView(source, R.id.tv_sub_name_right_down2, "field 'tvSubNameRightDown2'");
    target.tvSubNameRightDown2 = finder.castView(view, R.id.tv_sub_name_right_down2, "field 'tvSubNameRightDown2'");
  }

  /**
   * Sets all sixteen bound fields back to null so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.bar = null;
    target.tvName = null;
    target.tvMore = null;
    target.dvLeft = null;
    target.dvRightUp = null;
    target.dvRightDown1 = null;
    target.dvRightDown2 = null;
    target.imageLayout = null;
    target.tvMainNameLeft = null;
    target.tvSubNameLeft = null;
    target.tvMainNameRightUp = null;
    target.tvSubNameRightUp = null;
    target.tvMainNameRightDown1 = null;
    target.tvSubNameRightDown1 = null;
    target.tvMainNameRightDown2 = null;
    target.tvSubNameRightDown2 = null;
  }
}
