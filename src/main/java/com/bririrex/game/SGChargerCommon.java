/*
 * The base of each channel's charger: the game asks it for the channel's pay parameters and for
 * fixed and unfixed payments.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

public abstract class SGChargerCommon
{
	public abstract String getChannelPayParams(SGPayParam param);

	public abstract void payUnFixed(Context context, SGPayParam param);

	public abstract void payFixed(Context context, SGPayParam param);
}
