package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Total de um mês no financeiro. ano e mes são texto porque seguem por putExtra como String.
 */
public class Recebimento {

    private String periodo;
    private float total;
    private String ano;
    private String mes;

    public String getPeriodo() {
        return periodo;
    }

    public float getTotal() {
        return total;
    }

    public String getAno() {
        return ano;
    }

    public String getMes() {
        return mes;
    }
}
