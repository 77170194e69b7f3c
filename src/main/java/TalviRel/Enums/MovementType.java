package TalviRel.Enums;

/**
 * Tipo de movimentacao dos objetos
 */
public enum MovementType {

    /**
     * Incrementa a posicao (soma)
     */
    INCREMENT,
    /**
     * Decrementa a posicao (subtrai)
     */
    DECREMENT
}
