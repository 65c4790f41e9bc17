/*
 * Click listener that calls openCat on its MallWebViewFragment; its butterknife base class drops
 * rapid repeat clicks before doClick runs.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenCatClickListener extends DebouncingOnClickListener {

    final MallWebViewFragment$$ViewBinder binder;
    final MallWebViewFragment fragment;

    OpenCatClickListener(MallWebViewFragment$$ViewBinder binder, MallWebViewFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.openCat();
    }

}
