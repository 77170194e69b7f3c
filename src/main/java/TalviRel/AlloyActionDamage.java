package TalviRel;

import TalviRel.Enums.AlloyEvent;

import org.newdawn.slick.Color;

/**
 * Action to remove lives from a assigned property.
 * AlloyActionDamage has to be assigned to a AlloyObject and has to receive
 * the AlloyProperty to damage.
 */
public class AlloyActionDamage extends AlloyAction {
    private AlloyProperty property; //Property to damage
    
    public AlloyActionDamage(AlloyProperty property, String name, String value,
            Color color, int width, int heigth, float x, float y,
            AlloyEvent event, AlloyObject targetObject) {
        super(name, value, color, width, heigth, x, y, event, targetObject);
        this.property = property;
    }

    /**
     * Method to run when the trigger event on the assigned object occurs.
     * Removes lives from the defined property and displays a message.
     */
    @Override
    public void action() {
        // The property value must be a whole number as text; anything else throws
        // NumberFormatException.
        int value = Integer.valueOf(property.getValue());
        // The cast truncates toward zero: 5 becomes 4, but 0 stays 0 and -3 stays -3, so a value
        // at zero stays there.
        value =(int)(value - .1);
        property.setValue(String.valueOf(value));
        super.getG().setColor(super.getColor());
        super.getG().fillRoundRect( super.getX(), super.getY(),  
                        super.getWidth(), super.getHeigth(), 10); 
        super.getG().setColor(Color.white); 
        // Shows this action's own value, not the damaged property's.
        super.getG().drawString("You are under fire!! Run Away!" + super.getValue(), 
            super.getX()+20, super.getY()+20); 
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
