/*
 * Drives the mod through the stub launcher: the mod is loaded once with all console output
 * captured, and each test then sets the player's food level and runs one tick per `food` call.
 * Each test checks either the printed action-bar and sound lines or the HUD draw list that the
 * tick returns. The client, player and output buffer are static and shared by every test, so
 * `reset` must restore them before each test runs.
 */
package com.example.eatreminder;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.*;
import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

class EatReminderTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static String loadLog;
	static class_310 client;
	static class_746 player;

	@BeforeAll
	static void load() throws Exception {
		// Standard error is sent into the same buffer, so lines printed on either stream during
		// loading end up in `loadLog`.
		System.setOut(new PrintStream(out, true));
		System.setErr(System.out);
		client = Main.load();
		player = client.field_1724;
		loadLog = out.toString();
	}

	@BeforeEach
	void reset() {
		client.field_1755 = null;
		client.field_1690.field_1842 = false;
		player.mainHand.count = player.offHand.count = 0;
		// Runs one tick at full hunger so each test starts from a non-hungry tick, then clears
		// anything that tick printed.
		food(20);
		out.reset();
	}

	/**
	 * Sets the hunger level, runs exactly one tick and returns that frame's draws as strings.
	 */
	static List<String> food(int level) {
		player.method_7344().foodLevel = level;
		return Main.tick(client).draws;
	}

	static void assertPrinted(String pattern) {
		String printed = out.toString();
		out.reset();
		// The `(?s)` flag lets `.` match newlines, so one pattern can span several printed lines;
		// on failure the message shows what was actually printed.
		assertTrue(printed.matches("(?s)" + pattern), printed);
	}

	@Test
	void loadRunsBothEntrypoints() {
		assertTrue(loadLog.contains("EatReminder initialized."));
		assertFalse(food(5).isEmpty());
	}

	@Test
	void hungerAlertOnEnteringAndDroppingLower() {
		food(6);
		assertPrinted("\\[action bar] Time to eat! Hunger: 6\n.*experience_orb.pickup .* pitch 1.0\n");
		food(6);
		assertPrinted("");
		food(2);
		assertPrinted(".*Hunger: 2\n.*pitch 1.4\n");
		client.field_1755 = new class_437();
		food(1);
		assertPrinted("");
	}

	@Test
	void foodInEitherHandEndsTheWarning() {
		for (class_1799 hand : List.of(player.offHand, player.mainHand)) {
			food(6);
			hand.count = 1;
			hand.components.put(class_9334.field_50075, "bread");
			out.reset();
			assertEquals(List.of(), food(5));
			assertPrinted("");
			hand.count = 0;
		}
	}

	@Test
	void hudBoxFlashesThenStays() {
		assertEquals(List.of("fill 4,4 102,21 #cc000000", "text 'Time to eat (6)' 8,8 #ffffcc33"), food(6));
		// After 60 ticks at level 6 (the first call plus 59 more), the 61st frame draws a dimmer
		// fill: alpha 0x99 instead of 0xcc.
		for (int i = 1; i < 60; i++) food(6);
		assertEquals("fill 4,4 102,21 #99000000", food(6).get(0));
		// The box edge is 4 + 6 × length + 8. "Eat NOW (2)" has 11 characters, giving 4 + 66 + 8 =
		// 78; "Time to eat (6)" has 15, giving 102.
		assertEquals(List.of("fill 4,4 78,21 #cc000000", "text 'Eat NOW (2)' 8,8 #ffff5555"), food(2));
		client.field_1690.field_1842 = true;
		assertEquals(List.of(), food(2));
	}

	@Test
	void hKeyTogglesTheReminder() throws Exception {
		pressH();
		assertPrinted("\\[action bar] EatReminder: Off\n");
		assertEquals(List.of(), food(3));
		assertPrinted("");
		pressH();
		assertPrinted("\\[action bar] EatReminder: On\n");
		assertFalse(food(3).isEmpty());
		assertPrinted(".*Hunger: 3\n.*");
	}

	static void pressH() throws Exception {
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_H);
		robot.keyRelease(KeyEvent.VK_H);
		// Waits up to 100 × 20 ms for the toggle message to be printed. Each pass ticks at full
		// hunger so the key event is polled without raising an alert.
		for (int i = 0; i < 100 && !out.toString().contains("EatReminder: "); i++) {
			Thread.sleep(20);
			food(20);
		}
	}
}
