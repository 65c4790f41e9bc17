package com.veltabex.minshengok.mall.adapter;

/**
 * Has no fields or methods.
 */
class PlaceholderHolder {
}
