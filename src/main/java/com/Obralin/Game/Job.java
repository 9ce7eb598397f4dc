/*
 * An employer in a town that hires unemployed citizens up to 25, adds work hours to each of them,
 * and pays those hours out at its wage.
 */
package com.Obralin.Game;

import java.util.ArrayList;

public class Job {

	int type;
	Town location;
	 
	double wage;
	double money;
	
	ArrayList<Npc> employees;
	
	int numberOfJobs;
	
	public Job( Town l){
		this.location=l;
		employees = new ArrayList<Npc>();
		this.wage=10;
		
		this.numberOfJobs=25;
		
		this.type=(int) (Math.random()*2);
	}
	
	void Hire(){
		// Each pass hires the first unemployed citizen and calls updatePop, which lowers
		// unemployed. The loop ends at 25 employees or when no one is left unemployed.
		while(employees.size()<numberOfJobs&&(location.unemployed!=0)){
			for(int i=0;i<location.citizen.size();i++){
				if(!location.citizen.get(i).isEmployed()){
					employees.add(location.citizen.get(i));
					location.citizen.get(i).hire(this);
					this.location.updatePop();
					break;
				}
			}
		}
	}
	
	void work(){
		for(int i=0;i<employees.size();i++){
			employees.get(i).work();
		}
	}
	
	void pay(){
		for(int i=0;i<employees.size();i++){
			employees.get(i).pay();
		}
		
	}
}
