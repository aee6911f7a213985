package com.calmelin.aplicativoandroid.servicos.entidades;

import java.io.Serializable;

/**
 * Produto da loja. valor é o preço da vitrine; no cálculo do pedido vêm valor_unitario (texto) e
 * valor_total. Serializable porque segue por putExtra.
 */
public class Produto implements Serializable {

    private int id;
    private String nome;
    private String descricao;
    private String imagem;
    private float valor;
    private int quantidade;
    private String valor_unitario;
    private float valor_total;

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getImagem() {
        return imagem;
    }

    public float getValor() {
        return valor;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public String getValor_unitario() {
        return valor_unitario;
    }

    public float getValor_total() {
        return valor_total;
    }
}
