/*
 * Called once the player confirms exit; the example game finishes there.
 */
package com.bririrex.game.interf;

public interface SGExitCallBackInf
{
	void onExit();
}
