/*
 * Holds one detail entry of a budget item: height, width, length and door, window and switch
 * counts kept as text, four optional paint configurations (walls, ceiling, doors, windows), a
 * three-state putty choice, and flags that say which inputs and buttons are shown. The text
 * setters notify data binding, while the flags and paint slots are plain fields. The item travels
 * through an Android Bundle: adicionaAoBundle writes each field under an ARG_ key and
 * insereDoBundle rebuilds an item from the same keys. valido appends problems to a shared error
 * list, and the copy constructor and copiaDados duplicate another detail.
 */
package com.calmelin.aplicativoandroid.entidades;

import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.calmelin.aplicativoandroid.BR;
import com.calmelin.aplicativoandroid.R;

import java.util.List;

/**
 * Extends ItemOrcamento, and the constructors set or copy its type, index and sequence, so the
 * superclass state is part of every detail.
 */
public class ItemOrcamentoComplexoDetalhe extends ItemOrcamento {

    /**
     * Altura máxima permitida, em metros.
     */
    final float LIMITE_ALTURA = 4;
    /**
     * Bundle keys shared by adicionaAoBundle and insereDoBundle. Renaming one of them makes
     * bundles written before the change read back as missing values, such as null strings, false
     * flags and 0 ints.
     */
    private static final String ARG_ALTURA = "altura";
    private static final String ARG_LARGURA = "largura";
    private static final String ARG_COMPRIMENTO = "comprimento";
    private static final String ARG_QTD_PORTAS = "quantidadePortas";
    private static final String ARG_QTD_JANELAS = "quantidadeJanelas";
    private static final String ARG_INDICE_ITEM_ORCAMENTO_PAI = "indiceItemOrcamentoPai";
    private static final String ARG_QTD_INTERRUPTORES = "quantidadeInterruptores";
    private static final String ARG_OBSERVACAO = "observacao";
    private static final String ARG_NECESSITA_MASSA_CORRIDA = "necessitaMassaCorrida";
    private static final String ARG_AMBIENTE = "ambiente";
    private static final String ARG_TIPO_DETALHE_COMPLEXO = "tipoDetalheComplexo";
    private static final String ARG_BUNDLE_CONFIGURACAO_TINTA_TETO = "bundleConfiguracaoTintaTeto";
    private static final String ARG_BUNDLE_CONFIGURACAO_TINTA_PORTAS = "bundleConfiguracaoTintaPortas";
    private static final String ARG_BUNDLE_CONFIGURACAO_TINTA_PAREDES = "bundleConfiguracaoTintaParedes";
    private static final String ARG_BUNDLE_CONFIGURACAO_TINTA_JANELAS = "bundleConfiguracaoTintaJanelas";
    private static final String ARG_CONFIGURACAO_MASSA_CORRIDA = "configuracaoMassaCorrida";
    private static final String ARG_EXIBE_ALTURA = "exibeAltura";
    private static final String ARG_EXIBE_QTD_PORTAS = "exibeQuantidadePortas";
    private static final String ARG_EXIBE_QTD_JANELAS = "exibeQuantidadeJanelas";
    private static final String ARG_EXIBE_QTD_INTERRUPTORES = "exibeQuantidadeInterruptores";
    private static final String ARG_EXIBE_COMPRIMENTO = "exibeComprimento";
    private static final String ARG_EXIBE_BOTAO_EXCLUIR = "exibeBotaoExcluir";
    private static final String ARG_EXIBE_BOTAO_PAREDE_AVULSA = "exibeBotaoParedeAvulsa";
    private static final String ARG_EXIBE_BOTAO_TETO_AVULSO = "exibeBotaoTetoAvulso";
    private static final String ARG_EXIBE_BOTAO_AMBIENTE_COMPLETO = "exibeBotaoAmbienteCompleto";
    private static final String ARG_EXIBE_OBSERVACAO = "exibeObservacao";

    /**
     * Serialized through name() and restored through TipoDetalheComplexo.valueOf, so it must be
     * non-null before adicionaAoBundle is called.
     */
    private TipoDetalheComplexo tipoDetalheComplexo;
    /**
     * Measurements and counts stay as raw text from the inputs and are parsed only in valido, with
     * Float.valueOf for measurements and Integer.valueOf for counts.
     */
    private String altura;
    private String largura;
    private String comprimento;
    private int indiceItemOrcamentoPai;
    private String quantidadePortas;
    private String quantidadeJanelas;
    private String quantidadeInterruptores;
    /**
     * Kept only in memory: adicionaAoBundle, insereDoBundle, copiaDados and the copy constructor
     * all leave it out.
     */
    private Boolean checklistAprovado;
    private String observacao = null;
    /**
     * Shown by default. Unlike the other flags it also gets this initializer, and the default
     * constructor sets it to the same value again.
     */
    private boolean exibeObservacao = true;
    private boolean exibeAltura;
    private boolean exibeComprimento;
    private boolean exibeQuantidadePortas;
    private boolean exibeQuantidadeJanelas;
    private boolean exibeQuantidadeInterruptores;
    private boolean exibeBotaoExcluir;
    private boolean exibeBotaoParedeAvulsa;
    private boolean exibeBotaoTetoAvulso;
    private boolean exibeBotaoAmbienteCompleto;
    /**
     * One slot per LocalPintura. null means that place has no paint configuration, and valido,
     * adicionaAoBundle and atualizaNomeAmbienteOuSequencia all skip null slots.
     */
    private ConfiguracaoTinta configuracaoTintaTetos;
    private ConfiguracaoTinta configuracaoTintaPortas;
    private ConfiguracaoTinta configuracaoTintaParedes;
    private ConfiguracaoTinta configuracaoTintaJanelas;
    /**
     * Three states: null means no choice has been made yet, which valido reports as NaoSelecionado
     * when configuracaoMassaCorrida is true.
     */
    private Boolean necessitaMassaCorrida;
    /**
     * Says whether the putty question applies to this item at all. When false, valido ignores
     * necessitaMassaCorrida and textoMassaCorrida returns the empty text.
     */
    private boolean configuracaoMassaCorrida;
    private int id;

    /**
     * A new detail shows every input and the delete, loose-wall and full-environment buttons,
     * hides the loose-ceiling button, has no putty choice and no paint configurations.
     */
    public ItemOrcamentoComplexoDetalhe() {
        setTipo(TipoItem.ComplexoDetalhe);
        exibeAltura = true;
        exibeComprimento = true;
        exibeQuantidadePortas = true;
        exibeQuantidadeJanelas = true;
        exibeQuantidadeInterruptores = true;
        exibeBotaoExcluir = true;
        exibeBotaoParedeAvulsa = true;
        exibeBotaoTetoAvulso = false;
        exibeBotaoAmbienteCompleto = true;
        necessitaMassaCorrida = null;
        exibeObservacao = true;
    }

    /**
     * Copies another detail under a new index and sequence, which the superclass constructor
     * applies. Flags are read straight from the source's fields, which its private access allows
     * within the class.
     */
    public ItemOrcamentoComplexoDetalhe(int novoIndice, int novaSequencia, @StringRes int idNomeItem, ItemOrcamentoComplexoDetalhe itemOrcamentoCopiar) {
        super(novoIndice, novaSequencia, idNomeItem, itemOrcamentoCopiar);
        setAltura(itemOrcamentoCopiar.getAltura());
        setLargura(itemOrcamentoCopiar.getLargura());
        setComprimento(itemOrcamentoCopiar.getComprimento());
        setQuantidadePortas(itemOrcamentoCopiar.getQuantidadePortas());
        setQuantidadeJanelas(itemOrcamentoCopiar.getQuantidadeJanelas());
        setQuantidadeInterruptores(itemOrcamentoCopiar.getQuantidadeInterruptores());
        setIndiceItemOrcamentoPai(itemOrcamentoCopiar.getIndiceItemOrcamentoPai());
        setTipoDetalheComplexo(itemOrcamentoCopiar.getTipoDetalheComplexo());
        setTextoAlternativo(itemOrcamentoCopiar.getTextoAlternativo());
        setDescricaoAmbiente(itemOrcamentoCopiar.getDescricaoAmbiente());
        setObservacao(itemOrcamentoCopiar.getObservacao());
        exibeAltura = itemOrcamentoCopiar.exibeAltura;
        exibeComprimento = itemOrcamentoCopiar.exibeComprimento;
        exibeQuantidadePortas = itemOrcamentoCopiar.exibeQuantidadePortas;
        exibeQuantidadeJanelas = itemOrcamentoCopiar.exibeQuantidadeJanelas;
        exibeQuantidadeInterruptores = itemOrcamentoCopiar.exibeQuantidadeInterruptores;
        exibeBotaoExcluir = itemOrcamentoCopiar.exibeBotaoExcluir;
        exibeBotaoParedeAvulsa = itemOrcamentoCopiar.exibeBotaoParedeAvulsa;
        exibeBotaoTetoAvulso = itemOrcamentoCopiar.exibeBotaoTetoAvulso;
        exibeBotaoAmbienteCompleto = itemOrcamentoCopiar.exibeBotaoAmbienteCompleto;
        exibeObservacao = itemOrcamentoCopiar.exibeObservacao;
        // Each present paint configuration is rebuilt as a new ConfiguracaoTinta for the same
        // place, and its data is filled with copiaDados, so this item never holds the source's
        // object. The environment name then follows this item: getTexto() when non-null, otherwise
        // getDescricaoAmbiente(). If both are null, the name copied from the source stays.
        if (itemOrcamentoCopiar.configuracaoTintaJanelas != null) {
            configuracaoTintaJanelas = new ConfiguracaoTinta(itemOrcamentoCopiar.getConfiguracaoTintaJanelas().getLocalPintura());
            configuracaoTintaJanelas.copiaDados(itemOrcamentoCopiar.getConfiguracaoTintaJanelas());
            if (getTexto() != null && configuracaoTintaJanelas != null) {
                configuracaoTintaJanelas.setNomeAmbiente(getTexto());
            } else if (getDescricaoAmbiente() != null && configuracaoTintaJanelas != null) {
                configuracaoTintaJanelas.setNomeAmbiente(getDescricaoAmbiente());
            }
        }
        if (itemOrcamentoCopiar.configuracaoTintaPortas != null) {
            configuracaoTintaPortas = new ConfiguracaoTinta(itemOrcamentoCopiar.getConfiguracaoTintaPortas().getLocalPintura());
            configuracaoTintaPortas.copiaDados(itemOrcamentoCopiar.getConfiguracaoTintaPortas());
            if (getTexto() != null && configuracaoTintaPortas != null) {
                configuracaoTintaPortas.setNomeAmbiente(getTexto());
            } else if (getDescricaoAmbiente() != null && configuracaoTintaPortas != null) {
                configuracaoTintaPortas.setNomeAmbiente(getDescricaoAmbiente());
            }
        }
        if (itemOrcamentoCopiar.configuracaoTintaTetos != null) {
            configuracaoTintaTetos = new ConfiguracaoTinta(itemOrcamentoCopiar.getConfiguracaoTintaTetos().getLocalPintura());
            configuracaoTintaTetos.copiaDados(itemOrcamentoCopiar.getConfiguracaoTintaTetos());
            if (getTexto() != null && configuracaoTintaTetos != null) {
                configuracaoTintaTetos.setNomeAmbiente(getTexto());
            } else if (getDescricaoAmbiente() != null && configuracaoTintaTetos != null) {
                configuracaoTintaTetos.setNomeAmbiente(getDescricaoAmbiente());
            }
        }
        if (itemOrcamentoCopiar.configuracaoTintaParedes != null) {
            configuracaoTintaParedes = new ConfiguracaoTinta(itemOrcamentoCopiar.getConfiguracaoTintaParedes().getLocalPintura());
            configuracaoTintaParedes.copiaDados(itemOrcamentoCopiar.getConfiguracaoTintaParedes());
            if (getTexto() != null && configuracaoTintaParedes != null) {
                configuracaoTintaParedes.setNomeAmbiente(getTexto());
            } else if (getDescricaoAmbiente() != null && configuracaoTintaParedes != null) {
                configuracaoTintaParedes.setNomeAmbiente(getDescricaoAmbiente());
            }
        }
        // Copied last and directly, without setters, because these two fields have no binding
        // notification to raise.
        necessitaMassaCorrida = itemOrcamentoCopiar.necessitaMassaCorrida;
        configuracaoMassaCorrida = itemOrcamentoCopiar.configuracaoMassaCorrida;
    }

    /**
     * Either renames the item, when nomeAmbiente is non-null, or only changes its sequence. It
     * never does both: passing a name leaves the sequence as it was.
     */
    public void atualizaNomeAmbienteOuSequencia(String nomeAmbiente, int novaSequencia) {
        if (nomeAmbiente != null) {
            setTextoAlternativo(nomeAmbiente);
        } else {
            setSequencia(novaSequencia);
        }
        // getTexto() is read after the change above, so every existing paint configuration takes
        // whatever text the item now reports, falling back to getDescricaoAmbiente() when that
        // text is null. Missing configurations stay null.
        for (LocalPintura localPintura : new LocalPintura[]{LocalPintura.Paredes, LocalPintura.Teto, LocalPintura.Janelas, LocalPintura.Portas}) {
            ConfiguracaoTinta configuracaoTinta = getConfiguracaoTinta(localPintura);
            if (configuracaoTinta != null) {
                if (getTexto() != null) {
                    configuracaoTinta.setNomeAmbiente(getTexto());
                } else {
                    configuracaoTinta.setNomeAmbiente(getDescricaoAmbiente());
                }
            }
        }
    }

    /**
     * Stores a configuration in the slot for localPintura and replaces any configuration already
     * there. Before storing, it stamps the environment name, the place and a fixed item name
     * matching the place, such as "Teto" for LocalPintura.Teto.
     */
    private void adicionaConfiguracaoTinta(LocalPintura localPintura, ConfiguracaoTinta configuracaoTinta) {
        if (getTexto() != null) {
            configuracaoTinta.setNomeAmbiente(getTexto());
        } else {
            configuracaoTinta.setNomeAmbiente(getDescricaoAmbiente());
        }
        configuracaoTinta.setLocalPintura(localPintura);
        switch (localPintura) {
            case Janelas:
                configuracaoTinta.setNomeItem("Janelas");
                configuracaoTintaJanelas = configuracaoTinta;
                break;
            case Paredes:
                configuracaoTinta.setNomeItem("Paredes");
                configuracaoTintaParedes = configuracaoTinta;
                break;
            case Portas:
                configuracaoTinta.setNomeItem("Portas");
                configuracaoTintaPortas = configuracaoTinta;
                break;
            case Teto:
                configuracaoTinta.setNomeItem("Teto");
                configuracaoTintaTetos = configuracaoTinta;
                break;
        }
    }

    /**
     * Creates an empty configuration for the place and installs it through the private overload,
     * so an existing configuration for that place is discarded.
     */
    public void adicionaConfiguracaoTinta(LocalPintura localPintura) {
        ConfiguracaoTinta configuracaoTinta = new ConfiguracaoTinta(localPintura);
        adicionaConfiguracaoTinta(localPintura, configuracaoTinta);
    }

    /**
     * Calls the superclass first, then writes this item's fields. insereDoBundle reads the same
     * keys back, so the two methods must change together.
     */
    @Override
    public void adicionaAoBundle(Bundle args) {
        super.adicionaAoBundle(args);
        args.putBoolean(ARG_EXIBE_ALTURA, exibeAltura());
        args.putBoolean(ARG_EXIBE_COMPRIMENTO, exibeComprimento());
        args.putBoolean(ARG_EXIBE_QTD_PORTAS, exibeQuantidadePortas());
        args.putBoolean(ARG_EXIBE_QTD_JANELAS, exibeQuantidadeJanelas());
        args.putBoolean(ARG_EXIBE_QTD_INTERRUPTORES, exibeQuantidadeInterruptores());
        args.putBoolean(ARG_EXIBE_BOTAO_EXCLUIR, exibeBotaoExcluir());
        args.putBoolean(ARG_EXIBE_BOTAO_PAREDE_AVULSA, exibeBotaoParedeAvulsa());
        args.putBoolean(ARG_EXIBE_BOTAO_TETO_AVULSO, exibeBotaoTetoAvulso());
        args.putBoolean(ARG_EXIBE_BOTAO_AMBIENTE_COMPLETO, exibeBotaoAmbienteCompleto());
        args.putBoolean(ARG_CONFIGURACAO_MASSA_CORRIDA, getConfiguracaoMassaCorrida());
        // Bundle.putBoolean cannot hold null, so the three-state value is stored as text: null
        // becomes "null" and Boolean.TRUE becomes "true". insereDoBundle maps "null" back to null
        // and any other text through Boolean.valueOf.
        args.putString(ARG_NECESSITA_MASSA_CORRIDA, getNecessitaMassaCorrida() == null ? "null" : getNecessitaMassaCorrida().toString());
        args.putString(ARG_TIPO_DETALHE_COMPLEXO, getTipoDetalheComplexo().name());
        args.putInt(ARG_INDICE_ITEM_ORCAMENTO_PAI, getIndiceItemOrcamentoPai());
        args.putString(ARG_ALTURA, getAltura());
        args.putString(ARG_LARGURA, getLargura());
        args.putString(ARG_COMPRIMENTO, getComprimento());
        args.putString(ARG_QTD_PORTAS, getQuantidadePortas());
        args.putString(ARG_QTD_JANELAS, getQuantidadeJanelas());
        args.putString(ARG_QTD_INTERRUPTORES, getQuantidadeInterruptores());
        args.putString(ARG_OBSERVACAO, getObservacao());
        args.putBoolean(ARG_EXIBE_OBSERVACAO, getExibeObservacao());
        args.putString(ARG_AMBIENTE, getDescricaoAmbiente());
        // indice advances for every slot, including null ones, so each configuration goes under
        // its own key. With only portas present, indice is 1 when it is written, under
        // ARG_BUNDLE_CONFIGURACAO_TINTA_PORTAS. Absent slots get no key at all.
        int indice = 0;
        // The key order here (teto, portas, paredes, janelas) must match the configuration array
        // below and the arrays in insereDoBundle, or configurations come back under the wrong
        // place.
        String[] nomesBundleTinta = new String[]{ARG_BUNDLE_CONFIGURACAO_TINTA_TETO, ARG_BUNDLE_CONFIGURACAO_TINTA_PORTAS, ARG_BUNDLE_CONFIGURACAO_TINTA_PAREDES, ARG_BUNDLE_CONFIGURACAO_TINTA_JANELAS};
        for (ConfiguracaoTinta configuracaoTinta : new ConfiguracaoTinta[]{configuracaoTintaTetos, configuracaoTintaPortas, configuracaoTintaParedes, configuracaoTintaJanelas}) {
            if (configuracaoTinta == null) {
                indice++;
                continue;
            }
            Bundle bundle = new Bundle();
            configuracaoTinta.adicionaAoBundle(bundle);
            args.putBundle(nomesBundleTinta[indice++], bundle);
        }
    }

    /**
     * Appends every problem found to listaErros and returns true only if this call added none.
     * Entries already in the list before the call are counted out through the size snapshot, so
     * the list can be shared across several items.
     */
    @Override
    public boolean valido(List<ItemErroOrcamento> listaErros) {
        int contagem = listaErros.size();
        // Height is checked only when its input is shown. The else-if chain reports at most one
        // height error, in this order: empty, above LIMITE_ALTURA, then not positive. For example,
        // "5" gives the over-limit error and "0" gives the greater-than-zero error.
        if (exibeAltura() && TextUtils.isEmpty(altura)) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Altura", getTexto(), TipoErroOrcamento.NaoPreenchido));
        } else if(exibeAltura() && Float.valueOf(altura) > LIMITE_ALTURA) {
            // String.format without a Locale uses the default locale, so the limit prints as
            // "4.00" or "4,00" depending on the device.
            listaErros.add(new ItemErroOrcamento(getIndice(), String.format("Altura não pode ser superior a %.2f metros", LIMITE_ALTURA), getTexto(), TipoErroOrcamento.Invalido));
        } else if(exibeAltura() && Float.valueOf(altura) <= 0) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Altura deve ser maior que zero", getTexto(), TipoErroOrcamento.Invalido));
        }
        // Width is validated whatever the flags say, because no exibe flag guards it.
        if (TextUtils.isEmpty(largura)) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Largura", getTexto(), TipoErroOrcamento.NaoPreenchido));
        } else if (Float.valueOf(largura) <= 0) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Largura deve ser maior que zero", getTexto(), TipoErroOrcamento.Invalido));
        }
        // Length follows the same empty-then-not-positive chain as height, but only while
        // exibeComprimento() is true.
        if (exibeComprimento() && TextUtils.isEmpty(comprimento)) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Comprimento", getTexto(), TipoErroOrcamento.NaoPreenchido));
        } else if (exibeComprimento() && Float.valueOf(comprimento) <= 0) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Comprimento deve ser maior que zero", getTexto(), TipoErroOrcamento.Invalido));
        }
        // The count fields are only checked for emptiness here. Their numeric value matters
        // further down, where it decides whether a door or window paint configuration is required.
        if (exibeQuantidadePortas() && TextUtils.isEmpty(quantidadePortas)) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Quantidade de portas", getTexto(), TipoErroOrcamento.NaoPreenchido));
        }
        if (exibeQuantidadeJanelas() && TextUtils.isEmpty(quantidadeJanelas)) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Quantidade de janelas", getTexto(), TipoErroOrcamento.NaoPreenchido));
        }
        if (exibeQuantidadeInterruptores() && TextUtils.isEmpty(quantidadeInterruptores)) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Quantidade de interruptores/tomadas", getTexto(), TipoErroOrcamento.NaoPreenchido));
        }
        // The putty choice is required only when the question applies. With
        // configuracaoMassaCorrida true and necessitaMassaCorrida still null, one NaoSelecionado
        // error is added.
        if (getConfiguracaoMassaCorrida() && getNecessitaMassaCorrida() == null) {
            listaErros.add(new ItemErroOrcamento(getIndice(), "Opção de massa corrida", getTexto(), TipoErroOrcamento.NaoSelecionado));
        }
        // Ceiling and wall configurations are optional: they are validated only if present, and
        // their absence adds no error.
        for (ConfiguracaoTinta configuracaoTinta : new ConfiguracaoTinta[]{configuracaoTintaTetos, configuracaoTintaParedes})
            if (configuracaoTinta != null) {
                configuracaoTinta.valido(getIndice(), listaErros);
            }
        String stringQuantidadeJanelas = getQuantidadeJanelas();
        String strinQuantidadePortas = getQuantidadePortas();
        // An empty count counts as zero, so no door or window configuration is demanded. For
        // example, quantidadePortas "2" with configuracaoTintaPortas null adds the NaoSelecionado
        // door-colour error, while "" or "0" skips the door checks entirely.
        int quantidadeJanelas = TextUtils.isEmpty(stringQuantidadeJanelas) ? 0 : Integer.valueOf(stringQuantidadeJanelas);
        int quantidadePortas = TextUtils.isEmpty(strinQuantidadePortas) ? 0: Integer.valueOf(strinQuantidadePortas);
        if (quantidadePortas > 0) {
            if (configuracaoTintaPortas == null) {
                listaErros.add(new ItemErroOrcamento(getIndice(), "Cor(es) da(s) porta(s)", getTexto(), TipoErroOrcamento.NaoSelecionado));
            } else {
                configuracaoTintaPortas.valido(getIndice(), listaErros);
            }
        }
        if (quantidadeJanelas > 0) {
            if (configuracaoTintaJanelas == null) {
                listaErros.add(new ItemErroOrcamento(getIndice(), "Cor(es) da(s) janelas(s)", getTexto(), TipoErroOrcamento.NaoSelecionado));
            } else {
                configuracaoTintaJanelas.valido(getIndice(), listaErros);
            }
        }
        return listaErros.size() == contagem;
    }

    /**
     * Overwrites this item's fields with those of another detail, in place. The argument is cast
     * to ItemOrcamentoComplexoDetalhe, so passing any other ItemOrcamento subtype throws
     * ClassCastException.
     */
    @Override
    public void copiaDados(ItemOrcamento itemOrcamentoCopiar) {
        ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalheCopiar = (ItemOrcamentoComplexoDetalhe) itemOrcamentoCopiar;
        setAltura(itemOrcamentoComplexoDetalheCopiar.getAltura());
        setLargura(itemOrcamentoComplexoDetalheCopiar.getLargura());
        setComprimento(itemOrcamentoComplexoDetalheCopiar.getComprimento());
        setQuantidadePortas(itemOrcamentoComplexoDetalheCopiar.getQuantidadePortas());
        setQuantidadeInterruptores(itemOrcamentoComplexoDetalheCopiar.getQuantidadeInterruptores());
        setQuantidadeJanelas(itemOrcamentoComplexoDetalheCopiar.getQuantidadeJanelas());
        setObservacao(itemOrcamentoComplexoDetalheCopiar.getObservacao());
        setNecessitaMassaCorrida(itemOrcamentoComplexoDetalheCopiar.getNecessitaMassaCorrida());
        setConfiguracaoMassaCorrida(itemOrcamentoComplexoDetalheCopiar.getConfiguracaoMassaCorrida());
        setTipoDetalheComplexo(itemOrcamentoComplexoDetalheCopiar.getTipoDetalheComplexo());
        setIndiceItemOrcamentoPai(itemOrcamentoComplexoDetalheCopiar.getIndiceItemOrcamentoPai());
        setDescricaoAmbiente(itemOrcamentoComplexoDetalheCopiar.getDescricaoAmbiente());
        // Chooses between the source's getTexto() and getTextoAlternativo(). The call after this
        // if-else then sets the alternative text again from the source's getTextoAlternativo().
        if (itemOrcamentoComplexoDetalheCopiar.getTexto() != null) {
            setTextoAlternativo(itemOrcamentoComplexoDetalheCopiar.getTexto());
        } else {
            setTextoAlternativo(itemOrcamentoComplexoDetalheCopiar.getTextoAlternativo());
        }
        setTextoAlternativo(itemOrcamentoComplexoDetalheCopiar.getTextoAlternativo());
        // Window and door configurations mirror the source. If the source has none, this slot is
        // cleared. Otherwise a configuration is created here when missing, through
        // adicionaConfiguracaoTinta so that it gets its name and place, and is then filled from
        // the source.
        if (itemOrcamentoComplexoDetalheCopiar.getConfiguracaoTintaJanelas() == null) {
            configuracaoTintaJanelas = null;
        } else {
            if (configuracaoTintaJanelas == null) {
                adicionaConfiguracaoTinta(LocalPintura.Janelas);
            }
            configuracaoTintaJanelas.copiaDados(itemOrcamentoComplexoDetalheCopiar.getConfiguracaoTintaJanelas());
        }
        if (itemOrcamentoComplexoDetalheCopiar.getConfiguracaoTintaPortas() == null) {
            configuracaoTintaPortas = null;
        } else {
            if (configuracaoTintaPortas == null) {
                adicionaConfiguracaoTinta(LocalPintura.Portas);
            }
            configuracaoTintaPortas.copiaDados(itemOrcamentoComplexoDetalheCopiar.getConfiguracaoTintaPortas());
        }
        // Wall and ceiling data are copied only into configurations this item already has. No slot
        // is created or cleared here.
        if (configuracaoTintaParedes != null) {
            configuracaoTintaParedes.copiaDados(itemOrcamentoComplexoDetalheCopiar.getConfiguracaoTintaParedes());
        }
        if (configuracaoTintaTetos != null) {
            configuracaoTintaTetos.copiaDados(itemOrcamentoComplexoDetalheCopiar.getConfiguracaoTintaTetos());
        }
    }

    /**
     * Fills an existing instance from a Bundle written by adicionaAoBundle. The common fields are
     * restored through ItemOrcamentoComplexo.insereDoBundle, then this class's own keys are read.
     */
    public static void insereDoBundle(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe, Bundle args) {
        ItemOrcamentoComplexo.insereDoBundle(itemOrcamentoComplexoDetalhe, args);
        itemOrcamentoComplexoDetalhe.setExibeAltura(args.getBoolean(ARG_EXIBE_ALTURA));
        itemOrcamentoComplexoDetalhe.setExibeComprimento(args.getBoolean(ARG_EXIBE_COMPRIMENTO));
        itemOrcamentoComplexoDetalhe.setExibeQuantidadePortas(args.getBoolean(ARG_EXIBE_QTD_PORTAS));
        itemOrcamentoComplexoDetalhe.setExibeQuantidadeJanelas(args.getBoolean(ARG_EXIBE_QTD_JANELAS));
        itemOrcamentoComplexoDetalhe.setExibeQuantidadeInterruptores(args.getBoolean(ARG_EXIBE_QTD_INTERRUPTORES));
        itemOrcamentoComplexoDetalhe.setExibeBotaoExcluir(args.getBoolean(ARG_EXIBE_BOTAO_EXCLUIR));
        itemOrcamentoComplexoDetalhe.setExibeBotaoParedeAvulsa(args.getBoolean(ARG_EXIBE_BOTAO_PAREDE_AVULSA));
        itemOrcamentoComplexoDetalhe.setExibeBotaoTetoAvulso(args.getBoolean(ARG_EXIBE_BOTAO_TETO_AVULSO));
        itemOrcamentoComplexoDetalhe.setExibeBotaoAmbienteCompleto(args.getBoolean(ARG_EXIBE_BOTAO_AMBIENTE_COMPLETO));
        itemOrcamentoComplexoDetalhe.setExibeObservacao(args.getBoolean(ARG_EXIBE_OBSERVACAO));
        itemOrcamentoComplexoDetalhe.setConfiguracaoMassaCorrida(args.getBoolean(ARG_CONFIGURACAO_MASSA_CORRIDA));
        itemOrcamentoComplexoDetalhe.setAltura(args.getString(ARG_ALTURA));
        itemOrcamentoComplexoDetalhe.setLargura(args.getString(ARG_LARGURA));
        itemOrcamentoComplexoDetalhe.setComprimento(args.getString(ARG_COMPRIMENTO));
        itemOrcamentoComplexoDetalhe.setQuantidadePortas(args.getString(ARG_QTD_PORTAS));
        itemOrcamentoComplexoDetalhe.setQuantidadeJanelas(args.getString(ARG_QTD_JANELAS));
        itemOrcamentoComplexoDetalhe.setQuantidadeInterruptores(args.getString(ARG_QTD_INTERRUPTORES));
        itemOrcamentoComplexoDetalhe.setObservacao(args.getString(ARG_OBSERVACAO));
        // Expects the key written by adicionaAoBundle. A bundle without it returns null here, and
        // equals is then called on null.
        String necessitaMassaCorrida = args.getString(ARG_NECESSITA_MASSA_CORRIDA);
        itemOrcamentoComplexoDetalhe.setNecessitaMassaCorrida(necessitaMassaCorrida.equals("null") ? null : Boolean.valueOf(necessitaMassaCorrida));
        // Enum.valueOf needs the exact constant name stored by adicionaAoBundle and throws for any
        // other text.
        itemOrcamentoComplexoDetalhe.setTipoDetalheComplexo(TipoDetalheComplexo.valueOf(args.getString(ARG_TIPO_DETALHE_COMPLEXO)));
        itemOrcamentoComplexoDetalhe.setIndiceItemOrcamentoPai(args.getInt(ARG_INDICE_ITEM_ORCAMENTO_PAI));
        itemOrcamentoComplexoDetalhe.setDescricaoAmbiente(args.getString(ARG_AMBIENTE));
        // The places and key names are walked by the same index, so Teto pairs with
        // ARG_BUNDLE_CONFIGURACAO_TINTA_TETO and so on. This order must match adicionaAoBundle's.
        // A missing nested bundle leaves that slot as it was on the passed instance.
        int indice = 0;
        LocalPintura[] locaisPintura = new LocalPintura[]{LocalPintura.Teto, LocalPintura.Portas, LocalPintura.Paredes, LocalPintura.Janelas};
        String[] nomesBundleTinta = new String[]{ARG_BUNDLE_CONFIGURACAO_TINTA_TETO, ARG_BUNDLE_CONFIGURACAO_TINTA_PORTAS, ARG_BUNDLE_CONFIGURACAO_TINTA_PAREDES, ARG_BUNDLE_CONFIGURACAO_TINTA_JANELAS};
        for (LocalPintura localPintura : locaisPintura) {
            Bundle bundle = args.getBundle(nomesBundleTinta[indice]);
            if (bundle == null) {
                indice++;
                continue;
            }
            // Each restored configuration goes through adicionaConfiguracaoTinta, so its
            // environment name and item name are reset from this item's current text instead of
            // the bundle.
            ConfiguracaoTinta configuracaoTinta = new ConfiguracaoTinta(localPintura);
            ConfiguracaoTinta.insereDoBundle(configuracaoTinta, bundle);
            itemOrcamentoComplexoDetalhe.adicionaConfiguracaoTinta(localPintura, configuracaoTinta);
            indice++;
        }
    }

    /**
     * The exibe flags below are plain getters and setters with no binding notification, so a view
     * showing them does not refresh on change by itself.
     */
    public boolean exibeQuantidadePortas() {
        return exibeQuantidadePortas;
    }

    public void setExibeQuantidadePortas(boolean exibeQuantidadePortas) {
        this.exibeQuantidadePortas = exibeQuantidadePortas;
    }

    public boolean exibeQuantidadeJanelas() {
        return exibeQuantidadeJanelas;
    }

    public void setExibeQuantidadeJanelas(boolean exibeQuantidadeJanelas) {
        this.exibeQuantidadeJanelas = exibeQuantidadeJanelas;
    }

    public boolean exibeQuantidadeInterruptores() {
        return exibeQuantidadeInterruptores;
    }

    public void setExibeQuantidadeInterruptores(boolean exibeQuantidadeInterruptores) {
        this.exibeQuantidadeInterruptores = exibeQuantidadeInterruptores;
    }

    public boolean exibeBotaoExcluir() {
        return exibeBotaoExcluir;
    }

    public void setExibeBotaoExcluir(boolean exibeBotaoExcluir) {
        this.exibeBotaoExcluir = exibeBotaoExcluir;
    }

    public boolean exibeBotaoParedeAvulsa() {
        return exibeBotaoParedeAvulsa;
    }

    public void setExibeBotaoParedeAvulsa(boolean exibeBotaoParedeAvulsa) {
        this.exibeBotaoParedeAvulsa = exibeBotaoParedeAvulsa;
    }

    public boolean exibeBotaoTetoAvulso() {
        return exibeBotaoTetoAvulso;
    }

    public void setExibeBotaoTetoAvulso(boolean exibeBotaoTetoAvulso) {
        this.exibeBotaoTetoAvulso = exibeBotaoTetoAvulso;
    }

    public boolean exibeBotaoAmbienteCompleto() {
        return exibeBotaoAmbienteCompleto;
    }

    public void setExibeBotaoAmbienteCompleto(boolean exibeBotaoAmbienteCompleto) {
        this.exibeBotaoAmbienteCompleto = exibeBotaoAmbienteCompleto;
    }

    public boolean exibeAltura() {
        return exibeAltura;
    }

    public void setExibeAltura(boolean exibeAltura) {
        this.exibeAltura = exibeAltura;
    }

    public boolean exibeComprimento() {
        return exibeComprimento;
    }

    public void setExibeComprimento(boolean exibeComprimento) {
        this.exibeComprimento = exibeComprimento;
    }

    /**
     * Bindable getter. The matching setter calls notifyPropertyChanged with the generated BR id,
     * so bound views update. The same pattern holds for width, length, observation and the three
     * counts.
     */
    @Bindable
    public String getAltura() {
        return altura;
    }

    public void setAltura(String altura) {
        this.altura = altura;
        notifyPropertyChanged(BR.altura);
    }

    @Bindable
    public String getLargura() {
        return largura;
    }

    public void setLargura(String largura) {
        this.largura = largura;
        notifyPropertyChanged(BR.largura);
    }

    @Bindable
    public String getComprimento() {
        return comprimento;
    }

    public void setComprimento(String comprimento) {
        this.comprimento = comprimento;
        notifyPropertyChanged(BR.comprimento);
    }

    @Bindable
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
        notifyPropertyChanged(BR.observacao);
    }

    /**
     * Only the flag's value is stored; unlike the bindable text fields, no change notification is
     * raised.
     */
    public void setExibeObservacao(boolean exibeObservacao) {
        this.exibeObservacao = exibeObservacao;
    }

    public boolean getExibeObservacao() {
        return exibeObservacao;
    }

    @Bindable
    public String getQuantidadePortas() {
        return quantidadePortas;
    }

    public void setQuantidadePortas(String quantidadePortas) {
        this.quantidadePortas = quantidadePortas;
        notifyPropertyChanged(BR.quantidadePortas);
    }


    @Bindable
    public String getQuantidadeJanelas() {
        return quantidadeJanelas;
    }

    public void setQuantidadeJanelas(String quantidadeJanelas) {
        this.quantidadeJanelas = quantidadeJanelas;
        notifyPropertyChanged(BR.quantidadeJanelas);
    }

    @Bindable
    public String getQuantidadeInterruptores() {
        return quantidadeInterruptores;
    }

    public void setQuantidadeInterruptores(String quantidadeInterruptores) {
        this.quantidadeInterruptores = quantidadeInterruptores;
        notifyPropertyChanged(BR.quantidadeInterruptores);
    }

    public ConfiguracaoTinta getConfiguracaoTintaPortas() {
        return configuracaoTintaPortas;
    }

    public ConfiguracaoTinta getConfiguracaoTintaParedes() {
        return configuracaoTintaParedes;
    }

    public ConfiguracaoTinta getConfiguracaoTintaJanelas() {
        return configuracaoTintaJanelas;
    }

    public ConfiguracaoTinta getConfiguracaoTintaTetos() {
        return configuracaoTintaTetos;
    }

    public TipoDetalheComplexo getTipoDetalheComplexo() {
        return tipoDetalheComplexo;
    }

    public void setTipoDetalheComplexo(TipoDetalheComplexo tipoDetalheComplexo) {
        this.tipoDetalheComplexo = tipoDetalheComplexo;
    }

    /**
     * Whether the putty question applies. valido and textoMassaCorrida check it before they read
     * necessitaMassaCorrida.
     */
    public boolean getConfiguracaoMassaCorrida() {
        return configuracaoMassaCorrida;
    }

    public void setConfiguracaoMassaCorrida(boolean configuracaoMassaCorrida) {
        this.configuracaoMassaCorrida = configuracaoMassaCorrida;
    }

    public Boolean getNecessitaMassaCorrida() {
        return necessitaMassaCorrida;
    }

    public void setNecessitaMassaCorrida(Boolean necessitaMassaCorrida) {
        this.necessitaMassaCorrida = necessitaMassaCorrida;
    }

    /**
     * Returns a string resource id: texto_vazio when the putty question does not apply, otherwise
     * the needs-putty or no-putty text, depending on necessitaMassaCorrida.
     */
    public
    @StringRes
    int textoMassaCorrida() {
        return !getConfiguracaoMassaCorrida() ? R.string.texto_vazio : getNecessitaMassaCorrida() ? R.string.literal_necessita_massa_corrida : R.string.literal_nao_necessita_massa_corrida;
    }

    /**
     * Maps a LocalPintura to its slot. The result is null when no configuration is stored for that
     * place or when the place is not one of the four handled cases.
     */
    public ConfiguracaoTinta getConfiguracaoTinta(LocalPintura localPintura) {
        ConfiguracaoTinta configuracaoTinta = null;
        switch (localPintura) {
            case Janelas:
                configuracaoTinta = configuracaoTintaJanelas;
                break;
            case Paredes:
                configuracaoTinta = configuracaoTintaParedes;
                break;
            case Portas:
                configuracaoTinta = configuracaoTintaPortas;
                break;
            case Teto:
                configuracaoTinta = configuracaoTintaTetos;
                break;
        }
        return configuracaoTinta;
    }

    /**
     * Uses the configuration's own place to choose the slot and ignores null. Unlike
     * adicionaConfiguracaoTinta, it does not reset the environment name or the item name.
     */
    public void setConfiguracaoTinta(ConfiguracaoTinta configuracaoTinta) {
        if (configuracaoTinta != null) {
            setConfiguracaoTinta(configuracaoTinta.getLocalPintura(), configuracaoTinta);
        }
    }

    /**
     * Stores the reference as given into the matching slot. Passing null clears that place, which
     * makes valido treat it as absent.
     */
    public void setConfiguracaoTinta(LocalPintura localPintura, ConfiguracaoTinta configuracaoTinta) {
        switch (localPintura) {
            case Janelas:
                configuracaoTintaJanelas = configuracaoTinta;
                break;
            case Paredes:
                configuracaoTintaParedes = configuracaoTinta;
                break;
            case Portas:
                configuracaoTintaPortas = configuracaoTinta;
                break;
            case Teto:
                configuracaoTintaTetos = configuracaoTinta;
                break;
        }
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

    /**
     * Index of the parent budget item. It is stored and copied as given, and nothing in this class
     * checks it.
     */
    public int getIndiceItemOrcamentoPai() {
        return indiceItemOrcamentoPai;
    }

    public void setIndiceItemOrcamentoPai(int indiceItemOrcamentoPai) {
        this.indiceItemOrcamentoPai = indiceItemOrcamentoPai;
    }
}
