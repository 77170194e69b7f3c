/*
 * Object subclass that only forwards the sprite folder, frame time, collision radius and padding
 * to AlloyObject.
 */
package TalviRel;

/**
 * Object only for NPCs
 */
public class AlloyNPCObject extends AlloyObject{
    public AlloyNPCObject(boolean collision, int width, int heigth, float x, float y, 
            String pathToSprites, int spriteRefresh, float collisionRadius, float paddingX, float paddingY) {
        super(collision, width, heigth, x, y, pathToSprites, spriteRefresh, collisionRadius, paddingX, paddingY);
    }
}
