/*
 * Stand-in for the channel SDK: the screen orientation of the SDK's own screens.
 */
package cn.uc.gamesdk.open;

public enum UCOrientation
{
	LANDSCAPE, PORTRAIT
}
