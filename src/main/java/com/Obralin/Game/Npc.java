/*
 * A town resident with money, an optional job and home, and a pixel position on the town map. Job
 * calls work and then pay to turn 8-hour shifts into money. costOflife charges rent and food,
 * calcHappy scores finances, housing and company, and move takes an occasional random one-pixel
 * step.
 */
package com.Obralin.Game;

public class Npc {
	
	String name;
	char gender;
	int age;
	
	boolean employed;
	Job employer=null;
	
	double money;
	
	int happyness;
	
	int hours = 0;
	int totalHours=0;
	
	Town location;
	House home;
	
	int look;
	
	int posx;
	int posy;
	int lastMove=0;
	
	public Npc(Town l){
		this.location=l;
		this.gender='F';
		this.name="Jane Smith";
		this.gender='M';
		name="john Smith";
		
		this.look=(int) (Math.random()*4);
		
		// This reads l.zones, so the town's zone grid must exist first; a 20-column town gives
		// posx from 0 to 631.
		this.posx=(int) ( Math.random()*((32*l.zones.length)-8));
		this.posy=(int) ( Math.random()*((32*l.zones[0].length)-16));
		
		this.age=(int) (Math.random()*101); //0-100
		this.money=(int) (Math.random()*1000);//0-1000
		
		employed=false; //unemployed
		this.home=null; //home less
		
	}
	
	boolean isEmployed(){
		return employed;
	}
	
	void hire(Job j){
		employed=true;
		this.employer=j;
	}
	
	void costOflife(){
		if(this.home!=null){
			this.money-=this.home.rent;
		}
		this.money-=this.location.foodCost;
	}
	
	void pay(){
		// employer must already be set by hire. For example, 24 hours at a wage of 10 adds 240.
		this.money+=hours*this.employer.wage;
		this.hours=0;
	}
	
	void work(){
		this.hours+=8;
		this.totalHours+=8;
	}
	
	void calcHappy(){
		this.happyness=0;
		//easy stuff
		if(this.money>location.foodCost){
			if(this.money>location.foodCost*14){
				this.happyness+=100;
			}else if(this.money>location.foodCost*7){
				this.happyness+=80;
			}else if(this.money>location.foodCost*4){
				this.happyness+=50;
			}else{
				this.happyness+=25;
			}
		}
		if(this.home!=null){
			this.happyness+=10*this.home.level;
		}
		
		if(this.money>12000){
			this.happyness+=25;
		}
		
		if(this.location.citizen.size()>1){
			this.happyness+=25;
		}
		if(this.money>250){
			this.happyness+=25;
		}
		if(this.money>5000){
			this.happyness+=5;
		}
	}
	
	int getHappy(){
		this.calcHappy();
		return happyness;
	}

	boolean buildHouseMaybe() {
		// Money must be strictly above 2000, and the 2000 is deducted whenever this returns true:
		// for a homeless Npc, or for one whose home is still below level 5.
		if(this.home==null&&this.money>2000){
			this.money-=2000;
			return true;
		}else if(this.home!=null&&this.money>2000&&this.home.level<5){
			this.money-=2000;
			return true;
		}else{
			return false;
		}
	}

	boolean canAffordHouse() {
		if(this.money>2000){
			return true;
		}else{
			return false;
		}
		
	}

	void buyHouse() {
		this.money-=2000;
		
	}

	void move() {
		// Only one call in five moves at all. The 0-5 roll then gives the last direction three
		// values (its own plus 4 and 5), so it repeats half the time. Directions are 0 x-1, 1 x+1,
		// 2 y-1 and 3 y+1, kept within 0-760 and 0-560; a blocked step leaves lastMove as it was.
		if(((int)(Math.random()*5))==1){
		if(lastMove==0){
			int temp=(int) (Math.random()*6);
			if((temp==4||temp==5||temp==0)&&this.posx>0){
				this.posx--;
				this.lastMove=0;
			}
			if(temp==1&&this.posx<760){
				this.posx++;
				this.lastMove=1;
			}
			if(temp==2&&this.posy>0){
				this.posy--;
				this.lastMove=2;
			}
			if(temp==3&&this.posy<560){
				this.posy++;
				this.lastMove=3;
			}
		}else if(lastMove==1){
			int temp=(int) (Math.random()*6);
			if(temp==0&&this.posx>0){
				this.posx--;
				this.lastMove=0;
			}
			if((temp==4||temp==5||temp==1)&&this.posx<760){
				this.posx++;
				this.lastMove=1;
			}
			if(temp==2&&this.posy>0){
				this.posy--;
				this.lastMove=2;
			}
			if(temp==3&&this.posy<560){
				this.posy++;
				this.lastMove=3;
			}
		}else if(lastMove==2){
			int temp=(int) (Math.random()*6);
			if(temp==0&&this.posx>0){
				this.posx--;
				this.lastMove=0;
			}
			if(temp==1&&this.posx<760){
				this.posx++;
				this.lastMove=1;
			}
			if((temp==4||temp==5||temp==2)&&this.posy>0){
				this.posy--;
				this.lastMove=2;
			}
			if(temp==3&&this.posy<560){
				this.posy++;
				this.lastMove=3;
			}
		}else if(lastMove==3){
			int temp=(int) (Math.random()*6);
			if(temp==0&&this.posx>0){
				this.posx--;
				this.lastMove=0;
			}
			if(temp==1&&this.posx<760){
				this.posx++;
				this.lastMove=1;
			}
			if(temp==2&&this.posy>0){
				this.posy--;
				this.lastMove=2;
			}
			if((temp==4||temp==5||temp==3)&&this.posy<560){
				this.posy++;
				this.lastMove=3;
			}
		}
		}
	}
}
