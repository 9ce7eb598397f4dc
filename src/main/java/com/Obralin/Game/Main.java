/*
 * Runs a small town-building game on Slick2D. init loads the config, images, buttons and a 10 by
 * 10 World. Each frame, update reads input and acts on the current state (main menu, world map or
 * town map), and render draws the same state with the whole scene scaled by scale. Every 600 ms of
 * unpaused container time, update runs hire, cost and build over every town in the world. The
 * methods share fields: xOff and yOff pan both maps, renderWorld records the lot under the mouse
 * in tempx and tempy for select to read, and currTown, curx and cury hold the selection that the
 * town view uses.
 */
package com.Obralin.Game;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.BasicGame;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.imageout.ImageOut;

public class Main extends BasicGame {
	/**
	 * Static so that main and the game instance share one container; it is set in main before
	 * start, which lets init, loadConfigFile, scroll and render read its size.
	 */
	static AppGameContainer app;
	Input input;
	Graphics G;
	/**
	 * Mouse position divided by scale, so it lies in the scaled scene's coordinates; button checks
	 * multiply it back by scale.
	 */
	int mouseX, mouseY;
	boolean showFps;
	/**
	 * Filled by loadConfigFile during init; main applies vsync before init has run, so at that
	 * point it still holds its default false.
	 */
	static boolean vsync;
	static int resWidth,resHeight;
	static boolean fullscreen;
	boolean hasConfig;

	/**
	 * state holds one of menu, worldView or townVeiw.
	 */
	int state = 0;
	/**
	 * Final with constant initializers, which makes these constant expressions and so usable as
	 * case labels in update and render.
	 */
	final int menu = 0;
	final int worldView = 1;
	final int townVeiw = 2;

	World earth;
	int day = 1;
	/**
	 * time is the container time of the next simulation tick, tempTime the time a pause began,
	 * jiggleTime the next citizen move, and clickTime the end of a 600 ms lockout on zone painting
	 * after a toolbar click.
	 */
	long time, tempTime, jiggleTime, clickTime;
	/**
	 * Whole-number zoom factor kept at 1 or more; the keypad plus and minus keys change it by 1.
	 */
	float scale;

	Town currTown = null;
	House currHouse = null;

	// Images//
	PixelImage grass;
	PixelImage water;
	PixelImage shore;
	/**
	 * shoremap cuts the shore image into 64 px cells, one per world lot; treeMap cuts the trees
	 * image into 32 px cells, one per town tile.
	 */
	SpriteSheet shoremap;
	SpriteSheet treeMap;
	PixelImage xbuti;
	/**
	 * Cut into 4 by 32 px slices for the main menu buttons.
	 */
	SpriteSheet xbut;
	PixelImage city;
	PixelImage overlay;
	PixelImage overlay2;
	PixelImage currTownMarker;
	PixelImage treesTown;
	PixelImage forest;
	PixelImage dirt;
	
	//zones
	PixelImage square0;
	PixelImage hZone;
	PixelImage jZone;
	PixelImage tsZone;
	
	PixelImage townmake;
	PixelImage globe;
	PixelImage townGlobe;
	// roads//
	PixelImage roadhori;
	PixelImage roadverti;
	PixelImage road;
	// roads//
	
	//town//
	//houses
	PixelImage housez;
	PixelImage house0;
	PixelImage house1;
	PixelImage house1_1;
	PixelImage house2;
	PixelImage house3;
	PixelImage house4;
	PixelImage house4_1;
	PixelImage house5;
	PixelImage house5_1;
	PixelImage house5_2;
	//jobs
	PixelImage job1;
	PixelImage job2;
	
	//Icons//
	
	PixelImage barMenu;
	PixelImage barSelect;
	// z = zone
	PixelImage barZhouse;
	PixelImage barZjob ;
	PixelImage barZroad;
	PixelImage barZTown;

	// Buttons//
	Button globeB;
	Button townGlobeB;
	
	Button menu_Menu_b;
	Button menu_select_b;
	Button menu_zHouse_b;
	Button menu_Zjob_b ;
	Button menu_zRoad_b;
	Button menu_Town_b;

	// Menu Buttons//
	Button mainM_new;
	Button mainM_continue;
	Button mainM_quit;
	
	// sound//
	Sound clickFX;
	
	// people//
	PixelImage[] man1;
	PixelImage[] man2;
	PixelImage[] man3;
	PixelImage[] man4;
	PixelImage man0;
	
	/**
	 * Pixel offset of the top-left corner of the current map in scaled coordinates; init centres
	 * it and scroll moves it.
	 */
	int xOff, yOff;
	/**
	 * curx and cury are the selected world lot; tempx and tempy are the lot under the mouse as of
	 * the last renderWorld.
	 */
	int curx = 0, cury = 0, tempx, tempy;
	/**
	 * rClicked is set by a right click in the world view and makes render draw the red box at the
	 * selected lot.
	 */
	boolean finished = false, rClicked = false, paused = false, showDebug = false,showDebug2 = false;

	/**
	 * At most one of these is on at a time: turning one on clears the other two.
	 */
	boolean houseZone = false,jobZone = false,roadZone = false;//town veiw
	
	/**
	 * Set by F12 in update and cleared at the end of render after the frame is saved.
	 */
	boolean screenShot = false;
	
	public Main() {
		super("Will's Adventure");
	}

	/**
	 * Also called from the main menu's New Game, which reloads the config and every asset, builds
	 * a fresh World and re-centres the offsets.
	 */
	public void init(GameContainer container) throws SlickException {
		
		loadConfigFile();
		//initiate//
		scale = 1;
		grass = new PixelImage("assets/WORLD/grass.png");
		water = new PixelImage("assets/WORLD/water.png");
		shore = new PixelImage("assets/WORLD/Sandmap.png");
		treesTown = new PixelImage("assets/TOWN/trees.png");
		treeMap = new SpriteSheet(treesTown, 32, 32);
		shoremap = new SpriteSheet(shore, 64, 64);
		forest = new PixelImage("assets/TOWN/forest.png");
		globe = new PixelImage("assets/UI/globe.png");
		townGlobe = new PixelImage("assets/UI/town.png");
		barZTown = new PixelImage("assets/ui/MakeTown2.png");
		xbuti = new PixelImage("assets/UI/expandobutton.png");
		xbut = new SpriteSheet(xbuti, 4, 32);
		
		roadhori= new PixelImage("assets/Town/road/hori.png");
		roadverti= new PixelImage("assets/Town/road/verti.png");
		road= new PixelImage("assets/Town/road/node.png");
		
		city = new PixelImage("assets/WORLD/city.png");
		overlay = new PixelImage("assets/WORLD/overlay.png");
		overlay2 = new PixelImage("assets/WORLD/overlay2.png");
		currTownMarker = new PixelImage("assets/WORLD/ring.png");
		
		hZone = new PixelImage("assets/TOWN/Zone/Hzone.png");
		jZone = new PixelImage("assets/TOWN/Zone/Jzone.png");
		tsZone = new PixelImage("assets/TOWN/Zone/TSzone.png");
		dirt = new PixelImage("assets/TOWN/dirt.png");
		
		square0 = new PixelImage("assets/TOWN/Square/0.png");
		
		housez = new PixelImage("assets/TOWN/houses/-1.png");
		
		house0 = new PixelImage("assets/TOWN/houses/0.png");
		house1 = new PixelImage("assets/TOWN/houses/1.png");
		house1_1 = new PixelImage("assets/TOWN/houses/1-1.png");
		house2 = new PixelImage("assets/TOWN/houses/2.png");
		house3 = new PixelImage("assets/TOWN/houses/3.png");
		house4 = new PixelImage("assets/TOWN/houses/4.png");
		house4_1 = new PixelImage("assets/TOWN/houses/4-1.png");
		house5 = new PixelImage("assets/TOWN/houses/5.png");
		house5_1 = new PixelImage("assets/TOWN/houses/5-1.png");
		house5_2 = new PixelImage("assets/TOWN/houses/5-2.png");
		
		man1 = new PixelImage[4];
		man1[0] = new PixelImage("assets/TOWN/People/Man_dying.png");
		man1[1] = new PixelImage("assets/TOWN/People/Man_1_poor.png");
		man1[2] = new PixelImage("assets/TOWN/People/Man_1_mid.png");
		man1[3] = new PixelImage("assets/TOWN/People/Man_1_rich.png");
		
		man2 = new PixelImage[4];
		man2[0] = new PixelImage("assets/TOWN/People/Man_dying.png");
		man2[1] = new PixelImage("assets/TOWN/People/Man_2_poor.png");
		man2[2] = new PixelImage("assets/TOWN/People/Man_2_mid.png");
		man2[3] = new PixelImage("assets/TOWN/People/Man_2_rich.png");
		
		man3 = new PixelImage[4];
		man3[0] = new PixelImage("assets/TOWN/People/Man_dying.png");
		man3[1] = new PixelImage("assets/TOWN/People/Man_3_poor.png");
		man3[2] = new PixelImage("assets/TOWN/People/Man_3_mid.png");
		man3[3] = new PixelImage("assets/TOWN/People/Man_3_rich.png");
		
		man4 = new PixelImage[4];
		man4[0] = new PixelImage("assets/TOWN/People/Man_dying.png");
		man4[1] = new PixelImage("assets/TOWN/People/Man_4_poor.png");
		man4[2] = new PixelImage("assets/TOWN/People/Man_4_mid.png");
		man4[3] = new PixelImage("assets/TOWN/People/Man_4_rich.png");
		
		man0 = new PixelImage("assets/TOWN/People/Man_dying.png");
		
		job1 = new PixelImage("assets/TOWN/jobs/1.png");
		job2 = new PixelImage("assets/TOWN/jobs/2.png");
		barMenu = new PixelImage("assets/UI/menu.png");
		barSelect = new PixelImage("assets/UI/select.png");
		barZhouse = new PixelImage("assets/UI/zHouse.png");
		barZjob = new PixelImage("assets/UI/zJob.png");
		barZroad = new PixelImage("assets/UI/zRoad.png");
		
		// The toolbar is a column at x 32, one 32 px button per row; menu_Town_b shares the zHouse
		// row because only the world UI draws it.
		menu_Menu_b = new Button("", 32, 32, 32, barMenu);
		menu_select_b = new Button("", 32, 64, 32, barSelect);
		menu_zHouse_b = new Button("", 32, 96, 32, barZhouse);
		menu_Zjob_b = new Button("", 32, 128, 32, barZjob);
		menu_zRoad_b = new Button("", 32, 160, 32, barZroad);
		
		menu_Town_b = new Button("", 32, 96, 32, barZTown);
		
		// Both globe buttons sit at the same spot by the right edge; each view draws and tests
		// only one of them.
		globeB = new Button("", app.getWidth() - 128, 0, globe);
		
		townGlobeB = new Button("", app.getWidth() - 128, 0, townGlobe);
		
		// Main menu buttons are anchored at the horizontal centre of the window, 50 px apart.
		mainM_new = new Button("New Game", container.getWidth()/2, 100,xbut);
		mainM_continue = new Button("Continue", container.getWidth()/2, 150,xbut);
		mainM_quit = new Button("Quit", container.getWidth()/2, 200,xbut);

		//sound//
		clickFX = new Sound("assets/SOUNDS/click.wav");
		
		earth = new World(10, 10);
		// Centres the 64 px lot grid: for an 800 by 600 window and 10 lots, xOff is 400 - 320 = 80
		// and yOff is 300 - 320 = -20.
		xOff = container.getWidth() / 2 - earth.lots.length * 64 / 2;
		yOff = container.getHeight() / 2 - earth.lots[0].length * 64 / 2;
	}

	public void update(GameContainer container, int delta)
			throws SlickException {
		container.setShowFPS(showFps);
		input = container.getInput();
		// At scale 2, a cursor at screen x 300 gives mouseX 150, the point under it in the zoomed
		// scene.
		mouseX = (int) (input.getMouseX() / scale);
		mouseY = (int) (input.getMouseY() / scale);
		{
			if (input.isKeyPressed(Input.KEY_F12)) {
				screenShot = true;
			}

			if (input.isKeyPressed(Input.KEY_ADD)) {
				scale += 1;
			}
			if (input.isKeyPressed(Input.KEY_SUBTRACT) && scale > 1) {
				scale -= 1;
			}
		}
		switch (state) {
		case menu:
			// New Game calls init again and then clears currTown; Continue changes only the state,
			// so the old world and selection carry on.
			if (mainM_new.leftClicked(input, mouseX, mouseY)) {
				state = worldView;
				init(container);
				currTown = null;
			} else if (mainM_continue.leftClicked(input, mouseX, mouseY)) {
				state = worldView;
			} else if (mainM_quit.leftClicked(input, mouseX, mouseY)) {
				app.exit();
			}
			break;
		case worldView:
			// On resume, time is pushed forward by the paused span so the remaining wait is kept:
			// with time 10600, paused at 10200 and resumed at 15200, time becomes 15600, still 400
			// ms ahead.
			if (input.isKeyPressed(Input.KEY_SPACE)) {
				if (paused == false) {
					tempTime = container.getTime();
					paused = true;
				} else {
					paused = false;
					time += container.getTime() - tempTime;
				}
			}
			// Buttons are drawn with the zoom undone, so the click is tested in screen pixels by
			// multiplying mouseX and mouseY back by scale.
			if (menu_Menu_b.leftClicked(input, mouseX * scale, mouseY * scale)) {
				state = menu;
			}
			// A 20 by 20 town is created only on a selected land lot, and only while no town is
			// selected.
			if (menu_Town_b.leftClicked(input, mouseX * scale, mouseY * scale)
					&& currTown == null
					&& earth.lots[curx][cury].land == true) {
				earth.createTown(curx, cury, 20, 20);
				currTown = earth.lots[curx][cury].town;
			}

			if (townGlobeB.leftClicked(input, mouseX * scale, mouseY * scale)
					&& currTown != null) {
				state = townVeiw;
			}
			if (input.isKeyPressed(Input.KEY_R) && currTown != null) {
				// Adds a job to the town on the selected lot.
				earth.lots[curx][cury].town.createJob();
			}
			// Both buttons first select the lot that renderWorld last saw under the mouse; a right
			// click also marks rClicked so the red box is drawn.
			if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
				select(earth);
				rClicked = false;
			} else if (input.isMousePressed(Input.MOUSE_RIGHT_BUTTON)) {
				select(earth);
				rClick(earth);
				rClicked = true;
			}
			scroll(delta);
			break;
		case townVeiw:
			// Citizens step at most once every 60 ms, and not while paused.
			if(jiggleTime<container.getTime()&&paused == false){
				for (int i = 0; i < currTown.citizen.size(); i++) {
					currTown.citizen.get(i).move();
				}
				jiggleTime = container.getTime()+60;
			}
			if (input.isKeyPressed(Input.KEY_SPACE)) {
				if (paused == false) {
					tempTime = container.getTime();
					paused = true;
				} else {
					paused = false;
					time += container.getTime() - tempTime;
				}
			}
			if (input.isKeyPressed(Input.KEY_R) && currTown != null) {
				earth.lots[curx][cury].town.createJob();
			}
			if (globeB.leftClicked(input, mouseX * scale, mouseY * scale)
					&& currTown != null) {
				state = worldView;
			}

			if (menu_Menu_b.leftClicked(input, mouseX * scale, mouseY * scale)) {
				state = menu;
			}
			
			if(menu_zHouse_b.leftClicked(input, mouseX * scale, mouseY * scale)){
				clickFX.play();
				// Painting is blocked for 600 ms so that holding the button that pressed the
				// toolbar does not also paint a zone.
				clickTime = container.getTime()+600;
				// Toggles this zone mode; switching it on turns off the other two.
				if(houseZone == false){
					houseZone = true;
					roadZone = false;
					jobZone = false;
				}else{
					houseZone = false;
				}
			}
			if(menu_Zjob_b.leftClicked(input, mouseX * scale, mouseY * scale)){
				clickFX.play();
				clickTime = container.getTime()+600;
				if(jobZone == false){
					jobZone = true;
					roadZone = false;
					houseZone = false;
				}else{
					jobZone = false;
				}
			}
			if(menu_zRoad_b.leftClicked(input, mouseX * scale, mouseY * scale)){
				clickFX.play();
				clickTime = container.getTime()+600;
				if(roadZone == false){
					roadZone = true;
					houseZone = false;
					jobZone = false;
				}else{
					roadZone = false;
				}
			}

			
/*==================== Zones AND Roads  =======================================
 * 
 * 
 * 
 * 
 */
			int tileX,tileY,roadTileX,roadTileY;
			// The town tile under the mouse, 32 px per tile, rounded down so a point left of or
			// above the grid is below 0.
			tileX = Math.floorDiv(mouseX - xOff, 32);
			tileY = Math.floorDiv(mouseY - yOff, 32);
			
			// Plain division rounds toward zero rather than down: for an offset of -5, floorDiv
			// gives -1 but this gives 0. The road branch only runs for positive offsets, where the
			// two agree.
			roadTileX = (mouseX - xOff) / 32;
			roadTileY = (mouseY - yOff) / 32;
			
			// While the button is held, every frame replaces the zone under the mouse with a new
			// Zone: type 1 for the house mode, type 2 for the job mode.
			if(tileX >= 0 &&tileY >= 0 && tileX <= currTown.zones.length-1 && tileY <= currTown.zones[0].length-1){
				if(houseZone&&input.isMouseButtonDown(Input.MOUSE_LEFT_BUTTON)&&(clickTime<container.getTime())){
					currTown.zones[tileX][tileY]= new Zone(1, tileX,tileY);
				}
				if(jobZone&&input.isMouseButtonDown(Input.MOUSE_LEFT_BUTTON)&&(clickTime<container.getTime())){
					currTown.zones[tileX][tileY]= new Zone(2, tileX,tileY);
				}
			}
			
			// Road nodes sit on tile corners. The bounds keep roadTileX+1 and roadTileY+1 inside the
			// road grid. A node is set only within 12 px of a corner, so the 8 px band in the
			// middle of a tile (12..20) sets nothing. An offset of (5,25) is tile (0,0), bottom
			// left, so node (0,1).
			if(roadZone&&input.isMouseButtonDown(Input.MOUSE_LEFT_BUTTON)&&(clickTime<container.getTime())&&(mouseX - xOff > 0) && (mouseY - yOff > 0) && (mouseX - xOff < (currTown.road.length-1)*32) && (mouseY - yOff<(currTown.road[0].length-1)*32)){
				if((mouseX - xOff)<(tileX*32+12)&&(mouseY - yOff)<(tileY*32+12)){//top left
					currTown.road[roadTileX][roadTileY].isRoad = true;
				}else if((mouseX - xOff)>(tileX*32+20)&&(mouseY - yOff)<(tileY*32+12)){//top right
					currTown.road[roadTileX+1][roadTileY].isRoad = true;
				}else if((mouseX - xOff)<(tileX*32+12)&&(mouseY - yOff)>(tileY*32+20)){//bottom left
					currTown.road[roadTileX][roadTileY+1].isRoad = true;
				}else if((mouseX - xOff)>(tileX*32+20)&&(mouseY - yOff)>(tileY*32+20)){//bottom right
					currTown.road[roadTileX+1][roadTileY+1].isRoad = true;
				}
				
			}
			// F4 toggles the citizen-to-home lines and F3 the happiness dots, both drawn in the
			// town view.
			if(input.isKeyPressed(Input.KEY_F4)){
				if(showDebug == false){
					showDebug = true;
				}else{
					showDebug = false;
				}
			}
			if(input.isKeyPressed(Input.KEY_F3)){
				if(showDebug2 == false){
					showDebug2 = true;
				}else{
					showDebug2 = false;
				}
			}
			scroll(delta);
			break;

		default:
			break;
		}

		// Sits outside the switch, so the tick also runs in the menu unless paused. Each tick runs
		// hire, then cost, then build over every town, not just the selected one, and sets the
		// next tick 600 ms ahead.
		if (time < container.getTime() && paused == false) {
			hire();
			cost();
			build();
			time = container.getTime() + 600;
		}
	}

	public void render(GameContainer container, Graphics g)
			throws SlickException {
		// Everything after this is drawn zoomed; UI helpers undo the zoom while they draw and
		// restore it when done.
		g.scale(scale, scale);
		switch (state) {
		case menu:
			mainM_new.render(g);
			mainM_continue.render(g);
			mainM_quit.render(g);
			break;
		case worldView:
			// Back to front: ocean, lots, selection box, town stats, then the UI on top.
			renderOcean();
			renderWorld(earth,g);
			if (rClicked) renderRClickMenu(g);
			renderCurrTownData(earth,g);
			renderWorldUi(g);
			if (currTown != null) {
				g.drawString(currTown.name, 40, 40);
			}
			break;
		case townVeiw:
			
			// Layers from back to front: forest, dirt, roads, buildings, town square, citizens,
			// then overlays, stats and UI.
			renderForest(); 
			renderDirt(currTown);
			drawRoads(g,currTown.road);
			renderTown(currTown); 
			renderTsquare();
			renderCurrTownPop();
			if(houseZone||jobZone)renderZones(g,currTown.zones);
			if(roadZone)renderRoadZones(g,currTown.road);
			if(showDebug)renderHomedebug(g);
			if(showDebug2)renderHappydebug(g);
			renderCurrTownData(earth,g);
			renderTownUi(g);
			break;
		default:
			break;
		}
		if (paused) {
			g.drawString("PAUSED", container.getWidth() / 2, 64);
		}
		
		
		// mouse marker
		{
			
			// Drawn at the scaled mouse position, which the zoom maps back onto the cursor.
			g.setColor(Color.pink);
			g.drawRect( mouseX,  mouseY, 2, 2);
		}
		
		
		// Runs after everything else is drawn, so the saved image is the full frame; the file name
		// carries the container time, and the temporary image is destroyed once written.
		if(screenShot){
			Image target = new Image(app.getWidth(), app.getHeight());
			g.copyArea(target, 0, 0);
			ImageOut.write(target.getFlippedCopy(false, false), "ScreenShot" +container.getTime() + ".png",false);
			target.destroy();
			screenShot = false;
		}
	}

	/**
	 * Opens an 800 by 600 window before start; init's loadConfigFile then applies the configured
	 * size and vsync.
	 */
	public static void main(String[] args) throws FileNotFoundException {
		try {
			app = new AppGameContainer(new Main());
			app.setDisplayMode(800, 600,false);
			System.out.println(vsync);
			app.setVSync(vsync);
			app.start();
		} catch (SlickException e) {

			e.printStackTrace();
		}
	}

/*====================== World Stuff ==========================================
 * 
 * 
 * 
 * 
 */
	
	void cost() {
		for (int i = 0; i < earth.lots.length; i++) {
			for (int k = 0; k < earth.lots[0].length; k++) {
				if (earth.lots[i][k].town != null) {
					for (int p = 0; p < earth.lots[i][k].town.citizen.size(); p++) {
						earth.lots[i][k].town.citizen.get(p).costOflife();
						earth.lots[i][k].town.updatePop();
					}
				}
			}
		}
		finished = true;
	}

	/**
	 * Each town first runs buildJob once per tick, then goes through its citizens.
	 */
	void build() {
		for (int i = 0; i < earth.lots.length; i++) {
			for (int k = 0; k < earth.lots[0].length; k++) {
				if (earth.lots[i][k].town != null) {
					earth.lots[i][k].town.buildJob();
					// Citizens without a home get a new house if they can afford one. Housed
					// citizens below level 5 who can afford it pay for an upgrade of their home.
					for (int p = 0; p < earth.lots[i][k].town.citizen.size(); p++) {
						if (earth.lots[i][k].town.citizen.get(p).home == null) {
							if (earth.lots[i][k].town.citizen.get(p).canAffordHouse()) {
								earth.lots[i][k].town.buildHouse(earth.lots[i][k].town.citizen
										.get(p));
							}
						} else {
							if (earth.lots[i][k].town.citizen.get(p).buildHouseMaybe()) {
								earth.lots[i][k].town.citizen.get(p).home.upgrade();
							}
						}
					}
				}
			}
		}
		finished = true;
	}


	/**
	 * Road nodes sit on tile corners, and each node image is shifted 3 px to centre it on the
	 * corner. Only the link to the right neighbour and the link to the lower neighbour are drawn,
	 * so each link is drawn once. For example, nodes (2,0) and (3,0) draw one horizontal piece
	 * starting at xOff + 64.
	 */
	void drawRoads(Graphics g, RoadNode[][] r) {
		for (int i = 0; i < r.length; i++) {
			for (int j = 0; j < r[0].length; j++) {
				if(r[i][j].isRoad){
					road.draw(xOff+ i*32-3,yOff + j*32-3);
					if(i < r.length-1 &&r[i+1][j].isRoad){
						roadhori.draw(xOff+ i*32,yOff + j*32-3);
					}
					if(j < r[0].length-1 &&r[i][j+1].isRoad){
						roadverti.draw(xOff+ i*32-3,yOff + j*32);
					}
				}
			}
		}
	}

	/**
	 * For each employer of each town: Hire, then work, then pay, then the town's population
	 * figures are refreshed.
	 */
	void hire() {

		for (int i = 0; i < earth.lots.length; i++) {
			for (int k = 0; k < earth.lots[0].length; k++) {
				if (earth.lots[i][k].town != null) {
					for (int j = 0; j < earth.lots[i][k].town.employers.size(); j++) {
						earth.lots[i][k].town.employers.get(j).Hire();
						earth.lots[i][k].town.employers.get(j).work();
						earth.lots[i][k].town.employers.get(j).pay();
						earth.lots[i][k].town.updatePop();
					}
				}
			}
		}
		finished = true;
	}

	/**
	 * Color's int constructor takes 0 to 255, so getHappy is read on that scale as the green
	 * channel; the oval is drawn over the citizen's sprite.
	 */
	void renderHappydebug(Graphics g) {
		if (currTown != null) {
			for (int p = 0; p < currTown.citizen.size(); p++) {
					Color hapy = new Color(0, currTown.citizen.get(p).getHappy(), 0);
					g.setColor(hapy);
					g.fillOval(currTown.citizen.get(p).posx+xOff-2, 
				               currTown.citizen.get(p).posy+yOff-2 , 
				               12, 20);
			}
		}
	}
	
	/**
	 * A housed citizen gets a green line to the centre of its home tile (tile times 32 plus 16); a
	 * homeless one gets a red ring.
	 */
	void renderHomedebug(Graphics g) {
		if (currTown != null) {
			for (int p = 0; p < currTown.citizen.size(); p++) {
				if(currTown.citizen.get(p).home !=null){
					g.setColor(Color.green);
					g.drawLine(currTown.citizen.get(p).posx+xOff+4, 
							   currTown.citizen.get(p).posy+yOff+1, 
							   currTown.citizen.get(p).home.xPos *32+ xOff +16, 
							   currTown.citizen.get(p).home.yPos*32+ yOff +16);
				}else{
					g.setColor(Color.red);
					g.drawOval(currTown.citizen.get(p).posx+xOff-2, 
							   currTown.citizen.get(p).posy+yOff-2 , 
							   12, 20);
				}
			}
		}
	}


/*====================== Render Stuff =========================================
 * 
 * 
 * 
 * 
 */
	
	void renderWorld(World w, Graphics g) {
		for (int i = 0; i < w.lots.length; i++) {
			for (int j = 0; j < w.lots[0].length; j++) {
				if (w.lots[i][j].town != null) {
					city.draw(i * 64 + xOff, j * 64 + yOff);
					if (mouseX > i * 64 + xOff && mouseX < i * 64 + xOff + 64
							&& mouseY > j * 64 + yOff
							&& mouseY < j * 64 + yOff + 64) {
						overlay.draw(i * 64 + xOff, j * 64 + yOff);
						tempx = i;
						tempy = j;
					}
				} else if (w.lots[i][j].land == true) {
					grass.draw(i * 64 + xOff, j * 64 + yOff);
					if (mouseX > i * 64 + xOff && mouseX < i * 64 + xOff + 64
							&& mouseY > j * 64 + yOff
							&& mouseY < j * 64 + yOff + 64) {
						overlay2.draw(i * 64 + xOff, j * 64 + yOff);
						tempx = i;
						tempy = j;
					}
				} else{
					if(i<2 && j<2 && w.lots[i][j+1].land == false && w.lots[i+1][j].land == false && 	w.lots[i+1][j+1].land == true){
						shoremap.getSprite(0, 2).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(i>w.lots.length-3 && j>w.lots[0].length-3 && w.lots[i][j-1].land == false && w.lots[i-1][j].land == false && w.lots[i-1][j-1].land == true){
						shoremap.getSprite(2, 4).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(i > w.lots.length-3 && j<2 && w.lots[i][j+1].land == false && w.lots[i-1][j].land == false && w.lots[i-1][j+1].land == true){
						shoremap.getSprite(2,2).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(i<2 && j>w.lots[0].length-3 && w.lots[i][j-1].land == false && w.lots[i+1][j].land == false && w.lots[i+1][j-1].land == true){
						shoremap.getSprite(0,4).draw(i * 64 + xOff, j * 64 + yOff);
					}else//corner
					if(i<2 && w.lots[i+1][j].land == true && w.lots[i][j+1].land == false && w.lots[i][j-1].land == false){
						shoremap.getSprite(0,3).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(i>w.lots.length-3 && w.lots[i-1][j].land == true && w.lots[i][j+1].land == false && w.lots[i][j-1].land ==false){
						shoremap.getSprite(2,3).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(j>w.lots[0].length-3 && w.lots[i][j-1].land == true && w.lots[i+1][j].land == false && w.lots[i-1][j].land ==false){
						shoremap.getSprite(1, 4).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(j<2 && w.lots[i][j+1].land == true && w.lots[i+1][j].land == false && w.lots[i-1][j].land ==false){
						shoremap.getSprite(1,2).draw(i * 64 + xOff, j * 64 + yOff);
					}else //edge
					if(i >= 1 && j >= 1 && i <= w.lots.length-2 && j<=w.lots[0].length-2){
						if(w.lots[i][j+1].land == true && w.lots[i-1][j].land == true){
							shoremap.getSprite(1, 1).draw(i * 64 + xOff, j * 64 + yOff);
						}else if(w.lots[i][j+1].land == true && w.lots[i+1][j].land == true){
							shoremap.getSprite(2,1).draw(i * 64 + xOff, j * 64 + yOff);
						}else if(w.lots[i][j-1].land == true && w.lots[i-1][j].land == true){
							shoremap.getSprite(1,0).draw(i * 64 + xOff, j * 64 + yOff);
						}else if(w.lots[i][j-1].land == true && w.lots[i+1][j].land == true){
							shoremap.getSprite(2,0).draw(i * 64 + xOff, j * 64 + yOff);
						}
					}// all edges and middle
					else if(i<w.lots.length-1 && j<w.lots[0].length-1 &&w.lots[i+1][j+1].land == true){
						shoremap.getSprite(0,2).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(i>0 && j>0 &&w.lots[i-1][j-1].land == true){
						shoremap.getSprite(2,4).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(i>0 && j<w.lots[0].length-1 &&w.lots[i-1][j+1].land == true){
						shoremap.getSprite(2,2).draw(i * 64 + xOff, j * 64 + yOff);
					}else if(i<w.lots.length-1 && j>0 &&w.lots[i+1][j-1].land == true){
						shoremap.getSprite(0,4).draw(i * 64 + xOff, j * 64 + yOff);
					}
					
					if (mouseX > i * 64 + xOff && mouseX < i * 64 + xOff + 64
							&& mouseY > j * 64 + yOff
							&& mouseY < j * 64 + yOff + 64) {
						overlay2.draw(i * 64 + xOff, j * 64 + yOff);
						tempx = i;
						tempy = j;
					}
				}
			}
		}
		// The ring marks the selected lot even when that lot has no town.
		currTownMarker.draw(xOff + curx * 64, yOff + cury * 64);
		if (currTown != null) {
			g.drawString(currTown.name, xOff + curx * 64 + 64, yOff + cury * 64);
		}
	}

	/**
	 * 100 by 100 tiles of 64 px make a 6400 px sheet starting 2000 px left of and 3200 px above
	 * the map, wider than scroll's ±2000 range.
	 */
	void renderOcean() {
		for (int i = 0; i < 100; i++) {
			for (int j = 0; j < 100; j++) {
				water.draw(xOff-2000 + i * 64, yOff -3200+ j * 64);
			}
		}
	}	
	
	/**
	 * 50 by 50 tiles of 128 px make a 6400 px backdrop starting 2100 px up and left of the town.
	 */
	void renderForest() {
		for (int i = 0; i < 50; i++) {
			for (int j = 0; j < 50; j++) {
				forest.draw(xOff-2100 + i * 128, yOff -2100+ j * 128);
			}
		}
	}
	
	/**
	 * Draws dirt under every tile plus a one-tile border around the grid, corners included, so a
	 * 20 by 20 town gets 22 by 22 dirt.
	 */
	void renderDirt(Town t){
		for (int i = 0; i < t.zones.length; i++) {
			for (int j = 0; j < t.zones[0].length; j++) {
				dirt.draw(xOff+ i*32,yOff + j*32);
				//edges
				if(i==0){ dirt.draw(xOff+ i*32 - 32,yOff + j*32);}
				if(j==0){ dirt.draw(xOff+ i*32,yOff + j*32 -32);}
				if(i==t.zones.length-1){ dirt.draw(xOff+ i*32 + 32,yOff + j*32);}
				if(j==t.zones[0].length-1){ dirt.draw(xOff+ i*32,yOff + j*32 +32);}
				//corners
				if(i==0&&j==0){ dirt.draw(xOff- 32,yOff - 32);}
				if(i==0&&j==t.zones[0].length-1){ dirt.draw(xOff- 32,yOff + j*32 +32);}
				if(i==t.zones.length-1&&j==t.zones[0].length-1){ dirt.draw(xOff+ i*32+32,yOff + j*32 +32);}
				if(i==t.zones.length-1&&j==0){ dirt.draw(xOff+ i*32+32,yOff- 32);}
			}
		}
	}
	
	/**
	 * A tile with a house draws the sprite for its level, with level 0 using housez and any other
	 * level drawing nothing. Otherwise, a tile with a job draws job1 for type 1 and job2 for any
	 * other type. The grid's outer tiles also draw the tree border one tile outside it, with
	 * corner tiles drawing three border pieces each.
	 */
	void renderTown(Town t){
		for (int i = 0; i < t.zones.length; i++) {
			for (int j = 0; j < t.zones[0].length; j++) {
				if(t.zones[i][j]!= null&&t.zones[i][j].house!=null){
					if(t.zones[i][j].house.level == 0){
						housez.draw(xOff + i*32,yOff + j*32);//house//
					}else if(t.zones[i][j].house.level == 1){
						house1.draw(xOff + i*32,yOff + j*32);//house//
					}else if(t.zones[i][j].house.level == 2){
						house2.draw(xOff + i*32,yOff + j*32);//house//
					}else if(t.zones[i][j].house.level == 3){
						house3.draw(xOff + i*32,yOff + j*32);//house//
					}else if(t.zones[i][j].house.level == 4){
						house4.draw(xOff + i*32,yOff + j*32);//house//
					}else if(t.zones[i][j].house.level == 5){
						house5.draw(xOff + i*32,yOff + j*32);//house//
					}
				}else if(t.zones[i][j]!= null&&t.zones[i][j].job!=null){
		/*Job*/		if(t.zones[i][j].job.type == 1 ){
						job1.draw(xOff + i*32,yOff + j*32);
					}else{
						job2.draw(xOff + i*32,yOff + j*32);
					}
				}
				//corners
				if(i==0&&j==0){
					treeMap.getSprite(1, 0).draw(xOff- 32,yOff - 32);
					treeMap.getSprite(2, 3).draw(xOff - 32,yOff + j*32);
					treeMap.getSprite(1, 4).draw(xOff + i*32,yOff - 32);
					//corners
				}else if(i==0 && j == t.zones[0].length-1){
					treeMap.getSprite(1, 1).draw(xOff - 32,yOff + j*32 + 32);
					treeMap.getSprite(2, 3).draw(xOff - 32,yOff + j*32);
					treeMap.getSprite(1, 2).draw(xOff + i*32,yOff + j*32 + 32);
					//corners
				}else if(i==t.zones.length-1 && j == t.zones[0].length-1){
					treeMap.getSprite(2, 1).draw(xOff + i*32 + 32,yOff + j*32 + 32);
					treeMap.getSprite(0, 3).draw(xOff + i*32 + 32,yOff + j*32);
					treeMap.getSprite(1, 2).draw(xOff + i*32,yOff + j*32 + 32);
					//corners
				}else if(i==t.zones.length-1 && j == 0){
					treeMap.getSprite(2, 0).draw(xOff + i*32 + 32,yOff-32);
					treeMap.getSprite(1, 4).draw(xOff + i*32,yOff-32);
					treeMap.getSprite(0, 3).draw(xOff + i*32 + 32,yOff + j*32);
					//edges
				}else if(i ==0){
					treeMap.getSprite(2, 3).draw(xOff - 32,yOff + j*32);
				}else if(j ==0){
					treeMap.getSprite(1, 4).draw(xOff + i*32,yOff - 32);
				}else if(j ==t.zones[0].length-1){
					treeMap.getSprite(1, 2).draw(xOff + i*32,yOff + j*32 + 32);
				}else if(i ==t.zones.length-1){
					treeMap.getSprite(0, 3).draw(xOff + i*32 + 32,yOff + j*32);
				}
			}
		}
	}

	
	/**
	 * The town square is drawn on its tile over the buildings.
	 */
	void renderTsquare(){
		square0.draw(xOff + currTown.tSquareX*32, yOff + currTown.tSquareY*32);
	}	
	
	/**
	 * Zone types 0 to 3 get an overlay each; any other type draws nothing.
	 */
	void renderZones(Graphics g ,Zone[][]z){
		for (int i = 0; i < z.length; i++) {
			for (int j = 0; j < z[0].length; j++) {
				if(z[i][j]!= null){
					switch(z[i][j].type){
					case 0 :g.setColor(Color.gray); g.fillRect(xOff+i *32, yOff+j *32, 32, 32);break;
					case 1 :hZone.draw(xOff+i *32, yOff+j *32);break;
					case 2 :jZone.draw(xOff+i *32, yOff+j *32);break;
					case 3 :tsZone.draw(xOff+i *32, yOff+j *32);break;
					}
				}
			}
		}
	}	
	
	/**
	 * Every road node shows as a 2 px dot on its tile corner: green if it is a road, red if not.
	 */
	void renderRoadZones(Graphics g ,RoadNode[][]road){
		for (int i = 0; i < road.length; i++) {
			for (int j = 0; j < road[0].length; j++) {
				if(road[i][j].isRoad){
					g.setColor(Color.green);
					g.drawOval(xOff+i *32-1, yOff+j *32-1,2,2);
				}else{
					g.setColor(Color.red);
					g.drawOval(xOff+i *32-1, yOff+j *32-1,2,2);
				}
			}
		}
	}	
	
	/**
	 * Pans when the cursor is within 10 screen pixels of an edge; the bounds are divided by scale
	 * because mouseX is already scaled. The step is 0.5 px per ms of delta, so 16 ms gives 8 px.
	 * The compound assignment casts back to int, and the ±2000 check runs before the step, so an
	 * offset can go one step past it.
	 */
	void scroll(int delta) {
		if (mouseX < 10/scale && xOff < 2000) {
			xOff += 0.5 * delta;
		}
		if (mouseX > app.getWidth()/scale - 10/scale && xOff > -2000) {
			xOff -= 0.5 * delta;
		}
		if (mouseY < 10/scale && yOff < 2000) {
			yOff += 0.5 * delta;
		}
		if (mouseY > app.getHeight()/scale - 10/scale && yOff > -2000) {
			yOff -= 0.5 * delta;
		}
	}

	/**
	 * Undoes the zoom so the text is drawn at its normal size, in a column just right of the world
	 * grid; homeless citizens are counted again every frame. The zoom is restored at the end,
	 * which later drawing depends on.
	 */
	void renderCurrTownData(World w,Graphics g) {
		g.scale(1/scale,1/scale);
		if (currTown != null) {
			g.setColor(Color.white);
			g.drawString("Selected Town", xOff + w.lots.length * 64, yOff + 0);
			g.drawString("Name :" + currTown.name,
					xOff + w.lots.length * 64, yOff + 20);
			g.drawString("Population :" + currTown.population, xOff
					+ w.lots.length * 64, yOff + 40);
			g.drawString("Employed :" + currTown.employed, xOff
					+ w.lots.length * 64, yOff + 60);
			g.drawString("Unemployed :" + currTown.unemployed, xOff
					+ w.lots.length * 64, yOff + 80);
			g.drawString("employers :" + currTown.employers.size(), xOff
					+ w.lots.length * 64, yOff + 100);
			g.drawString("Wealth of the people :" + currTown.wealth, xOff
					+ w.lots.length * 64, yOff + 120);
			int homeless = 0 ;
					for (int i = 0; i < currTown.citizen.size(); i++) {
						if(currTown.citizen.get(i).home == null){
							homeless++;
					}
				}
					g.drawString("Homeless :" + homeless, xOff
							+ w.lots.length * 64, yOff + 140);
		}
		g.scale(scale,scale);
	}

	/**
	 * Money picks the sprite level: below -250 gives 0, below 250 gives 1, below 5000 gives 2, and
	 * anything more gives 3, so 300 gives level 2. look 0 to 3 picks the sprite set; any other
	 * look is not drawn.
	 */
	void renderCurrTownPop(){
		for (int i = 0; i < currTown.citizen.size(); i++) {
			int wealth = 0;
			if(currTown.citizen.get(i).money <-250){//in debt
				wealth = 0;
			}else if(currTown.citizen.get(i).money <250){
				wealth = 1;
			}else if(currTown.citizen.get(i).money <5000){
				wealth = 2;
			}else{//richer
				wealth = 3;
			}
			if (currTown.citizen.get(i).look == 0) {
				man1[wealth].draw(currTown.citizen.get(i).posx + xOff, currTown.citizen.get(i).posy + yOff);				
			}else if (currTown.citizen.get(i).look == 1) {
				man2[wealth].draw(currTown.citizen.get(i).posx + xOff, currTown.citizen.get(i).posy + yOff);				
			}else if (currTown.citizen.get(i).look == 2) {
				man3[wealth].draw(currTown.citizen.get(i).posx + xOff, currTown.citizen.get(i).posy + yOff);				
			}else if (currTown.citizen.get(i).look == 3) {
				man4[wealth].draw(currTown.citizen.get(i).posx + xOff, currTown.citizen.get(i).posy + yOff);				
			}
		}
	}
	
	
/*====================== UI RENDERING =========================================
 * 
 * 
 * 
 * 
 */
	
	void renderTownUi(Graphics g) {
		// Drawn at screen pixels with the zoom undone, which matches update's clicks tested at
		// mouseX * scale.
		g.scale(1/scale,1/scale);
		menu_Menu_b.render(g);
		menu_select_b.render(g);
		menu_zHouse_b.render(g);
		menu_Zjob_b.render(g);
		menu_zRoad_b.render(g);
		globeB.render(g);
		g.scale(scale,scale);
	}
	
	void renderWorldUi(Graphics g) {
		g.scale(1/scale,1/scale);
		menu_Menu_b.render(g);
		menu_select_b.render(g);
		menu_Town_b.render(g);
		townGlobeB.render(g);
		g.scale(scale,scale);
	}

	/**
	 * tempx and tempy keep their last value when the mouse is over no lot, so a click off the map
	 * selects the lot hovered last; currTown becomes null if that lot has no town.
	 */
	void select(World w) {
		currTown = w.lots[tempx][tempy].town;
		curx = tempx;
		cury = tempy;
	}

	void rClick(World w) {
		
	}

	/**
	 * A 128 by 64 red box anchored at the selected lot's top-left corner.
	 */
	void renderRClickMenu(Graphics g) {
			g.setColor(Color.red);
			g.fillRect(xOff + curx * 64,
					   yOff + cury * 64,
				       128, 64);
		
	}
	
	/**
	 * Reads whitespace-separated tokens; a known label, in any case, makes the next token its
	 * value, as in "Width: 1024", and unknown tokens are skipped. A value of the wrong type makes
	 * nextInt or nextBoolean throw InputMismatchException. A missing file prints the stack trace
	 * and leaves the display settings as they were.
	 */
	void loadConfigFile() throws SlickException {
		File config = new File("data/config.txt");
		try {
			Scanner configscanner = new Scanner(config);
			while (configscanner.hasNext()){
				String token = configscanner.next();
				int key = 0;
				if(token.equalsIgnoreCase("configured:"))key = 1;
				else if(token.equalsIgnoreCase("Width:"))key = 2;
				else if(token.equalsIgnoreCase("height:"))key = 3;
				else if(token.equalsIgnoreCase("vSync:"))key = 4;
				else if(token.equalsIgnoreCase("showFps:"))key = 5;
				else if(token.equalsIgnoreCase("fullscreen:"))key = 6;
					switch(key){
						case 1 : hasConfig               = configscanner.nextBoolean();break;
						case 2 : resWidth   = configscanner.nextInt(); break;
						case 3 : resHeight  = configscanner.nextInt(); break;
						case 4 : vsync      = configscanner.nextBoolean(); break;
						case 5 : showFps    = configscanner.nextBoolean(); break;
						case 6 : fullscreen = configscanner.nextBoolean(); break;
						
					}
			}
			configscanner.close();
			// Applied only after the whole file is read, and skipped when the file is missing.
			app.setDisplayMode(resWidth, resHeight,fullscreen);
			app.setVSync(vsync);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
