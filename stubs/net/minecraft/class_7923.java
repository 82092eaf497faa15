// Stand-in for Minecraft's Registries: the sound registry.
package net.minecraft;

import java.util.Map;

public class class_7923 {
	private static final class_2960 ORB_PICKUP = class_2960.method_12829("minecraft:entity.experience_orb.pickup");
	/**
	 * Only the orb pickup sound is registered, unlike Minecraft's full sound registry.
	 */
	public static final Registry<class_3414> field_41172 = new Registry<>(Map.of(ORB_PICKUP, new class_3414(ORB_PICKUP)));

	public record Registry<T>(Map<class_2960, T> entries) {
		public T method_63535(class_2960 id) {
			return entries.get(id);
		}
	}
}
