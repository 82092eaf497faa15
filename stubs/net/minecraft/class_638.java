// Stand-in for Minecraft's ClientWorld: prints the sounds it would play.
package net.minecraft;

public class class_638 {
	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
		System.out.println("[sound] " + sound.id() + " at " + x + " " + y + " " + z + " volume " + volume + " pitch " + pitch);
	}
}
