package com.Obralin.Game;

/**
 * A screen size in pixels, as listed by ConfigMain and shown by ButtonList.
 */
public class Resolution {

	int width;
	int height;
	
	public Resolution(int width, int height){
		this.width=width;
		this.height=height;
	}
	
	int getWidth(){
		return width;
	}
	
	int getHeight(){
		return height;
	}
}
