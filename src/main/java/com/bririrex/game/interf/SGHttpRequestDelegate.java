/*
 * Receives an SGHttpClient post's response, delivered on the main thread.
 */
package com.bririrex.game.interf;

import com.bririrex.sdk.net.SGResponseJson;

public interface SGHttpRequestDelegate
{
	void onComplete(SGResponseJson resp);
}
