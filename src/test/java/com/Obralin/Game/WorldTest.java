/*
 * Checks town founding, world generation and one menu update. Founding must give 100 unemployed
 * citizens, a wealth equal to their summed money, 12 type-3 zones in one block, and a road grid
 * one wider than the zone grid. Generation is run on 200 fresh worlds, each checked for water on
 * the edge ring, land on the centre 6 by 6, and no lone water lot between two land lots along
 * rings 1 and 8. The update test mocks GameContainer with Mockito.
 */
package com.Obralin.Game;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Input;

public class WorldTest {

	@Test
	void foundingPutsATownOnTheLot() {
		World w = new World(10, 10);
		w.createTown(4, 6, 20, 20);
		Town t = w.lots[4][6].town;

		assertEquals(100, t.citizen.size());
		assertEquals(100, t.population);
		assertEquals(100, t.unemployed);
		assertEquals(0, t.employed);
		double wealth = 0;
		for (Npc n : t.citizen) {
			wealth += n.money;
		}
		// Town wealth equals the citizens' money summed and cut to an int.
		assertEquals((int) wealth, t.wealth);
		int zones = 0;
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 20; j++) {
				if (t.zones[i][j] != null) {
					zones++;
					assertEquals(3, t.zones[i][j].type);
					// The zones must lie in rows 10 to 13 and columns 10 to 12, a 4 by 3 block of
					// 12.
					assertTrue(i >= 10 && i <= 13 && j >= 10 && j <= 12);
				}
			}
		}
		assertEquals(12, zones);
		// The road grid is 21 by 21, one more than the zones each way, and its far corner is not a
		// road.
		assertEquals(21, t.road.length);
		assertEquals(21, t.road[0].length);
		assertFalse(t.road[20][20].isRoad);
	}

	@Test
	void generationKeepsWaterOutsideAndLandInsideAndFillsRingGaps() {
		for (int n = 0; n < 200; n++) {
			World w = new World(10, 10);
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 10; j++) {
					boolean outer = i == 0 || j == 0 || i == 9 || j == 9;
					boolean inner = i >= 2 && i <= 7 && j >= 2 && j <= 7;
					if (outer) assertFalse(w.lots[i][j].land);
					if (inner) assertTrue(w.lots[i][j].land);
				}
			}
			// k runs from 2 to 7, so k-1 and k+1 stay within lots 1 to 8 of each ring.
			for (int k = 2; k <= 7; k++) {
				assertFalse(gap(w.lots[1][k - 1], w.lots[1][k], w.lots[1][k + 1]));
				assertFalse(gap(w.lots[8][k - 1], w.lots[8][k], w.lots[8][k + 1]));
				assertFalse(gap(w.lots[k - 1][1], w.lots[k][1], w.lots[k + 1][1]));
				assertFalse(gap(w.lots[k - 1][8], w.lots[k][8], w.lots[k + 1][8]));
			}
		}
	}

	/**
	 * Returns true when b is water with land on both sides.
	 */
	static boolean gap(worldLot a, worldLot b, worldLot c) {
		return a.land && !b.land && c.land;
	}

	@Test
	void numpadMinusStopsAtTheNormalSize() throws Exception {
		Main m = new Main();
		m.scale = 1;
		m.mainM_new = new Button("New Game", 400, 100);
		m.mainM_continue = new Button("Continue", 400, 150);
		m.mainM_quit = new Button("Quit", 400, 200);
		GameContainer c = mock(GameContainer.class);
		// The Input reports only numpad minus as pressed and the mouse at (0,0), so the 16 ms
		// update sees just that key.
		when(c.getInput()).thenReturn(new Input(600) {
			public boolean isKeyPressed(int key) {
				return key == Input.KEY_SUBTRACT;
			}

			public int getMouseX() {
				return 0;
			}

			public int getMouseY() {
				return 0;
			}
		});
		m.update(c, 16);
		// Scale must stay at 1 and not go below it.
		assertEquals(1, m.scale);
	}
}
