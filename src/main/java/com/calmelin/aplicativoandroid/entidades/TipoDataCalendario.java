/*
 * Four constants, each carrying an int code returned by getValor: 1 to 3 for the first three and 0
 * for Nenhum.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoDataCalendario
{
    DiaInicioTrabalho(1),
    DiaBloqueadoFranqueado(2),
    DiaContinuacaoFinalizacao(3),
    Nenhum(0);

    int valor;

    TipoDataCalendario(int valor)
    {
        this.valor = valor;
    }

    public int getValor() {
        return valor;
    }
}
