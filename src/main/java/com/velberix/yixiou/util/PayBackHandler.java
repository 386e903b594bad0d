/*
 * Callback taking an integer type code and a message string.
 */
package com.velberix.yixiou.util;

public interface PayBackHandler {
	void post(int type, String msg);
}
