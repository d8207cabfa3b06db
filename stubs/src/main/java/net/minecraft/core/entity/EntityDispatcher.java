/*
 * Stand-in for the host game's entity registry: each entity kind by its key.
 */
package net.minecraft.core.entity;

import java.util.Map;

import net.minecraft.core.entity.animal.EntityCow;
import net.minecraft.core.entity.animal.EntityPig;

public class EntityDispatcher {

	public static final Map<String, Class<? extends Entity>> keyToClassMap = Map.of("Pig", EntityPig.class, "Cow", EntityCow.class);
}
