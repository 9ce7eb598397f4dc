/*
 * Unit checks of single rules: button hover bounds, happiness tiers, house level cap and rent, and
 * hiring limits. JUnit makes a new instance for each test, so each test gets a fresh 20 by 20 town
 * of 100 citizens.
 */
package com.Obralin.Game;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class RulesTest {

	Town town = new Town(0, 0, 20, 20);

	@Test
	void buttonHoverExcludesItsEdges() {
		// The button spans x 10 to 40 and y 20 to 60, and hover is false on all four edges.
		Button b = new Button("b", 10, 20, 30, 40);
		assertTrue(b.hover(11, 21));
		assertTrue(b.hover(39, 59));
		assertFalse(b.hover(10, 30));
		assertFalse(b.hover(40, 30));
		assertFalse(b.hover(20, 20));
		assertFalse(b.hover(20, 60));
	}

	@Test
	void happinessTiersFollowFoodCostMoneyAndHome() {
		Npc n = town.citizen.get(0);
		// Each money value is paired with the happiness it must give. A level-3 home then lifts
		// the last value, 180, to 210.
		double[] money = {10, 11, 41, 71, 141, 251, 5001, 12001};
		int[] happy = {25, 50, 75, 105, 125, 150, 155, 180};
		for (int i = 0; i < money.length; i++) {
			n.money = money[i];
			assertEquals(happy[i], n.getHappy(), "money " + money[i]);
		}
		n.home = new House(0, 0);
		n.home.level = 3;
		assertEquals(210, n.getHappy());
	}

	@Test
	void houseUpgradeStopsAtFiveAndRentFollowsLevel() {
		House h = new House(2, 3);
		// Rent is 10 times the level, and upgrades stop at level 5, where rent is 50.
		assertEquals(10, h.rent);
		h.upgrade();
		h.upgrade();
		assertEquals(3, h.level);
		assertEquals(30, h.rent);
		h.upgrade();
		h.upgrade();
		h.upgrade();
		assertEquals(5, h.level);
		assertEquals(50, h.rent);
	}

	@Test
	void hiringStopsAtTheJobCountOrWhenNoOneIsUnemployed() {
		Job a = new Job(town);
		a.numberOfJobs = 30;
		a.Hire();
		assertEquals(30, a.employees.size());
		assertEquals(70, town.unemployed);

		// Job b wants 200 workers, but only 70 citizens are left unemployed, so it hires 70 and
		// unemployed drops to 0.
		Job b = new Job(town);
		b.numberOfJobs = 200;
		b.Hire();
		assertEquals(70, b.employees.size());
		assertEquals(0, town.unemployed);
		assertTrue(b.employees.get(0).employer == b);
	}
}
