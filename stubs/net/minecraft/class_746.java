// Stand-in for Minecraft's ClientPlayerEntity: prints its action bar.
package net.minecraft;

public class class_746 {
	public final class_1702 hungerManager = new class_1702();
	public final class_1799 mainHand = new class_1799();
	public final class_1799 offHand = new class_1799();
	public double x, y, z;

	public class_1702 method_7344() {
		return hungerManager;
	}

	/**
	 * The overlay flag is ignored here, so every message prints as an action-bar line, while
	 * Minecraft shows it in chat when the flag is false.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[action bar] " + message);
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}
}
