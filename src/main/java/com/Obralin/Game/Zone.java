/*
 * A town grid cell holding its type, its position and one House or Job, where making another
 * replaces the old one.
 */
package com.Obralin.Game;

public class Zone {
	//types
	//0 nothing
	//1 house zone
	//2 work zone
	
	int type=0;
	
	House house;
	Job job;
	
	int xpos;
	int ypos;
	
	public Zone(int type, int x, int y){
		this.type=type;
		this.xpos=x;
		this.ypos=y;
		
	}
	
	void makeHouse(Npc n){
		house= new House(n, xpos, ypos);
	}
	
	void makeJob(Town t){
		job=new Job(t);
	}
	
}
