/*
 * A dwelling with a level from 1 to 5 that charges rent of 10 per level.
 */
package com.Obralin.Game;

import java.util.ArrayList;

public class House {

	ArrayList<Npc> residents; 
	Town location;
	
	int capacity;
	double rent;
	
	int level;
	
	int xPos;
	int yPos;
	
	public House(int x, int y){
		xPos=x;
		yPos=y;
		
		this.capacity=2;
		level=1;
		rent=10*level;
		
		residents = new ArrayList<Npc>();
	}
	
	public House( Npc n,  int x, int y ){
		this.capacity=2;
		
		xPos=x;
		yPos=y;
		this.level=1;
		this.rent=10*level;
		
		this.residents=new ArrayList<Npc>();
		this.residents.add(n);
		n.home=this;
	}
	
	void upgrade(){
		System.out.println("upgrade");
		// Level caps at 5, so rent tops out at 50, and the message still prints when the level is
		// already capped.
		if(this.level<5){
			this.level++;
		}
		this.rent=10*this.level;
	}
}
