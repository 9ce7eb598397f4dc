/*
 * A road grid point holding a road flag and four direction flags, all false when made.
 */
package com.Obralin.Game;

public class RoadNode {

	boolean isRoad=false;
	
	boolean north;
	boolean south;
	boolean east;
	boolean west;
	
	public RoadNode(){
		
	}
}
