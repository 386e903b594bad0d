/*
 * Callback interface receiving an integer type code and a data string.
 */
package com.velberix.yixiou.util;

public interface Payback {
	void postExec(int type, String data);
}
