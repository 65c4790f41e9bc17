/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.veltabex.minshengok.index.views;

class IndexEmptyHolder {
}
