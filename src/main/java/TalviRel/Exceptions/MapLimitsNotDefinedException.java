package TalviRel.Exceptions;

/**
 * Excessao caso o jogador tente utilizar um mapa com limites indefenidos
 */
public class MapLimitsNotDefinedException extends Exception {

    /**
     * Checked, so callers must catch or declare it. This form has no message.
     */
    public MapLimitsNotDefinedException() {
    }

    /**
     * Cria a excessao com uma mensagem detalhada
     * @param msg a mensagem detalhada
     */
    public MapLimitsNotDefinedException(String msg) {
        super(msg);
    }
}
