/*
 * Places a world feature at the calling player's block position, choosing the feature class and
 * constructor by reflection. A static block indexes the feature classes under shortened names.
 * execute either lists those names, or finds a constructor whose parameter count matches the
 * arguments given after the name. It then converts each string to that parameter's type, builds
 * the feature and places it. When no constructor matches, it prints every constructor's parameter
 * list instead.
 */
package net.minecraft.core.net.command.commands;

import com.b100.utils.Utils;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.net.command.Command;
import net.minecraft.core.net.command.CommandError;
import net.minecraft.core.net.command.CommandHandler;
import net.minecraft.core.net.command.CommandSender;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.ReflectionHelper;
import net.minecraft.core.world.generate.feature.MethodParametersAnnotation;
import net.minecraft.core.world.generate.feature.WorldFeature;

import org.slf4j.Logger;

public class GenerateCommand extends Command {
	
	private static final Logger LOGGER = LogUtils.getLogger();
	
	/**
	 * Each key is the simple class name minus its first 12 characters. The map is filled once in
	 * the static block and only read afterwards.
	 */
	private static final Map<String, Class<? extends WorldFeature>> worldFeatures = new HashMap<>();
	
	static {
		try {
			// If the class scan throws, the error is logged and the map stays partly or fully
			// empty, so list shows fewer names and lookups fail.
			for (Class<?> clazz : ReflectionHelper.getAllClasses(className -> className.startsWith("net.minecraft.core.world.generate.feature"))) {
				// The base class itself is excluded, so only subclasses are registered.
				if (WorldFeature.class.isAssignableFrom(clazz) && clazz != WorldFeature.class) {
					@SuppressWarnings("unchecked")
					Class<? extends WorldFeature> worldGenClass = (Class<? extends WorldFeature>) clazz;
					worldFeatures.put(clazz.getSimpleName().substring(12), worldGenClass);
				}
			}
		} catch (Exception e) {
			LOGGER.error("Reflection hacking WorldFeatures failed!", e);
		}
	}

	public GenerateCommand() {
		super("generate", "gen");
	}

	@Override
	public boolean execute(CommandHandler handler, CommandSender sender, String[] args) {
		// The feature is placed at the player's position, so senders without a player are
		// rejected.
		if (!sender.isPlayer()) {
			throw new CommandError("Must be used by a player!");
		}
		
		Player player = sender.getPlayer();
		
		// An empty argument list returns false without sending any message from here.
		if (args.length < 1) {
			return false;
		}
		
		if (args[0].equalsIgnoreCase("list")) {
			sender.sendMessage(TextFormatting.LIGHT_GRAY+"Available world features: ");
			Set<String> keys = worldFeatures.keySet();
			StringBuilder string = new StringBuilder();
			int i = 0;
			for (String key : keys) {
				if (i > 0) {
					string.append(", ");
				}
				string.append(key);
				i++;
			}
			sender.sendMessage(string.toString());
			
			return true;
		}
		
		Class<? extends WorldFeature> worldFeatureClass = getWorldFeature(args[0]);
		
		if (worldFeatureClass == null) {
			throw new CommandError("Feature " + args[0] + " doesn't exist!");
		}
		
		List<Object> featureArgs = null;
		Constructor<?> constructor = null;
		
		for (Constructor<?> c : worldFeatureClass.getConstructors()) {
			// A constructor qualifies only if it takes one parameter per argument after the
			// feature name. For example, args ["X", "5", "stone"] need a two-parameter
			// constructor.
			if (c.getParameterCount() == args.length-1) {
				List<Object> featureArgsList = new ArrayList<>();
				
				int i = 0;
				for (Parameter parameter : c.getParameters()) {
					Class<?> type = parameter.getType();
					// Argument i+1 feeds parameter i, since args[0] holds the feature name.
					String arg = args[i+1];
					
					if (type == String.class) {
						featureArgsList.add(arg);
					}
					else if (type == int.class) {
						// A non-numeric value for an int parameter throws NumberFormatException
						// out of execute.
						featureArgsList.add(Integer.parseInt(arg));
					}
					else if (type == Block.class) {
						Block block;
						
						// A number indexes the block table directly. A non-number, or a number
						// outside the table, falls through to lookup by name. For example, "stone"
						// fails parseInt and is then found by name.
						try {
							block = Block.blocksList[Integer.parseInt(arg)];	
						}
						catch (Exception e) {
							block = Block.getBlockByName(arg);
						}
						
						// An in-range id whose table slot is empty also ends up here.
						if (block == null) {
							throw new CommandError("Can't find block: "+arg);
						}
						featureArgsList.add(block);
					}
					else {
						// Any parameter type other than String, int or Block aborts the whole
						// command.
						throw new RuntimeException("Can't parse type: "+type.getName());
					}
					
					i++;
				}
				
				// There is no break, so when several constructors share the count, the last one
				// converted is used. A conversion error in any matching constructor ends the
				// command.
				constructor = c;
				featureArgs = featureArgsList;
			}
		}
		
		if (constructor == null) {
			sender.sendMessage("Feature "+worldFeatureClass.getSimpleName()+" requires arguments: ");
			for (Constructor<?> c : worldFeatureClass.getConstructors()) {
				StringBuilder argString = new StringBuilder();
				
				MethodParametersAnnotation annotation = null;
				if (c.isAnnotationPresent(MethodParametersAnnotation.class)) {
					annotation = c.getAnnotation(MethodParametersAnnotation.class);
				}
				
				int i = 0;
				for (Parameter parameter : c.getParameters()) {
					if (i > 0) {
						argString.append(", ");
					}
					String argname;
					
					// The reflected parameter name is used when the annotation is absent or lists
					// fewer names than there are parameters.
					if (annotation == null || annotation.names().length <= i) {
						argname = parameter.getName();
					} else {
						argname = annotation.names()[i];
					}
					
					argString.append(argname).append(" (").append(parameter.getType().getSimpleName()).append(")");
					
					i++;
				}
				
				sender.sendMessage(argString.toString());
			}
			
			// Printing the usage lists counts as a handled command.
			return true;
		}
		
		WorldFeature feature = createWorldFeature(worldFeatureClass, constructor, featureArgs);
		

		// Coordinates are floored so negative positions round down, e.g. x = -0.5 becomes -1. Each
		// placement gets a new unseeded Random.
		if (!feature.place(handler.getWorld(player), new Random(), MathHelper.floor(player.x), MathHelper.floor(player.y), MathHelper.floor(player.z))) {
			throw new CommandError("Could not spawn feature here!");
		}
		
		return true;
	}

	public static WorldFeature createWorldFeature(Class<? extends WorldFeature> worldFeatureClass, Constructor<?> constructor, List<Object> featureArgs) {
		// Rejects an argument list whose length differs from the chosen constructor's parameter
		// count before any reflective call.
		if (featureArgs.size() != constructor.getParameterCount()) {
			throw new RuntimeException("Invalid Parameter Count!");
		}

		try {
			return (WorldFeature) constructor.newInstance(Utils.toArray(Object.class, featureArgs));
		} catch (Throwable e) {
			// Any reflective failure, including an exception thrown by the feature's constructor,
			// is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
	
	public static Class<? extends WorldFeature> getWorldFeature(String name) {
		// Linear scan with case-insensitive matching against the registered names. It returns null
		// when nothing matches.
		for (Map.Entry<String, Class<? extends WorldFeature>> entry : worldFeatures.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		
		return null;
	}

	@Override
	public boolean opRequired(String[] args) {
		return true;
	}

	@Override
	public void sendCommandSyntax(CommandHandler handler, CommandSender sender) {
		sender.sendMessage("/generate <feature> [params...]");
		sender.sendMessage("/generate <list>");
	}

}
