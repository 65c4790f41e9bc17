/*
 * Holds one city-list row: its header title, index key and payload object.
 */
package com.veltabex.minshengok.mall.adapter;

public class CityEntry {
	public String title, key;
	public Object data;
}
