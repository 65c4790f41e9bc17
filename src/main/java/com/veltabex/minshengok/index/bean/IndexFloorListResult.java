/*
 * Holds the list of floors, each with an id, name, calling method, status, order and a type code
 * among twelve FTYPE constants, and defines value equality for the whole result. Equality and hash
 * code depend only on the list.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

public class IndexFloorListResult {
	private List<IndexFloor> list;

	public void setList(List<IndexFloor> list) {
		this.list = list;
	}

	public List<IndexFloor> getList() {
		return this.list;
	}

	/**
	 * Two results are equal when both lists are null or List.equals holds; since IndexFloor keeps
	 * Object's equals, that means the same floor instances in the same order.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof IndexFloorListResult))
			return false;
		IndexFloorListResult that = (IndexFloorListResult) o;
		return (this.list == null ? that.list == null : this.list.equals(that.list));
	}

	/**
	 * 0 for a null list keeps this consistent with equals, where two null lists compare equal.
	 */
	@Override
	public int hashCode() {
		return this.list == null ? 0 : this.list.hashCode();
	}

	public static class IndexFloor {
		public static final int FTYPE_BANNER = 1;

		public static final int FTYPE_ACTIVITYS = 2;

		public static final int FTYPE_B2C = 3;

		public static final int FTYPE_FUNCTION_BUTTON = 4;

		public static final int FTYPE_FINANCE = 5;

		public static final int FTYPE_PRODUCTLIST = 6;

		public static final int FTYPE_TEMAI = 7;

		public static final int FTYPE_TOPTODAY = 8;

		public static final int FTYPE_NAVIGATION = 9;

		public static final int FTYPE_NEWANDSKILL = 10;
		public static final int FTYPE_GOODBUY = 11;
		public static final int FTYPE_GUSSYOULIKE = 12;
		private String id;
		private String callingMethod;
		private String name;
		private int status;
		private int orders;
		/**
		 * An unset floor reads 0 here, which matches none of the FTYPE codes 1 to 12.
		 */
		private int ftype;

		public void setId(String id) {
			this.id = id;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setCallingMethod(String callingMethod) {
			this.callingMethod = callingMethod;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOrders(int orders) {
			this.orders = orders;
		}

		public void setFtype(int ftype) {
			this.ftype = ftype;
		}

		public String getId() {
			return this.id;
		}

		public int getStatus() {
			return this.status;
		}

		public String getCallingMethod() {
			return this.callingMethod;
		}

		public String getName() {
			return this.name;
		}

		public int getOrders() {
			return this.orders;
		}

		public int getFtype() {
			return this.ftype;
		}
	}
}
