package com.veltabex.minshengok.index.bean;

import java.util.List;

/**
 * The new-user and seckill floor: two entries, left and right, each an image and the sale it
 * opens.
 */
public class IndexSpecialSaleNewAndSkillResult {
	private List<FloorInfoListEntity> floorInfoList;

	public List<FloorInfoListEntity> getFloorInfoList() {
		return floorInfoList;
	}

	public static class FloorInfoListEntity {
		private String image;
		private String communitySaleId;

		public String getImage() {
			return image;
		}

		public String getCommunitySaleId() {
			return communitySaleId;
		}
	}
}
