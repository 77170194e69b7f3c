/*
 * A placed world element that may block the player, draws an optional sprite animation loaded from
 * a folder, and runs the actions attached to it. The scenario turns objects with collision into
 * rectangles taken from the collision getters. The player's move tests set isInCollision, and
 * handleActions fires matching speak and damage actions only while that flag is set.
 */
package TalviRel;

import TalviRel.Enums.AlloyEvent;
import TalviRel.Enums.ObjectType;

import java.util.ArrayList;

import org.newdawn.slick.Graphics;

/**
 * Represents a scenary object or an sprite in the scenary like a NPC 
 */
public class AlloyObject extends AlloyWorldElement{
    /**
     * Fixed at construction, and decides whether the scenario puts this object into the collision
     * map.
     */
    private final boolean hasCollision;
    private boolean isInCollision;
    private AlloySimpleColision collision = new AlloySimpleColision();
    private ObjectType type;
    private AlloyAnimation animation;
    private ArrayList<AlloyAction> actions = new ArrayList<>();

    
    /**
     * Without a sprite path no animation is loaded, so type and animation stay null. draw then
     * does nothing, and the scenario skips update for this object.
     */
    public AlloyObject(boolean colision, int width, int heigth, float x, float y) {
        super(width, heigth, x, y);
        this.isInCollision = false;
        this.hasCollision = colision;
        this.collision.setCollisionRadius(1);
    }
    
    public AlloyObject(boolean colision, int width, int heigth, float x, 
        float y, String pathToSprites) {
        super(width, heigth, x, y, pathToSprites, 1);
        this.isInCollision = false;
        this.hasCollision = colision;
        this.collision.setCollisionRadius(1);
        setAnimation();    
    }
    
    public AlloyObject(boolean colision, int width, int heigth, float x, 
        float y, String pathToSprites, int spriteRefresh) {
        super(width, heigth, x, y, pathToSprites, spriteRefresh);
        this.isInCollision = false;
        this.hasCollision = colision;
        this.collision.setCollisionRadius(1);
        setAnimation();
    }
    
    public AlloyObject(boolean colision, int width, int heigth, float x, 
        float y, String pathToSprites, int spriteRefresh, float radius) {
        super(width, heigth, x, y, pathToSprites, spriteRefresh);
        this.isInCollision = false;
        this.hasCollision = colision;
        this.collision.setCollisionRadius(radius);
        setAnimation();
    }

    public AlloyObject(boolean collision, int width, int heigth, float x, float y, 
        String pathToSprites, int spriteRefresh, float collisionRadius, float paddingX, float paddingY) {
        super(width, heigth, x, y, pathToSprites, spriteRefresh);
        this.isInCollision = false;
        this.hasCollision = collision;
        this.collision.setCollisionRadius(collisionRadius);
        this.collision.setPaddingX(paddingX);
        this.collision.setPaddingY(paddingY);
        setAnimation();
    }
    
    
    /**
     * spriteRefresh becomes the frame time, and the object's width and height become the draw
     * scale. Zero or one frame counts as SINGLE and more counts as ANIMATION, which is the only
     * type the scenario updates.
     */
    private void setAnimation() {
        this.animation = new AlloyAnimation(super.getPathToSprites(), super.getSpriteRefresh(), 
                super.getWidth(), super.getHeigth());
        if(animation.numberOfSprites() <= 1) {
            this.type = ObjectType.SINGLE;
        } else {
            this.type = ObjectType.ANIMATION;
        }
    } 
    
    public ObjectType getType(){
        return this.type;
    }
    
    public void update(int delta) {
        animation.update(delta);
    }
    
    public boolean hasCollision() {
        return hasCollision;
    }
    
    @Override
    public void draw(Graphics g) {
        if(animation != null) {
            animation.draw((int)super.getX(), (int)super.getY());
        }
    }
    
    public AlloySimpleColision getCollision() {
        return collision;
    }
    
    public float getCollisionX() {
        // x is cut to int before it is passed with the width to the collision helper.
        return collision.getCollisionX(super.getWidth(), (int)super.getX());
    }
    
    public float getCollisionY() {
        return collision.getCollisionY(super.getHeigth(), (int)super.getY());
    }
    
    public int getCollisionWidth() {
        return collision.getCollisionWidth(super.getWidth());
    }
    
    public int getCollisionHeigth() {
        return collision.getCollisionHeigth(super.getHeigth());
    }
    
    public void addAction(AlloyAction action) {
        actions.add(action);
    }
    
    /**
     * Runs actions in the order they were added, and handles only speak and damage actions. Each
     * fires when its event matches, its target object is this one, and this object is flagged in
     * collision. The graphics is set on the action first, because action() draws through it.
     */
    public void handleActions(AlloyEvent event, Graphics g) {
        for (AlloyAction action : actions) {
            if(action instanceof AlloyActionSpeak) {
                AlloyActionSpeak aSpeak = (AlloyActionSpeak)action;
                if(aSpeak.triggerAction(event, this) && isInCollision) {
                    aSpeak.setG(g);
                    aSpeak.action();
                }
                continue;
            }
            if(action instanceof AlloyActionDamage) {
                AlloyActionDamage aDamage = (AlloyActionDamage)action;
                if(aDamage.triggerAction(event, this) && isInCollision) {
                    aDamage.setG(g);
                    aDamage.action();
                }
            }
        }
    }
    
    public boolean isIsInCollision() {
        return isInCollision;
    }

    public void setIsInCollision(boolean isInCollision) {
        this.isInCollision = isInCollision;
    }
    
    /**
     * Replaces the radius and padding all at once. The scenario's rectangle for this object
     * changes only at the next remapping.
     */
    public void setCollision(AlloySimpleColision collision){
        this.collision = collision;
    }
     
}
