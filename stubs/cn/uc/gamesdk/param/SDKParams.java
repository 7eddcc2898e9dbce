/*
 * Stand-in for the channel SDK: named parameters of one SDK call.
 */
package cn.uc.gamesdk.param;

import java.util.LinkedHashMap;

public class SDKParams extends LinkedHashMap<String, Object>
{
}
