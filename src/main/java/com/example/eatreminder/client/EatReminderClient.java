/*
 * Watches a food value each client tick and alerts when it is at or below HUNGER_THRESHOLD and
 * neither hand holds an item with a field_50075 component. onClientTick polls the H key through
 * GLFW, updates the static state that both callbacks share, and sends a message plus a sound on
 * the first warning or on any further drop. onHudRender reads that same state on every frame and
 * draws a box in the top-left corner, so it only ever shows what the most recent tick recorded.
 * Both callbacks catch any Throwable and log it instead of letting it escape.
 */
package com.example.eatreminder.client;

import com.example.eatreminder.EatReminder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public class EatReminderClient implements ClientModInitializer {

    // Controls
    private static final int TOGGLE_KEY = GLFW.GLFW_KEY_H;           // H to toggle

    // Settings
    private static final int HUNGER_THRESHOLD = 6;                   // <= 6 hunger shows alerts
    private static final String ALERT_SOUND_ID = "minecraft:entity.experience_orb.pickup";

    // State
    private static boolean enabled = true;
    /**
     * Key state from the previous tick, so a toggle happens only on the press edge and holding H
     * flips the setting once.
     */
    private static boolean toggleWasDown = false;
    /**
     * Ensures glfwSetInputMode runs only on the first tick that has a window handle.
     */
    private static boolean stickyKeysSet = false;

    private static boolean inWarning = false;                        // currently at or below threshold
    /**
     * The value -1 means no reading yet, and both the drop check and the HUD treat it that way.
     */
    private static int lastFood = -1;                                // last tick's hunger value
    private static int hudFlashTicks = 0;                            // timed flash after a warning

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(EatReminderClient::onClientTick);
        HudRenderCallback.EVENT.register(EatReminderClient::onHudRender);
    }

    private static void onClientTick(class_310 client) {
        try {
            if (client == null || client.method_22683() == null) return;

            long handle = client.method_22683().method_4490();

            // Enable sticky keys once
            if (!stickyKeysSet) {
                // With sticky keys on, a press released between two polls still reads as
                // GLFW_PRESS on the next glfwGetKey, so quick taps are not lost.
                GLFW.glfwSetInputMode(handle, GLFW.GLFW_STICKY_KEYS, GLFW.GLFW_TRUE);
                stickyKeysSet = true;
            }

            // Toggle with H only when no GUI is open
            if (client.field_1755 == null) {
                boolean down = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
                if (down && !toggleWasDown) {
                    enabled = !enabled;
                    if (client.field_1724 != null) {
                        class_2561 msg = class_2561.method_43470("EatReminder: ").method_10852(
                                enabled ? class_2561.method_43470("On").method_27692(class_124.field_1060)
                                        : class_2561.method_43470("Off").method_27692(class_124.field_1061)
                        );
                        client.field_1724.method_7353(msg, true);
                    }
                    // Clearing state on disable means re-enabling starts fresh and announces the
                    // first warning again.
                    if (!enabled) {
                        inWarning = false;
                        lastFood = -1;
                        hudFlashTicks = 0;
                    }
                }
                toggleWasDown = down;
            } else {
                // If H is still held when field_1755 becomes null again, the next tick sees a
                // fresh press and toggles.
                toggleWasDown = false;
            }

            // Animate HUD flash
            if (hudFlashTicks > 0) hudFlashTicks--;

            if (!enabled) return;

            class_746 player = client.field_1724;
            if (player == null) return;

            int food = player.method_7344().method_7586();
            boolean hasFood = isHoldingFood(player);

            // If at or below threshold and not holding food, show alert and sound
            if (food <= HUNGER_THRESHOLD && !hasFood) {
                // For example, food 6 announces once, a second 6 stays quiet, and 5 announces
                // again because it went lower.
                boolean firstWarn = !inWarning;
                boolean wentLower = (lastFood >= 0 && food < lastFood);

                // inWarning is still set below even when this is skipped, so a warning that starts
                // while field_1755 is set is not announced later.
                if ((firstWarn || wentLower) && client.field_1755 == null) {
                    class_2561 msg = class_2561.method_43470("Time to eat! ")
                            .method_27692(class_124.field_1065)
                            .method_10852(class_2561.method_43470("Hunger: " + food).method_27692(class_124.field_1054));
                    player.method_7353(msg, true);
                    // The pitch rises from 1.0 to 1.4 once food is 2 or less.
                    playAlertSound(client, food <= 2 ? 1.4f : 1.0f);
                    hudFlashTicks = 60; // 3 seconds
                }
                inWarning = true;
            } else {
                // Holding food or enough hunger cancels warning and HUD until hunger drops again
                inWarning = false;
            }

            // lastFood is stored on every enabled tick, including when food is above the
            // threshold, so the drop check always compares consecutive ticks.
            lastFood = food;

        } catch (Throwable t) {
            EatReminder.LOGGER.error("EatReminder tick failed", t);
        }
    }

    private static boolean isHoldingFood(class_746 player) {
        return hasFoodComponent(player.method_6047()) || hasFoodComponent(player.method_6079());
    }

    private static boolean hasFoodComponent(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        // An item counts as food whenever its lookup for field_50075 is non-null.
        return stack.method_58694(class_9334.field_50075) != null;
    }

    private static void playAlertSound(class_310 client, float pitch) {
        try {
            if (client.field_1687 == null || client.field_1724 == null) return;

            class_2960 id = class_2960.method_12829(ALERT_SOUND_ID);
            if (id == null) return;

            @SuppressWarnings("deprecation")
            class_3414 ev = class_7923.field_41172.method_63535(id);
            if (ev == null) return;

            double x = client.field_1724.method_23317();
            double y = client.field_1724.method_23318();
            double z = client.field_1724.method_23321();

            // The sound plays at the player's position with volume 0.8 and the chosen pitch.
            client.field_1687.method_8486(x, y, z, ev, class_3419.field_15250, 0.8f, pitch, false);
        } catch (Throwable t) {
            EatReminder.LOGGER.warn("EatReminder sound failed", t);
        }
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        try {
            if (!enabled) return;

            class_310 client = class_310.method_1551();
            if (client == null || client.field_1724 == null || client.field_1687 == null) return;
            // The box stays hidden while field_1842 is true.
            if (client.field_1690 != null && client.field_1690.field_1842) return;
            if (client.field_1755 != null) return;
            if (!inWarning) return;

            int food = lastFood;
            // The box uses the last value the tick stored rather than reading the player again.
            if (food < 0 || food > HUNGER_THRESHOLD) return;

            int color = (food <= 2) ? 0xFFFF5555 : 0xFFFFCC33;
            String text = (food <= 2) ? ("Eat NOW (" + food + ")") : ("Time to eat (" + food + ")");

            int pad = 4;
            // The width is the measured text width plus 8, so text measuring 60 gives a box 68
            // wide.
            int w = client.field_1772.method_1727(text) + pad * 2;
            // The height is a fixed 9 plus 8 of padding, which gives 17.
            int h = 9 + pad * 2;
            int x = 4;
            int y = 4;

            // Counter values 48–53 divide to 8 (even, 0xCC) and 54–59 divide to 9 (odd, 0x99), so
            // the alpha switches every 6 ticks until the counter reaches 0 and stays at 0x99.
            int bgAlpha = (hudFlashTicks > 0 && ((hudFlashTicks / 6) % 2 == 0)) ? 0xCC : 0x99;
            // Only the alpha byte is set, so the background is black with partial transparency.
            int bg = (bgAlpha << 24);

            context.method_25294(x, y, x + w, y + h, bg);
            context.method_27535(client.field_1772, class_2561.method_43470(text), x + pad, y + pad, color);
        } catch (Throwable t) {
            EatReminder.LOGGER.error("EatReminder HUD render failed", t);
        }
    }
}
