/*
 * Stand-in for the channel SDK: the game's id, server and orientation for initSdk.
 */
package cn.uc.gamesdk.open;

public class GameParamInfo
{
	private int gameId;
	private int serverId;
	private UCOrientation orientation;

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public int getGameId()
	{
		return gameId;
	}

	public void setServerId(int serverId)
	{
		this.serverId = serverId;
	}

	public void setOrientation(UCOrientation orientation)
	{
		this.orientation = orientation;
	}
}
