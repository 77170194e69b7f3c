package TalviRel.Exceptions;

/**
 * Excessao caso a musica do mapa nao tenha sido configurada
 */
public class MusicNotSetException extends Exception {

    /**
     * Checked, so callers must catch or declare it. This form has no message.
     */
    public MusicNotSetException() {
    }

    public MusicNotSetException(String msg) {
        super(msg);
    }
}
