/*
 * Receives the channel init result passed through SGGameProxy.initCallBack.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

public interface SGInitCallBackInf
{
	void onInit(SGResult result);
}
