/*
 * Carries a GroupMemberBean list, which is null until setList assigns it.
 */
package com.dalsator.dbbean.group;

import java.util.List;

public class QueryGroupUsersResponseBean {
	List<GroupMemberBean> list;
	public List<GroupMemberBean> getList() {
		return list;
	}
	public void setList(List<GroupMemberBean> list) {
		this.list = list;
	}
}
