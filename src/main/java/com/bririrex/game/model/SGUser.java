/*
 * The logged-in user: the channel's session id and the game server's account id.
 */
package com.bririrex.game.model;

public class SGUser
{
	public String sid;
	public String accountId;

	public void logout()
	{
		sid = null;
		accountId = null;
	}
}
