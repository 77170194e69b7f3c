package TalviRel;

/**
 * Implementa funcoes e atributos para itens possuirem colisao
 */
public class AlloySimpleColision {

    /**
     * Scales the object size rather than being a length: width 40 at 0.5 gives a collision width
     * of 20. Defaults to 0, which gives an empty area.
     */
    private float collisionRadius; //raio de colisao
    private float paddingX;//offSet horizontal da colisao
    private float paddingY;//offSet vertical da colisao

    /**
     * Retorna o raio de colisao
     * @return the collisionRadius
     */
    public float getCollisionRadius() {
        return collisionRadius;
    }

    /**
     * Altera o raio de colisao
     * @param collisionRadius the collisionRadius to set
     */
    public void setCollisionRadius(float collisionRadius) {
        this.collisionRadius = collisionRadius;
    }

    /**
     * Obtem a largura da area de colisao
     * @param width largura do objeto
     * @return A largura da area de colisao
     */
    public int getCollisionWidth(int width) {
        // The cast truncates: width 25 at 0.5 gives 12.
        return (int) (width * getCollisionRadius());
    }

    /**
     * Obtem a altura da area de colisao
     * @param heigth altura do objeto
     * @return a altura da area de colisao
     */
    public int getCollisionHeigth(int heigth) {
        return (int) (heigth * getCollisionRadius());
    }

    /**
     * Retorna o offset horizontal
     * @return the paddingX
     */
    public float getPaddingX() {
        return paddingX;
    }

    /**
     * Seta o offset horizontal
     * @param paddingX the paddingX to set
     */
    public void setPaddingX(float paddingX) {
        this.paddingX = paddingX;
    }

    /**
     * Retorna a offset vertical
     * @return the paddingY
     */
    public float getPaddingY() {
        return paddingY;
    }

    /**
     * Seta o offset vertical
     * @param paddingY the paddingY to set
     */
    public void setPaddingY(float paddingY) {
        this.paddingY = paddingY;
    }

    /**
     * Retorna a coordenada X da area de colisao
     * @param width largura do objeto
     * @param x coordenada X do objeto
     * @return a coordenada X da area de colisao
     */
    public float getCollisionX(int width, int x) {
        // Integer division: width 40 at x 100 gives centre 120, and a collision width of 20 puts
        // the left edge at 110 before paddingX is added. Odd widths round down.
        int cX = (width / 2) + x;
        int rX = cX - (getCollisionWidth(width) / 2);
        return rX + paddingX;
    }

    /**
     * Retorna a coordenada Y da area de colisao
     * @param heigth altura do objeto
     * @param y coordenada Y do objeto
     * @return a coordenada Y da area de colisao
     */
    public float getCollisionY(int heigth, int y) {
        // Same centring as getCollisionX, applied to height and y.
        int cY = (heigth / 2) + y;
        int rY = cY - (getCollisionHeigth(heigth) / 2);
        return rY + paddingY;
    }
}
