/*
 * The base of each channel's charger: the game asks it for the channel's pay parameters and for
 * fixed and unfixed payments.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

public abstract class SGChargerCommon
{
	public abstract String getChannelPayParams(SGPayParam adp);

	public abstract void payUnFixed(Context paramContext, SGPayParam adp);

	public abstract void payFixed(Context paramContext, SGPayParam adp);
}
