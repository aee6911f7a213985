package com.calmelin.aplicativoandroid.entidades;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.calmelin.aplicativoandroid.BR;
import com.calmelin.aplicativoandroid.Aplicativo;

import java.util.List;

/** Classe base para os items de um orçamento */
public abstract class ItemOrcamento extends BaseObservable {
    /** Recupera o recurso de texto com a descrição do item de orçamento */
    @Bindable
    @StringRes
    public int getIdTexto() {
        return idTexto;
    }

    /** Recupera o índice sequencial do item de orçamento */
    @Bindable
    public int getIndice() {
        return indice;
    }

    /** Define o índice sequencial do item de orçamento */
    public void setIndice(int indice) {
        this.indice = indice;
        // The argument must be the data binding id generated for this property. A wrong number
        // refreshes a different binding or none.
        notifyPropertyChanged(BR.indice);
    }

    public void setIdTexto(@StringRes int idTexto) {
        this.idTexto = idTexto;
        // Same rule: the id must match the one generated for the idTexto property.
        notifyPropertyChanged(BR.idTexto);
    }

    public void setTexto(String texto) {
        // Passing null restores the resource-based text and makes usaSequencia true.
        this.textoAlternativo = texto;

        // Notifica eventual observador ligado ao View da lista de alterações na exibição do texto na lista
        notifyPropertyChanged(BR.texto);
    }

    /**
     * Unlike setTexto, this sets the text without notifying observers, so a bound view keeps
     * showing the old text.
     */
    protected void setTextoAlternativo(String textoAlternativo) {
        this.textoAlternativo = textoAlternativo;
    }

    protected String getTextoAlternativo() {
        return textoAlternativo;
    }

    /**
     * getTexto uses this only when the resource text contains a format marker. Otherwise it has no
     * effect on the displayed text.
     */
    protected void setDescricaoAmbiente(String descricaoAmbiente) {
        this.descricaoAmbiente = descricaoAmbiente;
    }

    protected String getDescricaoAmbiente() {
        return descricaoAmbiente;
    }

    /**
     * Retorna o texto descritivo do item de orçamento
     *
     * @return Texto do item de orçamento
     */
    @SuppressWarnings("ConstantConditions")
    @Bindable
    public String getTexto() {
        // The order matters. Alternative text wins over everything, then a zero resource id gives
        // a placeholder, since 0 is never a valid resource id.
        if (textoAlternativo != null)
            return textoAlternativo;
        else if (idTexto == 0)
            return "<id inválido>";
        else {
            String texto = Aplicativo.getContext().getResources().getString(idTexto);

            // When descricaoAmbiente is set, a pattern containing % is replaced wholesale by it.
            // Otherwise the pattern is formatted with sequencia, so "Parede %d" with 3 gives
            // "Parede 3". A text without a marker comes back unchanged.
            if (texto.contains("%") && descricaoAmbiente != null)
                return descricaoAmbiente;
            else
                return String.format(texto, sequencia);
        }
    }

    /** Recupera o tipo de escopo de orçamento correspondente ao item do orçamento
     * @return Tipo do item de orçamento
     */
    public TipoItem getTipo() {
        return tipo;
    }

    protected void setTipo(TipoItem tipo) {
        this.tipo = tipo;
    }

    /** Recupera um valor indicando se o texto do item de orçamento refere-se a um ambiente
     * @return Valor booleano indicando o item de orçamento versar sobre um ambiente
     */
    public boolean usaSequencia() {
        // True whenever no alternative text is set, even if the resource text has no sequence
        // marker.
        return textoAlternativo == null;
    }

    /** Chaves para o pacote de dados */
    private static final String ARG_INDICE = "indice";
    /**
     * These keys share the Bundle with subclass data, so a subclass using one of these names
     * overwrites the value stored here.
     */
    private static final String ARG_SEQUENCIA = "sequencia";
    private static final String ARG_ID_TEXTO = "idTexto";
    private static final String ARG_TIPO = "tipo";
    private static final String ARG_EXIBE_SEQUENCIA = "exibeSequencia";
    private static final String ARG_EXIBE_TEXTO = "exibeTexto";
    private static final String ARG_TEXTO_ALTERNATIVO = "textoAlternativo";
    private static final String ARG_NOME_AMBIENTE = "ambiente";
    private static final String ARG_NOME_AMBIENTE_PAI = "ambiente_pai";

    /** Indica se a sequência deve ser exibida na tela */
    private boolean exibeSequencia;

    /** Indica se o texto deve ser exibido na tela */
    private boolean exibeTexto;

    /** Tipo de escopo do item de orçamento */
    private TipoItem tipo;

    /** Recurso de texto com a descrição para o item do orçamento */
    @StringRes
    private int idTexto;

    /** Permite utilizar um texto diferente englobando sequência ou não */
    private String textoAlternativo;

    /** Descrição do ambiente, utilizada no lugar do texto formatado com a sequência */
    private String descricaoAmbiente;

    /** Permite utilizar um texto que descreve um determinado ambiente associado a um orçamento */
    private String ambiente;

    /** Permite definir um texto que descreve um determinado ambiente pai associado a um orçamento */
    private String ambiente_pai;

    /** Índice sequencial do item de orçamento */
    private int indice;

    /** Sequência do item de orçamento no orçamento */
    private int sequencia;

    /** Valor total calculado para o item de orçamento */
    private float valorCalculado;

    /** Valor à vista para o item de orçamento */
    private float valorAVista;

    /**
     * idTexto stays 0 here, so getTexto returns the placeholder until a resource or alternative
     * text is set.
     */
    protected ItemOrcamento() {
        setExibeSequencia(true);
        setExibeTexto(true);
    }

    /**
     * Construtor que copia os dados de outro item de orçamento, com novo índice, sequência e texto.
     *
     * @param novoIndice           Índice sequencial do novo item de orçamento
     * @param novaSequencia        Sequência atual do novo item de orçamento
     * @param idNovoTexto          Recurso de texto associado ao novo item de orçamento
     * @param itemOrcamentoCopiar Item de orçamento a ser copiada para o novo item de orçamento
     */
    protected ItemOrcamento(int novoIndice, int novaSequencia, @StringRes int idNovoTexto, ItemOrcamento itemOrcamentoCopiar) {
        // Fields are assigned directly, so no observer is notified. valorCalculado and valorAVista
        // are not copied and start at 0. A null source throws NullPointerException.
        exibeSequencia = itemOrcamentoCopiar.exibeSequencia;
        exibeTexto = itemOrcamentoCopiar.exibeTexto;
        indice = novoIndice;
        sequencia = novaSequencia;
        idTexto = idNovoTexto;
        tipo = itemOrcamentoCopiar.getTipo();
        textoAlternativo = itemOrcamentoCopiar.textoAlternativo;
        descricaoAmbiente = itemOrcamentoCopiar.descricaoAmbiente;
        ambiente = itemOrcamentoCopiar.getAmbiente();
        ambiente_pai = itemOrcamentoCopiar.getAmbiente_pai();
    }

    /**
     * Copia os dados de outro item de orçamento para este item
     *
     * @param itemOrcamento Item de orçamento a ter os dados copiados
     */
    public abstract void copiaDados(ItemOrcamento itemOrcamento);

    /**
     * Verifica se o item de orçamento está configurado de forma a poder gerar um orçamento válido
     *
     * @param listaErros Lista de erros encontrados no processo de validação do item de orçamento
     * @return Valor booleano indicando o item ser válido
     */
    public abstract boolean valido(List<ItemErroOrcamento> listaErros);

    /**
     * Armazena os dados da classe em uma pacote que pode ser associado a um objeto bundle
     *
     * @param args Bundle associado ao qual os dados serão associados
     */
    protected void adicionaAoBundle(Bundle args) {
        // tipo must be set before calling, or name() throws NullPointerException.
        // descricaoAmbiente and the two values are not stored, so they do not survive a round
        // trip.
        args.putInt(ARG_INDICE, getIndice());
        args.putInt(ARG_SEQUENCIA, getSequencia());
        args.putInt(ARG_ID_TEXTO, getIdTexto());
        args.putString(ARG_TIPO, getTipo().name());
        args.putBoolean(ARG_EXIBE_SEQUENCIA, exibeSequencia());
        args.putBoolean(ARG_EXIBE_TEXTO, exibeTexto());
        args.putString(ARG_TEXTO_ALTERNATIVO, textoAlternativo);
        args.putString(ARG_NOME_AMBIENTE, getAmbiente());
        args.putString(ARG_NOME_AMBIENTE_PAI, getAmbiente_pai());
    }

    /**
     * Recupera os dados da classe armazenados em um pacote associado a um objeto bundle
     *
     * @param itemOrcamento Classe a ter os dados recuperados
     * @param args          Pacote de dados a ser utilizado
     */
    protected static void insereDoBundle(ItemOrcamento itemOrcamento, Bundle args) {
        // Setters are used so bound views refresh as fields are restored. A missing tipo key gives
        // null to valueOf, which throws, and fields restored before it keep their new values.
        // Missing ints read as 0 and missing booleans as false.
        itemOrcamento.setIndice(args.getInt(ARG_INDICE));
        itemOrcamento.setSequencia(args.getInt(ARG_SEQUENCIA));
        itemOrcamento.setIdTexto(args.getInt(ARG_ID_TEXTO));
        itemOrcamento.setTipo(TipoItem.valueOf(args.getString(ARG_TIPO)));
        itemOrcamento.setExibeSequencia(args.getBoolean(ARG_EXIBE_SEQUENCIA));
        itemOrcamento.setExibeTexto(args.getBoolean(ARG_EXIBE_TEXTO));
        // A null text here restores the resource-based text. descricaoAmbiente is not restored, so
        // a % resource is formatted with sequencia again.
        itemOrcamento.setTexto(args.getString(ARG_TEXTO_ALTERNATIVO));
        itemOrcamento.setAmbiente(args.getString(ARG_NOME_AMBIENTE));
        itemOrcamento.setAmbiente_pai(args.getString(ARG_NOME_AMBIENTE_PAI));
    }

    /**
     * Recupera um valor indicando se a sequência apresentada na tela está informando sobre o item de orçamento
     *
     * @return Valor booleano indicando que a sequência da tela deve ser exibida
     */
    public boolean exibeSequencia() {
        return exibeSequencia;
    }

    /**
     * Define um valor indicando se a sequência apresentada na tela está informando sobre o item de orçamento
     *
     * @param exibeSequencia Valor a ser definido, exibindo a sequência (true) ou não (false)
     */
    public void setExibeSequencia(boolean exibeSequencia) {
        // Neither display flag notifies observers when changed.
        this.exibeSequencia = exibeSequencia;
    }

    /**
     * Recupera um valor indicando se o texto do item de orçamento deve ser exibido na tela
     *
     * @return Valor booleano indicando que o texto da tela deve ser exibido
     */
    public boolean exibeTexto() {
        return exibeTexto;
    }

    /**
     * Define um valor indicando se o texto do item de orçamento deve ser exibido na tela
     *
     * @param exibeTexto Valor a ser definido, exibindo o texto (true) ou não (false)
     */
    public void setExibeTexto(boolean exibeTexto) {
        this.exibeTexto = exibeTexto;
    }

    /**
     * Recupera a sequência do item de orçamento em relação aos outros itens do mesmo tipo
     *
     * @return Valor da sequência do item de orçamento
     */
    public int getSequencia() {
        return sequencia;
    }

    /**
     * Define a nova sequência do item de orçamento em relação aos outros itens do mesmo tipo
     *
     * @param sequencia Valor a ser definido
     */
    public void setSequencia(int sequencia) {
        this.sequencia = sequencia;

        // Notifica eventual observador ligado ao View da lista de alterações na exibição do texto na lista
        notifyPropertyChanged(BR.texto);
    }

    /** Define o novo valor total calculado do item de orçamento */
    public void setValorCalculado(float valorCalculado) {
        this.valorCalculado = valorCalculado;
    }

    /** Recupera o valor total do item de orçamento */
    public float getValorCalculado() {
        return valorCalculado;
    }

    /** Recupera o valor somente do item de orçamento como à vista */
    public float getValorAVista() {
        return valorAVista;
    }

    /** Define o valor total do item de orçamento somente à vista */
    public void setValorAVista(float valorAVista) {
        this.valorAVista = valorAVista;
    }

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    /** Recupera a descrição fornecida para o ambiente pai associado ao orçamento */
    public String getAmbiente_pai() {
        return ambiente_pai;
    }

    /** Define a descrição fornecida para o ambiente pai associado ao orçamento
     * @param ambiente_pai Valor a ser definido
     */
    public void setAmbiente_pai(String ambiente_pai) {
        this.ambiente_pai = ambiente_pai;
    }
}
