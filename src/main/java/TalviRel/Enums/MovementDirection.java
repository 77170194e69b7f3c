package TalviRel.Enums;

/**
 * Direcoes de movimento para o Engine
 */
public enum MovementDirection {

    /**
     * Cima
     */
    UP,
    /**
     * Baixo
     */
    DOWN,
    /**
     * Esquerda
     */
    LEFT,
    /**
     * Direita
     */
    RIGHT
}
