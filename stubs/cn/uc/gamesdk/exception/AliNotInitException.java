/*
 * Stand-in for the channel SDK: a call was made before a successful initSdk.
 */
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception
{
}
