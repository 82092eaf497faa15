// Stand-in for Minecraft launched by Fabric Loader: loads the mod and runs it.
package net.minecraft.client.main;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public class Main {
	public static class_310 load() throws Exception {
		String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (String kind : List.of("main", "client")) {
			// Only the first class listed for each entrypoint kind is loaded, whereas Fabric
			// Loader runs every listed entrypoint.
			String name = json.split("\"" + kind + "\"\\s*:\\s*\\[\\s*\"")[1].split("\"")[0];
			Object entrypoint = Class.forName(name).getConstructor().newInstance();
			if (entrypoint instanceof ModInitializer mod) mod.onInitialize();
			else ((ClientModInitializer) entrypoint).onInitializeClient();
		}
		return new class_310();
	}

	public static class_332 tick(class_310 client) {
		GLFW.glfwPollEvents();
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
		class_332 frame = new class_332();
		HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(frame, new class_9779()));
		return frame;
	}

	public static void main(String[] args) throws Exception {
		class_310 client = load();
		List<String> shown = List.of();
		for (int tick = 0; tick < 220; tick++) {
			client.field_1724.method_7344().foodLevel = 10 - tick / 20;
			List<String> draws = tick(client).draws;
			if (!draws.equals(shown)) System.out.println("[hud] " + String.join(" | ", draws));
			shown = draws;
			Thread.sleep(50);
		}
	}
}
