package TalviRel.Enums;

/**
 * Enumerate com os tipos de eventos
 */
public enum AlloyEvent {
    /**
     * Colisao
     */
    ON_COLLISION
}
