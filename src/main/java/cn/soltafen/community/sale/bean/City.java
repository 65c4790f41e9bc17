package cn.soltafen.community.sale.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class City {
	// {distrcits=[{
	// "districtCode":"","districtName":""},{"districtCode":"","districtName":""},{"districtCode":"","districtName":""}],
	// "cityCode":" 001","cityName":""}
	private List<Map> districtList;

	/**
	 * 城市名
	 */
	private String cityName;
	/**
	 * 城市代码
	 */
	private String cityCode;
	/**
	 * 热门城市：否-0； 是-1
	 */
	private int isHot;

	public List<Map> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(List<Map> districtList) {
		this.districtList = districtList;
	}

	/**
	 * Declaring this constructor removes Java's implicit no-arg constructor. Code that
	 * instantiates City reflectively without arguments cannot create one.
	 */
	public City(String cityName, String cityCode, int isHot) {
		super();
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.isHot = isHot;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	/**
	 * Builds a new map on each call, but districtList goes in by reference and is not copied. The
	 * key is "districts", and isHot is left out.
	 */
	public Map cityToMap() {
		Map map = new HashMap();
		map.put("cityName", cityName);
		map.put("cityCode", cityCode);
		map.put("districts", districtList);
		return map;
	}
}
