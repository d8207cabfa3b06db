/*
 * Spawns one or more entities of a registered type at a parsed location, or lists the registered
 * type keys. The type is matched case-insensitively against the entity registry. The location
 * parser reports how many arguments it used, so the optional count is read right after them. On a
 * server the count is capped by the summon limit.
 */
package net.minecraft.core.net.command.commands;

import com.mojang.logging.LogUtils;

import java.util.Set;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityDispatcher;
import net.minecraft.core.net.command.Command;
import net.minecraft.core.net.command.CommandError;
import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.LocationTarget;
import net.minecraft.core.net.command.PlayerCommandSender;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class SummonCommand extends Command {

	private static final Logger LOGGER = LogUtils.getLogger();

	public SummonCommand() {
		super("summon");
	}

	@Override
	public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
		if (args.length == 0) {
			return false;
		}

		if (args[0].equalsIgnoreCase("list")) {
			StringBuilder builder = new StringBuilder()
					.append(TextFormatting.LIGHT_GRAY)
					.append("Entities: ")
					.append(TextFormatting.WHITE);
			
			int i = 0;

			for (String string : EntityDispatcher.keyToClassMap.keySet()) {
				if (i > 0) {
					builder.append(", ");
				}
				builder.append(string);
				i++;
			}
			sender.sendMessage(builder.toString());
			return true;
		}
		
		Set<String> keySet = EntityDispatcher.keyToClassMap.keySet();
		String entityID = args[0];
		Class<? extends Entity> entityClass = null;
		
		for (String str : keySet) {
			if (str.equalsIgnoreCase(entityID)) {
				// Adopts the registry's spelling so the feedback shows the exact key. With no
				// break, the last case-insensitive match wins.
				entityID = str;
				entityClass = EntityDispatcher.keyToClassMap.get(entityID);
			}
		}
		
		if (entityClass == null) {
			throw new CommandError("Could not find entity \""+entityID+"\"");
		}
		
		LocationTarget location = new LocationTarget(handler, sender);
		int count = 1;
		
		int offset = 1;
		
		if (args.length > 1) {
			// parse returns how many arguments it consumed, so offset then points at the count.
			// For example, if it consumes 3, offset becomes 4 and args[4] is read as the count.
			offset += location.parse(args, offset);
		}
		
		if (args.length > offset) {
			// A non-numeric count throws NumberFormatException. A count of zero or less spawns
			// nothing but still reports success.
			count = Integer.parseInt(args[offset]);
		}
		
		if (handler.isServer()) {
			// Example: a request for 500 with a summon limit of 100 spawns 100.
			count = Math.min(count, handler.asServer().minecraftServer.summonLimit);
		}
		
		for (int i = 0; i < count; i++) {
			Entity entity = createEntity(entityClass, location.getWorld());
			// Each entity is initialised, then positioned with zero rotation, and only then added
			// to the world.
			entity.spawnInit();
			entity.moveTo(location.getX(), location.getY(), location.getZ(), 0, 0);
			location.getWorld().entityJoinedWorld(entity);
		}
		
		// Reports the count after clamping, not the requested one.
		handler.sendCommandFeedback(sender, "Summoned "+count+" "+entityID+" at "+location);
		
		return true;
	}

	@Override
	public boolean opRequired(String[] args) {
		return true;
	}

	@Override
	public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
		// Only player senders get a syntax line, and other senders get nothing.
		if (sender instanceof PlayerCommandSender) {
			sender.sendMessage("/summon <entity> <position> <count>");
		}
	}

	public static Entity createEntity(@NotNull Class<? extends Entity> entityClass, World world) {
		try {
			// Needs a public constructor taking only a World. Any failure is logged and turned
			// into a CommandError.
			return entityClass.getConstructor(World.class).newInstance(world);
		} catch (Exception e) {
			LOGGER.warn("Could not create Entity for class '{}'!", entityClass.getSimpleName());
			throw new CommandError("Could not create Entity!");
		}
	}

}
