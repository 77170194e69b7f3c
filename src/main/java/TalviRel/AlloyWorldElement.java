package TalviRel;

import org.newdawn.slick.Graphics;

/**
 * Base de todo elemento posicionado no mundo: tamanho, posicao e sprites.
 * @see AlloyObject
 * @see AlloyPlayer
 * @see AlloyProperty
 */
public abstract class AlloyWorldElement {

    private int width;//element width
    private int heigth;//element height
    private float x;//horizontal position
    private float y;//vertical position
    private String pathToSprites;//folder of the element sprites
    private int spriteRefresh;//milliseconds per sprite frame

    /**
     * Elemento sem sprites
     */
    public AlloyWorldElement(int width, int heigth, float x, float y) {
        this.width = width;
        this.heigth = heigth;
        this.x = x;
        this.y = y;
    }

    /**
     * Elemento com a pasta de sprites e o tempo de cada quadro
     */
    public AlloyWorldElement(int width, int heigth, float x, float y, String pathToSprites, int spriteRefresh) {
        this(width, heigth, x, y);
        this.pathToSprites = pathToSprites;
        this.spriteRefresh = spriteRefresh;
    }

    /**
     * Desenha o elemento
     * @param g the Graphics context on which to draw
     */
    public abstract void draw(Graphics g);

    /**
     * Obtem a largura do elemento
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Obtem a altura do elemento
     * @return the heigth
     */
    public int getHeigth() {
        return heigth;
    }

    /**
     * Obtem a coordenada X do elemento
     * @return the x
     */
    public float getX() {
        return x;
    }

    /**
     * Altera a coordenada X do elemento
     * @param x the x to set
     */
    public void setX(float x) {
        this.x = x;
    }

    /**
     * Obtem a coordenada Y do elemento
     * @return the y
     */
    public float getY() {
        return y;
    }

    /**
     * Altera a coordenada Y do elemento
     * @param y the y to set
     */
    public void setY(float y) {
        this.y = y;
    }

    /**
     * Obtem a pasta dos sprites
     * @return the pathToSprites
     */
    public String getPathToSprites() {
        return pathToSprites;
    }

    /**
     * Obtem o tempo de cada quadro em milissegundos
     * @return the spriteRefresh
     */
    public int getSpriteRefresh() {
        return spriteRefresh;
    }
}
