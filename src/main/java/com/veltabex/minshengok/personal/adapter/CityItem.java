/*
 * One row of the city list: its payload, its header text and the key used for sorting and
 * sections.
 */
package com.veltabex.minshengok.personal.adapter;

public class CityItem {
	public Object data;	//数据项
	public String letter;	//索引
	public String sortKey;	//用于排序的key值
}
