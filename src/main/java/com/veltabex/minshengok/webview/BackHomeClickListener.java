/*
 * Butter Knife's DebouncingOnClickListener filters rapid repeated clicks, so each accepted click
 * runs doClick, which calls fragment.backHome().
 */
package com.veltabex.minshengok.webview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackHomeClickListener extends DebouncingOnClickListener {

    final DefaultWebViewFragment$$ViewBinder binder;
    final DefaultWebViewFragment fragment;

    BackHomeClickListener(DefaultWebViewFragment$$ViewBinder binder, DefaultWebViewFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.backHome();
    }
}
