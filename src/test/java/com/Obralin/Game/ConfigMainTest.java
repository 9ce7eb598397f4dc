/*
 * Checks that ConfigMain reads data/config.txt with keys in any case, writes settings that a fresh
 * ConfigMain reads back, keeps its defaults when the file is absent, and turns a click on a listed
 * resolution button into width and height. Every test begins with no config file. Within a test,
 * the order of load, edit and save calls decides what the next load sees.
 */
package com.Obralin.Game;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/** Runs in the test working folder under target/, which has its own data/config.txt. */
public class ConfigMainTest {

	File file = new File("data/config.txt");

	/**
	 * The folder is made first so that the save in savedSettingsLoadBack has somewhere to write,
	 * and the file is deleted so that no test sees another test's settings.
	 */
	@BeforeEach
	void clean() {
		new File("data").mkdirs();
		file.delete();
	}

	@Test
	void loadReadsKeysInAnyCaseAndSkipsOtherTokens() throws IOException {
		// Tokens that are not keys, such as "#" and "junk", are skipped. The asserts below show
		// that keys are matched whatever their case.
		Files.writeString(file.toPath(), "# WIDTH: 1024 junk Height: 768\nVSYNC: true showfps: true FullScreen: true Configured: true");
		ConfigMain c = new ConfigMain();
		c.loadConfigFile();
		assertEquals(1024, c.resWidth);
		assertEquals(768, c.resHeight);
		assertTrue(c.vsync && c.showFps && c.fullscreen && c.hasConfig);
	}

	@Test
	void savedSettingsLoadBack() {
		ConfigMain a = new ConfigMain();
		a.loadConfigFile();
		a.resWidth = 1280;
		a.resHeight = 720;
		a.fullscreen = true;
		a.showFps = true;
		a.saveConfigFile();

		ConfigMain b = new ConfigMain();
		b.loadConfigFile();
		assertEquals(1280, b.resWidth);
		assertEquals(720, b.resHeight);
		assertTrue(b.fullscreen && b.showFps);
		// Instance a loaded no file, so vsync and hasConfig kept their false defaults and were
		// saved that way.
		assertFalse(b.vsync || b.hasConfig);
	}

	@Test
	void missingFileLeavesTheDefaults() {
		ConfigMain c = new ConfigMain();
		c.loadConfigFile();
		assertEquals(0, c.resWidth);
		assertFalse(c.fullscreen);
	}

	@Test
	void pickingAListedResolutionSetsIt() {
		ConfigMain c = new ConfigMain();
		c.reso = new ButtonList(new ArrayList<Resolution>(List.of(new Resolution(800, 600), new Resolution(1024, 768))), 350, 20, 100, 20);
		assertEquals("1024 768", c.reso.buttons.get(1).name);
		// The second button starts one 20-pixel row below the list's top at 20, so its y1 is 40.
		assertEquals(40, c.reso.buttons.get(1).y1);
		// This Input reports mouse button 0 (the left button in Slick) as pressed and every other
		// button as not.
		c.input = new Input(600) {
			public boolean isMousePressed(int button) {
				return button == 0;
			}
		};
		c.mouseX = 400;
		// A y of 45 falls in the second button's row, which starts at 40, so pickRes takes 1024 by
		// 768.
		c.mouseY = 45;
		c.pickRes();
		assertEquals(1024, c.resWidth);
		assertEquals(768, c.resHeight);
	}
}
