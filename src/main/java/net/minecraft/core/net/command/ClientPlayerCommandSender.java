/*
 * Wraps the local player as a command sender. Its admin rights come from the current world's
 * cheats flag, and its replies go to the HUD chat.
 */
package net.minecraft.core.net.command;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.LocalPlayer;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class ClientPlayerCommandSender extends PlayerCommandSender {

	public final Minecraft minecraft;
	public final LocalPlayer player;

	public ClientPlayerCommandSender(Minecraft minecraft, LocalPlayer player) {
		// A null Minecraft fails here at construction, not later inside isAdmin or sendMessage.
		// The player argument is not checked.
		if (minecraft == null) {
			throw new NullPointerException();
		}
		this.minecraft = minecraft;
		this.player = player;
	}

	@Override
	public boolean isAdmin() {
		return minecraft.theWorld.getLevelData().getCheatsEnabled();
	}

	@Override
	public void sendMessage(String string) {
		minecraft.ingameHud.addChatMessage(string);
	}

	@Override
	public Player getPlayer() {
		return player;
	}

	@Override
	public String getName() {
		return player.getDisplayName();
	}

	@Override
	public World getWorld() {
		return minecraft.theWorld;
	}

}
