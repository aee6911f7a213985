package com.calmelin.aplicativoandroid.entidades;

/** Representa um item de orçamento com alguma falha */
public class ItemErroOrcamento {
    private int indice;
    private String descricao;
    private TipoErroOrcamento tipoErroOrcamento;
    private String ambiente;

    public int getIndice() {
        return indice;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getAmbiente() { return ambiente; }

    public TipoErroOrcamento getTipoErroOrcamento() {
        return tipoErroOrcamento;
    }

    /**
     * @param indice Índice do item de orçamento no orçamento
     * @param descricao Descrição da falha no item de orçamento
     * @param ambiente Ambiente a qual o orçamento se refere
     */
    public ItemErroOrcamento(int indice, String descricao, String ambiente, TipoErroOrcamento tipoErroOrcamento) {
        // There are no setters, so values are fixed once built. ConfiguracaoTinta passes descricao
        // as "<item>: <missing fields>", for example "Porta 1: Cor, Acabamento".
        this.indice = indice;
        this.descricao = descricao;
        this.tipoErroOrcamento = tipoErroOrcamento;
        this.ambiente = ambiente;
    }
}
