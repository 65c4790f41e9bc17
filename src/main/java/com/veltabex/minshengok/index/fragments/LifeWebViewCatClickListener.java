package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to LifeWebViewFragment.openCat. Butter Knife's DebouncingOnClickListener
 * ignores further clicks until the current one has been handled.
 */
class LifeWebViewCatClickListener extends DebouncingOnClickListener {
    final LifeWebViewFragment$$ViewBinder binder;
    final LifeWebViewFragment target;

    LifeWebViewCatClickListener(LifeWebViewFragment$$ViewBinder binder, LifeWebViewFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.openCat();
    }
}
