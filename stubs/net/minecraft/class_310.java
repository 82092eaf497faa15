// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	private final class_1041 window = new class_1041();
	public class_437 field_1755;
	/**
	 * The player and world exist as soon as the client is built, unlike Minecraft, where both are
	 * null until a world is joined.
	 */
	public class_746 field_1724 = new class_746();
	public class_638 field_1687 = new class_638();
	public class_315 field_1690 = new class_315();
	public class_327 field_1772 = new class_327();

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}
}
