package com.calmelin.aplicativoandroid.entidades;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.calmelin.aplicativoandroid.R;

import java.util.List;

/** Armazena dados a respeito da especificação de tintas para um determinado item de orçamento */
public class ConfiguracaoTinta {
    /**
     * Every choice starts at Nenhum and both flags start false, so a fresh configuration fails
     * valido until cor, tipo and acabamento are chosen or painting is waived.
     */
    public ConfiguracaoTinta(LocalPintura localPintura) {
        cor = CorTinta.Nenhum;
        tipo = TipoTinta.Nenhum;
        acabamento = AcabamentoTinta.Nenhum;
        clienteForneceTintas = false;
        naoPintara = false;
        this.localPintura = localPintura;
    }

    private LocalPintura localPintura;
    CorTinta cor;
    TipoTinta tipo;
    AcabamentoTinta acabamento;
    boolean clienteForneceTintas;
    boolean naoPintara;
    private Boolean checklistAprovado;
    private int id;
    private float valorCalculado;
    private String nomeItem;
    private String nomeAmbiente;

    public CorTinta getCor() {
        return cor;
    }

    public TipoTinta getTipo() {
        return tipo;
    }

    public AcabamentoTinta getAcabamento() {
        return acabamento;
    }

    public boolean getClienteForneceTintas() {
        return clienteForneceTintas;
    }

    /** Recupera um valor que indica se o ítem de orçamento em questão versa sobre porta ou janela */
    public boolean getExibeNaoPintara() {
        // Only doors and windows may be marked as not painted. A null localPintura yields false.
        return getLocalPintura() == LocalPintura.Portas || getLocalPintura() == LocalPintura.Janelas;
    }

    public boolean getNaoPintara() {
        return naoPintara;
    }

    /** Chaves para o pacote de dados */
    static final String ARG_COR = "cor";
    static final String ARG_TIPO = "tipo";
    static final String ARG_ACABAMENTO = "acabamento";
    static final String ARG_CLIENTE_FORNECE_TINTAS = "clienteForneceTintas";
    static final String ARG_NAO_PINTARA_PORTAS = "naoPintara";
    static final String ARG_NOME_ITEM = "nomeItem";
    static final String ARG_NOME_AMBIENTE = "nomeAmbiente";
    static final String ARG_LOCAL_PINTURA = "localPintura";

    /** Armazena os dados da classe em uma pacote que pode ser associado a um objeto bundle
     * @param args Bundle associado ao qual os dados serão associados
     */
    public void adicionaAoBundle(Bundle args) {
        // Enums travel as name() strings, so a null cor, tipo, acabamento or localPintura throws
        // NullPointerException here. id, valorCalculado and checklistAprovado are not written.
        args.putString(ARG_COR, getCor().name());
        args.putString(ARG_TIPO, getTipo().name());
        args.putString(ARG_ACABAMENTO, getAcabamento().name());
        args.putBoolean(ARG_CLIENTE_FORNECE_TINTAS, getClienteForneceTintas());
        args.putBoolean(ARG_NAO_PINTARA_PORTAS, getNaoPintara());
        args.putString(ARG_NOME_ITEM, getNomeItem());
        args.putString(ARG_NOME_AMBIENTE, getNomeAmbiente());
        args.putString(ARG_LOCAL_PINTURA, getLocalPintura().name());
    }

    /** Recupera os dados da classe armazenados em um pacote associado a um objeto bundle
     * @param configuracaoTinta Classe a ter os dados recuperados
     * @param args Pacote de dados a ser utilizado
     */
    public static void insereDoBundle(ConfiguracaoTinta configuracaoTinta, Bundle args) {
        // Every enum key must be present. A missing one gives null to valueOf, which throws
        // NullPointerException, and an unknown name throws IllegalArgumentException. Fields
        // assigned before that point stay changed. Missing booleans read as false. Fields not in
        // the bundle keep their current values.
        configuracaoTinta.setNomeAmbiente(args.getString(ARG_NOME_AMBIENTE));
        configuracaoTinta.cor = CorTinta.valueOf(args.getString(ARG_COR));
        configuracaoTinta.tipo = TipoTinta.valueOf(args.getString(ARG_TIPO));
        configuracaoTinta.acabamento = AcabamentoTinta.valueOf(args.getString(ARG_ACABAMENTO));
        configuracaoTinta.clienteForneceTintas = args.getBoolean(ARG_CLIENTE_FORNECE_TINTAS);
        configuracaoTinta.naoPintara = args.getBoolean(ARG_NAO_PINTARA_PORTAS);
        configuracaoTinta.setNomeItem(args.getString(ARG_NOME_ITEM));
        configuracaoTinta.setLocalPintura(LocalPintura.valueOf(args.getString(ARG_LOCAL_PINTURA)));
    }

    public void setClienteForneceTintas(boolean clienteForneceTintas) {
        this.clienteForneceTintas = clienteForneceTintas;
    }

    public void setCor(CorTinta cor) {
        this.cor = cor;
    }

    public void setTipo(TipoTinta tipo) {
        this.tipo = tipo;
    }

    public void setAcabamento(AcabamentoTinta acabamento) {
        this.acabamento = acabamento;
    }

    public String getNomeItem() {
        return nomeItem;
    }

    public String getNomeAmbiente() {
        return nomeAmbiente;
    }

    public void setNomeItem(String nomeItem) {
        this.nomeItem = nomeItem;
    }

    public void setNomeAmbiente(String nomeAmbiente) {
        this.nomeAmbiente = nomeAmbiente;
    }

    /** Copia todos os dados de um objeto de configuração de tinta para este objeto
     * @param configuracaoTintaCopiar Objeto a ter as informações copiadas
     */
    public void copiaDados(ConfiguracaoTinta configuracaoTintaCopiar) {
        // A null source leaves this object unchanged. id, valorCalculado and checklistAprovado are
        // not copied.
        if (configuracaoTintaCopiar != null) {
            setCor(configuracaoTintaCopiar.getCor());
            setTipo(configuracaoTintaCopiar.getTipo());
            setAcabamento(configuracaoTintaCopiar.getAcabamento());
            setClienteForneceTintas(configuracaoTintaCopiar.getClienteForneceTintas());
            setNaoPintara(configuracaoTintaCopiar.getNaoPintara());
            setLocalPintura(configuracaoTintaCopiar.getLocalPintura());
            setNomeItem(configuracaoTintaCopiar.getNomeItem());
            setNomeAmbiente(configuracaoTintaCopiar.getNomeAmbiente());
        }
    }

    public void setNaoPintara(boolean naoPintara) {
        this.naoPintara = naoPintara;
    }

    /** Recupera o nome da cor selecionada para determinado ambiente
     * @return Cor da tinta associadas ao ambiente */
    @StringRes
    public int getDescricaoCorSelecionada() {
        // A null cor throws NullPointerException at the switch. The default branch is reached only
        // by a constant without a case here, which then shows empty text.
        switch (getCor()) {
            case Branco:
                return R.string.literal_cor_branco;
            case Concreto:
                return R.string.literal_cor_concreto;
            case Gelo:
                return R.string.literal_cor_gelo;
            case Marfim:
                return R.string.literal_cor_marfim;
            case Nenhum:
                return R.string.literal_cor_nenhum;
            case Palha:
                return R.string.literal_cor_palha;
            case Verniz:
                return R.string.literal_cor_verniz;
            case Platina:
                return R.string.literal_cor_platina;
            default:
                return R.string.texto_vazio;
        }
    }

    /** Recupera o nome do tipo de tinta selecionado para determinado ambiente
     * @return Tipo da tinta associada ao ambiente */
    @StringRes
    public int getDescricaoTipoTintaSelecionada() {
        // Same rules as the colour description: a null tipo throws, and an uncovered constant
        // falls to the empty text.
        switch (getTipo()) {
            case Acrilica:
                return R.string.literal_tipo_acrilica;
            case Nenhum:
                return R.string.literal_tipo_nenhum;
            case PVA:
                return R.string.literal_tipo_pva;
            case EsmalteBaseAgua:
                return R.string.literal_tipo_esmalte_base_agua;
            case EsmalteSintetico:
                return R.string.literal_tipo_esmalte_sintetico;
            case Incolor:
                return R.string.literal_tipo_incolor;
            default:
                return R.string.texto_vazio;
        }
    }

    /** Recupera o nome do acabamento selecionado para determinado ambiente
     * @return Acabamento da tinta associada ao ambiente */
    @StringRes
    public int getDescricaoAcabamentoSelecionado() {
        // A null acabamento throws here, and an uncovered constant shows the empty text.
        switch (getAcabamento()) {
            case Brilhante:
                return R.string.literal_acabamento_brilhante;
            case Fosco:
                return R.string.literal_acabamento_fosco;
            case Semibrilho:
                return R.string.literal_acabamento_semibrilho;
            case Acetinado:
                return R.string.literal_acabamento_acetinado;
            case Nenhum:
                return R.string.literal_acabamento_nenhum;
            default:
                return R.string.texto_vazio;
        }
    }

    /** Verifica se a especificação do tipo de tinta para o item (cor, tipo da tinta e o acabamento) está correta
     * @param indice Valor utilizado para apontar o item de orçamento no caso de erro
     * @param listaErros Lista de erros a eventualmente ser preenchida informando sobre a invalidez da especificação de tinta
     * @return Valor booleano indicando se a especificação é válida */
    public boolean valido(int indice, List<ItemErroOrcamento> listaErros) {
        // Taking the size first makes the result reflect only errors added by this call, so
        // entries already in listaErros do not make it fail.
        int contagem = listaErros.size();

        // Nothing is required when the item will not be painted or the client supplies the paint.
        if (!getNaoPintara() && !getClienteForneceTintas()) {
            // Missing fields are joined with ", " into one message. For example, cor and
            // acabamento unset gives "<nomeItem>: Cor, Acabamento".
            String mensagem = null;

            if (getCor() == CorTinta.Nenhum)
                mensagem = "Cor";

            if (getTipo() == TipoTinta.Nenhum)
                if (mensagem == null)
                    mensagem = "Tipo tinta";
                else
                    mensagem = mensagem + ", Tipo tinta";

            if (getAcabamento() == AcabamentoTinta.Nenhum)
                if (mensagem == null)
                    mensagem = "Acabamento";
                else
                    mensagem = mensagem + ", Acabamento";

            // At most one error is added per call, tagged NaoSelecionado with the given indice and
            // nomeAmbiente.
            if (mensagem != null)
                listaErros.add(new ItemErroOrcamento(indice, getNomeItem() + ": " + mensagem, getNomeAmbiente(), TipoErroOrcamento.NaoSelecionado));

            if (listaErros.size() == contagem)
                return true;
            else {
                return false;
            }
        }
        else
            return true;
    }

    /** Recupera a origem do item de orçamento associado à futura aplicação de pintura */
    public LocalPintura getLocalPintura() {
        return localPintura;
    }

    /** Define a origem do item de orçamento associado à futura aplicação de pintura */
    public void setLocalPintura(LocalPintura localPintura) {
        this.localPintura = localPintura;
    }

    /** Recupera o valor atual do item de pintura calculado por determinada configuração de tinta */
    public float getValorCalculado() {
        return valorCalculado;
    }

    /** Define o valor atual do item de pintura calculado por determinada configuração de tinta */
    public void setValorCalculado(float valorCalculado) {
        this.valorCalculado = valorCalculado;
    }

    public Boolean getChecklistAprovado() {
        return checklistAprovado;
    }

    public void setChecklistAprovado(Boolean checklistAprovado) {
        this.checklistAprovado = checklistAprovado;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
