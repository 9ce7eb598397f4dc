package com.Obralin.Game;

/**
 * Builds a grid of lots where the outer ring is always water, the next ring is random and the
 * inner lots are land; towns are placed on lots.
 */
public class World {

	worldLot[][] lots;
	
	int population;
	
	public World(int x, int y){
		lots = new worldLot[x][y];
		
		//first pass
		for(int i=0;i<x;i++){
			for(int j=0;j<y;j++){
				if(i==0||i==x-1||j==0||j==y-1){
					lots[i][j]=new worldLot(false);
				}else{
					if(i==1||i==x-2||j==1||j==y-2){
						// A value above 4 out of 10 makes water, so 60% of second-ring lots start
						// as water.
						if((Math.random()*10)>4)
							lots[i][j]=new worldLot(false);
						else
							lots[i][j]=new worldLot(true);
					}else{
						lots[i][j]=new worldLot(true);
					}
				}	
			}
		}
		// Turns a single water lot on the second ring into land when the lots on both sides of it
		// along that ring are land.
		for(int i=1;i<y-1;i++){
			if(!lots[1][i].land&&lots[1][i-1].land&&lots[1][i+1].land){
				lots[1][i].land=true;
			}
			if(!lots[x-2][i].land&&lots[x-2][i-1].land&&lots[x-2][i+1].land){
				lots[x-2][i].land=true;
			}
		}
		for(int i=1;i<x-1;i++){
			if(!lots[i][1].land&&lots[i-1][1].land&&lots[i+1][1].land){
				lots[i][1].land=true;
			}
			if(!lots[i][y-2].land&&lots[i-1][y-2].land&&lots[i+1][y-2].land){
				lots[i][y-2].land=true;
			}
		}
	}
	
	void createTown(int x, int y, int sizeX, int sizeY){
		this.lots[x][y].town=new Town(x, y, sizeX, sizeY);
	}
}
