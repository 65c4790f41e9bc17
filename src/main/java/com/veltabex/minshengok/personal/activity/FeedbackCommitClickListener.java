/*
 * Debounced click listener that forwards each accepted click to MyFeedbackActivity.commit; the
 * clicked view is not passed on.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackCommitClickListener extends DebouncingOnClickListener {
    final MyFeedbackActivity$$ViewBinder binder;
    final MyFeedbackActivity activity;

    FeedbackCommitClickListener(MyFeedbackActivity$$ViewBinder binder, MyFeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.commit();
    }
}
