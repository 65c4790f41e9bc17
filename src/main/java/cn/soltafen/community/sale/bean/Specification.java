/*
 * Carries one specification as a name and value pair of strings, with plain accessors and no
 * checks on the values.
 */
package cn.soltafen.community.sale.bean;

public class Specification {
	/***产品规格id*/
	private String spec_name;
	/***产品规格值*/
	private String value_name;
	
	public String getSpec_name() {
		return spec_name;
	}
	public void setSpec_name(String spec_name) {
		this.spec_name = spec_name;
	}
	public String getValue_name() {
		return value_name;
	}
	public void setValue_name(String value_name) {
		this.value_name = value_name;
	}
	
	
}
