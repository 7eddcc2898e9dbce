/*
 * The outcome handed to the game's callbacks: a code, a message and a detail. succ (code 0) and
 * unknown (code -1) are shared; withCode makes a new result.
 */
package com.bririrex.game.model;

public class SGResult
{
	public static final SGResult succ = new SGResult(0, "succ", "");
	public static final SGResult unknown = new SGResult(-1, "unknown", "");

	private int code;
	private String msg;
	private String detail;

	public SGResult(int code, String msg, String detail)
	{
		setCodeMsg(code, msg, detail);
	}

	public static SGResult withCode(int code)
	{
		return new SGResult(code, "", "");
	}

	public void setCodeMsg(int code, String msg, String detail)
	{
		this.code = code;
		this.msg = msg;
		this.detail = detail;
	}

	public int getCode()
	{
		return code;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getDetail()
	{
		return detail;
	}
}
