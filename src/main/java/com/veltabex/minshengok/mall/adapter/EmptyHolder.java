/*
 * Package-private class that declares no fields or methods of its own.
 */
package com.veltabex.minshengok.mall.adapter;

class EmptyHolder {
}
