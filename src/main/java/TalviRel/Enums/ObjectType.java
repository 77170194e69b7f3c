package TalviRel.Enums;

/**
 * Tipo de desenho do objeto
 */
public enum ObjectType {

    /**
     * Pode ser uma animacao
     */
    ANIMATION,
    /**
     * Representa um objeto sem animacao
     */
    SINGLE
}
