/*
 * Runs one economy tick, hire then cost then build, on a 20 by 20 town founded at lot (5,5) of a
 * 10 by 10 world. Each citizen's money is zeroed first, so every amount in the asserts comes from
 * the tick itself. The checks cover hiring and wages, the per-tick charge, rent, and house
 * building and upgrades.
 */
package com.Obralin.Game;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class EconomyTest {

	Main main = new Main();
	Town town;

	EconomyTest() {
		main.earth = new World(10, 10);
		main.earth.createTown(5, 5, 20, 20);
		town = main.earth.lots[5][5].town;
		for (Npc n : town.citizen) {
			n.money = 0;
		}
	}

	void tick() {
		main.hire();
		main.cost();
		main.build();
	}

	@Test
	void oneTickHiresPaysChargesAndBuilds() {
		town.createJob();
		town.zones[0][0] = new Zone(2, 0, 0);
		town.zones[1][0] = new Zone(1, 1, 0);
		Npc buyer = town.citizen.get(99);
		buyer.money = 3000;

		tick();

		// The job from createJob takes the first 25 citizens. Citizen 0 earns 80 and pays the
		// charge of 10, while citizen 50 stays jobless and ends at -10.
		assertEquals(25, town.employed);
		assertEquals(75, town.unemployed);
		assertEquals(80 - 10, town.citizen.get(0).money);
		assertEquals(-10, town.citizen.get(50).money);
		assertEquals(2, town.employers.size());
		assertNotNull(town.zones[0][0].job);
		assertSame(town.zones[1][0].house, buyer.home);
		assertEquals(1, buyer.home.level);
		// The buyer pays the charge of 10 plus 2000 for the house on the free type-1 zone.
		assertEquals(3000 - 10 - 2000, buyer.money);
	}

	@Test
	void housedCitizensUpgradeUpToLevelFiveAndPayRent() {
		town.zones[1][0] = new Zone(1, 1, 0);
		Npc owner = town.citizen.get(0);
		town.zones[1][0].makeHouse(owner);
		owner.home.level = 4;
		owner.money = 10000;

		tick();
		assertEquals(5, owner.home.level);
		// The first tick costs the charge of 10, rent of 10 and 2000 for the upgrade to 5. The
		// second tick costs 10 plus the new rent of 50, and there is no upgrade past 5.
		assertEquals(10000 - 10 - 10 - 2000, owner.money);
		tick();
		assertEquals(5, owner.home.level);
		assertEquals(10000 - 10 - 10 - 2000 - 10 - 50, owner.money);
		assertEquals(0, town.getNumberHouseZones());
	}

	@Test
	void noHouseWithoutAFreeHouseZone() {
		Npc saver = town.citizen.get(0);
		saver.money = 5000;
		tick();
		// With no type-1 zone in the town, the saver only pays the charge of 10 and stays
		// homeless.
		assertNull(saver.home);
		assertEquals(5000 - 10, saver.money);
	}
}
