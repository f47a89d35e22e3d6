/*
 * A User subtype with its own serialVersionUID and no other members.
 */
package com.briviza.mobile.weiquan.bean;

public class QuanFans extends User {
	private static final long serialVersionUID = 1L;
}
