/*
 * Holds the OrderManager built on first initialization of this class, which getInstance returns.
 */
package com.veltabex.minshengok.order;

class OrderManagerHolder{
    static  OrderManager instance = new OrderManager();
}
