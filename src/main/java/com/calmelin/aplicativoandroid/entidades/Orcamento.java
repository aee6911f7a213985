/*
 * Holds one painting quote as an ordered list of items (four opening questions, a painting-area
 * root with its environment details, and a crack question with its crack entries), plus a side
 * list of named environments that crack entries pick from. A quote is built fresh through
 * criaNovoOrcamento, adicionaOrcamentoInicial and the UI-driven methods such as selecionaPintura,
 * novoDetalheComplexo and selecionouPossuiTrinca, or rebuilt from a server OrcamentoGerado by
 * recriaOrcamentoGerado. Every change to the item list or the environment list is reported to a
 * NotificaOrcamentoMudou listener so a screen can mirror it. Items are told apart by an increasing
 * index, while their displayed sequence numbers are recomputed by scanning the list. The finished
 * quote is turned into JSON for insertion or for checklist answers, and atualizaResultadoCalculo
 * writes server-calculated values back onto items.
 */
package com.calmelin.aplicativoandroid.entidades;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoGerado;
import com.calmelin.aplicativoandroid.util.Registro;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Orcamento {
    final static String TAG = "Orcamento";
    /**
     * Static current quote: criaNovoOrcamento and recriaOrcamentoGerado replace it, getOrcamento
     * returns whichever was stored last, and limpaOrcamento sets it back to null.
     */
    static Orcamento mOrcamento;
    /**
     * Maps a string resource id to the regex built from it. Assigned in recriaOrcamentoGerado;
     * extraiSequenciaTexto reads it without a null check, so that assignment has to happen first.
     */
    static HashMap<Integer, Pattern> cachePatternsTexto;

    /**
     * Null until atualizaResultadoCalculo runs; gerarConteudoApiInsercao then sends zero for
     * value, gross value and days.
     */
    private ResultadoCalculo resultadoCalculo;

    private int id;
    private int id_cliente;
    private int id_pedido;
    private String forma_de_pagamento;
    private String meio_de_pagamento;
    private String dias_servico;
    private String numero_parcelas;
    /**
     * JSON arrays keyed by the field name they are sent under; gerarConteudoApiInsercao copies
     * each entry into the top level of the insertion JSON.
     */
    private HashMap<String, JSONArray> valores_agregados;

    /**
     * Listener through which the quote reports each structural change. Most calls here are guarded
     * by a null check on mNotificadorMudanca, but criaOrcamentoInicial with aplicaSequencia true
     * calls it directly, so adicionaOrcamentoInicial needs a listener.
     */
    public interface NotificaOrcamentoMudou {
        void novoItemPrincipal(ItemOrcamento itemOrcamento);
        void novoSubitem(ItemOrcamento itemOrcamentoPai, ItemOrcamento itemOrcamento);
        void removeSubitem(ItemOrcamento itemOrcamento);
        void mudouItemPrincipal(ItemOrcamento itemOrcamento);
        boolean selecionaCor(ItemOrcamento itemOrcamento, ConfiguracaoTinta configuracaoTinta);
        void selecionaMassaCorrida(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe);
        void mudouOrcamentoValido(boolean valido, List<ItemErroOrcamento> listaErros, List<String> listaAmbientes);
        /**
         * Inside this class, additions and removals of environments pass null names and zeros and
         * only the full array matters; renames in mudaNomeAmbienteInterno pass the new and old
         * name together with the text id and sequence of the renamed entry.
         */
        void listaAmbienteMudou(String novoNome, String nomeAtual, @StringRes int idTexto, int sequencia, ItemAmbienteTrinca[] listaAmbientes);
        void mudouNomeAmbiente(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe);
        void mudouSequenciaDetalheComplexo(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe, int novaSequencia, int antigaSequencia);
        void mudouSequenciaTrincaDetalhe(ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe, int novaSequencia, int antigaSequencia);
        void notificaErro(String mensagem, String mensagemTecnica);
        void novaConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe, ConfiguracaoTinta configuracaoTinta);
        void fimConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe);
    }

    /**
     * Next free item index. The constructor starts it at 100 and it only grows, so indices are
     * never reused after removals, and 0 can serve as "no parent" in the getIndiceItemOrcamentoPai
     * checks.
     */
    int indiceOrcamento;
    /**
     * Index of the crack question item, set wherever that item is created and used by
     * selecionouPossuiTrinca to store the yes or no answer.
     */
    int indiceTrincaRaiz;
    /**
     * These four hold the indices of the opening questions, recorded by criaOrcamentoInicial; the
     * eSelecao and recupera methods find the questions through them instead of by position.
     */
    int indiceSelecaoTipoPintura;
    int indiceSelecaoTipoLocalPintado;
    int indiceSelecaoPrimeiraPintura;
    int indiceSelecaoImovelDesocupado;
    /**
     * Counter for main-item sequences; pre-incremented, so the first main item gets 1.
     */
    int sequenciaItemPrincipal;

    /**
     * Items in insertion order. New items are always appended, so children are not grouped next to
     * their parents, and the pergunta_N numbering in the JSON builders follows the order of the
     * simple items in this list.
     */
    List<ItemOrcamento> itensOrcamento;
    /**
     * Environment entries offered to crack entries. Null until the first adicionaAmbiente call;
     * selecionaPintura resets it to null before adding the first environment again.
     */
    List<ItemAmbienteTrinca> listaAmbientes;
    NotificaOrcamentoMudou mNotificadorMudanca;

    /**
     * Replaces the static quote but builds no items and does not create cachePatternsTexto;
     * itensOrcamento stays null until adicionaOrcamentoInicial is called.
     */
    public static Orcamento criaNovoOrcamento(NotificaOrcamentoMudou notificaOrcamentoMudou) {
        mOrcamento = new Orcamento(notificaOrcamentoMudou);
        return Orcamento.getOrcamento();
    }

    /**
     * Turns the string resource into a regex by replacing "%d" with a digit capture group, caches
     * it per id, and requires the whole text to match. For a resource of the form "Item %d", the
     * text "Item 3" returns 3 and "Item" returns the default 1. Other regex characters in the
     * resource are not escaped and act as regex syntax; a digit run too long for an int makes
     * parseInt throw NumberFormatException.
     */
    public static int extraiSequenciaTexto(String texto, @StringRes int idTexto) {
        int sequencia = 1;
        Pattern hashPattern;
        if (!cachePatternsTexto.containsKey(idTexto)) {
            String re = Aplicativo.getContext().getString(idTexto);
            re = re.replace("%d", "(\\d+)");
            hashPattern = Pattern.compile(re);
            cachePatternsTexto.put(idTexto, hashPattern);
        } else {
            hashPattern = cachePatternsTexto.get(idTexto);
        }
        Matcher match = hashPattern.matcher(texto);
        if (match.matches()) {
            String captura = match.group(1);
            sequencia = Integer.parseInt(captura);
        }
        return sequencia;
    }

    /**
     * Rebuilds the static quote from a saved server quote: four questions without notifications,
     * their saved answers, a painting-area root, one detail per saved item with its paint
     * settings, the environment list, and, unless critica forbids it, the crack question and saved
     * cracks. Nothing is sent to the listener while building. An unknown enum name in the saved
     * data makes valueOf throw IllegalArgumentException, and a detail type outside the handled
     * branches returns null while mOrcamento stays partly built.
     */
    public static Orcamento recriaOrcamentoGerado(OrcamentoGerado orcamentoGerado, NotificaOrcamentoMudou notificaOrcamentoMudou, boolean critica) {
        Orcamento.cachePatternsTexto = new HashMap<>();
        Orcamento.mOrcamento = new Orcamento(notificaOrcamentoMudou);
        // Passing false suppresses listener calls; on this fresh instance the questions take
        // indices 100 to 103 and sequences 1 to 4.
        Orcamento.mOrcamento.itensOrcamento = Orcamento.mOrcamento.criaOrcamentoInicial(false);
        Orcamento.mOrcamento.setId(orcamentoGerado.getId());
        TipoPintura tipoPintura = TipoPintura.Nenhum;

        // seleciona as opções iniciais escolhidas
        for (ItemOrcamento itemOrcamento : Orcamento.mOrcamento.itensOrcamento) {
            // At this point the list holds only the four ItemOrcamentoSimples just created, so the
            // cast holds for every entry.
            ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) itemOrcamento;
            itemOrcamentoSimples.setExibeBotoesChecklist(true);

            // The indices recorded by criaOrcamentoInicial map pergunta_1 to pergunta_4 onto the
            // questions in creation order, the same order gerarConteudoApiInsercao uses when it
            // numbers them.
            if (Orcamento.mOrcamento.eSelecaoPrimeiraPintura((itemOrcamento))) {
                itemOrcamentoSimples.setItemSelecionado(orcamentoGerado.getPergunta_1());
            }
            else if (Orcamento.mOrcamento.eSelecaoImovelDesocupado(itemOrcamento)) {
                itemOrcamentoSimples.setItemSelecionado(orcamentoGerado.getPergunta_2());
            }
            else if (Orcamento.mOrcamento.eSelecaoTipoLocalPintado(itemOrcamento)) {
                itemOrcamentoSimples.setItemSelecionado(orcamentoGerado.getPergunta_3());
            }
            else if (Orcamento.mOrcamento.eSelecaoTipoPintura((itemOrcamento))) {
                itemOrcamentoSimples.setItemSelecionado(orcamentoGerado.getPergunta_4());
                // The painting-type question is shown without checklist buttons, unlike the other
                // three.
                itemOrcamentoSimples.setExibeBotoesChecklist(false);

                // A null answer keeps TipoPintura.Nenhum; that value later hides the crack
                // question when critica is true.
                if (orcamentoGerado.getPergunta_4() != null)
                    tipoPintura = TipoPintura.valueOf(orcamentoGerado.getPergunta_4());
            }
        }

        // itens detalhados, se houver
        if (orcamentoGerado.getOrcamento_item() != null) {
            // descrição do item
            int descricao = Orcamento.mOrcamento.descricaoItemComplexo(tipoPintura);

            // início da sequência que coloca os itens complexos
            ItemOrcamentoComplexo itemComplexoInicial = new ItemOrcamentoComplexo();
            // The root gets an index but no main-item sequence, unlike in selecionaPintura. In a
            // rebuilt quote the crack question therefore gets sequence 5, while a fresh quote
            // gives the root 5 and the crack question 6.
            itemComplexoInicial.setIndice(Orcamento.mOrcamento.novoIndiceOrcamento());
            itemComplexoInicial.setTipoPintura(tipoPintura);
            itemComplexoInicial.setIdTexto(descricao);
            itemComplexoInicial.setExibeSequencia(false);
            Orcamento.mOrcamento.itensOrcamento.add(itemComplexoInicial);

            // Most recent Ambiente or AmbienteCompleto detail. Later wall and ceiling details take
            // its index as parent index; the first environment found keeps no delete button.
            ItemOrcamentoComplexoDetalhe ambientePredecessor = null;

            // cada item do orçamento gerado é um item do Orçamento
            for (OrcamentoGerado.OrcamentoItem item : orcamentoGerado.getOrcamento_item()) {
                Integer sequencia;
                ItemOrcamentoComplexoDetalhe detalheComplexo = new ItemOrcamentoComplexoDetalhe();

                // 5 tipos: Ambiente, AmbienteCompleto, SomenteParedes, SomenteTeto, ParedeAvulsa
                TipoDetalheComplexo tipoItem = TipoDetalheComplexo.valueOf(item.getTipo_registro());
                detalheComplexo.setId(item.getId());
                detalheComplexo.setAltura(String.valueOf(item.getAltura()));
                detalheComplexo.setLargura(String.valueOf(item.getLargura()));
                detalheComplexo.setComprimento(String.valueOf(item.getComprimento()));
                detalheComplexo.setTipoDetalheComplexo(tipoItem);
                // Only the value 1 means putty is needed; any other number is false.
                detalheComplexo.setNecessitaMassaCorrida(item.getMassa_corrida() == 1);
                detalheComplexo.setQuantidadeInterruptores(String.valueOf(item.getInterruptores()));
                detalheComplexo.setQuantidadeJanelas(String.valueOf(item.getJanelas()));
                detalheComplexo.setQuantidadePortas(String.valueOf(item.getPortas()));
                // String.valueOf on a null String yields the text "null", so a missing description
                // or observation is stored as that text.
                detalheComplexo.setDescricaoAmbiente(String.valueOf(item.getDescricao()));
                detalheComplexo.setObservacao(String.valueOf(item.getObservacao()));

                int parteNome = R.string.mascara_ambiente;
                // Environments get one more than the highest sequence among details already added.
                // Each detail is appended at the end of its iteration, so with only environments
                // saved they are numbered 1, 2, 3 in server order.
                if ((tipoItem == TipoDetalheComplexo.Ambiente) || (tipoItem == TipoDetalheComplexo.AmbienteCompleto)) {
                    sequencia = Orcamento.mOrcamento.novaSequenciaAmbiente();
                    if (ambientePredecessor == null) {
                        detalheComplexo.setExibeBotaoExcluir(false);
                    }
                    ambientePredecessor = detalheComplexo;
                    detalheComplexo.setExibeBotaoTetoAvulso(true);
                    detalheComplexo.setConfiguracaoMassaCorrida(true);
                    detalheComplexo.setExibeObservacao(true);
                    String ambiente = item.getDescricao();
                    // The saved description is registered as the entry's text, together with the
                    // environment mask and the new sequence.
                    Orcamento.mOrcamento.adicionaAmbiente(ambiente, parteNome, sequencia);
                } else if (tipoItem == TipoDetalheComplexo.ParedeAvulsa) {
                    // Loose-wall, ceiling and walls-only details read their number back from the
                    // saved description through the matching mask, so a rebuilt item keeps the
                    // number it was saved with. Without a preceding environment the number is 1
                    // and no parent index is set.
                    parteNome = R.string.mascara_parede_avulsa;

                    if (ambientePredecessor != null) {
                        sequencia = Orcamento.mOrcamento.extraiSequenciaTexto(item.getDescricao(), parteNome);
                        // The predecessor received its index in an earlier iteration, so the
                        // parent index written here refers to an item already in the list.
                        detalheComplexo.setIndiceItemOrcamentoPai(ambientePredecessor.getIndice());
                    } else {
                        sequencia = 1;
                    }

                    detalheComplexo.setExibeComprimento(false);
                    detalheComplexo.setExibeBotaoParedeAvulsa(false);
                    detalheComplexo.setExibeBotaoTetoAvulso(false);
                    detalheComplexo.setExibeAltura(true);
                    detalheComplexo.setExibeQuantidadeInterruptores(true);
                    detalheComplexo.setExibeQuantidadePortas(true);
                    detalheComplexo.setExibeQuantidadeJanelas(true);
                    detalheComplexo.setExibeBotaoAmbienteCompleto(true);
                    detalheComplexo.setConfiguracaoMassaCorrida(true);
                    detalheComplexo.setExibeObservacao(true);

                    String ambiente = item.getDescricao();
                    Orcamento.mOrcamento.adicionaAmbiente(ambiente, parteNome, sequencia);
                } else if (tipoItem == TipoDetalheComplexo.SomenteTeto) {
                    parteNome = R.string.mascara_teto_avulso;

                    if (ambientePredecessor != null) {
                        sequencia = Orcamento.mOrcamento.extraiSequenciaTexto(item.getDescricao(), parteNome);
                        detalheComplexo.setIndiceItemOrcamentoPai(ambientePredecessor.getIndice());
                    } else {
                        sequencia = 1;
                    }

                    detalheComplexo.setExibeComprimento(true);
                    detalheComplexo.setExibeBotaoParedeAvulsa(false);
                    detalheComplexo.setExibeBotaoTetoAvulso(false);
                    detalheComplexo.setExibeAltura(false);
                    detalheComplexo.setExibeQuantidadeInterruptores(false);
                    detalheComplexo.setExibeQuantidadePortas(false);
                    detalheComplexo.setExibeQuantidadeJanelas(false);
                    detalheComplexo.setExibeBotaoAmbienteCompleto(true);
                    detalheComplexo.setConfiguracaoMassaCorrida(true);
                    detalheComplexo.setExibeObservacao(true);
                    if (ambientePredecessor != null) {
                        ambientePredecessor.getTextoAlternativo();
                        ambientePredecessor.getIdTexto();
                        ambientePredecessor.getSequencia();
                    }
                    String ambiente = item.getDescricao();
                    Orcamento.mOrcamento.adicionaAmbiente(ambiente, parteNome, sequencia);
                } else if (tipoItem == TipoDetalheComplexo.SomenteParedes) {
                    parteNome = R.string.mascara_somente_paredes;

                    if (ambientePredecessor != null) {
                        sequencia = Orcamento.mOrcamento.extraiSequenciaTexto(item.getDescricao(), parteNome);
                        detalheComplexo.setIndiceItemOrcamentoPai(ambientePredecessor.getIndice());
                    } else {
                        sequencia = 1;
                    }
                    detalheComplexo.setExibeComprimento(false);
                    detalheComplexo.setExibeBotaoParedeAvulsa(false);
                    detalheComplexo.setExibeBotaoTetoAvulso(false);
                    detalheComplexo.setExibeAltura(true);
                    detalheComplexo.setExibeQuantidadeInterruptores(true);
                    detalheComplexo.setExibeQuantidadePortas(true);
                    detalheComplexo.setExibeQuantidadeJanelas(true);
                    detalheComplexo.setExibeBotaoAmbienteCompleto(true);
                    detalheComplexo.setConfiguracaoMassaCorrida(true);
                    detalheComplexo.setExibeObservacao(true);
                    if (ambientePredecessor != null) {
                        ambientePredecessor.getTextoAlternativo();
                        ambientePredecessor.getIdTexto();
                        ambientePredecessor.getSequencia();
                    }
                    String ambiente = item.getDescricao();
                    Orcamento.mOrcamento.adicionaAmbiente(ambiente, parteNome, sequencia);
                } else {
                    return null;
                }

                // A null sequence would make the saved description the displayed text; every
                // branch that reaches here assigns a number.
                if (sequencia != null) {
                    detalheComplexo.setSequencia(sequencia);
                } else {
                    detalheComplexo.setTextoAlternativo(item.getDescricao());
                }
                detalheComplexo.setIdTexto(parteNome);
                // A SomenteTeto item is shown as ceiling-only; tipoPintura itself stays as read
                // from the questions for later items and for the crack-item check.
                TipoPintura tipoPinturaExibicao = tipoPintura;
                if (detalheComplexo.getTipoDetalheComplexo().name().equals("SomenteTeto")) {
                    tipoPinturaExibicao = TipoPintura.SomenteTeto;
                }
                // For a loose wall ajustaExibicaoItemOrcamento treats the type as SomenteParedes
                // whatever is passed.
                Orcamento.mOrcamento.ajustaExibicaoItemOrcamento(tipoPinturaExibicao, detalheComplexo, tipoItem);
                // The index is taken only after the sequence lookups, and the item joins the list
                // on the next line, so the scans above never see the item being built.
                detalheComplexo.setIndice(Orcamento.mOrcamento.novoIndiceOrcamento());
                Orcamento.mOrcamento.itensOrcamento.add(detalheComplexo);

                // para cada item de pintura do item, cria uma nova configuração de tinta
                if (item.getItem_pintura() != null) {
                    for (OrcamentoGerado.OrcamentoItemPintura itemPintura : item.getItem_pintura()) {
                        LocalPintura localPintura = LocalPintura.valueOf(itemPintura.getTipo_registro());
                        ConfiguracaoTinta configuracaoTinta = new ConfiguracaoTinta(localPintura);
                        configuracaoTinta.setId(itemPintura.getId());
                        configuracaoTinta.setNomeItem(itemPintura.getTipo_registro());
                        configuracaoTinta.setClienteForneceTintas(itemPintura.getFornecer_tintas() == 1);
                        configuracaoTinta.setNaoPintara(itemPintura.getNao_pintar() == 1);
                        // Paint type, finish and colour are read only when the location is painted
                        // and the client does not supply the paint; otherwise they keep the
                        // ConfiguracaoTinta defaults. A null value maps to the Nenhum constant, an
                        // unknown name throws.
                        if (!configuracaoTinta.getNaoPintara() && !configuracaoTinta.getClienteForneceTintas()) {
                            configuracaoTinta.setTipo(itemPintura.getTipo_tinta() == null ? TipoTinta.Nenhum : TipoTinta.valueOf(itemPintura.getTipo_tinta()));
                            configuracaoTinta.setAcabamento(itemPintura.getAcabamento() == null ? AcabamentoTinta.Nenhum : AcabamentoTinta.valueOf(itemPintura.getAcabamento()));
                            configuracaoTinta.setCor(itemPintura.getCor() == null ? CorTinta.Nenhum : CorTinta.valueOf(itemPintura.getCor()));
                        }
                        detalheComplexo.setConfiguracaoTinta(configuracaoTinta);
                    }
                }
            }
        }

        // itens dos ambientes
        ItemAmbienteTrinca[] arrayAmbienteTrincas = null;
        // One array snapshot of the environment list is shared by every crack entry below; it
        // stays null when the saved quote had no detail items.
        if (Orcamento.mOrcamento.listaAmbientes != null) {
            arrayAmbienteTrincas = new ItemAmbienteTrinca[Orcamento.mOrcamento.listaAmbientes.size()];
            Orcamento.mOrcamento.listaAmbientes.toArray(arrayAmbienteTrincas);
        }

        // cria o item de trincas se o orçamento não for parcial ou se o tipo de pintura foi definido
        if ((!critica) || critica && (tipoPintura != TipoPintura.Nenhum)) {

            ItemOrcamentoTrinca raizTrinca = new ItemOrcamentoTrinca();

            raizTrinca.setIndice(Orcamento.mOrcamento.novoIndiceOrcamento());
            raizTrinca.setSequencia(Orcamento.mOrcamento.novaSequenciaItemPrincipal());

            // Entry 0 is the first-painting question made by criaOrcamentoInicial, so the crack
            // question takes its environment text from that item.
            String ambiente = Orcamento.mOrcamento.itensOrcamento.get(0).getDescricaoAmbiente();
            // Reads the first environment entry. With no detail items listaAmbientes is still null
            // here, and the parent text stays null.
            String ambientePai = Orcamento.mOrcamento.listaAmbientes == null ? null : Orcamento.mOrcamento.listaAmbientes.get(0).getTextoAmbientePai();

            raizTrinca.setAmbiente(ambiente);
            raizTrinca.setAmbiente_pai(ambientePai);
            raizTrinca.setIdTextoAjuda(R.string.ajuda_passo_5);
            raizTrinca.setBotoes(new BotaoItemOrcamento[]{
                    new BotaoItemOrcamento(
                            R.drawable.retina_6a_h,
                            R.drawable.retina_6a,
                            R.string.literal_sim,
                            R.string.resposta_trinca_sim,
                            "true"),
                    new BotaoItemOrcamento(
                            R.drawable.retina_6b_h,
                            R.drawable.retina_6b,
                            R.string.literal_nao,
                            R.string.resposta_trinca_nao,
                            "false")
            });

            raizTrinca.setIdTexto(R.string.pergunta_simples6);
            Orcamento.mOrcamento.indiceTrincaRaiz = raizTrinca.getIndice();
            Orcamento.mOrcamento.itensOrcamento.add(raizTrinca);

            // itens da trinca
            if ((orcamentoGerado.getOrcamento_trinca() != null) && (orcamentoGerado.getOrcamento_trinca().length > 0)) {
                // The quantity matches the number of saved cracks, and the question is marked
                // answered with "true".
                raizTrinca.setQuantidade(orcamentoGerado.getOrcamento_trinca().length);
                raizTrinca.setItemSelecionado("true");
                for (OrcamentoGerado.OrcamentoTrinca trinca : orcamentoGerado.getOrcamento_trinca()) {
                    ItemOrcamentoTrincaDetalhe itemTrincaDetalhe = new ItemOrcamentoTrincaDetalhe();
                    ItemAmbienteTrinca itemAmbienteTrinca = null;
                    // First an exact match on "environment (parent)", then a prefix match on the
                    // environment text alone; the entry may still stay null when neither finds
                    // one.
                    itemAmbienteTrinca = Orcamento.mOrcamento.buscaItemAmbienteTrinca(trinca.getAmbiente(), trinca.getAmbiente_pai());
                    if (itemAmbienteTrinca == null)
                        itemAmbienteTrinca = Orcamento.mOrcamento.buscaItemAmbienteTrinca(trinca.getAmbiente());
                    itemTrincaDetalhe.setId(trinca.getId());
                    itemTrincaDetalhe.setIndice(Orcamento.mOrcamento.novoIndiceOrcamento());
                    itemTrincaDetalhe.setTamanhoTrinca(String.valueOf(trinca.getTamanho()));
                    itemTrincaDetalhe.setItemAmbiente(itemAmbienteTrinca);
                    // Each crack entry is appended before the next lookup, so saved cracks are
                    // numbered 1, 2, 3 in server order.
                    itemTrincaDetalhe.setSequencia(Orcamento.mOrcamento.novaSequenciaTrinca());
                    itemTrincaDetalhe.setIdTexto(R.string.mascara_trinca);
                    String txtAmbientePai = trinca.getAmbiente_pai();
                    String txtAmbiente = trinca.getAmbiente();
                    itemTrincaDetalhe.setAmbiente(txtAmbiente);
                    itemTrincaDetalhe.setAmbientePai(txtAmbientePai);
                    itemTrincaDetalhe.setListaAmbientes(arrayAmbienteTrincas);
                    Orcamento.mOrcamento.itensOrcamento.add(itemTrincaDetalhe);
                }
            } else {
                raizTrinca.setQuantidade(0);
                raizTrinca.setItemSelecionado("false");
            }
        }
        return Orcamento.mOrcamento;
    }

    public static Orcamento getOrcamento() {
        // Null before any quote is created and after limpaOrcamento.
        return mOrcamento;
    }

    public static void limpaOrcamento() {
        Orcamento.mOrcamento = null;
    }

    private Orcamento() {}

    /**
     * Indices start at 100 so that no real item ever has index 0, the value that marks a detail
     * without a parent.
     */
    private Orcamento(NotificaOrcamentoMudou notificaOrcamentoMudou) {
        sequenciaItemPrincipal = 0;
        indiceOrcamento = 100;
        mNotificadorMudanca = notificaOrcamentoMudou;
    }

    int novoIndiceOrcamento() {
        // Post-increment: returns the current value and then advances, so the first call on a new
        // quote returns 100.
        return indiceOrcamento++;
    }

    /**
     * Scans every environment detail whatever its type or parent and returns one more than the
     * highest sequence among those that use one. Details with sequences 1 and 3 give 4; none gives
     * 1.
     */
    int novaSequenciaAmbiente() {
        int sequencia = 0;

        Registro.registraDebug(TAG, "novaSequenciaAmbiente: buscando nova sequência");

        for (ItemOrcamento itemOrcamento : itensOrcamento) {
            if (itemOrcamento instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe detalhe = (ItemOrcamentoComplexoDetalhe) itemOrcamento;
                Registro.registraDebug(TAG, "novaSequenciaAmbiente: texto item: " + detalhe.getTexto());
                Registro.registraDebug(TAG, "novaSequenciaAmbiente: usaSequencia: " + detalhe.usaSequencia());
                if (itemOrcamento.usaSequencia() && (itemOrcamento.getSequencia() > sequencia)) {
                    sequencia = itemOrcamento.getSequencia();
                    Registro.registraDebug(TAG, "novaSequenciaAmbiente: sequência atualizada: " + sequencia);
                }
            }
        }

        Registro.registraDebug(TAG, "novaSequenciaAmbiente: nova sequência retornada: " + (sequencia + 1));
        return sequencia + 1;
    }

    /**
     * Only loose-wall details under the given parent count, starting from 0: none gives 1,
     * siblings numbered 1 and 2 give 3. Walls-only details are not counted here, even though
     * novoDetalheComplexo and duplicarItemOrcamento number them with this method.
     */
    int novaSequenciaParedeAvulsa(int indiceAmbiente) {
        int sequencia = 0;

        for (ItemOrcamento itemOrcamento : itensOrcamento) {
            if (itemOrcamento instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe detalhe = (ItemOrcamentoComplexoDetalhe) itemOrcamento;
                if ((detalhe.getTipoDetalheComplexo() == TipoDetalheComplexo.ParedeAvulsa) && (detalhe.getIndiceItemOrcamentoPai() == indiceAmbiente)) {
                    if (itemOrcamento.usaSequencia() && (itemOrcamento.getSequencia() > sequencia))
                        sequencia = itemOrcamento.getSequencia();
                }
            }
        }

        return sequencia + 1;
    }

    /**
     * Only ceiling details under the given parent count, and the search starts at 1, so the first
     * one gets 2; with an existing maximum of 3 the result is 4.
     */
    int novaSequenciaTetoAvulso(int indiceAmbiente) {
        int sequencia = 1;

        for (ItemOrcamento itemOrcamento : itensOrcamento) {
            if (itemOrcamento instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe detalhe = (ItemOrcamentoComplexoDetalhe) itemOrcamento;
                if ((detalhe.getTipoDetalheComplexo() == TipoDetalheComplexo.SomenteTeto) && (detalhe.getIndiceItemOrcamentoPai() == indiceAmbiente)) {
                    if (itemOrcamento.usaSequencia() && (itemOrcamento.getSequencia() > sequencia))
                        sequencia = itemOrcamento.getSequencia();
                }
            }
        }

        return sequencia + 1;
    }

    /**
     * Same scheme for complete-environment details under the given parent: starting at 1, none
     * gives 2 and an existing 2 gives 3.
     */
    int novaSequenciaAmbienteCompleto(int indiceAmbiente) {
        int sequencia = 1;

        for (ItemOrcamento itemOrcamento : itensOrcamento) {
            if (itemOrcamento instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe detalhe = (ItemOrcamentoComplexoDetalhe) itemOrcamento;
                if ((detalhe.getTipoDetalheComplexo() == TipoDetalheComplexo.AmbienteCompleto) && (detalhe.getIndiceItemOrcamentoPai() == indiceAmbiente)) {
                    if (itemOrcamento.usaSequencia() && (itemOrcamento.getSequencia() > sequencia))
                        sequencia = itemOrcamento.getSequencia();
                }
            }
        }

        return sequencia + 1;
    }

    /**
     * Counts every crack entry in the list; none gives 1, and entries 1 to 3 give 4.
     */
    int novaSequenciaTrinca() {
        int sequencia = 0;

        for (ItemOrcamento itemOrcamento : itensOrcamento) {
            if (itemOrcamento instanceof ItemOrcamentoTrincaDetalhe) {
                ItemOrcamentoTrincaDetalhe trincaDetalhe = (ItemOrcamentoTrincaDetalhe)itemOrcamento;
                if (itemOrcamento.usaSequencia() && (itemOrcamento.getSequencia() > sequencia))
                    sequencia = itemOrcamento.getSequencia();
            }
        }

        return sequencia + 1;
    }

    int novaSequenciaItemPrincipal() {
        // Pre-increment: the first call returns 1.
        return ++sequenciaItemPrincipal;
    }

    /**
     * Replaces the whole item list with the four opening questions and notifies the listener for
     * each one. Counters are not reset, so a second call continues indices and sequences from
     * where they were.
     */
    public void adicionaOrcamentoInicial() {
        itensOrcamento = criaOrcamentoInicial(true);
    }

    /**
     * Builds the four opening questions in a fixed order and records each index in its
     * indiceSelecao field. aplicaSequencia only controls listener calls; indices and sequences are
     * assigned either way, 100 to 103 and 1 to 4 on a new quote.
     */
    List<ItemOrcamento> criaOrcamentoInicial(boolean aplicaSequencia) {
        List<ItemOrcamento> itens = new ArrayList<>();

        ItemOrcamentoSimples perguntaSimples1 = new ItemOrcamentoSimples();
        perguntaSimples1.setIndice(novoIndiceOrcamento());

        perguntaSimples1.setSequencia(novaSequenciaItemPrincipal());
        perguntaSimples1.setIdTexto(R.string.pergunta_simples1);
        perguntaSimples1.setIdTextoAjuda(R.string.ajuda_passo_1);
        // The last button argument is the answer value: "true" or "false" here, enum names in the
        // later questions. recuperaPrimeiraPintura and recuperaImovelDesocupado parse the
        // selection with Boolean.valueOf, which matches these values.
        perguntaSimples1.setBotoes(new BotaoItemOrcamento[]{
                new BotaoItemOrcamento(
                        R.drawable.retina_1a_h,
                        R.drawable.retina_1a,
                        R.string.literal_1a_pintura,
                        R.string.resposta_simples1_sim,
                        "true"),
                new BotaoItemOrcamento(
                        R.drawable.retina_1b_h,
                        R.drawable.retina_1b,
                        R.string.literal_repintura,
                        R.string.resposta_simples1_nao,
                        "false")
        });
        indiceSelecaoPrimeiraPintura = perguntaSimples1.getIndice();
        itens.add(perguntaSimples1);
        if (aplicaSequencia)
            mNotificadorMudanca.novoItemPrincipal(perguntaSimples1);

        ItemOrcamentoSimples perguntaSimples2 = new ItemOrcamentoSimples();
        perguntaSimples2.setIndice(novoIndiceOrcamento());
        perguntaSimples2.setSequencia(novaSequenciaItemPrincipal());
        perguntaSimples2.setIdTexto(R.string.pergunta_simples2);
        perguntaSimples2.setIdTextoAjuda(R.string.ajuda_passo_2);
        perguntaSimples2.setBotoes(new BotaoItemOrcamento[]{
                new BotaoItemOrcamento(
                        R.drawable.retina_2a_h,
                        R.drawable.retina_2a,
                        R.string.literal_sim,
                        R.string.resposta_simples2_sim,
                        "true"),
                new BotaoItemOrcamento(
                        R.drawable.retina_2b_h,
                        R.drawable.retina_2b,
                        R.string.literal_nao,
                        R.string.resposta_simples2_nao,
                        "false")
        });
        indiceSelecaoImovelDesocupado = perguntaSimples2.getIndice();
        itens.add(perguntaSimples2);

        if (aplicaSequencia)
            mNotificadorMudanca.novoItemPrincipal(perguntaSimples2);

        ItemOrcamentoSimples perguntaSimples4 = new ItemOrcamentoSimples();
        perguntaSimples4.setIndice(novoIndiceOrcamento());
        perguntaSimples4.setSequencia(novaSequenciaItemPrincipal());
        perguntaSimples4.setIdTexto(R.string.pergunta_simples4);
        perguntaSimples4.setIdTextoAjuda(R.string.ajuda_passo_3);
        // The answer values are TipoAmbiente constant names.
        perguntaSimples4.setBotoes(new BotaoItemOrcamento[]{
                new BotaoItemOrcamento(
                        R.drawable.retina_4a_h,
                        R.drawable.retina_4a,
                        R.string.literal_gesso,
                        R.string.resposta_simples4_gesso,
                        TipoAmbiente.Gesso.name()),
                new BotaoItemOrcamento(
                        R.drawable.retina_4b_h,
                        R.drawable.retina_4b,
                        R.string.literal_reboco,
                        R.string.resposta_simples4_reboco,
                        TipoAmbiente.Reboco.name()),
                new BotaoItemOrcamento(
                        R.drawable.retina_4c_h,
                        R.drawable.retina_4c,
                        R.string.literal_massa,
                        R.string.resposta_simples4_massa,
                        TipoAmbiente.Massa.name()),
        });

        indiceSelecaoTipoLocalPintado = perguntaSimples4.getIndice();
        itens.add(perguntaSimples4);
        if (aplicaSequencia)
            mNotificadorMudanca.novoItemPrincipal(perguntaSimples4);

        ItemOrcamentoSimples perguntaSimples5 = new ItemOrcamentoSimples();
        perguntaSimples5.setIndice(novoIndiceOrcamento());
        perguntaSimples5.setSequencia(novaSequenciaItemPrincipal());
        perguntaSimples5.setIdTexto(R.string.pergunta_simples5);
        perguntaSimples5.setIdTextoAjuda(R.string.ajuda_passo_4);
        // The answer values are TipoPintura names, which recuperaTipoPintura, selecionaCores and
        // recriaOrcamentoGerado read back with valueOf.
        perguntaSimples5.setBotoes(new BotaoItemOrcamento[]{
                new BotaoItemOrcamento(
                        R.drawable.retina_5a_h,
                        R.drawable.retina_5a,
                        R.string.literal_paredes_teto,
                        R.string.resposta_simples_o_que_sera_pintado,
                        TipoPintura.ParedesETeto.name()),
                new BotaoItemOrcamento(
                        R.drawable.retina_5b_h,
                        R.drawable.retina_5b,
                        R.string.literal_somente_paredes,
                        R.string.resposta_simples_o_que_sera_pintado,
                        TipoPintura.SomenteParedes.name()),
                new BotaoItemOrcamento(
                        R.drawable.retina_5c_h,
                        R.drawable.retina_5c,
                        R.string.literal_somente_teto,
                        R.string.resposta_simples_o_que_sera_pintado,
                        TipoPintura.SomenteTeto.name())

        });

        indiceSelecaoTipoPintura = perguntaSimples5.getIndice();
        itens.add(perguntaSimples5);
        if (aplicaSequencia)
            mNotificadorMudanca.novoItemPrincipal(perguntaSimples5);

        return itens;
    }

    @StringRes
    int descricaoItemComplexo(TipoPintura tipoPintura) {
        // Stays 0 for Nenhum or any type without a case below.
        int descricao = 0;

        switch (tipoPintura) {
            case ParedesETeto:
                descricao = R.string.literal_paredes_teto;
                break;
            case SomenteParedes:
                descricao = R.string.literal_somente_paredes;
                break;
            case SomenteTeto:
                descricao = R.string.literal_somente_teto;
                break;
        }

        return descricao;
    }

    boolean valido(List<ItemErroOrcamento> listaErros) {
        // Every item is checked even after a failure, so listaErros collects all errors rather
        // than only the first.
        boolean valido = true;
        for (ItemOrcamento item : itensOrcamento) {
            if (!item.valido(listaErros)) {
                valido = false;
            }
        }
        return valido;
    }

    /**
     * Creates the painting-area root on first use, or, when a painting type was already chosen,
     * relabels it and removes all existing environment details with a notification for each. It
     * then adds one first environment detail, resets the environment list to that detail alone,
     * and adds the crack question once.
     */
    public void selecionaPintura(TipoPintura tipoPintura) {
        ItemOrcamentoComplexo itemComplexo = (ItemOrcamentoComplexo) buscaPrimeiroItemPorTipo(TipoItem.Complexo);
        int descricao = descricaoItemComplexo(tipoPintura);
        // Cleared before anything is added, so the entry registered below becomes the whole
        // environment list again.
        listaAmbientes = null;

        if (itemComplexo == null) {
            // item complexo ainda não existe
            itemComplexo = new ItemOrcamentoComplexo();
            itemComplexo.setIndice(novoIndiceOrcamento());
            itemComplexo.setSequencia(novaSequenciaItemPrincipal());
            itemComplexo.setIdTexto(descricao);
            itemComplexo.setExibeSequencia(false);
            itensOrcamento.add(itemComplexo);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.novoItemPrincipal(itemComplexo);
        } else {
            // o item complexo já existe: mudamos o tipo de pintura
            itemComplexo.setIdTexto(descricao);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.mudouItemPrincipal(itemComplexo);

            // exclui todos os ambientes registrados anteriormente
            removeItensTipo(TipoItem.ComplexoDetalhe);
        }

        itemComplexo.setTipoPintura(tipoPintura);

        // ParedesETeto starts with a complete environment, SomenteParedes and SomenteTeto with a
        // detail of the same name, and Nenhum with a plain Ambiente.
        TipoDetalheComplexo tipoDetalheComplexo = TipoDetalheComplexo.Ambiente;
        if (itemComplexo.getTipoPintura() == TipoPintura.ParedesETeto) {
            tipoDetalheComplexo = TipoDetalheComplexo.AmbienteCompleto;
        } else if (itemComplexo.getTipoPintura() == TipoPintura.SomenteParedes) {
            tipoDetalheComplexo = TipoDetalheComplexo.SomenteParedes;
        } else if (itemComplexo.getTipoPintura() == TipoPintura.SomenteTeto) {
            tipoDetalheComplexo = TipoDetalheComplexo.SomenteTeto;
        }

        // adiciona o primeiro item
        int id_texto = R.string.mascara_ambiente;
        // Earlier details are gone at this point, so the first environment always gets sequence 1.
        ItemOrcamentoComplexoDetalhe itemComplexoDetalhe = criaNovoItemOrcamentoComplexoDetalhe(tipoPintura, tipoDetalheComplexo, id_texto, novaSequenciaAmbiente());
        itemComplexoDetalhe.setExibeBotaoExcluir(false);
        itemComplexoDetalhe.setTipoDetalheComplexo(tipoDetalheComplexo);
        itemComplexoDetalhe.setExibeBotaoTetoAvulso(true);
        // The add-complete-environment button is shown unless the whole quote already covers walls
        // and ceiling.
        if (tipoPintura != TipoPintura.ParedesETeto){
            itemComplexoDetalhe.setExibeBotaoAmbienteCompleto(true); }
        // The first environment is registered by mask and sequence only, with no text of its own.
        adicionaAmbiente(null, itemComplexoDetalhe.getIdTexto(), itemComplexoDetalhe.getSequencia());
        itensOrcamento.add(itemComplexoDetalhe);

        if (mNotificadorMudanca != null)
            mNotificadorMudanca.novoSubitem(itemComplexo, itemComplexoDetalhe);

        // se não existir o item de trincas, adiciona ele
        if (!existeItemTipo(TipoItem.Trinca)) {
            // item resposta (sim ou não para a questão de trincas)
            ItemOrcamentoTrinca raizTrinca = new ItemOrcamentoTrinca();
            raizTrinca.setIndice(novoIndiceOrcamento());
            raizTrinca.setSequencia(novaSequenciaItemPrincipal());
            raizTrinca.setIdTextoAjuda(R.string.ajuda_passo_5);
            raizTrinca.setBotoes(new BotaoItemOrcamento[]{
                    new BotaoItemOrcamento(
                            R.drawable.retina_6a_h,
                            R.drawable.retina_6a,
                            R.string.literal_sim,
                            R.string.resposta_trinca_sim,
                            "true"),
                    new BotaoItemOrcamento(
                            R.drawable.retina_6b_h,
                            R.drawable.retina_6b,
                            R.string.literal_nao,
                            R.string.resposta_trinca_nao,
                            "false")
            });

            raizTrinca.setIdTexto(R.string.pergunta_simples6);
            indiceTrincaRaiz = raizTrinca.getIndice();
            itensOrcamento.add(raizTrinca);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.novoItemPrincipal(raizTrinca);
        }
    }

    @NonNull
    private ItemOrcamentoComplexoDetalhe criaNovoItemOrcamentoComplexoDetalhe(TipoPintura tipoPintura, TipoDetalheComplexo tipoDetalheComplexo, @StringRes int idTexto, int sequencia) {
        ItemOrcamentoComplexoDetalhe itemComplexoDetalhe = new ItemOrcamentoComplexoDetalhe();
        itemComplexoDetalhe.setIdTexto(idTexto);
        itemComplexoDetalhe.atualizaNomeAmbienteOuSequencia(null, sequencia);
        itemComplexoDetalhe.setIndice(novoIndiceOrcamento());

        // botões de configuração de tinta
        if (tipoDetalheComplexo == TipoDetalheComplexo.AmbienteCompleto) {
            // no caso específico do detalhamento completo de ambiente, todas as tintas aparecem
            itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Paredes);
            itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Teto);
            itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Portas);
            itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Janelas);
            itemComplexoDetalhe.setConfiguracaoMassaCorrida(true);
            itemComplexoDetalhe.setExibeObservacao(true);
        } else {
            // nestas divisões são apresentadas as tintas conforme o tipo de detalhe
            switch (tipoPintura) {
                case ParedesETeto:
                    // For walls and ceiling, a ceiling-only detail gets only ceiling paint and a
                    // loose wall only wall paint; other detail types get both.
                    if (tipoDetalheComplexo != TipoDetalheComplexo.SomenteTeto) {
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Paredes);
                        itemComplexoDetalhe.setExibeObservacao(true);
                    }

                    if (tipoDetalheComplexo != TipoDetalheComplexo.ParedeAvulsa) {
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Teto);
                        itemComplexoDetalhe.setExibeObservacao(true);
                    }
                    itemComplexoDetalhe.setExibeObservacao(true);
                    itemComplexoDetalhe.setConfiguracaoMassaCorrida(true);
                    break;

                case SomenteParedes:
                    if (tipoDetalheComplexo != TipoDetalheComplexo.SomenteTeto) {
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Paredes);
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Portas);
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Janelas);
                        itemComplexoDetalhe.setExibeBotaoTetoAvulso(false);
                        itemComplexoDetalhe.setExibeObservacao(true);
                    } else {
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Teto);
                    }

                    itemComplexoDetalhe.setExibeObservacao(true);
                    itemComplexoDetalhe.setConfiguracaoMassaCorrida(true);
                    break;

                case SomenteTeto:
                    if (tipoDetalheComplexo != TipoDetalheComplexo.ParedeAvulsa) {
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Teto);
                        itemComplexoDetalhe.setExibeObservacao(true);
                    } else {
                        itemComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Paredes);
                    }

                    itemComplexoDetalhe.setExibeObservacao(true);
                    itemComplexoDetalhe.setConfiguracaoMassaCorrida(true);
                    break;
            }
        }

        ajustaExibicaoItemOrcamento(tipoPintura, itemComplexoDetalhe, tipoDetalheComplexo);
        return itemComplexoDetalhe;
    }

    /**
     * Sets which fields a detail shows. Complete environments are left as they are, and a loose
     * wall is always treated as walls-only. Walls-only hides length; ceiling-only hides height and
     * the door, window and switch counts, shows length and swaps the loose-ceiling button for the
     * loose-wall button. ParedesETeto and Nenhum change nothing.
     */
    void ajustaExibicaoItemOrcamento(TipoPintura tipoPintura, ItemOrcamentoComplexoDetalhe itemComplexoDetalhe, TipoDetalheComplexo tipoDetalheComplexo) {
        if (tipoDetalheComplexo == TipoDetalheComplexo.ParedeAvulsa) {
            tipoPintura = TipoPintura.SomenteParedes;
        }

        if (tipoDetalheComplexo != TipoDetalheComplexo.AmbienteCompleto) {
            switch (tipoPintura) {
                case SomenteParedes:
                    itemComplexoDetalhe.setExibeComprimento(false);
                    itemComplexoDetalhe.setExibeObservacao(true);
                    break;

                case SomenteTeto:
                    itemComplexoDetalhe.setExibeAltura(false);
                    itemComplexoDetalhe.setExibeComprimento(true);
                    itemComplexoDetalhe.setExibeQuantidadePortas(false);
                    itemComplexoDetalhe.setExibeQuantidadeJanelas(false);
                    itemComplexoDetalhe.setExibeQuantidadeInterruptores(false);
                    itemComplexoDetalhe.setExibeObservacao(true);
                    itemComplexoDetalhe.setExibeBotaoTetoAvulso(false);
                    itemComplexoDetalhe.setExibeBotaoParedeAvulsa(true);
                    break;

                case ParedesETeto:
                    break;
            }
        }
    }

    boolean existeItemTipo(TipoItem tipoItem) {
        for (ItemOrcamento item : itensOrcamento) {
            if (item.getTipo() == tipoItem)
                return true;
        }

        return false;
    }

    /**
     * Collects matches first and removes them afterwards, because removing inside the first
     * for-each would throw ConcurrentModificationException. Each removal is reported, and the
     * number removed is returned.
     */
    int removeItensTipo(TipoItem tipoItem) {
        ArrayList<ItemOrcamento> itensRemover = new ArrayList<>();
        for (ItemOrcamento item : itensOrcamento) {
            if (item.getTipo() == tipoItem)
                itensRemover.add(item);
        }

        for (ItemOrcamento itemRemover : itensRemover) {
            itensOrcamento.remove(itemRemover);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.removeSubitem(itemRemover);
        }

        return itensRemover.size();
    }

    public ItemOrcamento buscaPrimeiroItemPorTipo(TipoItem tipoItem) {
        // Returns the first match in list order, or null when no item has that type.
        for (ItemOrcamento item : itensOrcamento) {
            if (item.getTipo() == tipoItem)
                return item;
        }

        return null;
    }

    /**
     * Asks the listener to choose, in this order, putty, ceiling paint, door and window paint, and
     * wall paint for one detail. Door and window configurations are created or dropped here from
     * the current counts. The method does nothing without a listener, and it needs the
     * painting-type question to have a selection, since valueOf throws on null.
     */
    public void selecionaCores(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe) {
        if (mNotificadorMudanca == null)
            return;

        if (itemOrcamentoComplexoDetalhe.getConfiguracaoMassaCorrida()) {
            mNotificadorMudanca.selecionaMassaCorrida(itemOrcamentoComplexoDetalhe);
        }

        // tetos
        ConfiguracaoTinta configuracaoTintaTeto = itemOrcamentoComplexoDetalhe.getConfiguracaoTintaTetos();
        if (configuracaoTintaTeto != null) {
            mNotificadorMudanca.selecionaCor(itemOrcamentoComplexoDetalhe, itemOrcamentoComplexoDetalhe.getConfiguracaoTintaTetos());
        }

        // portas e janelas
        ItemOrcamentoSimples itemTipoPintura = (ItemOrcamentoSimples)buscaItemOrcamentoPorIndice(indiceSelecaoTipoPintura);
        TipoPintura tipoPintura = TipoPintura.valueOf(itemTipoPintura.getItemSelecionado());

        // se a pintura for de paredes e tetos, paredes ou só teto, verifica se deve selecionar as tintas de portas e janelas
        if ((tipoPintura == TipoPintura.ParedesETeto) || (tipoPintura == TipoPintura.SomenteParedes) || (tipoPintura == TipoPintura.SomenteTeto)) {
            String stringQuantidadeJanelas = itemOrcamentoComplexoDetalhe.getQuantidadeJanelas();
            String strinQuantidadePortas = itemOrcamentoComplexoDetalhe.getQuantidadePortas();

            // Empty counts mean 0; text that is not a number makes Integer.valueOf throw
            // NumberFormatException.
            int quantidadeJanelas = TextUtils.isEmpty(stringQuantidadeJanelas) ? 0 : Integer.valueOf(stringQuantidadeJanelas);
            int quantidadePortas = TextUtils.isEmpty(strinQuantidadePortas) ? 0 : Integer.valueOf(strinQuantidadePortas);

            // janelas
            if (quantidadeJanelas <= 0) {
                itemOrcamentoComplexoDetalhe.setConfiguracaoTinta(LocalPintura.Janelas, null);
            } else {
                if (itemOrcamentoComplexoDetalhe.getConfiguracaoTintaJanelas() == null)
                    itemOrcamentoComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Janelas);

                mNotificadorMudanca.selecionaCor(itemOrcamentoComplexoDetalhe, itemOrcamentoComplexoDetalhe.getConfiguracaoTintaJanelas());
            }

            // portas
            if (quantidadePortas <= 0) {
                itemOrcamentoComplexoDetalhe.setConfiguracaoTinta(LocalPintura.Portas, null);
            } else {
                if (itemOrcamentoComplexoDetalhe.getConfiguracaoTintaPortas() == null)
                    itemOrcamentoComplexoDetalhe.adicionaConfiguracaoTinta(LocalPintura.Portas);

                mNotificadorMudanca.selecionaCor(itemOrcamentoComplexoDetalhe, itemOrcamentoComplexoDetalhe.getConfiguracaoTintaPortas());
            }
        }

        // paredes
        ConfiguracaoTinta configuracaoTintaParede = itemOrcamentoComplexoDetalhe.getConfiguracaoTintaParedes();
        if (configuracaoTintaParede != null) {
            mNotificadorMudanca.selecionaCor(itemOrcamentoComplexoDetalhe, configuracaoTintaParede);
        }

    }

    public boolean eSelecaoTipoPintura(ItemOrcamento item) {
        // A null item throws here; the four eSelecao methods compare indices only, so any object
        // carrying the same index is recognised.
        return item.getIndice() == indiceSelecaoTipoPintura;
    }

    public boolean eSelecaoTipoLocalPintado(ItemOrcamento item) {
        return item.getIndice() == indiceSelecaoTipoLocalPintado;
    }

    public boolean eSelecaoPrimeiraPintura(ItemOrcamento item) {
        return item.getIndice() == indiceSelecaoPrimeiraPintura;
    }

    public boolean eSelecaoImovelDesocupado(ItemOrcamento item) {
        return item.getIndice() == indiceSelecaoImovelDesocupado;
    }

    /**
     * Yes adds a first crack entry without a delete button and sets the quantity to 1; no removes
     * every crack entry and sets it to 0. The answer is stored as "true" or "false" on the
     * question found through indiceTrincaRaiz. The crack question has to exist when this runs.
     */
    public void selecionouPossuiTrinca(boolean possuiTrinca) {
        ItemOrcamentoTrinca itemOrcamentoTrinca = (ItemOrcamentoTrinca)buscaPrimeiroItemPorTipo(TipoItem.Trinca);
        assert(itemOrcamentoTrinca != null);

        if (possuiTrinca) {
            int novaSequencia = novaSequenciaTrinca();

            // adiciona o primeiro item
            ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe = new ItemOrcamentoTrincaDetalhe();
            itemOrcamentoTrincaDetalhe.setExibeBotaoExcluir(false);
            itemOrcamentoTrincaDetalhe.setIndice(novoIndiceOrcamento());
            itemOrcamentoTrincaDetalhe.setSequencia(novaSequencia);
            itemOrcamentoTrincaDetalhe.setIdTexto(R.string.mascara_trinca);
            // The entry gets an array copy of the current environments. The yes path needs
            // listaAmbientes to exist, since size() is called on it directly.
            ItemAmbienteTrinca[] listaAmbientes = new ItemAmbienteTrinca[this.listaAmbientes.size()];
            this.listaAmbientes.toArray(listaAmbientes);
            itemOrcamentoTrincaDetalhe.setListaAmbientes(listaAmbientes);

            itemOrcamentoTrinca.setQuantidade(1);

            itensOrcamento.add(itemOrcamentoTrincaDetalhe);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.novoSubitem(itemOrcamentoTrinca, itemOrcamentoTrincaDetalhe);
        } else {
            removeItensTipo(TipoItem.TrincaDetalhe);
            itemOrcamentoTrinca.setQuantidade(0);
        }
        ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) buscaItemOrcamentoPorIndice(indiceTrincaRaiz);
        itemOrcamentoSimples.setItemSelecionado(possuiTrinca ? "true" : "false");
    }

    /**
     * Duplicates a crack entry or an environment detail. A crack copy gets a new index, the next
     * crack sequence and a delete button, and raises the crack question's quantity. An environment
     * copy gets a sequence from the counter for its type, display flags, the original's parent
     * index and a label, and is registered in the environment list. Other item types are ignored.
     */
    public void duplicarItemOrcamento(ItemOrcamento itemOrcamentoBase) {
        if (itemOrcamentoBase.getTipo() == TipoItem.TrincaDetalhe) {
            int novaSequencia = novaSequenciaTrinca();
            ItemOrcamentoTrincaDetalhe itemOrcamento = new ItemOrcamentoTrincaDetalhe(novoIndiceOrcamento(), novaSequencia, (ItemOrcamentoTrincaDetalhe)itemOrcamentoBase);
            itemOrcamento.setExibeBotaoExcluir(true);
            itemOrcamento.setIdTexto(R.string.mascara_trinca);
            itensOrcamento.add(itemOrcamento);
            ItemOrcamentoTrinca itemOrcamentoRaiz = (ItemOrcamentoTrinca)buscaPrimeiroItemPorTipo(TipoItem.Trinca);
            itemOrcamentoRaiz.aumentaQuantidade();
            assert(itemOrcamentoRaiz != null);
            if (mNotificadorMudanca != null) {
                mNotificadorMudanca.novoSubitem(itemOrcamentoRaiz, itemOrcamento);
            }
        } else if (itemOrcamentoBase.getTipo() == TipoItem.ComplexoDetalhe) {
            ItemOrcamentoComplexoDetalhe itemOrcamentoOriginal = (ItemOrcamentoComplexoDetalhe) itemOrcamentoBase;
            int sequencia;
            int id_texto;
            ItemOrcamentoComplexoDetalhe itemOrcamentoNovo;
            // Plain environments are numbered across the whole quote; the other types are numbered
            // per parent. Walls-only copies use the loose-wall counter, which counts only loose
            // walls under that parent.
            if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.Ambiente) {
                // se for ambiente, cria uma nova sequência para o ambiente
                sequencia = novaSequenciaAmbiente();
                // The flag is set on the original, not the copy.
                itemOrcamentoOriginal.setExibeObservacao(true);
                id_texto = R.string.mascara_ambiente;

            } else if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.AmbienteCompleto) {
                // se for detalhe completo de ambiente, cria uma nova sequência para o ambiente completo (sequência do ambiente é outra)
                sequencia = novaSequenciaAmbienteCompleto(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                itemOrcamentoOriginal.setExibeObservacao(true);
                id_texto = R.string.mascara_somente_Ambiente_completo_duplicada;
            } else if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.SomenteParedes) {
                // se for paredes, cria uma nova sequência para paredes
                sequencia = novaSequenciaParedeAvulsa(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                itemOrcamentoOriginal.setExibeObservacao(true);
                id_texto = R.string.mascara_somente_paredes_duplicada;
            } else if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.ParedeAvulsa) {
                // se for paredes, cria uma nova sequência para paredes
                itemOrcamentoOriginal.setTipoDetalheComplexo(TipoDetalheComplexo.ParedeAvulsa);
                sequencia = novaSequenciaParedeAvulsa(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                itemOrcamentoOriginal.setExibeObservacao(true);
                id_texto = R.string.mascara_somente_paredes_duplicada;
            } else if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.SomenteTeto) {
                // se for teto, cria uma nova sequência para o teto
                sequencia = novaSequenciaTetoAvulso(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                itemOrcamentoOriginal.setExibeObservacao(true);
                id_texto = R.string.mascara_somente_teto_duplicada;
            } else {
                return;
            }
            // The copy receives the new index, sequence and label mask, and the original's type.
            itemOrcamentoNovo = new ItemOrcamentoComplexoDetalhe(novoIndiceOrcamento(), sequencia, id_texto, itemOrcamentoOriginal);
            itemOrcamentoNovo.setExibeBotaoExcluir(true);
            if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.SomenteParedes) {
                itemOrcamentoNovo.setExibeBotaoParedeAvulsa(false);
                itemOrcamentoNovo.setExibeComprimento(false);
                itemOrcamentoNovo.setExibeAltura(true);
                itemOrcamentoNovo.setExibeQuantidadeInterruptores(true);
                itemOrcamentoNovo.setExibeQuantidadePortas(true);
                itemOrcamentoNovo.setExibeQuantidadeJanelas(true);
                itemOrcamentoNovo.setExibeBotaoTetoAvulso(false);
                itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(true);
                itemOrcamentoNovo.setExibeObservacao(true);
                int indiceParedeAvulsa = itemOrcamentoOriginal.getIndiceItemOrcamentoPai();
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(indiceParedeAvulsa);
                // The label is the resource text followed by a space and the sequence number, so
                // sequence 3 gives the text then " 3". The label is registered both as the entry's
                // own text and as its parent text.
                ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                if (itemPai == null) {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                } else {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                }
            } else if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.ParedeAvulsa) {
                itemOrcamentoNovo.setExibeBotaoParedeAvulsa(false);
                itemOrcamentoNovo.setExibeComprimento(false);
                itemOrcamentoNovo.setExibeAltura(true);
                itemOrcamentoNovo.setExibeQuantidadeInterruptores(true);
                itemOrcamentoNovo.setExibeQuantidadePortas(true);
                itemOrcamentoNovo.setExibeQuantidadeJanelas(true);
                itemOrcamentoNovo.setExibeBotaoTetoAvulso(false);
                itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(true);
                itemOrcamentoNovo.setExibeObservacao(true);
                int indiceParedeAvulsa = itemOrcamentoOriginal.getIndiceItemOrcamentoPai();
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(indiceParedeAvulsa);
                ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                if (itemPai == null) {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                } else {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                }
            } else if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.AmbienteCompleto) {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                if (itemPai == null) {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                } else {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                }
            } else if (itemOrcamentoOriginal.getTipoDetalheComplexo() == TipoDetalheComplexo.SomenteTeto) {
                itemOrcamentoNovo.setExibeBotaoParedeAvulsa(false);
                itemOrcamentoNovo.setExibeBotaoTetoAvulso(false);
                itemOrcamentoNovo.setExibeComprimento(true);
                itemOrcamentoNovo.setExibeAltura(false);
                itemOrcamentoNovo.setExibeQuantidadeInterruptores(false);
                itemOrcamentoNovo.setExibeQuantidadePortas(false);
                itemOrcamentoNovo.setExibeQuantidadeJanelas(false);
                itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(true);
                itemOrcamentoNovo.setExibeObservacao(true);
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(itemOrcamentoOriginal.getIndiceItemOrcamentoPai());
                if (itemPai == null) {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                } else {
                    Resources res = Aplicativo.getContext().getResources();
                    String txtHeader = res.getString(id_texto);
                    itemOrcamentoNovo.setTextoAlternativo(txtHeader + " " + String.valueOf(sequencia));
                    adicionaAmbiente(itemOrcamentoNovo.getTextoAlternativo(), id_texto, sequencia, itemOrcamentoNovo.getTextoAlternativo(), itemOrcamentoNovo.getIdTexto(), itemOrcamentoNovo.getSequencia());
                }
            } else {
                // Reached for plain environments, which are registered by mask and sequence
                // without a parent.
                adicionaAmbiente(null, id_texto, sequencia);
            }
            itensOrcamento.add(itemOrcamentoNovo);

            // The listener is told to place the copy under the painting-area root.
            ItemOrcamento itemOrcamentoRaiz = buscaPrimeiroItemPorTipo(TipoItem.Complexo);
            assert(itemOrcamentoRaiz != null);
            if (mNotificadorMudanca != null) {
                mNotificadorMudanca.novoSubitem(itemOrcamentoRaiz, itemOrcamentoNovo);
            }
        }
    }


    /**
     * Adds a new detail of the requested type next to or under the base detail. A provisional
     * sequence is chosen first; for sub-area types the parent is then settled: a plain environment
     * base becomes the parent itself, and any other base passes on its own parent. The sequence is
     * recomputed for that parent, and the new entry is registered in the environment list with the
     * parent's text, or with the root's text when the parent is missing.
     */
    public void novoDetalheComplexo(ItemOrcamentoComplexoDetalhe itemOrcamentoBase, TipoDetalheComplexo tipoDetalheComplexo) {
        ItemOrcamentoComplexo itemOrcamentoRaiz = (ItemOrcamentoComplexo) buscaPrimeiroItemPorTipo(TipoItem.Complexo);
        assert(itemOrcamentoRaiz != null);

        int sequencia;
        int id_texto;

        switch (tipoDetalheComplexo) {
            case Ambiente:
                sequencia = novaSequenciaAmbiente();
                id_texto = R.string.mascara_ambiente;
                break;

            case AmbienteCompleto:
                // A parent index of 0 means the base has no parent, since real indices start at
                // 100; the environment counter is then used.
                if (itemOrcamentoBase.getIndiceItemOrcamentoPai() != 0)
                    sequencia = novaSequenciaAmbienteCompleto(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                else
                    sequencia = novaSequenciaAmbiente();
                id_texto = R.string.mascara_ambiente;
                break;

            case ParedeAvulsa:
                if (itemOrcamentoBase.getIndiceItemOrcamentoPai() != 0)
                    sequencia = novaSequenciaParedeAvulsa(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                else
                    sequencia = novaSequenciaAmbiente();
                id_texto = R.string.mascara_parede_avulsa;
                break;

            case SomenteTeto:
                if (itemOrcamentoBase.getIndiceItemOrcamentoPai() != 0)
                    sequencia = novaSequenciaTetoAvulso(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                else
                    sequencia = novaSequenciaAmbiente();
                id_texto = R.string.mascara_teto_avulso;
                break;

            case SomenteParedes:
                if (itemOrcamentoBase.getIndiceItemOrcamentoPai() != 0)
                    sequencia = novaSequenciaParedeAvulsa(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                else
                    sequencia = novaSequenciaAmbiente();
                id_texto = R.string.mascara_parede_avulsa;
                break;

            default:
                return;
        }

        // cria um novo item
        ItemOrcamentoComplexoDetalhe itemOrcamentoNovo = criaNovoItemOrcamentoComplexoDetalhe(itemOrcamentoRaiz.getTipoPintura(), tipoDetalheComplexo, id_texto, sequencia);
        itemOrcamentoNovo.setTipoDetalheComplexo(tipoDetalheComplexo);

        if ((tipoDetalheComplexo == TipoDetalheComplexo.Ambiente) || (tipoDetalheComplexo == TipoDetalheComplexo.AmbienteCompleto)) {
            itemOrcamentoNovo.setExibeBotaoParedeAvulsa(itemOrcamentoBase.exibeBotaoParedeAvulsa());
            itemOrcamentoNovo.setExibeBotaoTetoAvulso(itemOrcamentoBase.exibeBotaoTetoAvulso());
            itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(itemOrcamentoBase.exibeBotaoAmbienteCompleto());
            itemOrcamentoNovo.setDescricaoAmbiente(itemOrcamentoBase.getDescricaoAmbiente());
        }

        if (tipoDetalheComplexo == TipoDetalheComplexo.ParedeAvulsa) {
            itemOrcamentoNovo.setExibeBotaoParedeAvulsa(false);
            itemOrcamentoNovo.setExibeComprimento(false);
            itemOrcamentoNovo.setExibeAltura(true);
            itemOrcamentoNovo.setExibeQuantidadeInterruptores(true);
            itemOrcamentoNovo.setExibeQuantidadePortas(true);
            itemOrcamentoNovo.setExibeQuantidadeJanelas(true);
            itemOrcamentoNovo.setExibeBotaoTetoAvulso(false);
            itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(true);
            itemOrcamentoNovo.setExibeObservacao(true);
            itemOrcamentoNovo.setDescricaoAmbiente(itemOrcamentoBase.getDescricaoAmbiente());
            int indicePainel;
            // The provisional sequence is replaced once the parent is known. With a base
            // environment at index 105 holding loose walls 1 and 2, the new wall gets 3 and parent
            // 105.
            if (itemOrcamentoBase.getTipoDetalheComplexo() == TipoDetalheComplexo.Ambiente) {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndice());
                sequencia = novaSequenciaParedeAvulsa(itemOrcamentoBase.getIndice());
                indicePainel = itemOrcamentoBase.getIndice();
            } else {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                sequencia = novaSequenciaParedeAvulsa(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                indicePainel = itemOrcamentoBase.getIndiceItemOrcamentoPai();
            }
            itemOrcamentoNovo.atualizaNomeAmbienteOuSequencia(null, sequencia);

            ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(indicePainel);
            // When the parent is not in the list, the root's text, mask and sequence stand in as
            // the parent key of the entry.
            if (itemPai == null) {
                adicionaAmbiente(null, id_texto, sequencia, itemOrcamentoRaiz.getTextoAlternativo(), itemOrcamentoRaiz.getIdTexto(), itemOrcamentoRaiz.getSequencia());
            } else {
                adicionaAmbiente(null, id_texto, sequencia, itemPai.getTextoAlternativo(), itemPai.getIdTexto(), itemPai.getSequencia());
            }
        } else if (tipoDetalheComplexo == TipoDetalheComplexo.AmbienteCompleto) {
            itemOrcamentoNovo.setExibeBotaoParedeAvulsa(true);
            itemOrcamentoNovo.setExibeComprimento(true);
            itemOrcamentoNovo.setExibeAltura(true);
            itemOrcamentoNovo.setExibeQuantidadeInterruptores(true);
            itemOrcamentoNovo.setExibeQuantidadePortas(true);
            itemOrcamentoNovo.setExibeQuantidadeJanelas(true);
            itemOrcamentoNovo.setExibeBotaoTetoAvulso(true);
            itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(true);
            itemOrcamentoNovo.setExibeObservacao(true);
            itemOrcamentoNovo.setDescricaoAmbiente(itemOrcamentoBase.getDescricaoAmbiente());
            int indicePainel;
            if (itemOrcamentoBase.getTipoDetalheComplexo() == TipoDetalheComplexo.Ambiente) {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndice());
                sequencia = novaSequenciaAmbienteCompleto(itemOrcamentoBase.getIndice());
                indicePainel = itemOrcamentoBase.getIndice();
            } else {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                sequencia = novaSequenciaAmbienteCompleto(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                indicePainel = itemOrcamentoBase.getIndiceItemOrcamentoPai();
            }
            itemOrcamentoNovo.atualizaNomeAmbienteOuSequencia(null, sequencia);
            ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(indicePainel);
            if (itemPai == null) {
                adicionaAmbiente(null, id_texto, sequencia, itemOrcamentoRaiz.getTextoAlternativo(), itemOrcamentoRaiz.getIdTexto(), itemOrcamentoRaiz.getSequencia());
            } else {
                adicionaAmbiente(null, id_texto, sequencia, itemPai.getTextoAlternativo(), itemPai.getIdTexto(), itemPai.getSequencia());
            }
        } else if (tipoDetalheComplexo == TipoDetalheComplexo.SomenteParedes) {
            itemOrcamentoNovo.setExibeBotaoParedeAvulsa(false);
            itemOrcamentoNovo.setExibeComprimento(false);
            itemOrcamentoNovo.setExibeAltura(true);
            itemOrcamentoNovo.setExibeQuantidadeInterruptores(true);
            itemOrcamentoNovo.setExibeQuantidadePortas(true);
            itemOrcamentoNovo.setExibeQuantidadeJanelas(true);
            itemOrcamentoNovo.setExibeBotaoTetoAvulso(false);
            itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(true);
            itemOrcamentoNovo.setExibeObservacao(true);
            itemOrcamentoNovo.setDescricaoAmbiente(itemOrcamentoBase.getDescricaoAmbiente());
            int indicePainel;
            if (itemOrcamentoBase.getTipoDetalheComplexo() == TipoDetalheComplexo.Ambiente) {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndice());
                sequencia = novaSequenciaParedeAvulsa(itemOrcamentoBase.getIndice());
                indicePainel = itemOrcamentoBase.getIndice();
            } else {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                sequencia = novaSequenciaParedeAvulsa(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                indicePainel = itemOrcamentoBase.getIndiceItemOrcamentoPai();
            }
            itemOrcamentoNovo.atualizaNomeAmbienteOuSequencia(null, sequencia);
            ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(indicePainel);
            if (itemPai == null) {
                adicionaAmbiente(null, id_texto, sequencia, itemOrcamentoRaiz.getTextoAlternativo(), itemOrcamentoRaiz.getIdTexto(), itemOrcamentoRaiz.getSequencia());
            } else {
                adicionaAmbiente(null, id_texto, sequencia, itemPai.getTextoAlternativo(), itemPai.getIdTexto(), itemPai.getSequencia());
            }
        } else if (tipoDetalheComplexo == TipoDetalheComplexo.SomenteTeto) {
            itemOrcamentoNovo.setExibeBotaoParedeAvulsa(false);
            itemOrcamentoNovo.setExibeComprimento(true);
            itemOrcamentoNovo.setExibeAltura(false);
            itemOrcamentoNovo.setExibeQuantidadeInterruptores(false);
            itemOrcamentoNovo.setExibeQuantidadePortas(false);
            itemOrcamentoNovo.setExibeQuantidadeJanelas(false);
            itemOrcamentoNovo.setExibeBotaoTetoAvulso(false);
            itemOrcamentoNovo.setExibeBotaoAmbienteCompleto(true);
            itemOrcamentoNovo.setExibeObservacao(true);
            itemOrcamentoNovo.setDescricaoAmbiente(itemOrcamentoBase.getDescricaoAmbiente());
            int indicePainel;
            if (itemOrcamentoBase.getTipoDetalheComplexo() == TipoDetalheComplexo.Ambiente) {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndice());
                sequencia = novaSequenciaTetoAvulso(itemOrcamentoBase.getIndice());
                indicePainel = itemOrcamentoBase.getIndice();
            } else {
                itemOrcamentoNovo.setIndiceItemOrcamentoPai(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                sequencia = novaSequenciaTetoAvulso(itemOrcamentoBase.getIndiceItemOrcamentoPai());
                indicePainel = itemOrcamentoBase.getIndiceItemOrcamentoPai();
            }
            itemOrcamentoNovo.atualizaNomeAmbienteOuSequencia(null, sequencia);
            ItemOrcamento itemPai = buscaItemOrcamentoPorIndice(indicePainel);
            if (itemPai == null) {
                adicionaAmbiente(null, id_texto, sequencia, itemOrcamentoRaiz.getTextoAlternativo(), itemOrcamentoRaiz.getIdTexto(), itemOrcamentoRaiz.getSequencia());
            } else {
                adicionaAmbiente(null, id_texto, sequencia, itemPai.getTextoAlternativo(), itemPai.getIdTexto(), itemPai.getSequencia());
            }
        } else {
            // Plain environments are registered without a parent, using the sequence stored on the
            // new item.
            adicionaAmbiente(null, id_texto, itemOrcamentoNovo.getSequencia());
        }
        // Appended at the end, so the list order reflects when items were added, not their parent
        // grouping.
        itensOrcamento.add(itemOrcamentoNovo);

        if (mNotificadorMudanca != null) {
            mNotificadorMudanca.novoSubitem(itemOrcamentoRaiz, itemOrcamentoNovo);
        }
    }


    /**
     * Creates the list on first use. Duplicates are found with ItemAmbienteTrinca.equals and
     * ignored without a notification; otherwise the whole updated array is sent to the listener.
     */
    private void adicionaAmbiente(String textoAlternativo, @StringRes int id_texto, int sequencia, String textoAlternativoPai, @StringRes int id_texto_pai, int sequencia_pai) {
        if (listaAmbientes == null)
            listaAmbientes = new LinkedList<>();

        ItemAmbienteTrinca novoItem = new ItemAmbienteTrinca(textoAlternativo, id_texto, sequencia, textoAlternativoPai, id_texto_pai, sequencia_pai);
        if (!listaAmbientes.contains(novoItem)) {
            listaAmbientes.add(novoItem);

            ItemAmbienteTrinca[] novaLista = new ItemAmbienteTrinca[listaAmbientes.size()];
            listaAmbientes.toArray(novaLista);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.listaAmbienteMudou(null, null, 0, 0, novaLista);
        }
    }

    /**
     * Same as the six-argument form, for an entry that has no parent.
     */
    private void adicionaAmbiente(String textoAlternativo, @StringRes int id_texto, int sequencia) {
        if (listaAmbientes == null)
            listaAmbientes = new LinkedList<>();

        ItemAmbienteTrinca novoItem = new ItemAmbienteTrinca(textoAlternativo, id_texto, sequencia);
        if (!listaAmbientes.contains(novoItem)) {
            listaAmbientes.add(novoItem);

            ItemAmbienteTrinca[] novaLista = new ItemAmbienteTrinca[listaAmbientes.size()];
            listaAmbientes.toArray(novaLista);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.listaAmbienteMudou(null, null, 0, 0, novaLista);
        }
    }

    /**
     * Finds the entry with ItemAmbienteTrinca.equals on the full key including the parent; nothing
     * happens when the list is null or the entry is absent.
     */
    private void removeAmbiente(String textoAlternativo, @StringRes int id_texto, int sequencia, String textoAlternativoPai, @StringRes int id_texto_pai, int sequencia_pai) {
        if (listaAmbientes == null)
            return;

        ItemAmbienteTrinca itemBuscar = new ItemAmbienteTrinca(textoAlternativo, id_texto, sequencia, textoAlternativoPai, id_texto_pai, sequencia_pai);
        int indiceExcluir = listaAmbientes.indexOf(itemBuscar);
        if (indiceExcluir == -1)
            return;

        listaAmbientes.remove(indiceExcluir);

        ItemAmbienteTrinca[] novaLista = new ItemAmbienteTrinca[listaAmbientes.size()];
        listaAmbientes.toArray(novaLista);

        if (mNotificadorMudanca != null)
            mNotificadorMudanca.listaAmbienteMudou(null, null, 0, 0, novaLista);
    }

    /**
     * Matches only on getTextoAmbiente; when several entries match, the last one is removed. A
     * null search text matches nothing, so no entry is removed.
     */
    private void removeAmbiente(String textoAlternativo, @StringRes int id_texto, int sequencia) {
        if (listaAmbientes == null)
            return;

        int indiceExcluir = -1;
        for (int x = 0; x < listaAmbientes.size(); x++) {
            String nomeDentroLista = listaAmbientes.get(x).getTextoAmbiente();
            if (nomeDentroLista.equals(textoAlternativo)) {
                indiceExcluir = x;
            }
        }
        if (indiceExcluir == -1)
            return;

        listaAmbientes.remove(indiceExcluir);

        ItemAmbienteTrinca[] novaLista = new ItemAmbienteTrinca[listaAmbientes.size()];
        listaAmbientes.toArray(novaLista);

        if (mNotificadorMudanca != null)
            mNotificadorMudanca.listaAmbienteMudou(null, null, 0, 0, novaLista);
    }

    /**
     * Prefix search: compares the first min(entry length, search length) characters of the entry
     * with the whole search text and returns the first hit. The entry "Sala (Casa)" matches the
     * search "Sala", but the entry "Sala" does not match "Sala (Casa)". A null search text throws
     * on length().
     */
    private ItemAmbienteTrinca buscaItemAmbienteTrinca(String textoAlternativo) {
        if ((listaAmbientes == null) || (listaAmbientes.size() == 0))
            return null;

        for (ItemAmbienteTrinca item : listaAmbientes) {
            String textoItem = item.getTexto();
            String textoItemComprimento = textoItem.substring(0, (textoItem.length() < textoAlternativo.length()) ? textoItem.length() : textoAlternativo.length());
            if (textoItemComprimento.equals(textoAlternativo)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Exact search on "environment (parent)", or on the environment text alone when the parent is
     * null; for example "Parede 2" with parent "Sala 1" looks for "Parede 2 (Sala 1)".
     */
    private ItemAmbienteTrinca buscaItemAmbienteTrinca(String textoAlternativo, String textoAlternativoPai) {
        if ((listaAmbientes == null) || (listaAmbientes.size() == 0)) return null;

        String textoBuscar;
        if (textoAlternativoPai == null) {
            textoBuscar = textoAlternativo;
        } else {
            textoBuscar = String.format("%s (%s)", textoAlternativo, textoAlternativoPai);
        }

        for (ItemAmbienteTrinca item : listaAmbientes) {
            if (item.getTexto().equals(textoBuscar))
                return item;
        }

        return null;
    }

    /**
     * Removes a detail from the list by its index. For an environment detail it also removes the
     * children whose parent index is this item's index, unregisters them and the item from the
     * environment list, and renumbers details. For a crack entry it renumbers the remaining cracks
     * and lowers the crack count. The listener hears about the removed item last.
     */
    public void excluirSubitemOrcamento(ItemOrcamento itemOrcamentoExcluir) {
        int indiceItemExcluir = itemOrcamentoExcluir.getIndice();
        // The lookup uses the index rather than the argument itself, so a copy carrying the same
        // index removes the list's own item.
        ItemOrcamento itemOrcamentoRemover = buscaItemOrcamentoPorIndice(indiceItemExcluir);
        if (itemOrcamentoRemover != null) {
            itensOrcamento.remove(itemOrcamentoRemover);
        }

        if (itemOrcamentoExcluir.getTipo() == TipoItem.ComplexoDetalhe) {

            // remove os filhos
            ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe) itemOrcamentoExcluir;
            List<ItemOrcamentoComplexoDetalhe> listaItemOrcamentoRemoverFilhos = null;
            // Children are gathered in one pass and removed in the next, so the list is not
            // changed while it is being iterated.
            for (ItemOrcamento itemOrcamentoFilho : itensOrcamento) {
                if (itemOrcamentoFilho instanceof ItemOrcamentoComplexoDetalhe) {
                    ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalheFilho = (ItemOrcamentoComplexoDetalhe) itemOrcamentoFilho;
                    if (itemOrcamentoComplexoDetalheFilho.getIndiceItemOrcamentoPai() == itemOrcamentoComplexoDetalhe.getIndice()) {
                        if (listaItemOrcamentoRemoverFilhos == null)
                            listaItemOrcamentoRemoverFilhos = new ArrayList<>();
                        listaItemOrcamentoRemoverFilhos.add(itemOrcamentoComplexoDetalheFilho);
                    }
                }
            }

            // efetivamente remove os filhos, se algum foi detectado
            if ((listaItemOrcamentoRemoverFilhos != null) && (listaItemOrcamentoRemoverFilhos.size() > 0)) {
                for (ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalheFilhoRemover : listaItemOrcamentoRemoverFilhos) {
                    itensOrcamento.remove(itemOrcamentoComplexoDetalheFilhoRemover);
                    if (mNotificadorMudanca != null)
                        mNotificadorMudanca.removeSubitem(itemOrcamentoComplexoDetalheFilhoRemover);
                    removeAmbiente(itemOrcamentoComplexoDetalheFilhoRemover.getTextoAlternativo(), itemOrcamentoComplexoDetalheFilhoRemover.getIdTexto(), itemOrcamentoComplexoDetalheFilhoRemover.getSequencia(), itemOrcamentoComplexoDetalhe.getTextoAlternativo(), itemOrcamentoComplexoDetalhe.getIdTexto(), itemOrcamentoComplexoDetalhe.getSequencia());
                }
            }

            // remove o item raiz
            if (itemOrcamentoComplexoDetalhe.getTipoDetalheComplexo() == TipoDetalheComplexo.Ambiente) {
                removeAmbiente(itemOrcamentoExcluir.getTextoAlternativo(), itemOrcamentoExcluir.getIdTexto(), itemOrcamentoExcluir.getSequencia());
            } else {
                ItemOrcamento pai = buscaItemOrcamentoPorIndice(itemOrcamentoComplexoDetalhe.getIndiceItemOrcamentoPai());
                if (pai != null) {
                    removeAmbiente(itemOrcamentoExcluir.getTextoAlternativo(), itemOrcamentoExcluir.getIdTexto(), itemOrcamentoExcluir.getSequencia(), pai.getTextoAlternativo(), pai.getIdTexto(), pai.getSequencia());
                }
                else {
                    // sem pai na lista: remove pelo texto do próprio item
                    removeAmbiente(itemOrcamentoExcluir.getTexto(), itemOrcamentoExcluir.getIdTexto(), itemOrcamentoExcluir.getSequencia());
                }
            }

            // atualiza sequência dos itens de detalhes
            TipoDetalheComplexo tipoDetalheComplexo = itemOrcamentoComplexoDetalhe.getTipoDetalheComplexo();
            atualizaSequenciaItemComplexoDetalhe(tipoDetalheComplexo, itemOrcamentoComplexoDetalhe.getIndiceItemOrcamentoPai());

        } else if (itemOrcamentoExcluir.getTipo() == TipoItem.TrincaDetalhe) {

            // atualiza sequência dos itens de detalhes de trinca
            int novaSequencia = 0;
            // Crack entries are renumbered 1 to n in list order and only the changed ones are
            // reported. Removing number 2 of 1, 2, 3 leaves 1 and 3, and 3 becomes 2 with the
            // listener told (2, 3).
            for (ItemOrcamento itemOrcamentoAjustar : itensOrcamento) {
                if (itemOrcamentoAjustar instanceof ItemOrcamentoTrincaDetalhe) {
                    ItemOrcamentoTrincaDetalhe itemOrcamentoDetalheAjustar = (ItemOrcamentoTrincaDetalhe)itemOrcamentoAjustar;
                    ++novaSequencia;
                    if (itemOrcamentoDetalheAjustar.getSequencia() != novaSequencia) {
                        int antigaSequencia = itemOrcamentoDetalheAjustar.getSequencia();
                        itemOrcamentoDetalheAjustar.setSequencia(novaSequencia);
                        if (mNotificadorMudanca != null) {
                            mNotificadorMudanca.mudouSequenciaTrincaDetalhe(itemOrcamentoDetalheAjustar, novaSequencia, antigaSequencia);
                        }
                    }
                }
            }

            // atualiza o contador de trincas
            ItemOrcamentoTrinca itemOrcamentoTrinca = (ItemOrcamentoTrinca)buscaPrimeiroItemPorTipo(TipoItem.Trinca);
            itemOrcamentoTrinca.diminuiQuantidade();
        }


        if (mNotificadorMudanca != null) {
            mNotificadorMudanca.removeSubitem(itemOrcamentoExcluir);
        }
    }

    /**
     * Appends a crack entry with the next crack sequence, a delete button and an array copy of the
     * current environments, and raises the crack count. It needs the crack question and the
     * environment list to exist.
     */
    public void novoDetalheTrinca(ItemOrcamentoTrincaDetalhe itemOrcamentoBase) {
        ItemOrcamentoTrinca itemOrcamentoRaiz = (ItemOrcamentoTrinca)buscaPrimeiroItemPorTipo(TipoItem.Trinca);

        assert(itemOrcamentoRaiz != null);

        int novaSequencia = novaSequenciaTrinca();

        // cria novo item
        ItemOrcamentoTrincaDetalhe itemOrcamentoNovo = new ItemOrcamentoTrincaDetalhe();
        itemOrcamentoNovo.setIndice(novoIndiceOrcamento());
        itemOrcamentoNovo.setSequencia(novaSequencia);
        itemOrcamentoNovo.setIdTexto(R.string.mascara_trinca);
        itemOrcamentoNovo.setExibeBotaoExcluir(true);
        ItemAmbienteTrinca[] listaAmbientes = new ItemAmbienteTrinca[this.listaAmbientes.size()];
        this.listaAmbientes.toArray(listaAmbientes);
        itemOrcamentoNovo.setListaAmbientes(listaAmbientes);

        itemOrcamentoRaiz.aumentaQuantidade();

        itensOrcamento.add(itemOrcamentoNovo);
        if (mNotificadorMudanca != null)
            mNotificadorMudanca.novoSubitem(itemOrcamentoRaiz, itemOrcamentoNovo);
    }

    /**
     * Copies the selection from the given item onto the list item with the same index; nothing
     * happens when that index is not in the list.
     */
    public void selecionouOpcaoSimples(ItemOrcamentoSimples itemOrcamentoSimples) {
        ItemOrcamentoSimples itemOrcamento = (ItemOrcamentoSimples)buscaItemOrcamentoPorIndice(itemOrcamentoSimples.getIndice());
        if (itemOrcamento != null) {
            itemOrcamento.setItemSelecionado(itemOrcamentoSimples.getItemSelecionado());
        }
    }

    public ItemOrcamento buscaItemOrcamentoPorIndice(int indice) {
        // Linear scan by index; null when absent.
        for (ItemOrcamento item : itensOrcamento) {
            if (item.getIndice() == indice)
                return item;
        }

        return null;
    }

    /**
     * Matches the server id, and only on environment details and crack entries.
     */
    public ItemOrcamento buscaItemOrcamentoPorId(int id) {
        for (ItemOrcamento item : itensOrcamento) {
            if (item instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe)item;
                if (itemOrcamentoComplexoDetalhe.getId() == id)
                    return item;
            } else if (item instanceof ItemOrcamentoTrincaDetalhe) {
                ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe = (ItemOrcamentoTrincaDetalhe)item;
                if (itemOrcamentoTrincaDetalhe.getId() == id)
                    return item;
            }
        }

        return null;
    }

    /**
     * Validates every item and sends the listener the result, all errors, and a list of labels:
     * "Geral", each top-level detail followed by details whose parent index matches it, then
     * "Trinca" and every crack entry.
     */
    public void validaNotificaOrcamentoValido() {
        List<ItemErroOrcamento> listaErros = new LinkedList<>();
        boolean orcamentoValido = valido(listaErros);

        List<String> listaAmbientes = new ArrayList<>();
        HashMap<Integer, String> listaPais = new HashMap<>();
        listaAmbientes.add("Geral");
        for (ItemOrcamento item : itensOrcamento) {
            if (item instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe detalhe = (ItemOrcamentoComplexoDetalhe)item;
                // A parent index of 0 marks a top-level detail.
                if (detalhe.getIndiceItemOrcamentoPai() == 0) {
                    listaPais.put(detalhe.getIndice(), detalhe.getTexto());
                }
            }
        }

        List<Integer> listaIndicesAdicionados = new ArrayList<>();
        // Top-level groups come out in HashMap key order, which is not the order in which the
        // items were added.
        for (Integer indicePai : listaPais.keySet()) {
            if (! listaIndicesAdicionados.contains(indicePai)) {
                listaAmbientes.add(listaPais.get(indicePai));
                listaIndicesAdicionados.add(indicePai);
            }

            for (ItemOrcamento item : itensOrcamento) {
                if (item instanceof ItemOrcamentoComplexoDetalhe) {
                    ItemOrcamentoComplexoDetalhe detalhe = (ItemOrcamentoComplexoDetalhe) item;
                    if (detalhe.getIndiceItemOrcamentoPai() == indicePai) {
                        if (!listaIndicesAdicionados.contains(detalhe.getIndice())) {
                            listaAmbientes.add(detalhe.getTexto());
                            listaIndicesAdicionados.add(indicePai);
                        }
                    }
                }
            }
        }

        listaAmbientes.add("Trinca");
        for (ItemOrcamento item : itensOrcamento) {
            if (item instanceof ItemOrcamentoTrincaDetalhe) {
                ItemOrcamentoTrincaDetalhe detalhe = (ItemOrcamentoTrincaDetalhe)item;
                listaAmbientes.add(detalhe.getTexto());
            }
        }

        if (mNotificadorMudanca != null)
           mNotificadorMudanca.mudouOrcamentoValido(orcamentoValido, listaErros, listaAmbientes);
    }

    /**
     * Replays the whole quote to the given notifier rather than the stored listener, in three
     * passes: opening questions without the crack question, the painting root and its details with
     * their paint configurations, and then the crack question and entries. A new conclusion item
     * closes the replay. Sub-items are sent with a null parent. The method returns true.
     */
    public boolean rechamaNotificacoes(NotificaOrcamentoMudou notificador, ResultadoCalculo resultadoCalculo) {
        // Itens principais simples
        for (ItemOrcamento item : itensOrcamento) {
            if ((item instanceof ItemOrcamentoSimples) && !(item instanceof ItemOrcamentoTrinca)) {
                notificador.novoItemPrincipal(item);
            }
        }

        // Itens complexos
        for (ItemOrcamento item : itensOrcamento) {
            if (item instanceof ItemOrcamentoComplexo) {
                notificador.novoItemPrincipal(item);
            } else if (item instanceof ItemOrcamentoComplexoDetalhe) {
                notificador.novoSubitem(null, item);
                ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe)item;
                // Each detail reports its paint configurations in the order walls, ceiling,
                // windows, doors, followed by fimConfiguracaoTinta even when it has none.
                LocalPintura[] arrayLocal = new LocalPintura[]{LocalPintura.Paredes, LocalPintura.Teto, LocalPintura.Janelas, LocalPintura.Portas};
                for (LocalPintura localPintura : arrayLocal) {

                    ConfiguracaoTinta configuracaoTinta = itemOrcamentoComplexoDetalhe.getConfiguracaoTinta(localPintura);
                    if (configuracaoTinta != null)
                        notificador.novaConfiguracaoTinta(itemOrcamentoComplexoDetalhe, configuracaoTinta);
                }
                notificador.fimConfiguracaoTinta(itemOrcamentoComplexoDetalhe);
            }
        }

        // Subitens de trincas, trincas principal
        for (ItemOrcamento item : itensOrcamento) {
            if (item instanceof ItemOrcamentoTrinca) {
                notificador.novoItemPrincipal(item);
            } else if (item instanceof ItemOrcamentoTrincaDetalhe) {
                notificador.novoSubitem(null, item);
            }
        }

        ItemOrcamentoConclusao itemConclusao = new ItemOrcamentoConclusao();
        // Without a result the conclusion item is sent with its defaults. The cash price is 95% of
        // the total, so 1000 becomes 950.
        if (resultadoCalculo != null) {
            itemConclusao.setDias(resultadoCalculo.diasTotal);
            itemConclusao.setValorCalculado(resultadoCalculo.valorTotal);
            itemConclusao.setValorAVista(resultadoCalculo.valorTotal * 0.95F);
        }
        notificador.novoItemPrincipal(itemConclusao);


        return true;
    }

    public void atualizaChecklistTrincas(Boolean aprovado) {
        // Throws when no crack question exists.
        ItemOrcamentoTrinca itemOrcamentoTrinca = (ItemOrcamentoTrinca)buscaPrimeiroItemPorTipo(TipoItem.Trinca);
        itemOrcamentoTrinca.setChecklistAprovado(aprovado);
    }

    /**
     * numeroPergunta is a 1-based position among the simple items in list order. In a fresh quote,
     * 3 selects the local-type question; a number with no match changes nothing.
     */
    public void atualizaChecklistPergunta(int numeroPergunta, Boolean aprovado) {
        int elemento = 1;

        for (ItemOrcamento itemOrcamento : itensOrcamento) {
            if (itemOrcamento.getTipo() != TipoItem.Simples)
                continue;

            if (! (itemOrcamento instanceof ItemOrcamentoSimples))
                continue;

            if (elemento == numeroPergunta) {
                ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) itemOrcamento;
                itemOrcamentoSimples.setChecklistAprovado(aprovado);
                break;
            }

            ++elemento;
        }
    }

    // Gera o JSON com as respostas do checklist
    public JSONObject gerarConteudoApiChecklist(int idFranquia) {
        JSONObject objetoRaiz = new JSONObject();
        try {
            objetoRaiz.put("id_franquia", idFranquia);
            objetoRaiz.put("id_sessao", Aplicativo.getSessao().getId());
            objetoRaiz.put("id_orcamento", getId());

            int numero_pergunta = 1;
            for (ItemOrcamento itemOrcamento : itensOrcamento) {
                if (itemOrcamento.getTipo() != TipoItem.Simples)
                    continue;

                if (! (itemOrcamento instanceof ItemOrcamentoSimples))
                    continue;

                ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) itemOrcamento;
                // Numbered by position among the simple items, the same numbering used by
                // gerarConteudoApiInsercao.
                objetoRaiz.put(String.format("pergunta_%d", numero_pergunta++), itemOrcamentoSimples.getChecklistAprovado());
            }

            JSONObject json_item_complexo;
            JSONArray json_array_item_orcamento = new JSONArray(); // na ordem: Teto, Paredes, Janelas, Portas
            JSONArray json_array_itens_pintura;
            // Paint locations are written in the order ceiling, walls, windows, doors;
            // item_pintura is added only when at least one location has a configuration.
            LocalPintura[] arrayLocal = new LocalPintura[]{LocalPintura.Teto, LocalPintura.Paredes, LocalPintura.Janelas, LocalPintura.Portas};

            for (ItemOrcamento itemOrcamento : itensOrcamento) {
                if (itemOrcamento.getTipo() != TipoItem.ComplexoDetalhe)
                    continue;

                if (! (itemOrcamento instanceof ItemOrcamentoComplexoDetalhe))
                    continue;

                json_item_complexo = new JSONObject();
                ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe)itemOrcamento;
                json_item_complexo.put("id", itemOrcamentoComplexoDetalhe.getId());
                json_item_complexo.put("resposta", itemOrcamentoComplexoDetalhe.getChecklistAprovado());

                json_array_itens_pintura = null;
                for (LocalPintura localPintura : arrayLocal) {
                    ConfiguracaoTinta configuracaoTinta = itemOrcamentoComplexoDetalhe.getConfiguracaoTinta(localPintura);
                    if (configuracaoTinta != null) {
                        if (json_array_itens_pintura == null)
                            json_array_itens_pintura = new JSONArray();

                        JSONObject item_pintura = new JSONObject();
                        item_pintura.put("id", configuracaoTinta.getId());
                        item_pintura.put("resposta", configuracaoTinta.getChecklistAprovado());
                        json_array_itens_pintura.put(item_pintura);
                    }
                }

                if (json_array_itens_pintura != null){
                    json_item_complexo.put("item_pintura", json_array_itens_pintura); }

                json_array_item_orcamento.put(json_item_complexo);
            }
            objetoRaiz.put("orcamento_item", json_array_item_orcamento);

            ItemOrcamentoTrinca itemOrcamentoTrinca = (ItemOrcamentoTrinca)buscaPrimeiroItemPorTipo(TipoItem.Trinca);
            objetoRaiz.put("trincas", itemOrcamentoTrinca.getChecklistAprovado());
            JSONObject json_item_trinca;
            JSONArray json_array_itens_trinca = new JSONArray();
            for (ItemOrcamento itemOrcamento : itensOrcamento) {
                if (itemOrcamento.getTipo() != TipoItem.TrincaDetalhe)
                    continue;

                if (! (itemOrcamento instanceof ItemOrcamentoTrincaDetalhe))
                    continue;

                ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe = (ItemOrcamentoTrincaDetalhe)itemOrcamento;
                json_item_trinca = new JSONObject();
                json_item_trinca.put("id", itemOrcamentoTrincaDetalhe.getId());
                // Every crack entry carries the crack question's answer, not an answer of its own.
                json_item_trinca.put("resposta", itemOrcamentoTrinca.getChecklistAprovado());
                json_array_itens_trinca.put(json_item_trinca);
            }
            objetoRaiz.put("orcamento_trinca", json_array_itens_trinca);

        } catch (JSONException e) {
            Registro.registraExcecao(TAG, "Falha gerando conteúdo JSON", e);
            objetoRaiz = null; }

        return objetoRaiz;
    }

    // Gera o JSON para a inserção do orçamento
    public JSONObject gerarConteudoApiInsercao(int id_franquia) {
        JSONObject objetoRaiz = new JSONObject();
        try {
            objetoRaiz.put("id_franquia", id_franquia);
            objetoRaiz.put("id_sessao", Aplicativo.getSessao().getId());
            objetoRaiz.put("id_cliente", this.id_cliente);
            objetoRaiz.put("status", 1);
            objetoRaiz.put("descricao", String.format("Orçamento gerado via Android (app:%d) às %s", 89, new Date().toString()));
            objetoRaiz.put("numero_parcelas", this.getNumero_parcelas());
            // valor is 95% of the calculated total and valor_bruto is the total itself, so 2000
            // gives 1900 and 2000; both are 0 without a result.
            objetoRaiz.put("valor", this.getResultadoCalculo() == null ? 0.0 : this.getResultadoCalculo().valorTotal * 0.95f);
            objetoRaiz.put("valor_bruto", this.getResultadoCalculo() == null ? 0.0 : this.getResultadoCalculo().valorTotal);
            objetoRaiz.put("dias_servico", this.getResultadoCalculo() == null ? 0 : this.getResultadoCalculo().diasTotal);

            // valor_parcelas is sent only for 2 or 3 installments and a nonzero total: 1500 with 3
            // gives 500. A non-numeric installment count throws NumberFormatException, which the
            // JSONException catch does not handle.
            if (this.getNumero_parcelas() != null) {
                int qtdParcelas = Integer.valueOf(this.getNumero_parcelas());
                if ((this.getResultadoCalculo() == null ? 0 : this.getResultadoCalculo().valorTotal) != 0) {
                    if (qtdParcelas == 2)
                        objetoRaiz.put("valor_parcelas", this.getResultadoCalculo() == null ? 0.0 : this.getResultadoCalculo().valorTotal / 2);
                    else if (qtdParcelas == 3)
                        objetoRaiz.put("valor_parcelas", this.getResultadoCalculo() == null ? 0.0 : this.getResultadoCalculo().valorTotal / 3);
                }
            }

            // Preenche as perguntas da primeira tela
            int numero_pergunta = 1;
            for (ItemOrcamento itemOrcamento : itensOrcamento) {
                if (itemOrcamento.getTipo() != TipoItem.Simples)
                    continue;

                if (!(itemOrcamento instanceof ItemOrcamentoSimples))
                    continue;

                ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) itemOrcamento;
                // org.json put with a null value removes the key, so an unanswered question leaves
                // its pergunta_N out.
                objetoRaiz.put(String.format("pergunta_%d", numero_pergunta++), itemOrcamentoSimples.getItemSelecionado());
            }

            // Preenche os dados dos ambientes detalhados
            JSONObject json_item_complexo;
            JSONArray json_array_item_orcamento = new JSONArray(); // na ordem: Teto, Paredes, Janelas, Portas
            JSONArray json_array_itens_pintura;
            LocalPintura[] arrayLocal = new LocalPintura[]{LocalPintura.Teto, LocalPintura.Paredes, LocalPintura.Janelas, LocalPintura.Portas};
            for (ItemOrcamento itemOrcamento : itensOrcamento) {
                if (itemOrcamento.getTipo() != TipoItem.ComplexoDetalhe) {
                    continue;
                }
                if (!(itemOrcamento instanceof ItemOrcamentoComplexoDetalhe)) {
                    continue;
                }
                json_item_complexo = new JSONObject();
                ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe) itemOrcamento;

                itemOrcamentoComplexoDetalhe.setTipoDetalheComplexo(((ItemOrcamentoComplexoDetalhe) itemOrcamento).getTipoDetalheComplexo());
                // A missing observation is sent as a single space.
                String VAI = itemOrcamentoComplexoDetalhe.getObservacao();
                if (VAI == null)
                     VAI = " ";

                // com somente paredes selecionado, o ambiente é enviado como SomenteParedes
                String observacaoResposta = itemOrcamentoComplexoDetalhe.getObservacao();
                // get throws JSONException when pergunta_4 is absent, for example when the
                // painting type is unanswered and details exist; the catch then makes the method
                // return null. With SomenteParedes selected, plain environments are sent as
                // SomenteParedes, and every other type is sent by its own name.
                if (objetoRaiz.get("pergunta_4").equals("SomenteParedes")) {
                    if (itemOrcamentoComplexoDetalhe.getTipoDetalheComplexo().name().equals("Ambiente")){
                        json_item_complexo.put("tipo_registro", "SomenteParedes"); }
                    else {
                        json_item_complexo.put("tipo_registro", itemOrcamentoComplexoDetalhe.getTipoDetalheComplexo().name());
                    }
                } else {
                    json_item_complexo.put("tipo_registro", itemOrcamentoComplexoDetalhe.getTipoDetalheComplexo().name()); }

                json_item_complexo.put("descricao", itemOrcamentoComplexoDetalhe.getTexto());
                json_item_complexo.put("altura", itemOrcamentoComplexoDetalhe.getAltura());
                json_item_complexo.put("largura", itemOrcamentoComplexoDetalhe.getLargura());
                json_item_complexo.put("comprimento", itemOrcamentoComplexoDetalhe.getComprimento());
                json_item_complexo.put("portas", itemOrcamentoComplexoDetalhe.getQuantidadePortas());
                json_item_complexo.put("janelas", itemOrcamentoComplexoDetalhe.getQuantidadeJanelas());
                json_item_complexo.put("interruptores", itemOrcamentoComplexoDetalhe.getQuantidadeInterruptores());
                json_item_complexo.put("indice", itemOrcamentoComplexoDetalhe.getIndice());
                json_item_complexo.put("observacao", VAI);

                if (itemOrcamentoComplexoDetalhe.getConfiguracaoMassaCorrida()) {
                    // massa_corrida is sent only for details with putty configuration enabled, and
                    // a null need counts as 0.
                    json_item_complexo.put("massa_corrida", itemOrcamentoComplexoDetalhe.getNecessitaMassaCorrida() == null ? 0 : itemOrcamentoComplexoDetalhe.getNecessitaMassaCorrida() ? 1 : 0); }

                // verifica os itens de pintura
                json_array_itens_pintura = null;

                for (LocalPintura localPintura : arrayLocal) {
                    ConfiguracaoTinta configuracaoTinta = itemOrcamentoComplexoDetalhe.getConfiguracaoTinta(localPintura);
                    if (configuracaoTinta != null) {
                        if (json_array_itens_pintura == null)
                            json_array_itens_pintura = new JSONArray();
                        JSONObject item_pintura = new JSONObject();
                        // nao_pintar and the location are always sent; fornecer_tintas only for
                        // painted locations; colour, finish and paint type only when painted and
                        // the client does not supply the paint.
                        item_pintura.put("nao_pintar", configuracaoTinta.getNaoPintara() ? 1 : 0);
                        item_pintura.put("tipo_registro", configuracaoTinta.getLocalPintura().name());
                        if (!configuracaoTinta.getNaoPintara()) {
                            item_pintura.put("fornecer_tintas", configuracaoTinta.clienteForneceTintas ? 1 : 0);
                            if (!configuracaoTinta.clienteForneceTintas) {
                                item_pintura.put("cor", configuracaoTinta.getCor().name());
                                item_pintura.put("acabamento", configuracaoTinta.getAcabamento().name());
                                item_pintura.put("tipo_tinta", configuracaoTinta.getTipo().name());
                            }
                        }

                        json_array_itens_pintura.put(item_pintura);
                    }
                }

                if (json_array_itens_pintura != null){
                    json_item_complexo.put("item_pintura", json_array_itens_pintura); }
                json_array_item_orcamento.put(json_item_complexo);
            }
            // Unlike the checklist JSON, orcamento_item is left out when there are no details.
            if (json_array_item_orcamento.length() > 0){
                objetoRaiz.put("orcamento_item", json_array_item_orcamento); }

            // verifica as trincas
            ItemOrcamentoTrinca itemOrcamentoTrinca = (ItemOrcamentoTrinca) buscaPrimeiroItemPorTipo(TipoItem.Trinca);
            // Cracks are sent only when the crack question holds "true".
            if ((itemOrcamentoTrinca != null) && (itemOrcamentoTrinca.getItemSelecionado() != null) && (itemOrcamentoTrinca.getItemSelecionado().equals("true"))) {
                JSONArray json_array_itens_trinca = new JSONArray();
                for (ItemOrcamento itemOrcamento : itensOrcamento) {
                    if (itemOrcamento.getTipo() != TipoItem.TrincaDetalhe)
                        continue;

                    if (!(itemOrcamento instanceof ItemOrcamentoTrincaDetalhe))
                        continue;

                    ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe = (ItemOrcamentoTrincaDetalhe) itemOrcamento;
                    JSONObject item_trincas = new JSONObject();
                    ItemAmbienteTrinca itemAmbienteTrinca = itemOrcamentoTrincaDetalhe.getItemAmbiente();
                    String ambienteTrinca = itemAmbienteTrinca == null ? null : itemAmbienteTrinca.getTextoAmbiente();
                    String ambientePaiTrinca = itemAmbienteTrinca == null ? null : itemAmbienteTrinca.getTextoAmbientePai();

                    // The parent text from the environment entry is used only when the crack entry
                    // has none of its own; a non-null parent stored on the crack entry always
                    // wins.
                    if (ambientePaiTrinca == null) {
                        ambientePaiTrinca = itemOrcamentoTrincaDetalhe.getAmbientePai();
                    } else {
                        if(itemOrcamentoTrincaDetalhe.getAmbientePai() != null) {
                            if (ambientePaiTrinca == itemOrcamentoTrincaDetalhe.getAmbientePai()){
                                ambientePaiTrinca = ambientePaiTrinca; }
                            else {
                                ambientePaiTrinca = itemOrcamentoTrincaDetalhe.getAmbientePai(); }
                        }
                    }

                    // Missing names fall back to the fixed texts "ambiente" and "ambiente_pai".
                    if (ambienteTrinca == null){
                        ambienteTrinca = "ambiente"; }
                    if (ambientePaiTrinca == null){
                        ambientePaiTrinca = "ambiente_pai"; }

                    // The crack size is sent under both "centimetros" and "tamanho";
                    // "centrimetros" and "$$hashKey" are sent empty.
                    item_trincas.put("centrimetros", "");
                    item_trincas.put("$$hashKey", "");
                    item_trincas.put("nome", ambientePaiTrinca);
                    item_trincas.put("ambiente", ambienteTrinca);
                    item_trincas.put("centimetros", itemOrcamentoTrincaDetalhe.getTamanhoTrinca());
                    item_trincas.put("tamanho", itemOrcamentoTrincaDetalhe.getTamanhoTrinca());

                    json_array_itens_trinca.put(item_trincas);
                }
                if (json_array_itens_trinca.length() > 0){
                    objetoRaiz.put("orcamento_trinca", json_array_itens_trinca); }
            }

            // Each aggregated array becomes a top-level field; none of the six keys set in
            // atualizaResultadoCalculo clashes with the fields written above.
            if (valores_agregados != null) {
                for (String chave: valores_agregados.keySet()) {
                    objetoRaiz.put(chave, valores_agregados.get(chave));
                }
            }

        } catch (JSONException e) {
            Registro.registraExcecao(TAG, "Falha gerando conteúdo JSON inserção", e);
            objetoRaiz = null; }

        return objetoRaiz;
    }

    /**
     * Returns Nenhum when the question has no selection; a selection that is not a TipoPintura
     * name makes valueOf throw.
     */
    TipoPintura recuperaTipoPintura() {
        ItemOrcamento itemTipoPintura = buscaItemOrcamentoPorIndice(indiceSelecaoTipoPintura);
        TipoPintura tipoPintura;
        if (eSelecaoTipoPintura(itemTipoPintura)) {
            ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) itemTipoPintura;
            tipoPintura = itemOrcamentoSimples.getItemSelecionado() == null ? TipoPintura.Nenhum : TipoPintura.valueOf(itemOrcamentoSimples.getItemSelecionado());
        } else {
            tipoPintura = TipoPintura.Nenhum;
        }
        return tipoPintura;
    }

    /**
     * Null when unanswered; otherwise Boolean.valueOf gives true only for "true", ignoring case.
     */
    Boolean recuperaPrimeiraPintura() {
        Boolean primeiraPintura = null;
        ItemOrcamento itemPrimeiraPintura = buscaItemOrcamentoPorIndice(indiceSelecaoPrimeiraPintura);
        if (eSelecaoPrimeiraPintura(itemPrimeiraPintura)) {
            ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) itemPrimeiraPintura;
            if (itemOrcamentoSimples.getItemSelecionado() != null) {
                primeiraPintura = Boolean.valueOf(itemOrcamentoSimples.getItemSelecionado());
            }
        }
        return primeiraPintura;
    }

    Boolean recuperaImovelDesocupado() {
        Boolean imovelDesocupado = null;
        ItemOrcamento itemImovelDesocupado = buscaItemOrcamentoPorIndice(indiceSelecaoImovelDesocupado);
        if (eSelecaoImovelDesocupado(itemImovelDesocupado)) {
            ItemOrcamentoSimples itemOrcamentoSimples = (ItemOrcamentoSimples) itemImovelDesocupado;
            if (itemOrcamentoSimples.getItemSelecionado() != null) {
                imovelDesocupado = Boolean.valueOf(itemOrcamentoSimples.getItemSelecionado());
            }
        }
        return imovelDesocupado;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public int getId_pedido() {
        return id_pedido;
    }

    public void setId_pedido(int id_pedido) {
        this.id_pedido = id_pedido;
    }

    public String getForma_de_pagamento() {
        return forma_de_pagamento;
    }

    public void setForma_de_pagamento(String forma_de_pagamento) {
        this.forma_de_pagamento = forma_de_pagamento;
    }

    public String getMeio_de_pagamento() {
        return meio_de_pagamento;
    }

    public void setMeio_de_pagamento(String meio_de_pagamento) {
        this.meio_de_pagamento = meio_de_pagamento;
    }

    public String getDias_servico() {
        return dias_servico;
    }

    public void setDias_servico(String dias_servico) {
        this.dias_servico = dias_servico;
    }

    public String getNumero_parcelas() {
        return numero_parcelas;
    }

    public void setNumero_parcelas(String numero_parcelas) {
        this.numero_parcelas = numero_parcelas;
    }

    /**
     * Stores a new calculation result from the server's days and total, then copies values onto
     * details. A detail matches the first server item with the same index, or, when the server
     * item has no index, the same description as the detail's text. Each paint configuration takes
     * the value of the server paint entry whose tipo_registro equals its location name. It needs
     * orcamento_item to be non-null and dias_servico to be numeric.
     */
    public ResultadoCalculo atualizaResultadoCalculo(OrcamentoGerado orcamentoGerado) {
        this.resultadoCalculo = new ResultadoCalculo();
        this.getResultadoCalculo().diasTotal = Integer.valueOf(orcamentoGerado.getDias_servico());
        this.getResultadoCalculo().valorTotal = orcamentoGerado.getValor_orcamento_total();

        for (ItemOrcamento item : itensOrcamento) {
            if (item instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe)item;
                for (OrcamentoGerado.OrcamentoItem orcamentoItem : orcamentoGerado.getOrcamento_item()) {
                    // && binds tighter than ||, so this reads as: index present and equal, or
                    // index absent and description equal.
                    if ((orcamentoItem.getIndice() != null) && (orcamentoItem.getIndice() == item.getIndice()) ||
                            (orcamentoItem.getIndice() == null) && (orcamentoItem.getDescricao().equals(item.getTexto()))) {
                        item.setValorCalculado(orcamentoItem.getValor_ambiente());

                        LocalPintura[] arrayLocal = new LocalPintura[]{LocalPintura.Paredes, LocalPintura.Portas, LocalPintura.Janelas, LocalPintura.Teto};
                        for (LocalPintura localPintura : arrayLocal) {
                            ConfiguracaoTinta configuracaoTinta = itemOrcamentoComplexoDetalhe.getConfiguracaoTinta(localPintura);
                            if (configuracaoTinta != null) {
                                for (OrcamentoGerado.OrcamentoItemPintura orcamentoItemPintura : orcamentoItem.getItem_pintura()) {
                                    if (orcamentoItemPintura.getTipo_registro().equals(configuracaoTinta.getLocalPintura().name())) {
                                        configuracaoTinta.setValorCalculado(orcamentoItemPintura.getItem_pintura_valor());
                                    }
                                }
                            }
                        }
                        // Only the first matching server item is used for each detail.
                        break;
                    }
                }
            }
        }

        adicionaValorAgregadoOrcamento("tinta_franquia_nome_total", orcamentoGerado.getTinta_franquia_nome_total());
        adicionaValorAgregadoOrcamento("tinta_franquia_litros_total", orcamentoGerado.getTinta_franquia_litros_total());
        adicionaValorAgregadoOrcamento("tinta_cliente_nome_total", orcamentoGerado.getTinta_cliente_nome_total());
        adicionaValorAgregadoOrcamento("tinta_cliente_litros_total", orcamentoGerado.getTinta_cliente_litros_total());
        adicionaValorAgregadoOrcamento("tinta_franquia_consolidado", orcamentoGerado.getTinta_franquia_consolidado());
        adicionaValorAgregadoOrcamento("tinta_cliente_consolidado", orcamentoGerado.getTinta_cliente_consolidado());

        return this.getResultadoCalculo();
    }

    /**
     * Converts the Gson array to an org.json JSONArray by its text form. A parse failure is logged
     * and that key is left out; valorGson must not be null.
     */
    private void adicionaValorAgregadoOrcamento(String chave, JsonArray valorGson) {
        if (valores_agregados == null)
            valores_agregados = new HashMap<>();

        String texto = valorGson.toString();
        try {
            JSONArray valor = new JSONArray(texto);
            valores_agregados.put(chave, valor);
        } catch (JSONException jsonex) {
            Registro.registraExcecao(TAG, "adicionaValorAgregadoOrcamento: " + chave, jsonex);
        }
    }

    public ResultadoCalculo getResultadoCalculo() {
        return resultadoCalculo;
    }

    boolean existeAmbienteComNome(String novoNome) {
        // Exact match on the entry text; needs listaAmbientes to exist.
        for (ItemAmbienteTrinca item : listaAmbientes) {
            if (item.getTextoAmbiente().equals(novoNome)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Renames an environment detail. Empty names and names already in use are rejected through
     * notificaErro. Otherwise it renames the matching environment entry, sets the item text,
     * updates the environment name on each paint configuration, notifies the listener, and
     * renumbers details of the same type and parent.
     */
    public void mudouNomeAmbiente(ItemOrcamentoComplexoDetalhe itemCopia, String novoNome) {
        Registro.registraDebug(TAG, "mudouNomeAmbiente: Mudando nome ambiente de " + itemCopia.getTexto() + " para " + novoNome);

        if ((novoNome == null) || (novoNome.length() == 0)) {

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.notificaErro("Nome de ambiente inválido", null);

            return;
        }

        if (existeAmbienteComNome(novoNome)) {
            if (mNotificadorMudanca != null)
                mNotificadorMudanca.notificaErro("Nome de ambiente já em uso", null);

            return;
        }

        // busca o item que deve ser atualizado
        ItemOrcamentoComplexoDetalhe itemOrcamentoAtualizar = (ItemOrcamentoComplexoDetalhe)buscaItemOrcamentoPorIndice(itemCopia.getIndice());
        // Both lookups use the copy's index, so when found the list item itself is passed as the
        // second argument; when absent, the search key is built from the copy's description, mask
        // and sequence.
        ItemOrcamento itemOrcamentoRaiz = buscaItemOrcamentoPorIndice(itemCopia.getIndice());
        if (itemOrcamentoRaiz == null) {
            mudaNomeAmbiente(itemCopia.getDescricaoAmbiente(), itemCopia.getIdTexto(), itemCopia.getSequencia(), novoNome);
        } else {
            mudaNomeAmbiente(itemCopia, itemOrcamentoRaiz, novoNome);
        }

        itemOrcamentoAtualizar.setTexto(novoNome);
        LocalPintura[] arrayLocal = new LocalPintura[]{LocalPintura.Paredes, LocalPintura.Teto, LocalPintura.Janelas, LocalPintura.Portas};
        for (LocalPintura localPintura : arrayLocal) {

            ConfiguracaoTinta configuracaoTinta = itemOrcamentoAtualizar.getConfiguracaoTinta(localPintura);
            if (configuracaoTinta != null)
                configuracaoTinta.setNomeAmbiente(novoNome);
        }

        if (mNotificadorMudanca != null)
            mNotificadorMudanca.mudouNomeAmbiente(itemOrcamentoAtualizar);

        atualizaSequenciaItemComplexoDetalhe(itemCopia.getTipoDetalheComplexo(), itemCopia.getIndiceItemOrcamentoPai());
    }

    /**
     * The key combines the item's text with the second item's text, mask and sequence;
     * mudaNomeAmbienteInterno compares only the full getTexto of that key with each entry.
     */
    private void mudaNomeAmbiente(ItemOrcamento itemOrcamento, ItemOrcamento itemOrcamentoPai, String novoNome) {
        if (listaAmbientes == null)
            return;

        int sequencia = itemOrcamentoPai.getSequencia();
        ItemAmbienteTrinca itemBuscar = new ItemAmbienteTrinca(
                itemOrcamento.getTexto(), itemOrcamento.getIdTexto(), sequencia,
                itemOrcamentoPai.getTextoAlternativo(), itemOrcamentoPai.getIdTexto(), itemOrcamentoPai.getSequencia());

        mudaNomeAmbienteInterno(itemBuscar, novoNome);
    }

    private void mudaNomeAmbiente(String textoAlternativo, @StringRes int id_texto, int sequencia, String novoNome) {
        if (listaAmbientes == null)
            return;

        ItemAmbienteTrinca itemBuscar = new ItemAmbienteTrinca(textoAlternativo, id_texto, sequencia);
        mudaNomeAmbienteInterno(itemBuscar, novoNome);
    }

    /**
     * Finds the last entry whose text equals the key's text; String.valueOf lets null texts
     * compare as "null". With no match a warning is logged and the listener gets an error; with a
     * match the entry is renamed and the listener gets the old and new names with the key's text
     * id and sequence.
     */
    private void mudaNomeAmbienteInterno(ItemAmbienteTrinca itemBuscar, String novoNome) {
        ItemAmbienteTrinca itemOriginal = null;
        for (ItemAmbienteTrinca item : listaAmbientes) {
            String textoItem = String.valueOf(item.getTexto());
            String textoBuscar = String.valueOf(itemBuscar.getTexto());
            if (textoItem.equals(textoBuscar))
                itemOriginal = item;
        }

        if (itemOriginal == null) {
            String mensagemErro = "Houve um erro ao renomear o ambiente";
            String mensagemErroTecnica = String.format("Ambiente não existia na lista ao renomear: [%s] para [%s]", itemBuscar.getTexto(), novoNome);
            Registro.registraAviso(TAG, mensagemErroTecnica);
            if (mNotificadorMudanca != null)
                mNotificadorMudanca.notificaErro(mensagemErro, mensagemErroTecnica);
        } else {
            String nomeAtual = itemOriginal.getTexto();
            itemOriginal.defineNovoNome(novoNome);

            for (ItemAmbienteTrinca item : listaAmbientes) {
                String textoAtual = item.getTexto();
                int idTextoItem = item.getId_texto();
                if (novoNome.equals(item.getTexto()) && idTextoItem == itemOriginal.getId_texto()) {
                    item.defineNovoNome(novoNome); // aqui efetivamente atualizamos o nome
                }
                else {
                    Log.e ("ERRO: ", "RENOMEIO");
                }
            }

            ItemAmbienteTrinca[] novaLista = new ItemAmbienteTrinca[listaAmbientes.size()];
            listaAmbientes.toArray(novaLista);

            if (mNotificadorMudanca != null)
                mNotificadorMudanca.listaAmbienteMudou(novoNome, nomeAtual, itemBuscar.getId_texto(), itemBuscar.getSequencia(), novaLista);
        }
    }

    // renumera as sequências dos detalhes complexos do tipo (e, para avulsos, do pai) informado
    private void atualizaSequenciaItemComplexoDetalhe(TipoDetalheComplexo tipoEsperado, int indiceOrcamentoPai) {
        int novaSequencia = 0;
        Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (0) inicio. Tipo esperado:" + tipoEsperado.name() + ", indice pai: " + indiceOrcamentoPai);
        for (ItemOrcamento itemOrcamentoAjustar : itensOrcamento) {
            if (itemOrcamentoAjustar instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe itemOrcamentoDetalheAjustar = (ItemOrcamentoComplexoDetalhe)itemOrcamentoAjustar;
                Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (1) item: " + itemOrcamentoDetalheAjustar.getTexto());
                if ((tipoEsperado == TipoDetalheComplexo.Ambiente) || (tipoEsperado == TipoDetalheComplexo.AmbienteCompleto) || (tipoEsperado == TipoDetalheComplexo.SomenteParedes) || (tipoEsperado == TipoDetalheComplexo.SomenteTeto)) {
                    Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (2) é ambiente: " + itemOrcamentoDetalheAjustar.getTipoDetalheComplexo().name());
                } else if (itemOrcamentoDetalheAjustar.getTipoDetalheComplexo() != tipoEsperado) {
                    Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (2b) não é do tipo esperado: " + itemOrcamentoDetalheAjustar.getTipoDetalheComplexo().name());
                    continue; }

                if (((tipoEsperado == TipoDetalheComplexo.ParedeAvulsa) || (tipoEsperado == TipoDetalheComplexo.SomenteTeto)) && (itemOrcamentoDetalheAjustar.getIndiceItemOrcamentoPai() != indiceOrcamentoPai)) {
                    Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (3) não é do mesmo pai: item/pai esperado " + itemOrcamentoDetalheAjustar.getIndiceItemOrcamentoPai() + "/" + indiceOrcamentoPai);
                    continue; }

                ++novaSequencia;
                Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (5) novaSequencia: " + novaSequencia);

                // Items already holding the right number are skipped and not reported.
                if (itemOrcamentoDetalheAjustar.getSequencia() == novaSequencia) {
                    Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (6) sequencia já está correta: " + (itemOrcamentoDetalheAjustar.getSequencia() == novaSequencia));
                    continue;
                }

                int antigaSequencia = itemOrcamentoDetalheAjustar.getSequencia();
                Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (7) antiga sequencia: " + antigaSequencia);
                itemOrcamentoDetalheAjustar.setSequencia(novaSequencia);
                Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (8) texto: " + itemOrcamentoDetalheAjustar.getTexto());
                // After a sequence change each paint configuration takes the item's current text
                // as its environment name, and the listener gets the new and old numbers.
                if (itemOrcamentoDetalheAjustar.getConfiguracaoTintaTetos() != null) {
                    itemOrcamentoDetalheAjustar.getConfiguracaoTintaTetos().setNomeAmbiente(itemOrcamentoDetalheAjustar.getTexto());
                }
                if (itemOrcamentoDetalheAjustar.getConfiguracaoTintaPortas() != null) {
                    itemOrcamentoDetalheAjustar.getConfiguracaoTintaPortas().setNomeAmbiente(itemOrcamentoDetalheAjustar.getTexto());
                }
                if (itemOrcamentoDetalheAjustar.getConfiguracaoTintaJanelas() != null) {
                    itemOrcamentoDetalheAjustar.getConfiguracaoTintaJanelas().setNomeAmbiente(itemOrcamentoDetalheAjustar.getTexto());
                }
                if (itemOrcamentoDetalheAjustar.getConfiguracaoTintaParedes() != null) {
                    itemOrcamentoDetalheAjustar.getConfiguracaoTintaParedes().setNomeAmbiente(itemOrcamentoDetalheAjustar.getTexto());
                }
                Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (9) chama notificador ?: " + (mNotificadorMudanca != null));
                if (mNotificadorMudanca != null) {
                    mNotificadorMudanca.mudouSequenciaDetalheComplexo(itemOrcamentoDetalheAjustar, novaSequencia, antigaSequencia); }
            }
        }
        Registro.registraDebug(TAG, "atualizaSequenciaItemComplexoDetalhe: (10) fim");
    }
}
