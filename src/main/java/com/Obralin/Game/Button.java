/*
 * A rectangular menu button whose hit box runs from (x1,y1) to (x2,y2). hover tests the pointer
 * against that box, and the click methods add Slick mouse state on top of it. render picks its
 * look in this order: a sprite-sheet strip sized to the name, else a filled pigment rectangle with
 * the name, else a background image.
 */
package com.Obralin.Game;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SpriteSheet;

public class Button {
	//just a clickable button for menu stuff
	float x1;
	float x2;
	
	float y1;
	float y2;
	
	String name;
	
	Image back;
	
	SpriteSheet ss;
	
	Color pigment=Color.darkGray;

	/**
	 * x2 and y2 are the absolute right and bottom edges, not a width and height as in the other
	 * constructors.
	 */
	public Button(String name, float x1, float y1, float x2, float y2){
		this.x1=x1;
		this.x2=x2;
		
		this.y1=y1;
		this.y2=y2;
		
		this.name=name;
	}
	
	public Button(String name, float x1, float y1){
		this.x1=x1;
		this.x2=x1+160;
		
		this.y1=y1;
		this.y2=y1+32;
		
		this.name=name;
	}
	
	/**
	 * Makes a square button with side size.
	 */
	public Button(String name, float x1, float y1, int size){
		this.x1=x1;
		this.x2=x1+size;
		
		this.y1=y1;
		this.y2=y1+size;
		
		this.name=name;
	}
	
	public Button(String name, float x1, float y1, int width, int height){
		this.x1=x1;
		this.x2=x1+width;
		
		this.y1=y1;
		this.y2=y1+height;
		
		this.name=name;
	}
	
	/**
	 * Makes a square hit area of side size. The image is drawn at x1,y1 at its own size.
	 */
	public Button(String name, float x1, float y1, int size, Image b){
		this.x1=x1;
		this.x2=x1+size;
		
		this.y1=y1;
		this.y2=y1+size;
		
		this.name=name;
		this.back=b;
	}
	
	public Button(String name, float x1, float y1, Image b){
		this.x1=x1;
		this.x2=x1+b.getWidth();
		
		this.y1=y1;
		this.y2=y1+b.getHeight();
		
		this.name=name;
		this.back=b;
	}
	
	public Button(String name, float x1, float y1, SpriteSheet b){
		this.x1=x1;
		
		this.y1=y1;
		
		this.name=name;
		
		// Width grows with the name at 8 plus 10 per character, so "Play" gives 48 and x2=x1+48,
		// while the height stays fixed at 32.
		int len=8+name.length()*10;
		
		this.x2=x1+len;
		this.y2=y1+32;
		
		this.ss=b;
	}
	
	boolean hover(float x, float y){
		// Strict comparisons leave the edges out: with x1=10 and x2=170, neither x=10 nor x=170
		// counts as hovering.
		if(x>x1&&x<x2&&y>y1&&y<y2){
			return true;
		}
		return false;
	}
	
	boolean leftClicked(Input m, float x, float y){
		// hover is tested first, so the mouse press state is only read when the pointer is inside
		// the box.
		if(this.hover(x, y)&&m.isMousePressed(Input.MOUSE_LEFT_BUTTON)){
			return true;
		}
		return false;
	}
	
	boolean leftheld(Input m, float x, float y){
		if(this.hover(x, y)&&m.isMouseButtonDown(Input.MOUSE_LEFT_BUTTON)){
			return true;
		}
		return false;
	}
	
	boolean rightClicked(Input m, float x, float y){
		if(this.hover(x, y)&&m.isMousePressed(Input.MOUSE_RIGHT_BUTTON)){
			return true;
		}
		return false;
	}
	
	void render(Graphics g){
		if(ss!=null){
			ss.getSprite(0, 0).draw(x1, y1);
			int count=0;
			// Middle tiles step 4 pixels from x1+4. For "Play" the bound is 40/4=10, so i runs
			// 1..9 and the right cap lands at x1+40; an empty name skips the loop and puts the cap
			// at x1+4.
			for(int i=1;i<(this.name.length()*10)/4;i++){
				ss.getSprite(1, 0).draw(x1+(4*i), y1);
				count=i;
			}
			ss.getSprite(2, 0).draw((x1)+(4*(count+1)), y1);
			g.setColor(Color.white);
			g.drawString(name, x1+4, y1+4);
		}else{
		if(this.back==null){
			g.setColor(pigment);
			g.fillRect(x1, y1, x2-x1, y2-y1);
			
			g.setColor(Color.white);
			g.drawRect(x1, y1, x2-x1, y2-y1);
			g.drawString(name, this.x1, this.y1);
		}else{
			back.draw(x1, y1);
		}
		}
	}
	
	void rename(String n){
		// x2 is not recomputed, so a sprite-sheet button keeps its old hit width while it renders
		// to the new name's length.
		this.name=n;
	}
	
	void changeColor(Color c){
		this.pigment=c;
	}
}
