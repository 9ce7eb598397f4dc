package com.Obralin.Game;

public class worldLot {

	/**
	 * Stays null unless World.createTown put a town here.
	 */
	Town town;
	boolean land; //whether this lot is land
	
	public worldLot(boolean land){
		this.land=land;
	}
	
}
