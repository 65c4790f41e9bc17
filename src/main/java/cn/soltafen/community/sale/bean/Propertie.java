/*
 * Carries one product property as a name and value pair of strings. The accessor names keep the
 * fields' underscores, and no value is checked.
 */
package cn.soltafen.community.sale.bean;

public class Propertie {
	/***产品规格id*/
	private String prop_name;
	/***产品规格值*/
	private String prop_values;
	public String getProp_name() {
		return prop_name;
	}
	public void setProp_name(String prop_name) {
		this.prop_name = prop_name;
	}
	public String getProp_values() {
		return prop_values;
	}
	public void setProp_values(String prop_values) {
		this.prop_values = prop_values;
	}

	
}
