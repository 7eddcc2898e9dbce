/*
 * Stand-in for the channel SDK: the base of an event receiver, whose @Subscribe methods get events.
 */
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver
{
}
