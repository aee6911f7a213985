package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Média das avaliações, de 0 a 5: é o número de ícones coloridos.
 */
public class Avaliacao {

    private int media;

    public int getMedia() {
        return media;
    }
}
