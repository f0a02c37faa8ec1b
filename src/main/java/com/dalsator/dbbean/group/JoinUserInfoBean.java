/*
 * Plain holder of six user values set together by its only constructor. No no-argument constructor
 * exists, so a new instance always starts with all six fields given. Fields are package-private
 * and can also be reached directly from this package.
 */
package com.dalsator.dbbean.group;

public class JoinUserInfoBean {
	/**
	 * Assigns every argument to the field of the same name; the three long ids and numbers after
	 * avatar are easy to swap, since the compiler cannot tell them apart.
	 */
	public JoinUserInfoBean(long user_id, String username, String avatar, long pp, long gender,
			long hand_verify_status) {
		super();
		this.user_id = user_id;
		this.username = username;
		this.avatar = avatar;
		this.pp = pp;
		this.gender = gender;
		this.hand_verify_status = hand_verify_status;
	}

	long user_id;
	String username;
	String avatar;
	long pp;
	long gender;

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public long getPp() {
		return pp;
	}

	public void setPp(long pp) {
		this.pp = pp;
	}

	public long getGender() {
		return gender;
	}

	public void setGender(long gender) {
		this.gender = gender;
	}

	public long getHand_verify_status() {
		return hand_verify_status;
	}

	public void setHand_verify_status(long hand_verify_status) {
		this.hand_verify_status = hand_verify_status;
	}

	long hand_verify_status;
}
