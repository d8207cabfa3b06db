/*
 * Runs the server jobs as the console start does: a server with its files in a temporary folder,
 * players joined by name, and typed lines handed to it. What each player receives (printed by its
 * connection) and what the console is told (the log) are captured.
 */
package net.minecraft.core.net.command;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.animal.EntityPig;
import net.minecraft.core.util.helper.UUIDHelper;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.ServerPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerCommandsTest {

	@TempDir
	File folder;

	private final PrintStream out = System.out;
	private final PrintStream err = System.err;
	private final ByteArrayOutputStream captured = new ByteArrayOutputStream();
	private MinecraftServer server;
	private ServerPlayer alice;
	private ServerPlayer bob;

	@BeforeEach
	void start() {
		System.setOut(new PrintStream(captured, true));
		// Standard error is captured too, because console replies and logged failures appear there
		// under the logger's name.
		System.setErr(new PrintStream(captured, true));
		server = new MinecraftServer(folder);
		// Alice joins as an admin and Bob does not; later tests rely on this split for the op
		// check and for who gets op feedback.
		alice = server.playerList.join("Alice", true);
		bob = server.playerList.join("Bob", false);
	}

	@AfterEach
	void stop() {
		System.setOut(out);
		System.setErr(err);
	}

	/**
	 * A line starting with a player's name and a colon runs as that player; any other line runs as
	 * the console.
	 */
	private String run(String line) {
		captured.reset();
		server.handleLine(line);
		return captured.toString();
	}

	private List<Entity> entities(int dimension) {
		return server.getDimensionWorld(dimension).loadedEntityList;
	}

	@Test
	void colorSetsTheIdAndTellsEveryPlayer() {
		// "light blue" finds LIGHT_BLUE although the stored name has a space, since spaces are
		// removed on both sides; §9 is its id 9.
		String output = run("Bob: /color set light blue");
		assertEquals(TextFormatting.LIGHT_BLUE.id, bob.chatColor);
		assertTrue(output.contains("[Alice] UpdatePlayerProfilePacket[username=Bob"), output);
		assertTrue(output.contains("[Bob] ChatPacket[message=§7You changed your color to §9Light Blue]"), output);
		// The colour list ends with Yellow and White, ids 14 and 15, printed as §e and §f.
		assertTrue(run("Bob: /color").contains("§eYellow, §fWhite]"));
		assertTrue(run("Bob: /color mauve").contains("§cCan't find color"));
		// The console has no player, so color refuses to run for it.
		assertTrue(run("color red").contains("Must be used by a player!"));
	}

	@Test
	void kickDisconnectsThePlayerAndTellsOps() {
		String output = run("kick bob");
		assertFalse(server.playerList.playerEntities.contains(bob));
		assertTrue(output.contains("[Bob] disconnected: Kicked by admin"), output);
		assertTrue(output.contains("[Alice] ChatPacket[message=§7(Console§7: Kicking §fBob)]"), output);
		// A missing player is reported to the console through the server log.
		assertTrue(run("kick Nobody").contains("MinecraftServer - Can't find user Nobody"));
	}

	@Test
	void pardonLiftsTheBanByUuid() throws Exception {
		File banned = new File(folder, "banned-players.txt");
		// The ban file holds one UUID per line: the offline UUID of "carl" and Bob's.
		Files.writeString(banned.toPath(), UUIDHelper.getOfflineUUID("carl") + "\n" + bob.uuid + "\n");
		// A fresh server reads the file written above, so both bans are loaded before pardon runs.
		server = new MinecraftServer(folder);
		server.playerList.join("Bob", false);
		run("pardon Carl");
		run("pardon BOB");
		// Both lines are gone although the names were typed in another case, so pardon goes by
		// UUID, not by the exact name.
		assertEquals("", Files.readString(banned.toPath()).trim());
		assertTrue(run("pardon no-one").contains("Could not retrieve UUID of player 'no-one'"));
	}

	@Test
	void scoreSetsShowsAndResets() {
		String output = run("score Bob set 7");
		assertEquals(7, bob.score);
		// The profile update with the new score reaches Alice as well as Bob.
		assertTrue(output.contains("[Alice] UpdatePlayerProfilePacket[username=Bob, nickname=, uuid=" + bob.uuid + ", score=7"), output);
		assertTrue(output.contains("Set Bob's score to 7"), output);
		assertTrue(output.contains("[Bob] ChatPacket[message=Your score was set to 7]"), output);
		assertTrue(run("score bob get").contains("Bob's score is 7"));
		run("score Bob reset");
		assertEquals(0, bob.score);
	}

	@Test
	void whitelistKeepsUuidsInItsFile() throws Exception {
		File file = new File(folder, "white-list.txt");
		run("whitelist on");
		assertEquals("true", server.propertyManager.properties.getProperty("white-list"));
		run("whitelist add Dave");
		run("whitelist add bob");
		assertTrue(run("whitelist list").contains("\"" + UUIDHelper.getOfflineUUID("Dave") + "\""));
		// Removing "DAVE" takes out the entry added as "Dave", leaving only Bob's UUID in the
		// file.
		run("whitelist remove DAVE");
		assertEquals(List.of(bob.uuid.toString()), Files.readAllLines(file.toPath()));
		Files.writeString(file.toPath(), "");
		// Reload rereads the emptied file, so the list in memory becomes empty too.
		run("whitelist reload");
		assertTrue(server.playerList.getWhitelist().isEmpty());
		run("whitelist off");
		assertEquals("false", server.propertyManager.properties.getProperty("white-list"));
	}

	@Test
	void onlyAdminsUseCommandsButColor() {
		// Bob is not an admin, so kick is refused and Alice stays connected.
		assertTrue(run("Bob: kick Alice").contains("[Bob] ChatPacket[message=§cYou are not allowed to use this command!]"));
		assertTrue(server.playerList.playerEntities.contains(alice));
		// color is the one command here that Bob may run without being an admin.
		run("Bob: color red");
		assertEquals(TextFormatting.RED.id, bob.chatColor);
		run("Alice: kick Bob");
		assertFalse(server.playerList.playerEntities.contains(bob));
	}

	@Test
	void feedbackReachesTheSenderAndOtherOps() {
		ServerPlayer carol = server.playerList.join("Carol", true);
		String output = run("Alice: tp 1 2 3");
		assertTrue(output.contains("[Alice] ChatPacket[message=Teleporting §fAlice§f to x: 1.0 y: 2.0 z: 3.0]"), output);
		assertTrue(output.contains("[Carol] ChatPacket[message=§7§fAlice: Teleporting"), output);
		// The sender gets the plain reply, while other ops get it with the sender's name; Alice
		// must not receive her own copy.
		assertFalse(output.contains("[Alice] ChatPacket[message=§7§fAlice:"), output);
		// Bob is not an op, so he receives nothing from Alice's teleport.
		assertFalse(output.contains("[Bob]"), output);
		assertTrue(output.contains("MinecraftServer - §7§fAlice: Teleporting"), output);
		output = run("Carol: whitelist on");
		assertTrue(output.contains("[Alice] ChatPacket[message=§7(" + carol.getDisplayName() + "§7: Turned on white-listing)]"), output);
		assertTrue(output.contains("MinecraftServer - §fCarol§7: Turned on white-listing"), output);
	}

	@Test
	void handlerReachesAdminsAllPlayersAndOnePlayer() {
		ServerCommandHandler handler = server.commandHandler;
		captured.reset();
		handler.sendMessageToAdmins("to ops");
		handler.sendMessageToAllPlayers("to all");
		handler.sendMessageToPlayer(bob, "to bob");
		String output = captured.toString();
		assertFalse(output.contains("[Bob] ChatPacket[message=to ops]"), output);
		assertTrue(output.contains("[Alice] ChatPacket[message=to ops]"), output);
		assertTrue(output.contains("[Bob] ChatPacket[message=to all]"), output);
		assertFalse(output.contains("[Alice] ChatPacket[message=to bob]"), output);
		assertTrue(output.contains("[Bob] ChatPacket[message=to bob]"), output);
		assertSame(bob, handler.getPlayer("BOB"));
		assertTrue(handler.playerExists("alice"));
		assertFalse(handler.playerExists("Zed"));
		assertSame(server.getDimensionWorld(1), handler.getWorld(1));
	}

	@Test
	void tpMovesOntoPlayersAndToCoordinates() {
		run("tp Alice Bob");
		assertEquals(bob.x, alice.x);
		run("Alice: tp 40000000 70 -40000000");
		// Both horizontal coordinates are held to plus or minus 32000000, while y keeps its value
		// of 70.
		assertEquals(List.of(32000000.0, 70.0, -32000000.0), List.of(alice.x, alice.y, alice.z));
		run("tp Bob 5 6 7");
		assertEquals(5, bob.x);
		server.playerList.sendPlayerToOtherDimension(bob, 1, false);
		run("Alice: tp Bob");
		// Moving onto a player in another dimension also moves the sender into that dimension's
		// world.
		assertEquals(1, alice.dimension);
		assertSame(server.getDimensionWorld(1), alice.world);
		assertEquals(5, alice.x);
		assertTrue(run("tp Zed Bob").contains("Player not found: Zed"));
		assertTrue(run("tp Bob 1 up 3").contains("Not a number: \"up\""));
		String output = run("tp 1 2 3");
		// For the console only the form naming the player to move is shown, since it has no player
		// of its own to teleport.
		assertTrue(output.contains("/tp <Player> <x> <y> <z>") && !output.contains("/tp <x> <y> <z>"), output);
		assertTrue(run("tp Bob").contains("/tp <FromPlayer> <ToPlayer>"));
	}

	@Test
	void summonSpawnsAtTheLocationUpToTheLimit() {
		String output = run("summon PIG Bob 3");
		// The entity kind is found regardless of case, so PIG spawns three pigs.
		assertEquals(3, entities(0).size());
		assertInstanceOf(EntityPig.class, entities(0).get(0));
		assertEquals(bob.x, entities(0).get(2).x);
		assertTrue(output.contains("Summoned 3 Pig at x: 16.0 y: 64.0 z: 0.0"), output);
		server.summonLimit = 2;
		run("Alice: summon cow 5");
		// With the limit at 2 the five cows become two, so the count goes from 3 pigs to 5
		// entities.
		assertEquals(5, entities(0).size());
		assertTrue(run("summon list").contains("Cow"));
		assertTrue(run("summon dragon").contains("Could not find entity \"dragon\""));
	}

	@Test
	void locationTargetReadsNothingAPlayerOrThreeNumbers() {
		run("Alice: summon pig");
		assertEquals(alice.x, entities(0).get(0).x);
		run("summon pig 1 2 3");
		assertEquals(List.of(1.0, 2.0, 3.0), List.of(entities(0).get(1).x, entities(0).get(1).y, entities(0).get(1).z));
		server.playerList.sendPlayerToOtherDimension(bob, 1, false);
		run("Alice: summon pig bob");
		assertEquals(bob.x, entities(1).get(0).x);
		assertTrue(run("summon pig 1 x 3").contains("Not a number: \"x\""));
		// The single argument is neither a player nor three numbers, and the console has no
		// position, so no location exists.
		assertTrue(run("summon pig 2").contains("A position is needed"));
		// Failed summons spawn nothing, so only the two pigs from above remain in dimension 0.
		assertEquals(2, entities(0).size());
	}

	@Test
	void playsoundReachesNearbyPlayersInTheDimension() {
		run("tp Bob 500 64 0");
		String output = run("Alice: playsound mob.pig entity");
		// soundId 2 is the index of mob.pig in the sound table, after random.click and
		// random.explode.
		assertTrue(output.contains("[Alice] PlaySoundEffectDirectPacket[soundId=2, category=ENTITY, x=0.0, y=64.0, z=0.0"), output);
		// Bob stands 500 blocks away, too far to get a sound played at Alice.
		assertFalse(output.contains("[Bob]"), output);
		assertTrue(run("playsound mob.pig world 500 64 0").contains("[Bob] PlaySoundEffectDirectPacket"));
		// An unknown sound path is refused by name.
		assertTrue(run("playsound nothing ui 0 0 0").contains("Invalid Sound: 'nothing'!"));
	}

	@Test
	void generateBuildsAFeatureFromTypedArguments() {
		run("tp Alice 10 60 10");
		// A successful generate sends the player nothing, so the captured output stays empty.
		assertEquals("", run("Alice: gen pillar stone 3"));
		World world = server.getDimensionWorld(0);
		assertEquals(Block.STONE.id, world.getBlockId(10, 62, 10));
		// A height of 3 from Alice's y of 60 fills 60 to 62, leaving 63 empty.
		assertEquals(0, world.getBlockId(10, 63, 10));
		run("Alice: generate Pillar 3");
		assertEquals(Block.DIRT.id, world.getBlockId(10, 64, 10));
		assertTrue(run("Alice: gen list").contains("Pillar, Square"));
		assertTrue(run("Alice: gen tower").contains("Feature tower doesn't exist!"));
		assertTrue(run("Alice: gen pillar marble").contains("Can't find block: marble"));
		// A height of 300 cannot be placed there, so the feature is refused.
		assertTrue(run("Alice: gen pillar stone 300").contains("Could not spawn feature here!"));
		assertTrue(run("gen list").contains("Must be used by a player!"));
		String output = run("Alice: gen pillar");
		assertTrue(output.contains("Feature WorldFeaturePillar requires arguments: "), output);
		assertTrue(output.contains("block (Block), height (int)]"), output);
		// Missing arguments are listed in one message, with the first missing one sent again on
		// its own.
		assertTrue(output.contains("[message=block (Block)]"), output);
	}

	@Test
	void dispatcherReportsSyntaxErrorsAndFailures() {
		// Kick with no name makes execute return false, so the dispatcher prints the syntax.
		assertTrue(run("/kick").contains("/kick <username>"));
		assertTrue(run("Alice: /COLOUR").contains("Your color is"));
		assertTrue(run("frob").contains("Unknown command: frob"));
		run("score Bob set 3");
		String output = run("score Bob set ten");
		assertTrue(output.contains("/score <username> set <value>"), output);
		// "ten" is not a number, so the syntax is shown and the score keeps its earlier 3.
		assertEquals(3, bob.score);
		output = run("playsound click nosuchcategory");
		// A failure other than CommandError is logged with the sender's name and reported as a
		// failed command.
		assertTrue(output.contains("ConsoleCommandSender - The command failed"), output);
	}

	@Test
	void consoleRepliesToTheLogWithoutColours() {
		String output = run("score Bob get");
		assertTrue(output.contains("ConsoleCommandSender - Bob's score is 0"), output);
		server.playerList.sendPlayerToOtherDimension(alice, 1, false);
		output = run("summon pig 1 2 3");
		// The console acts in dimension 0 even with Alice moved to dimension 1.
		assertEquals(1, entities(0).size());
		// Alice is an op, so she is still told of the console's summon.
		assertTrue(output.contains("[Alice] ChatPacket[message=§7Console: Summoned 1 Pig"), output);
	}

	@Test
	void playerSenderActsInItsWorldAndRepliesByChat() {
		server.playerList.sendPlayerToOtherDimension(alice, 1, false);
		String output = run("Alice: summon pig 1 2 3");
		// A player sender acts in its own world, so the pig appears in dimension 1.
		assertEquals(1, entities(1).size());
		assertTrue(output.contains("[Alice] ChatPacket[message=Summoned 1 Pig"), output);
	}
}
