/*
 * The server's reply envelope, made of a code, a message, an end flag and an untyped data payload.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class Result implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code; // "1" 成功
	private String msg;
	private String is_end; // "1" 没有更多
	private Object data;

	/**
	 * A null or any other code gives false; only the exact string "1" counts.
	 */
	public boolean isSuccess() {
		return "1".equals(code);
	}

	public boolean isFinished() {
		return "1".equals(is_end);
	}

	public String getMessage() {
		return msg;
	}

	public Object getData() {
		return data;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The setter names differ from the fields: setMessage fills msg and setFinished fills is_end.
	 */
	public void setMessage(String msg) {
		this.msg = msg;
	}

	public void setFinished(String is_end) {
		this.is_end = is_end;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
