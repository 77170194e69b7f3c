/*
 * A keyboard-driven player that loads one animation per direction and moves a step scaled by frame
 * time on each update. It refuses any step that would cross the map limits or hit a collision
 * rectangle. The scenario supplies the collision map and limits through setBlocks and the limit
 * setters. Each move test also flags every mapped object as in or out of collision with the
 * candidate position, which the scenario later uses to fire object actions. With no arrow key
 * held, the idle animation plays.
 */
package TalviRel;

import TalviRel.Enums.MovementDirection;
import TalviRel.Enums.MovementType;
import TalviRel.Exceptions.MapLimitsNotDefinedException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.lwjgl.util.Rectangle;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

/**
 * Controls the player
 */
public class AlloyPlayer extends AlloyWorldElement {
    private boolean blockMapLimts; //Decide if player can go out of the map or not
    private HashMap<AlloyObject, Rectangle> blocks; //List of objects which player cannot pass 
    private AlloyAnimation currentSprite;
    private AlloyAnimation up, down, left, right, idle;
    private String upPath = "/up/", downPath = "/down/", idlePath = "/idle/",
            rightPath = "/right/", leftPath = "/left/";
    private int mapLimitsX, mapLimitsY;
    private boolean mode = false;
    
    /**
     * This form loads no animations and uses pathToSprites as the idle folder. setAnimations must
     * run before draw or update, since currentSprite stays null until then.
     */
    public AlloyPlayer(boolean blockMapLimts, int width, int heigth, 
            float x, float y, String pathToSprites, int spriteRefresh) {
        super(width, heigth, x, y, pathToSprites, spriteRefresh);
        this.blockMapLimts = blockMapLimts;
        this.idlePath = pathToSprites;
    }
    
    public AlloyPlayer(boolean blockMapLimts,
            int mapLimitsX, int mapLimitsY, int width, int heigth, 
            float x, float y, String pathToSprites, int spriteRefresh) {
        super(width, heigth, x, y, pathToSprites, spriteRefresh);
        this.blockMapLimts = blockMapLimts;
        // Loads the idle, up, down, left and right folders inside pathToSprites.
        this.setAnimationsAuto();
        // Limits are set after loading. A later setPlayer on a scenario overwrites them with the
        // scenario's width and heigth.
        this.mapLimitsX = mapLimitsX;
        this.mapLimitsY = mapLimitsY;
    }  

    public final void setBlockMapLimts(boolean blockMapLimts) {
        this.blockMapLimts = blockMapLimts;
    }    

    /**
     * The five path fields are used here as complete folder paths, so set them through their
     * setters first. The defaults are bare folders such as /up/.
     */
    public void setAnimations() {
        try{
            this.idle = new AlloyAnimation(idlePath, super.getSpriteRefresh(), 
                super.getWidth(), super.getHeigth());
            this.right = new AlloyAnimation(rightPath, super.getSpriteRefresh(), 
                super.getWidth(), super.getHeigth());
            this.left = new AlloyAnimation(leftPath, super.getSpriteRefresh(), 
                super.getWidth(), super.getHeigth());
            this.up = new AlloyAnimation(upPath, super.getSpriteRefresh(), 
                super.getWidth(), super.getHeigth());
            this.down = new AlloyAnimation(downPath, super.getSpriteRefresh(), 
                super.getWidth(), super.getHeigth());
            // currentSprite is set only when all five folders have loaded. A missing folder ends
            // the block at that point and leaves the later directions null.
            this.currentSprite = idle;  
        }catch(NullPointerException e){
            System.out.println("There are some movements without animation");
        }
    }
    
    private void setAnimationsAuto(){
        try {
            // Each direction folder is pathToSprites followed by its path field, so "hero" plus
            // "/idle/" gives "hero/idle/".
            this.idle = new AlloyAnimation(super.getPathToSprites() + idlePath, super.getSpriteRefresh(),
                super.getWidth(), super.getHeigth());
            this.right = new AlloyAnimation(super.getPathToSprites() + rightPath, super.getSpriteRefresh(),
                super.getWidth(), super.getHeigth());
            this.left = new AlloyAnimation(super.getPathToSprites() + leftPath, super.getSpriteRefresh(),
                super.getWidth(), super.getHeigth());
            this.up = new AlloyAnimation(super.getPathToSprites() + upPath, super.getSpriteRefresh(),
                super.getWidth(), super.getHeigth());
            this.down = new AlloyAnimation(super.getPathToSprites() + downPath, super.getSpriteRefresh(),
                super.getWidth(), super.getHeigth());
            this.currentSprite = idle; 
        } catch (NullPointerException e) {
            System.out.println("There are some movements without animation");
        }     
    }
    
    public boolean hasCollision(Rectangle object,int x, int y) {
        // Tests the player's whole box at the candidate position, not only its corner.
        Rectangle nR = new Rectangle(x, y, super.getWidth(), super.getHeigth());
        return  nR.intersects(object);
    }
    
    private boolean colision(float nX, float nY) throws MapLimitsNotDefinedException {
        if (blockMapLimts) {
            if(this.mapLimitsX == 0 || this.mapLimitsY == 0) {
                throw new MapLimitsNotDefinedException();
            }
            // Only the top-left corner is compared with the limits: with mapLimitsX 800 and width
            // 32, x 790 is allowed and the sprite reaches 822. An out-of-limits step returns here,
            // before the loop, so object flags keep their earlier values.
            if ( nX < 0 || nY < 0 ||
            nX > this.mapLimitsX || nY > this.mapLimitsY) {
                return true;
            }
        }
        // blocks must already be set, which setPlayer on the scenario does.
        Set set = blocks.entrySet();
        Iterator iterator = set.iterator();
        boolean hit = false;
        while (iterator.hasNext()) {
           Map.Entry mentry = (Map.Entry)iterator.next();
           // Every object gets its flag for this position, hit or not.
           if(hasCollision((Rectangle)mentry.getValue(), (int)nX, (int)nY)) {
               ((AlloyObject)mentry.getKey()).setIsInCollision(true);
               hit = true;
           } else {
               ((AlloyObject)mentry.getKey()).setIsInCollision(false);
           }
        }
        // A single overlap is enough to block the step.
        return hit;
    }
    
    private void updateMovement(AlloyAnimation targetSprite, int delta, 
            MovementDirection direction, MovementType type) throws MapLimitsNotDefinedException {
        // The direction's animation switches and advances even when the step is then blocked.
        currentSprite = targetSprite;
        currentSprite.update(delta);
        // Step in pixels for this update: a delta of 16 ms gives 1.6 pixels.
        float calc = delta * .1f;
        // Only one axis moves per call. A blocked step leaves the position unchanged.
        if(direction == MovementDirection.UP || direction == MovementDirection.DOWN) {
            if (type == MovementType.DECREMENT && !this.colision(super.getX(), super.getY() - calc)) {
                super.setY(super.getY() - calc);
            } else if(type == MovementType.INCREMENT && !this.colision(super.getX(), super.getY() + calc)) {
                super.setY(super.getY() + calc);
            }
        }
        if(direction == MovementDirection.LEFT || direction == MovementDirection.RIGHT) {
            if (type == MovementType.DECREMENT && !this.colision(super.getX() - calc, super.getY())) {
                super.setX(super.getX() - calc);
            } else if (type == MovementType.INCREMENT && !this.colision(super.getX() + calc, super.getY())) {
                super.setX(super.getX() + calc);
            }
        }
        
    }
    
    public void playerMovement(Input input, int delta) throws MapLimitsNotDefinedException {
        // Keys are checked in the order up, down, left, right, and only the first one held acts,
        // so there is no diagonal movement.
        if (input.isKeyDown(Input.KEY_UP)) {
            this.updateMovement(up, delta, MovementDirection.UP, MovementType.DECREMENT);
        } else if (input.isKeyDown(Input.KEY_DOWN)) {
            this.updateMovement(down, delta, MovementDirection.DOWN, MovementType.INCREMENT);
        } else  if (input.isKeyDown(Input.KEY_LEFT)) {
            this.updateMovement(left, delta, MovementDirection.LEFT, MovementType.DECREMENT); 
        } else if (input.isKeyDown(Input.KEY_RIGHT)) {
            this.updateMovement(right, delta, MovementDirection.RIGHT, MovementType.INCREMENT);
        } else {
            // No arrow key is held, so fall back to the idle animation.
            this.update(delta);
        }
    }

    @Override
    public void draw(Graphics g){
        // Drawn at the position cut to int, scaled to the player's width and heigth.
        currentSprite.draw((int)super.getX(), (int)super.getY());    
    }

    public void setBlocks(HashMap<AlloyObject,Rectangle> blocks) {
        // The scenario's map is stored by reference, and the scenario replaces it each time it
        // remaps.
        this.blocks = blocks;
    }

    public void setMapLimitsX(int mapLimitsX) {
        this.mapLimitsX = mapLimitsX;
    }

    public void setMapLimitsY(int mapLimitsY) {
        this.mapLimitsY = mapLimitsY;
    }

    public AlloyAnimation getCurrentSprite() {
        return currentSprite;
    }
    
    public void update(int delta) {
        // Switches to idle on every call, undoing any direction set earlier.
        currentSprite = idle;
        currentSprite.update(delta);
    }

    public String getUpPath() {
        return upPath;
    }

    public void setUpPath(String upPath) {
        this.upPath = upPath;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getRightPath() {
        return rightPath;
    }

    public void setRightPath(String rightPath) {
        this.rightPath = rightPath;
    }

    public String getLeftPath() {
        return leftPath;
    }

    public void setLeftPath(String leftPath) {
        this.leftPath = leftPath;
    }
    
    
}
