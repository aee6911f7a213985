package com.calmelin.aplicativoandroid.entidades;

import android.support.annotation.StringRes;

import com.calmelin.aplicativoandroid.Aplicativo;

import java.io.Serializable;

/** Mantém um ambiente quando uma trinca é mapeada em um item de orçamento */
public class ItemAmbienteTrinca implements Serializable {
    /**
     * Only the alternative text is set. id_texto and sequencia stay 0, and there is no parent.
     */
    public ItemAmbienteTrinca(String textoAlternativo) {
        this.textoAlternativo = textoAlternativo;
    }

    /**
     * A non-null textoAlternativo wins and id_texto and sequencia are discarded. The parent
     * Integers stay null, so getTextoAmbientePai returns null.
     */
    public ItemAmbienteTrinca(String textoAlternativo, @StringRes int id_texto, int sequencia) {
        if (textoAlternativo != null)
            this.textoAlternativo = textoAlternativo;
        else {
            this.sequencia = sequencia;
            this.id_texto = id_texto;
        }
    }

    /**
     * Each level independently uses its text when given, otherwise its resource and sequence.
     */
    public ItemAmbienteTrinca(String textoAlternativo, @StringRes int id_texto, int sequencia, String textoAlternativoPai, @StringRes int id_texto_pai, int sequencia_pai) {
        if (textoAlternativo != null)
            this.textoAlternativo = textoAlternativo;
        else {
            this.sequencia = sequencia;
            this.id_texto = id_texto;
        }

        if (textoAlternativoPai != null)
            this.textoAlternativoPai = textoAlternativoPai;
        else {
            this.sequencia_pai = sequencia_pai;
            this.id_texto_pai = id_texto_pai;
        }
    }

    private String textoAlternativo;
    private int sequencia;
    @StringRes
    private int id_texto;

    private String textoAlternativoPai;
    @StringRes
    private Integer id_texto_pai;
    private Integer sequencia_pai;

    /** Recupera o texto em exibição pelo item trinca */
    public String getTexto() {
        if (id_texto_pai != null && sequencia_pai != null)
            return String.format("%s (%s)", getTextoAmbiente(), getTextoAmbientePai());
        else
            return getTextoAmbiente();
    }

    /** Recupera o nome do ambiente em um item trinca */
    public String getTextoAmbiente() {
        // The resource is a format pattern taking sequencia. For example, "Quarto %d" with 2 gives
        // "Quarto 2".
        if (textoAlternativo != null)
            return textoAlternativo;
        else
            return String.format(Aplicativo.getContext().getResources().getString(getId_texto()), getSequencia());
    }

    /** Recupera o nome do ambiente pai em um item trinca */
    public String getTextoAmbientePai() {
        if (textoAlternativoPai != null)
            return textoAlternativoPai;
        else if (id_texto_pai != null && sequencia_pai != null)
            return String.format(Aplicativo.getContext().getResources().getString(id_texto_pai), sequencia_pai);
        else
            return null;
    }

    /** Compara um objeto com itens do tipo trinca
     * @param obj Objeto a ser comparado
     * @return Valor booleano indicando que os dois objetos representam o mesmo item trinca
     */
    @Override
    public boolean equals(Object obj) {
        Boolean resultado = false;

        if (obj instanceof ItemAmbienteTrinca) {
            ItemAmbienteTrinca i = (ItemAmbienteTrinca) obj;

            // Environments match on equal alternative text or, when both lack it, on equal
            // resource id and sequence.
            Boolean ambienteIgual =
                    i.textoAlternativo != null && i.textoAlternativo.equals(textoAlternativo) ||
                            (i.getId_texto() == getId_texto() && i.getSequencia() == getSequencia() && i.textoAlternativo == null && textoAlternativo == null);

            Boolean ambientePaiIgual =
                    i.textoAlternativoPai != null && i.textoAlternativoPai.equals(textoAlternativoPai);

            // Parent ids are consulted only when neither side has parent text. Two items without
            // any parent are equal, while one with a parent and one without are not.
            if (!ambientePaiIgual && i.textoAlternativoPai == null && textoAlternativoPai == null) {
                if (id_texto_pai == null && sequencia_pai == null && i.id_texto_pai == null && i.sequencia_pai == null)
                    ambientePaiIgual = true;
                else if (id_texto_pai == null && sequencia_pai == null || i.id_texto_pai == null && i.sequencia_pai == null)
                    ambientePaiIgual = false;
                else
                    ambientePaiIgual = id_texto_pai.intValue() == i.id_texto_pai.intValue() && sequencia_pai.intValue() == i.sequencia_pai.intValue();
            }

            resultado = ambienteIgual && ambientePaiIgual;
        }

        return resultado;
    }

    @Override
    public int hashCode() {
        int resultado = textoAlternativo != null ? textoAlternativo.hashCode() : 31 * getId_texto() + getSequencia();
        if (textoAlternativoPai != null)
            resultado = 31 * resultado + textoAlternativoPai.hashCode();
        else if (id_texto_pai != null && sequencia_pai != null)
            resultado = 31 * resultado + 31 * id_texto_pai + sequencia_pai;
        return resultado;
    }

    /** Recupera a mesma descrição que o método getTexto() */
    public String toString() {
        return getTexto();
    }

    /** Define o novo nome do ambiente
     * @param novoNome Valor a ser definido
     */
    public void defineNovoNome(String novoNome) {
        textoAlternativo = novoNome;
    }

    /** Define o novo nome do ambiente pai
     * @param novoNomePai Valor a ser definido
     */
    public void defineNovoNomePai(String novoNomePai) {
        textoAlternativoPai = novoNomePai;
    }

    /** Recupara o item trinca do ambiente pai associado ao item trinca em questão, caso haja algum */
    public ItemAmbienteTrinca getItemAmbientePai() {
        ItemAmbienteTrinca ambientePai = null;

        // A parent is built only when id_texto_pai is set, so a parent known only by its text
        // yields null. The returned item has no parent of its own.
        if (textoAlternativoPai != null || id_texto_pai != null || sequencia_pai != null)
            if (id_texto_pai != null) {
                ambientePai = new ItemAmbienteTrinca(textoAlternativoPai, id_texto_pai, sequencia_pai);
            }

        return ambientePai;
    }

    /** Recupera o recurso de texto atrelado ao ambiente do item de trinca, caso haja algum */
    public int getId_texto() {
        return id_texto;
    }

    /** Recupera a sequência atrelada ao ambiente do item de trinca, caso haja alguma */
    public int getSequencia() {
        return sequencia;
    }
}
