/*
 * Stand-in for the channel SDK: a call was made without an activity.
 */
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception
{
}
