package com.calmelin.aplicativoandroid.entidades;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/** Armazena dados a respeito dos botões de seleção de um item de orçamento */
public class BotaoItemOrcamento {
    /**
     * Leaves selecao null, so getSelecao returns null for buttons built this way.
     */
    public BotaoItemOrcamento(@DrawableRes int imagem_ativo, @DrawableRes int imagem_nao_selecionado, @StringRes int idTexto, @StringRes int idTextoSelecao) {
        this.imagem_selecionado = imagem_ativo;
        this.imagem_nao_selecionado = imagem_nao_selecionado;
        this.idTexto = idTexto;
        this.idTextoSelecao = idTextoSelecao;
    }

    /**
     * identificador is stored as selecao. In both constructors imagem_ativo becomes the
     * selected-state image.
     */
    public BotaoItemOrcamento(@DrawableRes int imagem_ativo, @DrawableRes int imagem_nao_selecionado, @StringRes int idTexto, @StringRes int idTextoSelecao, String identificador) {
        this.imagem_selecionado = imagem_ativo;
        this.imagem_nao_selecionado = imagem_nao_selecionado;
        this.idTexto = idTexto;
        this.selecao = identificador;
        this.idTextoSelecao = idTextoSelecao;
    }

    /** Armazena a chave única que indica se o item está versando sobre uma determinada opção */
    String selecao;
    /** Recurso de texto apresentado sobre o botão quando o item de orçamento está com essa opção selecionada */
    @StringRes
    int idTextoSelecao;
    /** Recurso de texto apresentado sobre o botão quando o item de orçamento está com uma opção diferente selecionada */
    @StringRes
    int idTexto;
    /** Recurso de imagem utilizado para sinalizar um item com uma determinada opção selecionada */
    @DrawableRes
    int imagem_selecionado;

    /** Recurso de imagem utilizado para sinalizar um item com uma opção diferente da correspondente selecionada */
    @DrawableRes
    int imagem_nao_selecionado;

    /**
     * Null when the four-argument constructor was used.
     */
    public String getSelecao() {
        return selecao;
    }

    /** Recupera o texto correspondente ao botão com a opção não selecionada */
    @StringRes
    public int getIdTexto() {
        return idTexto;
    }

    /** Recupera o recurso de imagens aplicável ao item quando a opção é selecionada */
    @DrawableRes
    public int getImagemSelecionado() {
        return imagem_selecionado;
    }

    /** Recupera o recurso de imagens aplicável ao item quando uma opção diferente é selecionada */
    @DrawableRes
    public int getImagemNaoSelecionado() {
        return imagem_nao_selecionado;
    }

    /** Recupera o texto correspondente ao botão com a opção selecionada */
    @StringRes
    public int getIdTextoSelecao() {
        return idTextoSelecao;
    }

    /** Define o texto correspondente ao botão com a opção selecionada
     * @param idTextoSelecao Valor a ser definido
     */
    public void setIdTextoSelecao(@StringRes int idTextoSelecao) {
        // This is the only setter. The other fields can change after construction only through
        // package-level access.
        this.idTextoSelecao = idTextoSelecao;
    }
}
