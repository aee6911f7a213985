/*
 * Drives the budget editing screen. An Orcamento model holds the budget, and each of its items is
 * shown as a fragment cell stacked into layout containers. Cells report user actions through the
 * onFragmentInteraction callbacks, which this activity forwards to the model. The model reports
 * changes back through the NotificaOrcamentoMudou callbacks, which add, refresh or remove cells. A
 * new budget is built locally in onCreate, while an existing one is fetched by the
 * buscarOrcamentoPorId service and rebuilt in resultadoExecucaoSucesso. Confirming copies the
 * detail cells' edits into the model, validates it, and then either lists the errors or opens the
 * confirmation screen.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.entidades.ItemAmbienteTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemErroOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrincaDetalhe;
import com.calmelin.aplicativoandroid.entidades.Orcamento;
import com.calmelin.aplicativoandroid.entidades.TipoDetalheComplexo;
import com.calmelin.aplicativoandroid.entidades.TipoErroOrcamento;
import com.calmelin.aplicativoandroid.entidades.TipoItem;
import com.calmelin.aplicativoandroid.entidades.TipoPintura;
import com.calmelin.aplicativoandroid.popups.orcamento.OrcamentoEscolhaMassaCorrida;
import com.calmelin.aplicativoandroid.popups.orcamento.OrcamentoEscolhaTintaPopup;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import layout.OrcamentoPrincipalCelulaComplexa;
import layout.OrcamentoPrincipalCelulaComplexaDetalhe;
import layout.OrcamentoPrincipalCelulaSimples;
import layout.OrcamentoPrincipalCelulaTrinca;
import layout.OrcamentoPrincipalCelulaTrincaDetalhe;

/**
 * Acts as the listener for every cell type and for the model, so all cells and the model talk to
 * each other only through this activity.
 */
public class OrcamentoPrincipalActivity extends AppCompatActivity implements OrcamentoPrincipalCelulaSimples.OnFragmentInteractionListener,
                                                                             OrcamentoPrincipalCelulaComplexaDetalhe.OnFragmentInteractionListener,
                                                                             OrcamentoPrincipalCelulaTrinca.OnFragmentInteractionListener,
                                                                             OrcamentoPrincipalCelulaTrincaDetalhe.OnFragmentInteractionListener,
                                                                             Orcamento.NotificaOrcamentoMudou,
                                                                             IResultadoExecucao
{

    static final String TAG = "OrcamentoPrincipal";
    /**
     * Stays null until onCreate builds a new budget or the service result arrives, so onConfirmar
     * returns early while a fetch is still pending.
     */
    Orcamento mOrcamento;

    /**
     * Starts at -1 so the first Simples or Trinca cell raises it to 0, which is the even colour.
     * Complexo and detail cells do not advance it.
     */
    int contadorZebrado = -1;


    /**
     * Set only when the intent carries id_orcamento, and passed on to the confirmation screen as
     * id_orcamento_inicial.
     */
    Integer id_orcamento_inicial;
    /**
     * Set only when the budget comes from the id_orcamento_editar extra, and also written into the
     * rebuilt model as its id.
     */
    Integer id_orcamento_editar;

    /**
     * Defaults to 0 when the intent has no id_cliente extra.
     */
    int id_cliente;

    /**
     * Fixed tag that lets buscaFragmentoOrcamentoComplexo() find the root complex cell again. With
     * a fixed tag, only one root of this kind can be looked up.
     */
    final String TAG_ITEM_COMPLEXO_RAIZ = "itemComplexoRaiz";
    final String TAG_ITEM_TRINCA_RAIZ = "itemTrincaRaiz";

    /**
     * Both constants are -1, so a missing extra and an explicit request for a new budget lead to
     * the same path in onCreate.
     */
    final int ID_ORCAMENTO_INVALIDO = -1;
    final int NOVO_ORCAMENTO = -1;


    /**
     * Nothing is added to the bundle, and onCreate never reads savedInstanceState, so a recreated
     * activity rebuilds the budget from the intent extras again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

    }

    /**
     * Shows a one-button notice, and its Ok handler only lets the dialog close.
     */
    void receberLigacao()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Entraremos em contato o mais rápido possível");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Public and takes a View, so it can be bound as a click handler from the layout.
     */
    public void onAjuda(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("O que deseja fazer ?");
        final CharSequence[] titulosBotoes = {"Ligar para o SAC", "FAQ - Perguntas e Respostas", "Cancelar"};

        builder.setItems(titulosBotoes, new DialogInterface.OnClickListener()
        {
            //opcao -> 0 - Ligar para o SAC
            //opcao -> 1 - FAQ - Perguntas e Respostas
            //opcao -> 2 - Cancelar
            public void onClick(DialogInterface dialog, int which)
            {
                // Both branches only dismiss, so picking SAC or FAQ currently starts nothing
                // beyond closing the dialog.
                switch (which)
                {
                    case 2:
                        dialog.dismiss(); // Como a minha opcção é a de CANCELAR, eu somente dou um dismiss no AlertDialog
                        break;
                    default:
                        dialog.dismiss();
                        break;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Edits held inside the detail cells must be copied into the model before validation;
     * otherwise the check would run on stale data. The outcome is handled by the
     * mudouOrcamentoValido callback.
     */
    public void onConfirmar(View view)
    {
        if (mOrcamento == null)
        {
            return;
        }
        atualizaOrcamentoComCopias();
        mOrcamento.validaNotificaOrcamentoValido();
    }

    /**
     * Each detail cell works on its own item object. The model item with the same index then takes
     * that item's data through copiaDados. Only complex and trinca detail cells are copied; root
     * and simple cells are skipped.
     */
    void atualizaOrcamentoComCopias()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();

        for (Fragment fragment : fragmentManager.getFragments())
        {
            if (fragment instanceof OrcamentoPrincipalCelulaComplexaDetalhe)
            {
                OrcamentoPrincipalCelulaComplexaDetalhe fragmentOrcamento = (OrcamentoPrincipalCelulaComplexaDetalhe) fragment;
                ItemOrcamento itemOrcamento = mOrcamento.buscaItemOrcamentoPorIndice(fragmentOrcamento.getIndiceItemOrcamento());
                itemOrcamento.copiaDados(fragmentOrcamento.getItemOrcamento());
            }
            else if (fragment instanceof OrcamentoPrincipalCelulaTrincaDetalhe)
            {
                OrcamentoPrincipalCelulaTrincaDetalhe fragmentOrcamento = (OrcamentoPrincipalCelulaTrincaDetalhe) fragment;
                ItemOrcamento itemOrcamento = mOrcamento.buscaItemOrcamentoPorIndice(fragmentOrcamento.getIndiceItemOrcamento());
                itemOrcamento.copiaDados(fragmentOrcamento.getItemOrcamento());
            }

        }
    }

    @Override
    public void onFragmentInteraction(ItemOrcamentoSimples item)
    {
        // Painting type changes are applied before the general selection is recorded. The selected
        // value must match a TipoPintura constant name exactly, or valueOf throws
        // IllegalArgumentException.
        if (mOrcamento.eSelecaoTipoPintura(item))
        {
            TipoPintura tipoPintura = TipoPintura.valueOf(item.getItemSelecionado());
            mOrcamento.selecionaPintura(tipoPintura);
        }
        mOrcamento.selecionouOpcaoSimples(item);
    }

    @Override
    public void onFragmentInteraction(ItemOrcamentoTrinca item)
    {
        // Only the exact string "true" means the place has cracks; any other value, including
        // "TRUE", counts as false.
        boolean possuiTrinca = item.getItemSelecionado().equals("true");
        mOrcamento.selecionouPossuiTrinca(possuiTrinca);
    }

    @Override
    public void onFragmentInteraction(OrcamentoPrincipalCelulaTrincaDetalhe.OpcoesSelecaoTrinca opcao, ItemOrcamentoTrincaDetalhe item)
    {
        // Maps the trinca detail cell's buttons to model operations; the model's own notifications
        // then add or remove the matching cells.
        switch (opcao)
        {
            case Duplicar:
                mOrcamento.duplicarItemOrcamento(item);
                break;
            case Excluir:
                mOrcamento.excluirSubitemOrcamento(item);
                break;
            case Adicionar:
                mOrcamento.novoDetalheTrinca(item);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(OrcamentoPrincipalCelulaComplexaDetalhe.OpcoesSelecaoComplexa opcao, ItemOrcamentoComplexoDetalhe itemOrcamento)
    {

        // Adicionar creates a plain Ambiente detail, while AmbienteCompleto and
        // AdicionarAmbienteCompleto both create an AmbienteCompleto detail.
        switch (opcao)
        {
            case SelecionarCor:
                mOrcamento.selecionaCores(itemOrcamento);
                break;
            case Adicionar:
                mOrcamento.novoDetalheComplexo(itemOrcamento, TipoDetalheComplexo.Ambiente);
                break;
            case ParedeAvulsa:
                mOrcamento.novoDetalheComplexo(itemOrcamento, TipoDetalheComplexo.ParedeAvulsa);
                break;
            case Duplicar:
                mOrcamento.duplicarItemOrcamento(itemOrcamento);
                break;
            case Excluir:
                mOrcamento.excluirSubitemOrcamento(itemOrcamento);
                break;
            case SomenteTeto:
                mOrcamento.novoDetalheComplexo(itemOrcamento, TipoDetalheComplexo.SomenteTeto);
                break;
            case AmbienteCompleto:
            case AdicionarAmbienteCompleto:
                mOrcamento.novoDetalheComplexo(itemOrcamento, TipoDetalheComplexo.AmbienteCompleto);
                break;
        }
    }

    @Override
    public void onMudouNomeAmbiente(ItemOrcamento itemOrcamento, String novoNome)
    {
        // Renames are forwarded only for complex detail items; any other item type is ignored.
        if (itemOrcamento instanceof ItemOrcamentoComplexoDetalhe)
        {
            mOrcamento.mudouNomeAmbiente((ItemOrcamentoComplexoDetalhe) itemOrcamento, novoNome);
        }
    }

    @Override
    public void onFragmentStarted(Fragment fragment)
    {
        // Runs whenever a cell starts, so each newly added cell is scrolled into view.
        rolagemAteFragmento(fragment);
    }

    /**
     * Removes only the first detail cell whose stored index matches the item. If none matches, an
     * empty transaction is committed. commitAllowingStateLoss lets this run even after the
     * activity state has been saved.
     */
    private void removeFragmentoDetalhe(ItemOrcamento itemOrcamento)
    {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        for (Fragment fragment : manager.getFragments())
        {
            if (fragment instanceof OrcamentoPrincipalCelulaTrincaDetalhe)
            {
                OrcamentoPrincipalCelulaTrincaDetalhe fragmentDetalhe = (OrcamentoPrincipalCelulaTrincaDetalhe) fragment;
                if (fragmentDetalhe.getIndiceItemOrcamento() == itemOrcamento.getIndice())
                {
                    transaction.remove(fragment);
                    break;

                }
            }
            else if (fragment instanceof OrcamentoPrincipalCelulaComplexaDetalhe)
            {
                OrcamentoPrincipalCelulaComplexaDetalhe fragmentDetalhe = (OrcamentoPrincipalCelulaComplexaDetalhe) fragment;
                if (fragmentDetalhe.getIndiceItemOrcamento() == itemOrcamento.getIndice())
                {
                    transaction.remove(fragment);
                    break;

                }
            }
        }

        transaction.commitAllowingStateLoss();

    }

    /**
     * Returns null if the root complex cell has not been added yet, and the caller must handle
     * that.
     */
    private OrcamentoPrincipalCelulaComplexa buscaFragmentoOrcamentoComplexo()
    {
        Fragment fragmentItemOrcamentoComplexo = getSupportFragmentManager().findFragmentByTag(TAG_ITEM_COMPLEXO_RAIZ);
        return (OrcamentoPrincipalCelulaComplexa) fragmentItemOrcamentoComplexo;
    }

    /**
     * Matches on the index of the cell's own item, not on getIndiceItemOrcamento. Returns null
     * when no complex detail cell matches or when the manager reports no fragments.
     */
    Fragment buscaFragmentoOrcamentoComplexo(int indice)
    {
        OrcamentoPrincipalCelulaComplexaDetalhe celulaComplexaDetalhe;
        FragmentManager manager = getSupportFragmentManager();

        if (manager.getFragments() != null)
        {
            for (Fragment fragment : manager.getFragments())
            {
                if (fragment instanceof OrcamentoPrincipalCelulaComplexaDetalhe)
                {
                    celulaComplexaDetalhe = (OrcamentoPrincipalCelulaComplexaDetalhe) fragment;

                    if (celulaComplexaDetalhe.getItemOrcamento().getIndice() == indice)
                    {
                        return fragment;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the parent fragment unchanged and does not use indice.
     */
    Fragment buscaPosicaoParedeAvulsa(Fragment fragmentPai, int indice)
    {
        return fragmentPai;
    }


    @ColorRes
    private int corZebradoAtual()
    {
        // A counter of 0 gives zebrado_par and 1 gives zebrado_impar. A counter still at -1 gives
        // -1 % 2 = -1 in Java, which also picks zebrado_impar.
        return (contadorZebrado % 2) == 0 ? R.color.zebrado_par : R.color.zebrado_impar;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        boolean novoOrcamento;
        super.onCreate(savedInstanceState);

        // Trace: id_orcamento=42 sets id_orcamento_inicial=42 and fetches budget 42.
        // id_orcamento_editar=7 sets id_orcamento_editar=7 and fetches budget 7. With neither
        // extra, the id is -1 and a new budget is built.
        id_cliente = getIntent().getIntExtra("id_cliente", 0);
        int id_orcamento = getIntent().getIntExtra("id_orcamento", ID_ORCAMENTO_INVALIDO);

        if (id_orcamento == ID_ORCAMENTO_INVALIDO)
        {
            id_orcamento = getIntent().getIntExtra("id_orcamento_editar", ID_ORCAMENTO_INVALIDO);
            id_orcamento_editar = id_orcamento;
        }
        else
        {
            id_orcamento_inicial = id_orcamento;
        }

        // The layout is inflated before the model is created, so the cell containers exist when
        // the model's callbacks start adding fragments.
        setContentView(R.layout.activity_orcamento_principal);
        novoOrcamento = id_orcamento == NOVO_ORCAMENTO;
        if (novoOrcamento)
        {
            // Clears both ids, so the confirmation screen receives neither extra for a new budget.
            id_orcamento_inicial = null;
            id_orcamento_editar = null;
            mOrcamento = Orcamento.criaNovoOrcamento(this);
            mOrcamento.adicionaOrcamentoInicial();
            mOrcamento.setId_cliente(id_cliente);

        }
        else
        {
            // The task reports back through resultadoExecucaoSucesso or resultadoExecucaoErro,
            // because this activity is passed in as the IResultadoExecucao listener.
            TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarOrcamentoPorId");
            HashMap<String, String> entrada = new HashMap<>();

            entrada.put("id_orcamento", String.valueOf(id_orcamento));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());

            // Starts the processing notice that both result callbacks close.
            AvisoProcessamento.iniciaProcessamento(this);
            taskEntrada.execute(entrada);
        }

        int[] idsIconesBotoes = new int[]{R.id.botao_confirmar};

        // The confirm button's text is drawn with the icon font. Ids missing from the layout are
        // skipped by the null check.
        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for (int idIconeBotao : idsIconesBotoes)
        {
            TextView iconeBotao = (TextView) findViewById(idIconeBotao);
            if (iconeBotao != null)
            {
                iconeBotao.setTypeface(font);
            }
        }

        setTitle("Orçamento");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final boolean vRetorno;

        switch (item.getItemId())
        {
            // The action bar's Up arrow just closes this screen.
            case android.R.id.home:
                finish();
                vRetorno = true;
                break;
            default:
                vRetorno = super.onOptionsItemSelected(item);
                break;
        }

        return vRetorno;
    }


    Fragment adicionaFragmentoOrcamento(ItemOrcamento item, String tag)
    {
       // Top-level cells go into the main item table unless a container is given.
       return adicionaFragmentoOrcamento(item, tag, R.id.tabela_itens_orcamento);
    }

    Fragment adicionaFragmentoOrcamento(ItemOrcamento itemOrcamento, String tag, @IdRes int idContainer)
    {
        Fragment celula = null;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Only Simples and Trinca cells, among the handled types, move the stripe to the next
        // colour. A Complexo cell reuses the colour of the previous row.
        if ((itemOrcamento.getTipo() != TipoItem.ComplexoDetalhe) && (itemOrcamento.getTipo() != TipoItem.Complexo) && (itemOrcamento.getTipo() != TipoItem.TrincaDetalhe))
        {
            contadorZebrado++;
        }

        int corFundo = corZebradoAtual();

        switch (itemOrcamento.getTipo())
        {

            case Simples:
                celula = OrcamentoPrincipalCelulaSimples.newInstance((ItemOrcamentoSimples) itemOrcamento, corFundo);
                break;
            case Complexo:
                celula = OrcamentoPrincipalCelulaComplexa.newInstance((ItemOrcamentoComplexo) itemOrcamento, corFundo);
                break;
            case ComplexoDetalhe:
                // Complex detail cells always get a transparent background and ignore the stripe
                // colour.
                celula = OrcamentoPrincipalCelulaComplexaDetalhe.newInstance((ItemOrcamentoComplexoDetalhe) itemOrcamento, R.color.transparente);
                break;
            case Trinca:
                celula = OrcamentoPrincipalCelulaTrinca.newInstance((ItemOrcamentoTrinca) itemOrcamento, corFundo);
                break;
            case TrincaDetalhe:
                celula = OrcamentoPrincipalCelulaTrincaDetalhe.newInstance((ItemOrcamentoTrincaDetalhe) itemOrcamento, corFundo);
                break;
        }

        // Without an explicit tag, the cell is tagged from its item index; for example, index 5
        // gives "tag_5". The commit is scheduled rather than immediate, so the returned fragment
        // may not have a view yet.
        transaction.add(idContainer, celula, tag == null ? String.format("tag_%d", itemOrcamento.getIndice()) : tag);
        transaction.commitAllowingStateLoss();
        return celula;
    }


    @Override
    public void novoItemPrincipal(ItemOrcamento itemPrincipal)
    {
        // Simple items get index-based tags, while the complex and trinca roots use the fixed root
        // tags. Other item types add no cell here.
        switch (itemPrincipal.getTipo())
        {
            case Simples:
                adicionaFragmentoOrcamento(itemPrincipal, null);
                break;
            case Complexo:
                adicionaFragmentoOrcamento(itemPrincipal, TAG_ITEM_COMPLEXO_RAIZ);
                break;
            case Trinca:
                adicionaFragmentoOrcamento(itemPrincipal, TAG_ITEM_TRINCA_RAIZ);
                break;
        }
    }

    private void rolagemAteFragmento(Fragment fragment)
    {
        final ScrollView scrollView;

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Asking the ScrollView to focus the cell's view makes it scroll that view into sight. The
        // fragment must already have a view, which holds once it has started.
        scrollView.requestChildFocus(fragment.getView(), fragment.getView());
    }

    /**
     * Adds up the top offsets up the parent chain until reaching the view whose parent is the root
     * view. For example, a view at top 20 inside a parent at top 100 gives 120.
     */
    private int getRelativeTop(View myView)
    {
        int top;

        if (myView.getParent() == myView.getRootView())
        {
            top = myView.getTop();
        }
        else
        {
            top = myView.getTop() + getRelativeTop((View) myView.getParent());
        }

        return top;
    }

    @Override
    public void mudouItemPrincipal(ItemOrcamento itemPrincipal)
    {
        // Only the complex root cell is refreshed; changes to other top-level item types are
        // ignored here.
        if (itemPrincipal.getTipo() == TipoItem.Complexo)
        {
            OrcamentoPrincipalCelulaComplexa fragmentoComplexo = buscaFragmentoOrcamentoComplexo();
            fragmentoComplexo.atualizaDados((ItemOrcamentoComplexo) itemPrincipal);
        }
    }

    @Override
    public void novoSubitem(ItemOrcamento itemPrincipal, ItemOrcamento subitem)
    {
        // ParedeAvulsa and SomenteTeto details are placed inside their parent detail cell's view.
        // All other complex details go into the shared detail container.
        if (subitem.getTipo() == TipoItem.ComplexoDetalhe)
        {
            Integer indiceItemOrcamentoPai = null;
            if (subitem instanceof ItemOrcamentoComplexoDetalhe)
            {
                ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe) subitem;
                if (itemOrcamentoComplexoDetalhe.getTipoDetalheComplexo() == TipoDetalheComplexo.ParedeAvulsa ||
                        itemOrcamentoComplexoDetalhe.getTipoDetalheComplexo() == TipoDetalheComplexo.SomenteTeto)
                {
                    indiceItemOrcamentoPai = itemOrcamentoComplexoDetalhe.getIndiceItemOrcamentoPai();
                }
            }

            if (indiceItemOrcamentoPai == null)
            {
                adicionaFragmentoOrcamento(subitem, null, R.id.conteudo_celulas_detalhe);
            }
            else
            {

                Fragment fragment = buscaFragmentoOrcamentoComplexo(indiceItemOrcamentoPai);
                if (fragment != null)
                {
                    View layout_celula_complexa = fragment.getView();

                    // A fragment container needs a view id. A parent view without one gets the
                    // parent item's index as its id before the new cell is added into it.
                    if (layout_celula_complexa.getId() == View.NO_ID)
                    {
                        layout_celula_complexa.setId(indiceItemOrcamentoPai);
                    }

                    adicionaFragmentoOrcamento(subitem, null, layout_celula_complexa.getId());
                }
                else
                {
                    // If the parent cell is not found, the detail falls back to the shared detail
                    // container.
                    adicionaFragmentoOrcamento(subitem, null, R.id.conteudo_celulas_detalhe);
                }
            }
        }
        else if (subitem.getTipo() == TipoItem.TrincaDetalhe)
        {
            adicionaFragmentoOrcamento(subitem, null, R.id.conteudo_celulas_trinca);
        }
    }

    @Override
    public boolean selecionaCor(ItemOrcamento itemOrcamentoDetalhe, ConfiguracaoTinta configuracaoTinta)
    {
        // Opens the paint choice popup for the given configuration. The item argument is not used
        // here, and the method returns true as soon as the popup is shown.
        AppCompatDialogFragment popup = OrcamentoEscolhaTintaPopup.newInstance(configuracaoTinta);
        popup.setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, 0);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        popup.show(ft, "dialog");

        return true;
    }

    /**
     * Orders errors by the order of the environment names and keeps only errors whose environment
     * is in the list. For example, names [Sala, Quarto] and errors [Quarto-a, Sala-b, Sala-c] give
     * [Sala-b, Sala-c, Quarto-a]. A name listed twice repeats its errors.
     */
    List<ItemErroOrcamento> reordenaListaErros(List<ItemErroOrcamento> listaErros, List<String> listaAmbientes)
    {
        List<ItemErroOrcamento> listaErrosReordenada = new ArrayList<>();
        for (String nomeAmbiente : listaAmbientes)
        {
            for (ItemErroOrcamento itemErroOrcamento : listaErros)
            {
                if (nomeAmbiente.contentEquals(itemErroOrcamento.getAmbiente()))
                {
                    listaErrosReordenada.add(itemErroOrcamento);
                }
            }
        }

        return listaErrosReordenada;
    }


    @Override
    public void mudouOrcamentoValido(boolean valido, List<ItemErroOrcamento> listaErros, List<String> listaAmbientes)
    {
        if (!valido)
        {
            List<ItemErroOrcamento> list = reordenaListaErros(listaErros, listaAmbientes);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            StringBuilder sb = new StringBuilder();
            String ambiente = null;
            boolean agrupandoNaoPreenchido = false;
            boolean agrupandoNaoSelecionado = false;
            // Each change of environment writes a bold heading and resets the grouping. A group
            // heading is written once per run of consecutive errors of the same type. For example,
            // NaoPreenchido A, NaoPreenchido B, NaoSelecionado C, NaoPreenchido D prints the "Não
            // preenchido(s)" heading again before D.
            for (ItemErroOrcamento erro : list)
            {
                if ((ambiente == null) || (!ambiente.equals(erro.getAmbiente())))
                {
                    ambiente = erro.getAmbiente();
                    sb.append("<br/><b>").append(ambiente).append("</b><br/>");
                    agrupandoNaoPreenchido = false;
                    agrupandoNaoSelecionado = false;
                }

                // An Invalido error is printed on its own line and ends any open group.
                if (erro.getTipoErroOrcamento() == TipoErroOrcamento.Invalido)
                {
                    sb.append(erro.getDescricao()).append("<br/>");
                    agrupandoNaoPreenchido = false;
                    agrupandoNaoSelecionado = false;
                }
                else if (erro.getTipoErroOrcamento() == TipoErroOrcamento.NaoPreenchido)
                {
                    if (!agrupandoNaoPreenchido)
                    {
                        sb.append("<br/>Não preenchido(s):<br/>");
                        agrupandoNaoPreenchido = true;
                    }
                    sb.append(erro.getDescricao()).append("<br/>");
                    agrupandoNaoSelecionado = false;
                }
                else if (erro.getTipoErroOrcamento() == TipoErroOrcamento.NaoSelecionado)
                {
                    if (!agrupandoNaoSelecionado)
                    {
                        sb.append("<br/>Não selecionado(s):<br/>");
                        agrupandoNaoSelecionado = true;
                    }
                    sb.append(erro.getDescricao()).append("<br/>");
                    agrupandoNaoPreenchido = false;
                }
            }


            builder.setTitle("Erros no orçamento");
            // Html.fromHtml turns the br and b tags into line breaks and bold headings.
            // Descriptions and environment names are inserted without escaping.
            builder.setMessage(Html.fromHtml(sb.toString()));
            builder.setPositiveButton(getString(R.string.opcao_fechar), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        else
        {
            // On a valid budget, the confirmation screen is opened while this one stays on the
            // back stack. Each id extra is added only when it is set.
            Intent intent = new Intent(this, OrcamentoConfirmacaoActivity.class);
            intent.putExtra("id_cliente", id_cliente);
            if (id_orcamento_inicial != null)
            {
                intent.putExtra("id_orcamento_inicial", id_orcamento_inicial);
            }

            if (id_orcamento_editar != null)
            {
                intent.putExtra("id_orcamento_editar", id_orcamento_editar);
            }

            startActivity(intent);
        }

    }

    /**
     * No action is taken for this notification.
     */
    @Override
    public void novaConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe, ConfiguracaoTinta configuracaoTinta)
    {
    }

    @Override
    public void selecionaMassaCorrida(ItemOrcamentoComplexoDetalhe itemOrcamento)
    {
        // Shows the putty choice popup for the given complex detail item, using the same "dialog"
        // tag as the paint popup.
        AppCompatDialogFragment popup = OrcamentoEscolhaMassaCorrida.newInstance(itemOrcamento);
        popup.setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, 0);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        popup.show(ft, "dialog");
    }


    /**
     * No action is taken for this notification.
     */
    @Override
    public void fimConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe)
    {
    }

    @Override
    public void notificaErro(String mensagem, String mensagemTecnica)
    {
        // Errors raised by the model are shown with both the user message and the technical
        // message.
        AvisoProcessamento.mensagemErroGenerico(this, mensagem, mensagemTecnica);
    }

    @Override
    public void listaAmbienteMudou(String novoNome, String textoAlternativo, @StringRes int id_texto, int sequencia, ItemAmbienteTrinca[] listaAmbientes)
    {
        OrcamentoPrincipalCelulaTrincaDetalhe orcamentoPrincipalCelulaTrincaDetalhe;
        // The new environment list is pushed to every trinca detail cell, so their choices stay in
        // step with the model.
        if (getSupportFragmentManager().getFragments() != null)
        {
            for (Fragment fragment : getSupportFragmentManager().getFragments())
            {
                if (fragment instanceof OrcamentoPrincipalCelulaTrincaDetalhe)
                {
                    orcamentoPrincipalCelulaTrincaDetalhe = (OrcamentoPrincipalCelulaTrincaDetalhe) fragment;
                    orcamentoPrincipalCelulaTrincaDetalhe.novaListaAmbientes(listaAmbientes, novoNome, textoAlternativo, id_texto, sequencia);
                }
            }
        }
    }

    @Override
    public void mudouNomeAmbiente(ItemOrcamentoComplexoDetalhe itemOrcamentoAtualizado)
    {
        // Looks up the cell by the item's index and casts it. A missing cell would leave a null
        // reference here.
        OrcamentoPrincipalCelulaComplexaDetalhe celulaComplexaDetalhe = (OrcamentoPrincipalCelulaComplexaDetalhe) buscaFragmentoOrcamentoComplexo(itemOrcamentoAtualizado.getIndice());
        celulaComplexaDetalhe.atualizaNomeAmbiente(itemOrcamentoAtualizado.getTexto());
    }

    @Override
    public void mudouSequenciaDetalheComplexo(ItemOrcamentoComplexoDetalhe itemOrcamentoDetalheAjustar, int novaSequencia, int antigaSequencia)
    {
        // Finds the first complex detail cell whose item still has the old sequence and gives it
        // the new one. The item argument is not used for the match.
        OrcamentoPrincipalCelulaComplexaDetalhe celulaComplexaDetalhe;
        ItemOrcamentoComplexoDetalhe itemOrcamentoDetalhe;

        for (Fragment fragment : getSupportFragmentManager().getFragments())
        {
            if (!(fragment instanceof OrcamentoPrincipalCelulaComplexaDetalhe))
            {
                continue;
            }

            celulaComplexaDetalhe = (OrcamentoPrincipalCelulaComplexaDetalhe) fragment;
            itemOrcamentoDetalhe = (ItemOrcamentoComplexoDetalhe) celulaComplexaDetalhe.getItemOrcamento();

            if (itemOrcamentoDetalhe.getSequencia() == antigaSequencia)
            {
                celulaComplexaDetalhe.atualizaSequencia(novaSequencia);
                break;
            }
        }
    }

    @Override
    public void mudouSequenciaTrincaDetalhe(ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe, int novaSequencia, int antigaSequencia)
    {
        // Same sequence update as for complex details, applied to trinca detail cells.
        OrcamentoPrincipalCelulaTrincaDetalhe celulaTrincaDetalhe;
        ItemOrcamentoTrincaDetalhe itemOrcamentoDetalhe;

        for (Fragment fragment : getSupportFragmentManager().getFragments())
        {
            if (!(fragment instanceof OrcamentoPrincipalCelulaTrincaDetalhe))
            {
                continue;
            }

            celulaTrincaDetalhe = (OrcamentoPrincipalCelulaTrincaDetalhe) fragment;
            itemOrcamentoDetalhe = (ItemOrcamentoTrincaDetalhe) celulaTrincaDetalhe.getItemOrcamento();

            if (itemOrcamentoDetalhe.getSequencia() == antigaSequencia)
            {
                celulaTrincaDetalhe.atualizaSequencia(novaSequencia);
                break;
            }
        }
    }

    @Override
    public void removeSubitem(ItemOrcamento subitem)
    {
        // Only detail items have their own cells removed; other item types leave the screen as it
        // is.
        if ((subitem.getTipo() == TipoItem.TrincaDetalhe) || (subitem.getTipo() == TipoItem.ComplexoDetalhe))
        {
            removeFragmentoDetalhe(subitem);
        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida)
    {
        // Closes the processing notice started in onCreate before the result is handled.
        AvisoProcessamento.finalizaProcessamento(this);

        if (servico.equals("buscarOrcamentoPorId"))
        {
            OrcamentoConsultaSaida orcamentoConsultaSaida;

            orcamentoConsultaSaida = (OrcamentoConsultaSaida) saida;

            // The model is rebuilt from the service reply with this activity as its listener. When
            // editing, it takes the edited budget's id.
            mOrcamento = Orcamento.recriaOrcamentoGerado(orcamentoConsultaSaida.getOrcamento(), this, false);
            mOrcamento.setId_cliente(id_cliente);
            if (id_orcamento_editar != null)
            {
                mOrcamento.setId(id_orcamento_editar);
            }
            AvisoProcessamento.finalizaProcessamento(this);

            // The model is asked to issue its notifications again to this activity, whose
            // callbacks create the cells for the loaded budget.
            mOrcamento.rechamaNotificacoes(this, null);
        }
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro)
    {
        // After a failed fetch, mOrcamento stays null, so onConfirmar does nothing.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }


}
