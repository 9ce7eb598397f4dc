/*
 * A town on a grid of zones. The constructor fills a 4 by 3 central block, builds a road grid one
 * larger each way, adds 100 citizens and then calls updatePop. Houses and jobs go on free zones of
 * type 1 or 2 picked at random, and cells left null are skipped. population, wealth, employed and
 * unemployed are snapshots that only updatePop refreshes, so code that changes citizens or
 * employment must call it.
 */
package com.Obralin.Game;

import java.util.ArrayList;

public class Town {
	
	
	//basic game stats
	int population;
	int wealth;
	int unemployed;
	int employed;
	
	ArrayList<Job> employers;
	ArrayList<Npc> citizen;
	
	String name;
	
	double foodCost;
	
	int xPos;
	int yPos;
	
	int tSquareX;
	int tSquareY;
	
	Zone[][] zones;
	
	RoadNode[][] road;

	public Town(int xPos, int yPos, int sizeX, int sizeY){
		this.xPos=xPos;
		this.yPos=yPos;
		
		this.unemployed=0; //inited later by updatePop
		this.employed=0;
		
		this.citizen=new ArrayList<Npc>();
		this.employers=new ArrayList<Job>();
		
		this.name="town "+(int) (Math.random()*100000);
		
		this.zones= new Zone[sizeX][sizeY];
		
		//special 4 by 3 zones in the center of town
		this.tSquareX=sizeX/2;
		this.tSquareY=sizeY/2;
		
		// The block spans tSquareX..tSquareX+3 and tSquareY..tSquareY+2, so sizeX must be at least
		// 7 and sizeY at least 5, or the array index overflows; sizeX 6 gives 3+3=6.
		zones[tSquareX][tSquareY]=new Zone(3,tSquareX,tSquareY);
		zones[tSquareX+1][tSquareY]=new Zone(3,tSquareX+1,tSquareY);
		zones[tSquareX+2][tSquareY]=new Zone(3,tSquareX+2,tSquareY);
		zones[tSquareX+3][tSquareY]=new Zone(3,tSquareX+3,tSquareY);
		
		zones[tSquareX][tSquareY+1]=new Zone(3,tSquareX,tSquareY+1);
		zones[tSquareX+1][tSquareY+1]=new Zone(3,tSquareX+1,tSquareY+1);
		zones[tSquareX+2][tSquareY+1]=new Zone(3,tSquareX+2,tSquareY+1);
		zones[tSquareX+3][tSquareY+1]=new Zone(3,tSquareX+3,tSquareY+1);
		
		zones[tSquareX][tSquareY+2]=new Zone(3,tSquareX,tSquareY+2);
		zones[tSquareX+1][tSquareY+2]=new Zone(3,tSquareX+1,tSquareY+2);
		zones[tSquareX+2][tSquareY+2]=new Zone(3,tSquareX+2,tSquareY+2);
		zones[tSquareX+3][tSquareY+2]=new Zone(3,tSquareX+3,tSquareY+2);
		
		road= new RoadNode[sizeX+1][sizeY+1];
		this.initRoads();
		
		foodCost=10;
		
		
		//create people
		for(int i=0;i<100;i++){
			// zones is assigned earlier because each new Npc reads its dimensions to pick a start
			// position.
			citizen.add(new Npc(this));
		}
		this.updatePop();
	}
	
	void createJob(){
		employers.add(new Job(this));
	}
	
	void initRoads(){
		for(int i=0;i<road.length;i++){
			for(int j=0;j<road[0].length;j++){
				road[i][j]=new RoadNode();
			}
		}
	}
	
	void updatePop(){
		this.wealth=0;
		employed=0;
		unemployed=0;

		this.population=this.citizen.size();
		
		for(int i=0;i<citizen.size();i++){
			if(citizen.get(i).employed){
				employed++;
			}else{
				unemployed++;
			}
			// wealth is an int, so the compound += truncates at each step: 0 + 12.7 stores 12.
			this.wealth+=citizen.get(i).money;

		}
	}
	
	int getNumberHouseZones(){
		int count =0;
		for(int i=0;i<zones.length;i++){
			for(int j=0;j<zones[0].length;j++){
				if(zones[i][j]!=null&&zones[i][j].type==1&&zones[i][j].house==null){
					count++;
				}
			}
		
		}
		return count;
	}
	
	int getNumberJobZones(){
		int count =0;
		for(int i=0;i<zones.length;i++){
			for(int j=0;j<zones[0].length;j++){
				if(zones[i][j]!=null&&zones[i][j].type==2&&zones[i][j].job==null){
					count++;
				}
			}
		
		}
		return count;
	}
	
	Zone getAvailableHouseZone(){
		
		ArrayList<Integer> xs = new ArrayList<Integer>();
		ArrayList<Integer> ys = new ArrayList<Integer>();

		
		for(int i=0;i<zones.length;i++){
			for(int j=0;j<zones[0].length;j++){
				if(zones[i][j]!=null&&zones[i][j].type==1&&zones[i][j].house==null){
					xs.add(i);
					ys.add(j);
				}
			}
		
		}
		// With no matching zone, xs is empty and get(0) throws, so callers check the matching
		// count first, as buildHouse and buildJob do.
		int pick=(int)(Math.random()*xs.size());
		
		return zones[xs.get(pick)][ys.get(pick)];
	}
	
	Zone getAvailableJobZone(){
		
		ArrayList<Integer> xs = new ArrayList<Integer>();
		ArrayList<Integer> ys = new ArrayList<Integer>();

		
		for(int i=0;i<zones.length;i++){
			for(int j=0;j<zones[0].length;j++){
				if(zones[i][j]!=null&&zones[i][j].type==2&&zones[i][j].job==null){
					xs.add(i);
					ys.add(j);
				}
			}
		
		}
		int pick=(int)(Math.random()*xs.size());
		
		return zones[xs.get(pick)][ys.get(pick)];
	}
	
	void buildHouse(Npc n){
		if(this.getNumberHouseZones()!=0){
			this.getAvailableHouseZone().makeHouse(n);
			// makeHouse links n to the new House, and buyHouse then takes 2000 whatever n holds.
			n.buyHouse();
		}
	}
	
	void buildJob(){
		if(this.getNumberJobZones()!=0){
			employers.add(new Job(this));
			this.getAvailableJobZone().makeJob(this);
		}
	}
}
