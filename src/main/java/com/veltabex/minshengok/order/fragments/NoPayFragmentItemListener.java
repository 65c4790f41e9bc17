/*
 * Binds a NoPayFragment to OrderItemMarker; it overrides nothing and only carries the fragment
 * reference.
 */
package com.veltabex.minshengok.order.fragments;

import com.veltabex.minshengok.order.adapter.OrderItemMarker;

class NoPayFragmentItemListener implements OrderItemMarker {
    final NoPayFragment fragment;

    NoPayFragmentItemListener(NoPayFragment fragment) {
        this.fragment = fragment;
    }
}
