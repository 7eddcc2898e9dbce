/*
 * A role's name and level, plus the callback for the create or upgrade result, passed to
 * roleCreate and roleUpgrade. Fields are final.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGRoleCallBackInf;

public class SGRoleParam
{
	private final String roleName;
	private final int level;
	private final SGRoleCallBackInf callBack;

	public SGRoleParam(String roleName, int level, SGRoleCallBackInf callBack)
	{
		this.roleName = roleName;
		this.level = level;
		this.callBack = callBack;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public int getLevel()
	{
		return level;
	}

	public SGRoleCallBackInf getCallBack()
	{
		return callBack;
	}
}
