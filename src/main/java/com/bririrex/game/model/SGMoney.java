/*
 * An amount in yuan as a double, returned boxed and unchanged.
 */
package com.bririrex.game.model;

public class SGMoney
{
	private final double yuan;

	public SGMoney(double yuan)
	{
		this.yuan = yuan;
	}

	public Number valueOfRMBYuan()
	{
		return yuan;
	}
}
