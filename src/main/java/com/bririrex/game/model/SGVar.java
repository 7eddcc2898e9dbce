/*
 * Settings and state shared by the channel classes. SGGameProxy.init fills the settings from the
 * config properties; the game sets serverId and serverName when a role enters a zone.
 */
package com.bririrex.game.model;

public class SGVar
{
	public static boolean enableDebug = false;
	public static String channel;
	public static String productId;
	public static String signKey;
	public static int orientation = 0;
	public static String serverId;
	public static String serverName;
	public static SGUser meUser = new SGUser();
}
