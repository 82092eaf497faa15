/*
 * Logs one info message at mod initialization and holds the shared mod ID and logger that the
 * client code also uses.
 */
package com.example.eatreminder;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EatReminder implements ModInitializer {
	public static final String MOD_ID = "eatreminder";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("EatReminder initialized.");
	}
}
