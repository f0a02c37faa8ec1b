/*
 * Holds a group id and an order id; an instance initializer presets them to 1 and 2 before any
 * setter runs.
 */
package com.dalsator.dbbean.group;

public class GroupOrderBean {
	long group_id;

	public long getGroup_id() {
		return group_id;
	}

	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}
	public long getOrder_id() {
		return order_id;
	}

	public void setOrder_id(long order_id) {
		this.order_id = order_id;
	}
	long order_id;
	{
		group_id=1;
		order_id=2;
	}
}
