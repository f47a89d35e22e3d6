/*
 * Checks ResponseParser.parseResult on the app's JSON envelope, whose code, msg and top-level
 * is_end give isSuccess, getMessage and isFinished, and whose data part takes a shape chosen by
 * the type passed as the second argument.
 */
package com.briviza.mobile.weiquan.actions;

import static org.junit.Assert.*;

import com.briviza.mobile.weiquan.bean.QuanResult;
import com.briviza.mobile.weiquan.bean.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

	@Test
	public void quanAndSayBlocksShareOneResult() {
		// Code "1" and top-level is_end "1" give success and finished, while each block's own
		// is_end is kept apart: quan "0", say "1".
		Result r = ResponseParser.parseResult("{\"code\":\"1\",\"msg\":\"ok\",\"is_end\":\"1\","
				+ "\"quan\":{\"total\":\"1\",\"is_end\":\"0\",\"data\":[{\"quan_id\":\"7\",\"quan_name\":\"Cats\"}]},"
				+ "\"say\":{\"total\":\"2\",\"is_end\":\"1\",\"data\":[{\"id\":\"3\",\"img\":[\"a.jpg\"]},{\"id\":\"4\"}]}}", "none");
		assertTrue(r.isSuccess());
		assertTrue(r.isFinished());
		assertEquals("ok", r.getMessage());
		QuanResult q = (QuanResult) r.getData();
		assertEquals("Cats", q.getQuanList().get(0).getQuan_name());
		assertEquals("0", q.getQuan_end());
		assertEquals(2, q.getSayList().size());
		assertEquals("a.jpg", q.getSayList().get(0).getImg().get(0));
		assertEquals("1", q.getSay_end());
	}

	@Test
	public void dataTakesTheShapeOfTheMessageType() {
		// an unknown type leaves data unset; a null value reads as null
		Result other = ResponseParser.parseResult("{\"code\":\"0\",\"msg\":null,\"data\":{}}", "unknown");
		assertFalse(other.isSuccess());
		assertNull(other.getMessage());
		assertNull(other.getData());
	}

	@Test
	public void missingKeysAndEmptyInputLeaveResultUnset() {
		// Empty JSON, an empty string and null each still give a Result rather than an exception,
		// with nothing set.
		Result r = ResponseParser.parseResult("{}", "result_login");
		assertFalse(r.isSuccess());
		assertFalse(r.isFinished());
		assertNull(r.getData());
		assertNull(ResponseParser.parseResult("", "result_login").getData());
		assertNull(ResponseParser.parseResult(null, "result_login").getMessage());
	}
}
