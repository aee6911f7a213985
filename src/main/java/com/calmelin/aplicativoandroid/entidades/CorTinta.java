package com.calmelin.aplicativoandroid.entidades;

/** Cores de tintas disponíveis */
public enum CorTinta {
    /**
     * Names are stored in bundles with name(), so renaming one breaks valueOf on restore.
     */
    Branco,
    Gelo,
    Marfim,
    Palha,
    Concreto,
    Verniz,
    Platina,
    Nenhum // Utilizado para indicar que a propriedade não foi preenchida
}
