/*
 * Runs the client jobs as the client start does: a client for a named local player, its command
 * handler registering the client set, and typed lines run as the local player. The HUD chat and the
 * sound manager print on standard output, which is captured.
 */
package net.minecraft.core.net.command;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.block.Block;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientCommandsTest {

	private final PrintStream out = System.out;
	private final ByteArrayOutputStream captured = new ByteArrayOutputStream();

	@BeforeEach
	void capture() {
		System.setOut(new PrintStream(captured, true));
	}

	@AfterEach
	void restore() {
		System.setOut(out);
	}

	/**
	 * Resetting first leaves only this line's output in the returned text, because earlier tests
	 * and setup also print into the same buffer.
	 */
	private String run(Minecraft minecraft, String line) {
		captured.reset();
		minecraft.handleLine(line);
		return captured.toString();
	}

	@Test
	void clientRegistersItsSetAndAdminNeedsCheats() {
		Minecraft minecraft = new Minecraft("Steve", true);
		// The client set has no color, so the dispatcher rejects it; "§c" is RED printed as its id
		// 12 in hex.
		assertTrue(run(minecraft, "/color red").contains("[chat] §cUnknown command: color"));
		// A line without the slash runs the same, since the dispatcher strips the slash only when
		// present.
		assertTrue(run(minecraft, "tp 1 2 3").contains("[chat] Teleporting Steve§f to x: 1.0 y: 2.0 z: 3.0"));
		assertEquals(List.of(1.0, 2.0, 3.0), List.of(minecraft.thePlayer.x, minecraft.thePlayer.y, minecraft.thePlayer.z));
		assertTrue(run(minecraft, "tp Other").contains("[chat] §cPlayer not found: Other"));
		// A one-name tp moves Steve onto himself; the name matches despite its case, so x stays at
		// the 1 set just before.
		run(minecraft, "tp STEVE");
		assertEquals(1, minecraft.thePlayer.x);
		minecraft.commandHandler.sendMessageToAdmins("for admins");
		assertTrue(captured.toString().contains("[chat] for admins"));

		Minecraft noCheats = new Minecraft("Steve", false);
		// Without cheats the op check refuses tp, so the player stays at the x of 0 given by the
		// constructor's moveTo.
		assertTrue(run(noCheats, "tp 1 2 3").contains("[chat] §cYou are not allowed to use this command!"));
		assertEquals(0, noCheats.thePlayer.x);
		captured.reset();
		noCheats.commandHandler.sendMessageToAdmins("for admins");
		// An empty buffer shows that admin messages print nothing without cheats.
		assertEquals("", captured.toString());
	}

	@Test
	void clientRunsSummonPlaysoundAndGenerateLocally() {
		Minecraft minecraft = new Minecraft("Steve", true);
		// The position is the local player's spawn point 0, 64, 0, and the entity list grows by
		// the count asked for.
		assertTrue(run(minecraft, "summon cow 2").contains("[chat] Summoned 2 Cow at x: 0.0 y: 64.0 z: 0.0"));
		assertEquals(2, minecraft.theWorld.loadedEntityList.size());
		assertTrue(run(minecraft, "play mob.cow entity").contains("[sound] mob.cow (ENTITY) at 0.0, 64.0, 0.0"));
		run(minecraft, "gen pillar planks");
		// Planks at y 68 lie above the player's y of 64, which the pillar is built from.
		assertEquals(Block.PLANKS.id, minecraft.theWorld.getBlockId(0, 68, 0));
	}
}
