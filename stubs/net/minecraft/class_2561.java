// Stand-in for Minecraft's Text.
package net.minecraft;

public record class_2561(String text) {
	public static class_2561 method_43470(String text) {
		return new class_2561(text);
	}

	public class_2561 method_10852(class_2561 sibling) {
		return new class_2561(text + sibling.text);
	}

	/**
	 * The formatting argument is ignored in this stub, unlike Minecraft, which applies it to the
	 * text's style.
	 */
	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	@Override
	public String toString() {
		return text;
	}
}
