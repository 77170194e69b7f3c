/*
 * Draws a vertical list of text options with a rounded box around the selected one, and moves the
 * selection with wrap-around. The menu has no collision and no sprites. Rows follow the options
 * map's iteration order, not key order.
 */
package TalviRel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;

public class AlloyMenu extends AlloyObject {
    private HashMap<Integer, String> options;
    private int selected;
    private Font font;
    private Color color;
   
    public AlloyMenu(HashMap<Integer,String> options, int selected, 
            Font font, Color color, int width, int heigth, float x, float y) {
        super(false, width, heigth, x, y);
        this.options = options;
        // Stored zero-based, so a selected argument of 1 highlights the first drawn row.
        this.selected = selected - 1;
        this.font = font;
        this.color = color;
    }
    
    @Override
    public void draw(Graphics g) {
        g.setFont(font);
        g.setColor(color);
        Set set = options.entrySet();
        Iterator iterator = set.iterator();
        int i = 0;
        while(iterator.hasNext()){
           Map.Entry mentry = (Map.Entry)iterator.next();
           // Each row's text is centred on x 400, with rows 50 pixels apart starting at y 200. For
           // i 2 the text sits at y 300 and its box at y 290.
           g.drawString((String)mentry.getValue(), (400-font.getWidth((String)mentry.getValue())/2), 200+(i*50));
           if(selected==i) g.drawRoundRect(200, 190+(i*50), 400, 50, 10);
           i++;
        }
	}
	
	public int incrementOption() {
		selected++;
		// Wraps to the first row: with three options, 2 becomes 0.
		if(selected>=this.getSize()) selected=0;
		return selected;
	}
	
	public int decrementOption() {
		selected--;
		// Wraps to the last row: with three options, 0 becomes 2.
		if(selected<0) selected=this.getSize()-1;
		return selected;
	}
	
	public int getSize() {
		return options.size();
	}

	public int getSelected() {
		return selected;
	}

}
