package com.calmelin.aplicativoandroid.entidades;

/** Acabamentos de tintas disponíveis */
public enum AcabamentoTinta {
    /**
     * Names are stored in bundles with name() and read back with valueOf, so renaming one breaks
     * restoring.
     */
    Brilhante,
    Fosco,
    Semibrilho,
    Acetinado,
    Nenhum // Utilizado para indicar que a propriedade não foi preenchida
}
