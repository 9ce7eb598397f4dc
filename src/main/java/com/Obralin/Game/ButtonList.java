/*
 * Builds one labelled Button per resolution, stacks them downward in a single column and draws
 * them together.
 */
package com.Obralin.Game;

import java.util.ArrayList;

import org.newdawn.slick.Graphics;

public class ButtonList {
	
	int x;
	int y;

	int width;
	int height;
	
	ArrayList<Resolution> resolutions;
	ArrayList<Button> buttons = new ArrayList<Button>();
	
	public ButtonList( ArrayList<Resolution> resolutions, int x, int y, int width, int height){
		this.x=x;
		this.y=y;
		
		this.width=width;
		this.height=height;
		
		this.resolutions=resolutions;
		
		makeButtons();
	}
	
	void makeButtons(){
		for(int i=0;i<resolutions.size();i++){
			// Each row starts one height below the previous, so y=100 with height=30 puts the
			// third button at y=160.
			this.buttons.add(new Button(resolutions.get(i).getWidth()+" "+resolutions.get(i).getHeight(), this.x, this.y+this.height*i, this.width, this.height));
		}
	}
	
	void drawButtons(Graphics g){
		// This loops over resolutions rather than buttons, so growing that shared list after
		// construction makes buttons.get index past the end.
		for(int i=0;i<resolutions.size();i++){
			buttons.get(i).render(g);
		}
	}
}
