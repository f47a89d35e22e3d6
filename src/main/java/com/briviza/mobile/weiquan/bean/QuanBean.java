/*
 * A QuanModel subtype with its own serialVersionUID and no other members.
 */
package com.briviza.mobile.weiquan.bean;

public class QuanBean extends QuanModel {
	private static final long serialVersionUID = 1L;
}
