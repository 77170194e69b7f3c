package TalviRel;

import TalviRel.Enums.AlloyEvent;

import org.newdawn.slick.Color;

/**
 * Action to display a text.
 */
public class AlloyActionSpeak extends AlloyAction{
    
    public AlloyActionSpeak(String name, String value, Color color, int width, 
            int heigth, float x, float y, AlloyEvent event, AlloyObject targetObject) {
        super(name, value, color, width, heigth, x, y, event, targetObject);
    }
    
    /**
     * Method to run when the trigger event on the assigned object occurs.
     */
    @Override
    public void action() {
        // Needs setG first; handleActions sets the current Graphics just before calling this, so
        // it only draws during rendering.
        super.getG().setColor(super.getColor());
        super.getG().fillRoundRect( super.getX(), super.getY(),  
                        super.getWidth(), super.getHeigth(), 10); 
        super.getG().setColor(Color.white); 
        // Text sits 20 pixels right and down from the box corner.
        super.getG().drawString("Zombina: " + super.getValue(), super.getX()+20, super.getY()+20); 
    }
    
    /**
     * Check if the action have to be executed.
     * Returns true when event AND object match.
     * This method is called before executes action.
     * @param event Event that has been triggered.
     * @param targetObject Object that has triggered the event.
     * @return true if the action has to be executed.
     */
    public boolean triggerAction(AlloyEvent event, AlloyObject targetObject) {
        // A null targetObject throws NullPointerException here.
        if(super.getEvent() == event && targetObject.equals(super.getTargetObject())) {
            return true;
        }
        return false;
    }
}
