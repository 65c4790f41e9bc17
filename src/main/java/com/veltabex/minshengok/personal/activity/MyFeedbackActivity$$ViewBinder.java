/*
 * Binds the feedback text field and the submit button of MyFeedbackActivity and attaches a click
 * listener to the button. Unbind clears both fields.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class MyFeedbackActivity$$ViewBinder<T extends com.veltabex.minshengok.personal.activity.MyFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_feedback_content, "field 'contentField'");
    target.contentField = finder.castView(view, R.id.activity_feedback_content, "field 'contentField'");
    // The description names commit as this button's method. commit reads contentField, which the
    // line above has already assigned by the time the listener is attached.
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'commit'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    view.setOnClickListener(new FeedbackCommitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.contentField = null;
    target.submitButton = null;
  }
}
