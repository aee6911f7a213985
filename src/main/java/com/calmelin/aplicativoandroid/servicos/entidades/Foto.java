/*
 * Plain mutable holder for a photo record with four integer ids and six text fields, each read and
 * written through a matching getter and setter with no checks or conversions.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class Foto {
    /**
     * Integer fields start at 0 and String fields at null until set, so a fresh Foto reports id 0
     * and a null status.
     */
    private int id;
    private int id_franquia;
    private int id_orcamento;
    private int id_sequencia;
    private String antes_depois;
    private String formato;
    private String nome_arquivop;
    private String nome_arquivog;
    private String status;
    private String atualizacao;

    public int getId() {
        return id;
    }

    /**
     * Setters store the value exactly as given, and nothing rejects null, empty or negative input.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_franquia() {
        return id_franquia;
    }

    public void setId_franquia(int id_franquia) {
        this.id_franquia = id_franquia;
    }

    public int getId_orcamento() {
        return id_orcamento;
    }

    public void setId_orcamento(int id_orcamento) {
        this.id_orcamento = id_orcamento;
    }

    public int getId_sequencia() {
        return id_sequencia;
    }

    public void setId_sequencia(int id_sequencia) {
        this.id_sequencia = id_sequencia;
    }

    public String getAntes_depois() {
        return antes_depois;
    }

    public void setAntes_depois(String antes_depois) {
        this.antes_depois = antes_depois;
    }

    public String getFormato() {
        return formato;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public String getNome_arquivop() {
        return nome_arquivop;
    }

    public void setNome_arquivop(String nome_arquivop) {
        this.nome_arquivop = nome_arquivop;
    }

    public String getNome_arquivog() {
        return nome_arquivog;
    }

    public void setNome_arquivog(String nome_arquivog) {
        this.nome_arquivog = nome_arquivog;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAtualizacao() {
        return atualizacao;
    }

    public void setAtualizacao(String atualizacao) {
        this.atualizacao = atualizacao;
    }
}
