package TalviRel;

import TalviRel.Enums.AlloyEvent;

import org.newdawn.slick.Color;

/**
 * Generic action class to force children to have an event listener and 
 * the action.
 */
public abstract class AlloyAction extends AlloyProperty {
    private AlloyEvent event;
    /**
     * Compared with equals against the object running its actions, so an action fires only on the
     * object given here.
     */
    private AlloyObject targetObject; //Set the target object that will trigger the event
    
    public AlloyAction(String name, String value, Color color, int width, 
            int heigth, float x, float y, AlloyEvent event, AlloyObject targetObject) {
        super(name, value, color, width, heigth, x, y);
        this.event = event;
        this.targetObject = targetObject;
    }
    
    public AlloyEvent getEvent() {
        return event;
    }
    
    public AlloyObject getTargetObject() {
        return targetObject;
    }
    
    // Method for starting the action
    public abstract void action();
}
