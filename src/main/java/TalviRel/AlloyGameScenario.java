/*
 * Holds one level's background, music, player, objects and on-screen properties, and drives them
 * from Slick's update and render calls. Each update moves the player against a map of collision
 * rectangles built from the objects, and that move test also sets each object's in-collision flag.
 * The render that follows draws everything and fires ON_COLLISION actions for objects whose flag
 * is set. Width and height must be set before setPlayer, because they become the player's map
 * limits at that moment.
 */
package TalviRel;

import TalviRel.Enums.AlloyEvent;
import TalviRel.Enums.ObjectType;
import TalviRel.Exceptions.MapLimitsNotDefinedException;
import TalviRel.Exceptions.MusicNotSetException;

import java.util.ArrayList;
import java.util.HashMap;

import org.lwjgl.util.Rectangle;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Music;

/**
 * All scenary element, player, music, animations, height, width, etc
 * Call renderScenario at Slick method render and updateScenario at Slick
 * method update
 */
public class AlloyGameScenario{
    private Image background;
    private Music music;
    private AlloyPlayer player;
    private ArrayList<AlloyObject> objects = new ArrayList<>();
    /**
     * Rectangles are snapshots of each object's collision bounds, cut to int, taken when the map
     * is built.
     */
    private HashMap<AlloyObject,Rectangle> blocks; //Map of rectangles for objects with collision
    private int width; //scenary width
    private int heigth; //Scenary height
    private boolean debugMode; //Draws collision and bounding boxes when enabled
    private ArrayList<AlloyProperty> worldProperties = new ArrayList<>();
 
    public Image getBackground() {
        return background;
    }

    public void setBackground(Image background) {
        this.background = background;
    }

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public void startMusic()throws MusicNotSetException {
        if(this.music == null) throw new MusicNotSetException();
        this.music.loop();
    }
    
    public void stopMusic() throws MusicNotSetException {
        if(this.music == null) throw new MusicNotSetException();
        this.music.stop();
    }
    
    public AlloyPlayer getPlayer() {
        return player;
    }

    public void setPlayer(AlloyPlayer player) {
        this.player = player;
        // Limits are copied now, so later changes to width or heigth do not reach the player. A
        // limit left at 0 makes a player that blocks map limits throw MapLimitsNotDefinedException
        // on its first move.
        this.player.setMapLimitsX(width);
        this.player.setMapLimitsY(this.heigth);
        // Hands the current collision map to the new player.
        colisionMapping();
    }

    public ArrayList<AlloyObject> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<AlloyObject> objects) {
        // Replaces the list without rebuilding the collision map. The map is rebuilt on the next
        // addObject or setPlayer.
        this.objects = objects;
    }
    
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeigth() {
        return heigth;
    }

    public void setHeigth(int heigth) {
        this.heigth = heigth;
    }
    
    public void addObject(AlloyObject object) {
        objects.add(object);
        colisionMapping();
    }

    private void colisionMapping() {
        // A fresh map on each call, so objects that moved since the last mapping get their current
        // bounds.
        blocks = new HashMap<AlloyObject,Rectangle>();
        for (AlloyObject obj : objects) {
            if(obj.hasCollision()) {
                blocks.put(obj, new Rectangle((int)obj.getCollisionX(), 
                                                (int)obj.getCollisionY(), 
                                                obj.getCollisionWidth(), 
                                                obj.getCollisionHeigth()));
            }
        }
        // Before a player exists, the map is kept until setPlayer passes it on.
        if(player != null) player.setBlocks(blocks);
    }
    
    private void drawProperties(Graphics g) {
        for (AlloyProperty pro : worldProperties) {
            pro.setG(g);
            pro.draw(g);
        }
    }
    
    public void renderScenario(Graphics g) {
        // Draw order sets the layering: background, then properties, then the player, then objects
        // on top of the player. background must be set before the first render.
        background.draw();
        drawProperties(g);
        if(player != null) {
            player.draw(g);
            if(debugMode) g.drawRect(player.getX(), player.getY(), player.getWidth(), player.getHeigth());
        }
        drawObjects(g);
    }
    
    public void updateScenario(int delta, GameContainer container) throws MapLimitsNotDefinedException { 
        if (player != null) {
            // Movement runs before render, so the collision flags that drawObjects reads come from
            // this frame's move attempt. With no arrow key held, the flags keep their last values.
            player.playerMovement(container.getInput(), delta);
        }
        updateAnimations(delta);
    }
    
    private void updateAnimations(int delta) {
        objects.stream().forEach((al) -> {
            // Only multi-frame objects advance. Objects built without sprites have no type and no
            // animation, so they are skipped here.
            if(al.getType() == ObjectType.ANIMATION){
                al.update(delta);
            }
        });
    }

    private void drawObjects(Graphics g) {
        objects.stream().forEach((al) -> {
            al.draw(g);
            // Actions are checked for every object on every frame, but fire only when that
            // object's in-collision flag is set.
            al.handleActions(AlloyEvent.ON_COLLISION, g);
            if(debugMode) {
                // The graphics color stays red after debug drawing.
                g.setColor(Color.red);
                g.fillRect(al.getCollisionX(), al.getCollisionY(), 
                        al.getCollisionWidth(), al.getCollisionHeigth());
                g.drawRect(al.getX(), al.getY(), al.getWidth(), al.getHeigth());
            }
        });
    }
    
    public boolean isDebugMode() {
        return debugMode;
    }
    
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
    
    public void addNPC(AlloyNPCObject npc) {
        addObject(npc);
    }
    
    public void addProperty(AlloyProperty property) {
        worldProperties.add(property);
    }
    
    public AlloyMenu getMenu() {
        for (AlloyObject al : objects) {
            if(al instanceof AlloyMenu) {
               // Returns the first menu in insertion order, or null when the list holds none.
               return (AlloyMenu)al; 
            }
        }
        return null;
    }
}
