/*
 * A Slick2D settings screen that reads display options from data/config.txt, lists the screen
 * resolutions the local graphics devices report, and writes the options back when the user asks.
 * init loads the file, builds the resolution list, rewrites the file at once and lays out the
 * buttons against the static window width. Each update reads the mouse into shared fields, then
 * checks the buttons in turn. The toggles flip vsync and fullscreen, the resolution button opens
 * or closes the list, and pickRes copies the clicked list entry into resWidth and resHeight.
 * loadConfigFile must run before saveConfigFile, because it sets the config field that saving
 * writes to.
 */
package com.Obralin.Game;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.BasicGame;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

public class ConfigMain extends BasicGame {
    
    /**
     * Set by main before start, so init and render can use its width and height.
     */
    static AppGameContainer app;
    
    Input								input;
    Graphics							G;
    int									mouseX;
    int									mouseY;
    boolean								editingResolution	= false;
    
    FileOutputStream	out;
    File				config;
    Button				apply;
    
    /**
     * Persisted options. Each keeps its Java default (false or 0) when the file is missing or
     * lacks that key.
     */
    boolean								showFps;
    boolean								vsync;
    int									resWidth, resHeight;
    boolean								fullscreen;
    boolean								hasConfig;
    ButtonList							reso;
    
    ArrayList<Resolution>				availableResolutions;
    
    Button								selectResolution, set, setfull, setV;
    
    public ConfigMain() {
        super("Config");
        
    }
    
    @Override
    public void init(GameContainer container) throws SlickException {
        
        // Saving right after loading rewrites the file with every key present. If the file was
        // missing, it is written with the default values.
        loadConfigFile();
        scanCompatibleResolutions();
        
        saveConfigFile();
        
        // With the 800-pixel window from main, these x positions come to 350 for the resolution
        // button, 460 for save, 110 for fullscreen and 100 for vsync.
        selectResolution = new Button(resWidth + "X" + resHeight, app.getWidth()/2 - 50, 0, 100, 20);
        set = new Button("Save Settings", app.getWidth()/2 - (120/2) + 120, 100, 120, 20);
        setfull= new Button("fullscreen:" + fullscreen, app.getWidth()/2 - 50 - 240, 0, 180, 20);
        setV = new Button("vsync:" + vsync, app.getWidth()/2 - (120/2) - 240, 100, 120, 20);
        
        reso = new ButtonList(availableResolutions, app.getWidth()/2 - 50, 20, 100, 20);
        
    }
    
    @Override
    public void update(GameContainer container, int delta) throws SlickException {
        
        container.setShowFPS(false);
        
        // Renamed every frame, so a resolution picked in pickRes shows on the button without extra
        // bookkeeping.
        selectResolution.rename(resWidth + "X" + resHeight);
        input = container.getInput();
        
        // Stored in fields so that pickRes, called later in this same update, tests its buttons
        // against the same mouse position.
        mouseX = input.getMouseX();
        mouseY = input.getMouseY();
        
        if (set.leftClicked(input, mouseX, mouseY)) {
            saveConfigFile();
        }
        if (setV.leftClicked(input, mouseX, mouseY)) {
            if (!vsync) vsync = true;
            else vsync = false;
            setV.rename("vsync:" + vsync);
        }
        if (setfull.leftClicked(input, mouseX, mouseY)) {
            if (!fullscreen) fullscreen = true;
            else fullscreen = false;
            setfull.rename("fullscreen:" + fullscreen);
        }
        
        if (selectResolution.leftClicked(input, mouseX, mouseY)) {
            if (!editingResolution) editingResolution = true;
            else editingResolution = false;
        }
        
        // While the list is open, its buttons are polled every frame. Closing it stops both
        // polling and drawing.
        if (editingResolution) {
            pickRes();
        }
        
    }
    
    @Override
    public void render(GameContainer container, Graphics g) throws SlickException {
        
        G = g;
        g.setColor(Color.black);
        g.fillRect(0, 0, app.getWidth(), app.getHeight());
        g.setColor(Color.black);
        
        // The list is drawn before the other buttons, so where they overlap the fixed buttons are
        // painted on top.
        if (editingResolution) {
            reso.drawButtons(g);
        }
        
        selectResolution.render(g);
        set.render(g);
        setV.render(g);
        setfull.render(g);
        
    }
    
    public static void main(String[] args) throws FileNotFoundException, SlickException {
        app = new AppGameContainer(new ConfigMain());
        // The window always opens at 800x600, windowed, with vsync on, whatever the file says.
        app.setDisplayMode(800, 600, false);
        app.setVSync(true);
        app.start();
        
    }
    
    void loadConfigFile() {
        config = new File("data/config.txt");
        
        try {
            Scanner configscanner = new Scanner(config);
            
            // Reads whitespace-separated tokens. key is reset to 0 for each token, so unknown
            // words and values already consumed fall to the default case and are skipped.
            while (configscanner.hasNext()) {
                String token = configscanner.next();
                int key = 0;
                // Labels are matched ignoring case, so the lowercase "width:" that saveConfigFile
                // writes still matches here.
                if (token.equalsIgnoreCase("configured:")) {
                    key = 1;
                } else if (token.equalsIgnoreCase("Width:")) {
                    key = 2;
                } else if (token.equalsIgnoreCase("height:")) {
                    key = 3;
                } else if (token.equalsIgnoreCase("vSync:")) {
                    key = 4;
                } else if (token.equalsIgnoreCase("showFps:")) {
                    key = 5;
                } else if (token.equalsIgnoreCase("fullscreen:")) {
                    key = 6;
                }
                
                switch (key) {
                    case 1:
                        // The token after a label must parse as the expected type, or Scanner
                        // throws InputMismatchException, which is not caught here. If a key
                        // appears twice, its last value wins.
                        hasConfig = configscanner.nextBoolean();
                        break;
                    case 2:
                        resWidth = configscanner.nextInt();
                        break;
                    case 3:
                        resHeight = configscanner.nextInt();
                        break;
                    case 4:
                        vsync = configscanner.nextBoolean();
                        break;
                    case 5:
                        showFps = configscanner.nextBoolean();
                        break;
                    case 6:
                        fullscreen = configscanner.nextBoolean();
                        break;
                    default:
                        break;
                }
            }
            
            configscanner.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        
    }
    
    void scanCompatibleResolutions()
    {
        availableResolutions = new ArrayList<Resolution>();
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        // Modes are compared only with the previous mode of the same device. A size is added
        // whenever it differs from the one before it. For example, 800x600@60, 800x600@75,
        // 1024x768@60 yield 800x600 and 1024x768. Repeats that are not adjacent, or that come from
        // another device, stay in the list.
        for (int i = 0; i < devices.length; i++) {
            GraphicsDevice dev = devices[i];
            System.out.println("device " + i);
            DisplayMode[] modes = dev.getDisplayModes();
            for (int j = 0; j < modes.length; j++) {
                DisplayMode m = modes[j];
                
                int tempX = m.getWidth();
                int tempY = m.getHeight();
                
                // The first mode of each device is always added, because there is no earlier mode
                // to compare it with.
                if (j == 0) {
                    availableResolutions.add(new Resolution(tempX, tempY));
                    System.out.println("empty " + j + ": " + m.getWidth() + " x " + m.getHeight() + " "
                            + m.getBitDepth() + "Hz");
                } else {
                    int oldX = modes[j - 1].getWidth();
                    int oldY = modes[j - 1].getHeight();
                    if (oldX != tempX || oldY != tempY) {
                        System.out
                                .println(availableResolutions.get(availableResolutions.size() - 1).getWidth() != tempX);
                        availableResolutions.add(new Resolution(tempX, tempY));
                        System.out.println(" " + j + ": " + m.getWidth() + " x " + m.getHeight() + " "
                                + m.getBitDepth() + "Hz");
                    }
                }
            }
        }
        
    }// end of scanCompatibleResolutions()
    
    void saveConfigFile() {
        
        // Opened with append false, so the file is cut to zero length before writing.
        // Try-with-resources closes the stream even when a write fails.
        try (FileOutputStream out = new FileOutputStream(config, false)) {
            // Line order does not matter, because loading matches each label wherever it appears.
            out.write(("fullscreen: " + fullscreen + "\n").getBytes());
            out.write(("configured: " + hasConfig + "\n").getBytes());
            out.write(("width: " + resWidth + "\n").getBytes());
            out.write(("height: " + resHeight + "\n").getBytes());
            out.write(("vSync: " + vsync + "\n").getBytes());
            out.write(("showFps: " + showFps + "\n").getBytes());
            out.write(("configured: " + hasConfig + "\n").getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    
    void printResolutions(Graphics g) {
        for (int i = 0; i < availableResolutions.size(); i++) {
            // Each resolution gets its own row 20 pixels below the last, starting at y = 0, at x =
            // 10.
            g.drawString(availableResolutions.get(i).width + "X" + availableResolutions.get(i).height, 10f, 20 * i);
        }
    }
    
    void pickRes() {
        // Every list button is checked, and the last one clicked in a frame sets the values.
        for (int i = 0; i < reso.buttons.size(); i++) {
            if (reso.buttons.get(i).leftClicked(input, mouseX, mouseY)) {
                String s = reso.buttons.get(i).name;
                
                // The clicked button's name must begin with two whitespace-separated integers,
                // width then height. Otherwise Integer.parseInt throws NumberFormatException, or
                // Scanner.next throws when a token is missing.
                Scanner scan = new Scanner(s);
                resWidth = Integer.parseInt(scan.next());
                resHeight = Integer.parseInt(scan.next());
                System.out.println("Hello");
            }
        }
    }
    
}
