/*
 * Holds one card's data: the constructor sets all seven fields at once, and each field has a
 * getter and setter with no checks. CartoesListAdapter reads nomeBandeira to choose the icon,
 * nometitular and numerofinalcartao for display, and id as the row tag.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class CartaoDeCredito {

    private int id;
    /**
     * CartoesListAdapter matches this with a case-sensitive contains("master"). Any other value
     * gets the Visa icon, and a null value throws there.
     */
    private String nomeBandeira;

    private String nometitular;
    private String numerocartao;
    /**
     * CartoesListAdapter shows this value after the prefix "XXXX-".
     */
    private String numerofinalcartao;
    private String validade;
    private String cvv;

    /**
     * nomeBandeira comes second, before nometitular. Both are String, so swapping the two
     * arguments still compiles.
     */
    public CartaoDeCredito(int id, String nomeBandeira, String nometitular, String numerocartao, String numerofinalcartao, String validade, String cvv) {
        this.id = id;
        this.nomeBandeira = nomeBandeira;
        this.nometitular = nometitular;
        this.numerocartao = numerocartao;
        this.numerofinalcartao = numerofinalcartao;
        this.validade = validade;
        this.cvv = cvv;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNometitular() {
        return nometitular;
    }

    public void setNometitular(String nometitular) {
        this.nometitular = nometitular;
    }

    public String getNumerocartao() {
        return numerocartao;
    }

    public void setNumerocartao(String numerocartao) {
        this.numerocartao = numerocartao;
    }

    public String getNumerofinalcartao() {
        return numerofinalcartao;
    }

    public void setNumerofinalcartao(String numerofinalcartao) {
        this.numerofinalcartao = numerofinalcartao;
    }

    public String getValidade() {
        return validade;
    }

    public void setValidade(String validade) {
        this.validade = validade;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getNomeBandeira() {
        return nomeBandeira;
    }

    public void setNomeBandeira(String nomeBandeira) {
        this.nomeBandeira = nomeBandeira;
    }
}
