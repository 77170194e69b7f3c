package TalviRel;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

/**
 * Implementa um objeto que exibe variaveis do Engine na tela em tempo de execucao.
 * @see AlloyWorldElement
 */
public class AlloyProperty extends AlloyWorldElement {

    private String name;//name of variable that will be showed
    private String value;//value of variable that will be showed
    private Color color;//color that rectangle will be drawed
    private Graphics g;//graphic context

    /**
     * value is kept as a plain String, so the display changes only when setValue is given new
     * text.
     */
    public AlloyProperty(String name, String value, Color color, int width, int heigth, float x, float y) {
        super(width, heigth, x, y);
        this.name = name;
        this.value = value;
        this.color = color;
    }

    /**
     * Configura o contexto grafico do objeto
     * @param g the graphic context
     */
    public void setG(Graphics g) {
        this.g = g;
    }

    /**
     * Desenha um retangulo com o nome e o valor que ele esta exibindo
     * @param g the Graphics context on which to draw
     */
    @Override
    public void draw(Graphics g) {
        // The color stays set on the shared Graphics after this call, so later drawing with the
        // same context uses it too.
        g.setColor(color);
        // Rounded corners with radius 10. The box size comes from the element, not from the length
        // of the text.
        g.drawRoundRect(super.getX(), super.getY(), super.getWidth(), super.getHeigth(), 10);
        // Text starts 20 pixels right of and below the top-left corner. Drawing uses the g
        // argument; the field set by setG is not read here.
        g.drawString(name + " = " + value, super.getX() + 20, super.getY() + 20);
    }

    /**
     * Obtem o nome do valor que ele esta exibindo
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Altera o nome do valor que ele esta exibindo
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Obtem o valor que ele esta exibindo
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Altera o valor que ele esta exibindo
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Obtem a cor com a qual ele desenhara o retangulo
     * @return the color
     */
    public Color getColor() {
        return color;
    }

    /**
     * Altera a cor com a qual ele desenhara o retangulo
     * @param color the color to set
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Obtem o contexto grafico do objeto
     * @return the g
     */
    public Graphics getG() {
        return g;
    }
}
