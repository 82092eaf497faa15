// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	public int count;
	public final Map<Object, Object> components = new HashMap<>();

	/**
	 * Emptiness depends on the count alone here; Minecraft also treats a stack of air as empty.
	 */
	public boolean method_7960() {
		return count <= 0;
	}

	public Object method_58694(Object type) {
		return components.get(type);
	}
}
