/*
 * Checks that two logins fired back to back each get the answer for their own credentials: the
 * first listener must receive user id "1", the second null data for the wrong password. answer
 * stores each reply in its own slot of a shared array, and idleUntil runs the main looper until
 * both slots are filled, failing after its time limit. failed turns any Volley error into a thrown
 * AssertionError, so a failed request fails the test instead of leaving a slot empty.
 */
package com.cg.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinenix.AppTestBase;
import com.prinenix.bean.data.LoginData;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The request layer: RequestBusiness reuses one params map, so each request must post the params it was made with. */
public class RequestBusinessTest extends AppTestBase {

	@Test
	public void backToBackPostsEachSendTheirOwnParams() throws Exception {
		final LoginData[] answers = new LoginData[2];
		RequestBusiness.login("13800000001", "123456", answer(answers, 0), failed());
		RequestBusiness.login("13800000002", "wrong", answer(answers, 1), failed());
		idleUntil("both answers", new Callable<Boolean>() {
			public Boolean call() {
				return answers[0] != null && answers[1] != null;
			}
		});
		assertEquals("1", answers[0].getData().getUser().getId());
		assertNull(answers[1].getData());
	}

	private static Response.Listener<LoginData> answer(final LoginData[] answers, final int i) {
		return new Response.Listener<LoginData>() {
			public void onResponse(LoginData data) {
				answers[i] = data;
			}
		};
	}

	private static Response.ErrorListener failed() {
		return new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				throw new AssertionError(error);
			}
		};
	}
}
