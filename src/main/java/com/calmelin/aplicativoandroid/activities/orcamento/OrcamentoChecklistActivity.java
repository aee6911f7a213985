/*
 * Shows a budget that was already generated as a checklist of rows, and lets the user approve it,
 * redo it, start a new one for the same client or reject it. onCreate fetches the budget through
 * the "buscarOrcamentoPorId" service. The success callback rebuilds the Orcamento with this
 * activity as its NotificaOrcamentoMudou listener and fills the client and detail panels. The
 * listener callbacks each append a fragment row to the item table, and the shared contadorZebrado
 * counter sets each row's background colour. Approval goes to "incluirCheckList" and rejection to
 * "getNet/cancelamento", and resultadoExecucaoSucesso tells the replies apart by service name.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoChecklistBinding;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.entidades.ItemAmbienteTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemErroOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrincaDetalhe;
import com.calmelin.aplicativoandroid.entidades.Orcamento;
import com.calmelin.aplicativoandroid.entidades.ResultadoCalculo;
import com.calmelin.aplicativoandroid.entidades.TipoItem;
import com.calmelin.aplicativoandroid.popups.orcamento.OrcamentoConfirmacaoDescricaoPopup;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaJson;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Data;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import layout.OrcamentoChecklistCelulaComplexa;
import layout.OrcamentoChecklistCelulaComplexaAmbiente;
import layout.OrcamentoChecklistCelulaComplexaPintura;
import layout.OrcamentoChecklistCelulaSimples;
import layout.OrcamentoChecklistCelulaTrinca;
import layout.OrcamentoConfirmacaoCelulaEspacamento;

import org.json.JSONObject;

/*
Exibe detalhes de um checklist de um orcamento antigo
 */
public class OrcamentoChecklistActivity extends AppCompatActivity implements Orcamento.NotificaOrcamentoMudou, IResultadoExecucao {

    /**
     * Log tag passed to Registro.registraExcecao when rebuilding the fetched budget fails.
     */
    static final String TAG = "OrcamentoChecklist";

    /**
     * Set only once the buscarOrcamentoPorId reply has been rebuilt successfully, and
     * aprovarChecklist depends on it being set.
     */
    Orcamento mOrcamento;

    /**
     * Client of the loaded budget, passed to OrcamentoPrincipalActivity when the user redoes the
     * budget or creates a new one.
     */
    int id_cliente;

    /**
     * Budget total from the service reply; it is shown formatted as currency and copied into
     * ResultadoCalculo.valorTotal.
     */
    float valorPagamento;

    // Controla as cores zebradas das células de confirmação
    int contadorZebrado = -1;

    /**
     * Boxed so that null means not yet assigned; onCreate fills it from saved state first,
     * otherwise from the intent, where a missing extra becomes 0.
     */
    Integer id_orcamento = null;

    /**
     * Builds the checklist payload for the current franchise from mOrcamento; a null payload means
     * generation failed, so an error is shown and no service is called.
     */
    void aprovarChecklist(){

        Franqueado franqueado = Aplicativo.getFranqueado();

        JSONObject json = mOrcamento.gerarConteudoApiChecklist(franqueado.getId_franquia());

        if ( json == null )
            AvisoProcessamento.mensagemErroGenerico(this, "Falha gerando o orçamento. Entre em contato com o suporte.");
        else {
            // The reply arrives asynchronously in resultadoExecucaoSucesso under the name
            // "incluirCheckList", which then calls prossegueExecucao once the success message is
            // dismissed.
            TaskChamadaJson<JSONObject> taskEntrada = new TaskChamadaJson<>(this, "incluirCheckList");
            // Started before execute and closed by finalizaProcessamento in either the success or
            // the error callback.
            AvisoProcessamento.iniciaProcessamento(this);
            taskEntrada.execute(json);
        }

    }

    /**
     * Runs after the checklist is approved; CLEAR_TOP closes any activities above an existing
     * PedidoPrincipalActivity in the task instead of stacking a new one.
     */
    void prossegueExecucao(){

        // Prossegue com a abertura do pedido:
        Intent intent = new Intent(this, PedidoPrincipalActivity.class);

        intent.putExtra("id_orcamento", id_orcamento);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

    }

    /**
     * Sends the rejection with the user's reason; the only caller shown passes id_orcamento as
     * id_pedido, so both fields carry the same number.
     */
    void prossegueReprovarOrcamento(int id_pedido, String motivo){

        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "getNet/cancelamento");

        HashMap<String, String> entrada = new HashMap< String, String>();

        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));

        entrada.put("id_sessao", Aplicativo.getSessao().getId());

        entrada.put("id_orcamento", String.valueOf(id_orcamento));

        entrada.put("id_pedido", String.valueOf(id_pedido));

        entrada.put("motivo", motivo);

        // The indicator is closed and the screen finished from the "getNet/cancelamento" branch of
        // resultadoExecucaoSucesso.
        AvisoProcessamento.iniciaProcessamento(this);

        taskChamadaMap.execute(entrada);

    }

    /**
     * Click handler named from the layout. Each index of titulosBotoes matches the same index of
     * textoDescricao, so which picks both the action and the phrase shown in the description
     * popup; for example, 3 gives "Reprovar Orçamento" with "reprovando o orçamento".
     */
    public void onConfirmar(View view){
        // Exibe menu, e pede o motivo do orçamento lá...
        final android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(this);

        builder.setTitle("O que deseja fazer ?");

        CharSequence[] titulosBotoes = {"Aprovar Checklist" ,"Refazer Orçamento", "Criar Novo Orçamento", "Reprovar Orçamento" ,"Cancelar"};

        // Entries 0 and 4 are null because approve and cancel return before the popup is built.
        String[] textoDescricao = {null, "refazendo o orçamento", "criando um novo orçamento", "reprovando o orçamento", null};

        builder.setItems(titulosBotoes, new DialogInterface.OnClickListener() {

            ItemOrcamentoConfirmacaoDescricao itemOrcamentoConfirmacaoDescricao = null;

            // Holds the action that runs after the user confirms the description popup; each
            // choice that needs the popup assigns it before the popup is created.
            OrcamentoConfirmacaoDescricaoPopup.IPopupConcluido popupConcluido = null;

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cases 0 and 4 return early, while cases 1 to 3 break so control falls through to
                // the shared popup code below.
                switch ( which ){
                    case 0:
                        aprovarChecklist();
                        dialog.dismiss();
                        return;

                    // Choices 1 and 2 share one callback: 1 passes id_orcamento so the existing
                    // budget is redone, and 2 omits it so a new budget opens for the same client.
                    // The typed text is not used on this path.
                    case 1:
                    case 2:
                        popupConcluido = new OrcamentoConfirmacaoDescricaoPopup.IPopupConcluido() {
                            @Override
                            public void executa(String texto) {
                                Intent intent;

                                intent = new Intent(OrcamentoChecklistActivity.this, OrcamentoPrincipalActivity.class);

                                intent.putExtra("id_cliente", id_cliente);

                                if ( which == 1 ){
                                    intent.putExtra("id_orcamento", id_orcamento);
                                }

                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                startActivity(intent);
                            }
                        };
                        break;

                    case 3:
                        popupConcluido = new OrcamentoConfirmacaoDescricaoPopup.IPopupConcluido() {
                            @Override
                            public void executa(String texto) {
                                // The text typed in the popup becomes the cancellation reason.
                                prossegueReprovarOrcamento(id_orcamento, texto);
                            }
                        };
                        break;

                    case 4:
                        dialog.dismiss();
                        return;
                }


                // textoDescricao[which] is never null here, because only cases 1 to 3 reach this
                // line.
                itemOrcamentoConfirmacaoDescricao = new ItemOrcamentoConfirmacaoDescricao(textoDescricao[which]);
                AppCompatDialogFragment popup = OrcamentoConfirmacaoDescricaoPopup.newInstance(
                        itemOrcamentoConfirmacaoDescricao, popupConcluido);
                // STYLE_NO_TITLE drops the dialog's title bar, and theme 0 keeps the default
                // theme.
                popup.setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE, 0);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                popup.show(ft, "dialog");
            }
        });

        android.support.v7.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Unboxing is safe here because onCreate always assigns id_orcamento, with a fallback of
        // 0.
        outState.putInt("id_orcamento", id_orcamento);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orcamento_checklist);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Icon views use the FontAwesome glyph font, and any id missing from the layout is skipped
        // by the null check.
        int[] idsIconesBotoes = {R.id.botao_confirmar, R.id.icone_calendario, R.id.icone_carrinho};

        Typeface font = Typefaces.get(this, "FontAwesome.otf");

        for ( int idIconeBotao : idsIconesBotoes ){

            TextView iconeBotao = (TextView)findViewById(idIconeBotao);

            if ( iconeBotao != null )
                iconeBotao.setTypeface(font);

        }


        // A restored value takes precedence over the intent; getInt yields 0 if the key is absent.
        if ( savedInstanceState != null ){
            id_orcamento = savedInstanceState.getInt("id_orcamento");
        }

        if ( id_orcamento == null )
            id_orcamento = getIntent().getIntExtra("id_orcamento", 0);

        // Pads the id to six digits, so 42 becomes "Checklist #000042".
        setTitle(String.format("Checklist #%06d", id_orcamento));

        // The indicator stays up until a reply to "buscarOrcamentoPorId" reaches one of the result
        // callbacks.
        AvisoProcessamento.iniciaProcessamento(this);

        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarOrcamentoPorId");

        HashMap<String, String> entrada = new HashMap<String, String>();

        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());

        taskEntrada.execute(entrada);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Each call commits its own transaction adding to the same container, so rows stack in the
     * order the callbacks arrive.
     */
    void adicionaFragmento( Fragment fragment ){

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.add(R.id.tabela_itens_orcamento_confirmacao, fragment);
        ft.commit();
    }

    @Override
    public void novoItemPrincipal(ItemOrcamento itemPrincipal) {

        // Main items and subitems go through the same criaFragmento; types it does not handle
        // yield null and add no row.
        Fragment fragment = criaFragmento(itemPrincipal);

        if ( fragment != null )
            adicionaFragmento(fragment);

    }

    /**
     * Left empty: this screen only appends rows, and it ignores edit, reorder and removal
     * notifications.
     */
    @Override
    public void mudouItemPrincipal(ItemOrcamento itemPrincipal) {

    }

    @Override
    public void novoSubitem(ItemOrcamento itemPrincipal, ItemOrcamento subitem) {

        Fragment fragment = criaFragmento(subitem);

        if ( fragment != null )
            adicionaFragmento(fragment);

    }

    @ColorRes
    private int corZebradoAtual(){
        // An even counter gives zebrado_par and an odd one zebrado_impar; since Java's -1 % 2 is
        // -1, a call made before any increment gives zebrado_impar.
        return contadorZebrado % 2 == 0 ? R.color.zebrado_par : R.color.zebrado_impar;
    }

    /**
     * Only types other than Complexo and ComplexoDetalhe advance the counter, so a complex item
     * and its room rows share the colour of the last counted row. For example, Simples (0, par)
     * then Complexo (still par) then ComplexoDetalhe (par) then Trinca (1, impar). Simples,
     * ComplexoDetalhe and Trinca are marked checklist-approved before their row is built, and
     * Complexo is not.
     */
    private Fragment criaFragmento(ItemOrcamento itemOrcamento){
        Fragment fragment = null;

        if ( itemOrcamento.getTipo() != TipoItem.ComplexoDetalhe && itemOrcamento.getTipo() != TipoItem.Complexo ){
            contadorZebrado++;
        }

        @ColorRes int corFundo = corZebradoAtual();

        switch (itemOrcamento.getTipo()){
            case Simples:
                ((ItemOrcamentoSimples)itemOrcamento).setChecklistAprovado(true);
                fragment = OrcamentoChecklistCelulaSimples.newInstance((ItemOrcamentoSimples)itemOrcamento, corFundo);
                break;

            case Complexo:
                fragment = OrcamentoChecklistCelulaComplexa.newInstance((ItemOrcamentoComplexo)itemOrcamento, corFundo);
                break;

            case ComplexoDetalhe:
                ((ItemOrcamentoComplexoDetalhe)itemOrcamento).setChecklistAprovado(true);
                fragment = OrcamentoChecklistCelulaComplexaAmbiente.newInstance((ItemOrcamentoComplexoDetalhe)itemOrcamento, corFundo);
                break;

            case Trinca:
                ((ItemOrcamentoTrinca)itemOrcamento).setChecklistAprovado(true);
                fragment = OrcamentoChecklistCelulaTrinca.newInstance((ItemOrcamentoTrinca)itemOrcamento, corFundo);
                break;
        }

        return fragment;
    }

    @Override
    public void removeSubitem(ItemOrcamento subitem) {

    }

    @Override
    public boolean selecionaCor(ItemOrcamento itemOrcamentoDetalhe, ConfiguracaoTinta configuracaoTinta) {
        // Always returns false, so a colour selection is never accepted here.
        return false;
    }

    @Override
    public void mudouOrcamentoValido(boolean valido, List<ItemErroOrcamento> listaErros, List<String> listaAmbientes) {

    }

    @Override
    public void novaConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe, ConfiguracaoTinta configuracaoTinta) {

        // Paint rows take the current colour without advancing the counter, so they match the room
        // they belong to.
        @ColorRes int corFundo = corZebradoAtual();

        // Each paint configuration that gets a row is marked approved, just as the item types in
        // criaFragmento are.
        configuracaoTinta.setChecklistAprovado(true);

        Fragment fragment = OrcamentoChecklistCelulaComplexaPintura.newInstance(configuracaoTinta, corFundo);

        adicionaFragmento(fragment);

    }

    @Override
    public void selecionaMassaCorrida(ItemOrcamentoComplexoDetalhe itemOrcamento) {

    }

    @Override
    public void fimConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe) {

        // A spacer row in the same colour closes the paint rows of one detail item.
        @ColorRes int corFundo = corZebradoAtual();

        Fragment fragment = OrcamentoConfirmacaoCelulaEspacamento.newInstance(corFundo);

        adicionaFragmento(fragment);

    }

    @Override
    public void notificaErro(String mensagem, String mensagemTecnica) {
        // Errors raised while rebuilding the budget are shown with both the user message and the
        // technical message.
        AvisoProcessamento.mensagemErroGenerico(this, mensagem, mensagemTecnica);
    }

    @Override
    public void listaAmbienteMudou(String novoNome, String textoAlternativo, @StringRes int id_texto, int sequencia, ItemAmbienteTrinca[] listaAmbientes) {

    }

    @Override
    public void mudouSequenciaDetalheComplexo(ItemOrcamentoComplexoDetalhe itemOrcamentoDetalheAjustar, int novaSequencia, int antigaSequencia) {

    }

    @Override
    public void mudouSequenciaTrincaDetalhe(ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe, int novaSequencia, int antigaSequencia) {

    }

    @Override
    public void mudouNomeAmbiente(ItemOrcamentoComplexoDetalhe itemOrcamentoAtualizado) {

    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {

        // Dispatch is by service name, and each branch closes the processing indicator that was
        // opened before its call.
        if ( servico.equals("getNet/cancelamento") ){

            AvisoProcessamento.finalizaProcessamento(this);

            AvisoProcessamento.mensagemSucessoGenerico(this, saida.getResultado().getMensagem(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After a rejection, dismissing the success message closes this screen.
                    OrcamentoChecklistActivity.this.finish();
                }
            });

        }
        else if ( servico.equals("incluirCheckList") ){

            AvisoProcessamento.finalizaProcessamento(this);

            AvisoProcessamento.mensagemSucessoGenerico(this, saida.getResultado().getMensagem(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OrcamentoChecklistActivity.this.prossegueExecucao();
                }
            });

        }
        else if ( servico.equals("buscarOrcamentoPorId") ){
            AvisoProcessamento.finalizaProcessamento(this);

            // Assumes the reply to "buscarOrcamentoPorId" is an OrcamentoConsultaSaida.
            OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida) saida;

            // Set before the try, so the client id is kept even if rebuilding the budget fails.
            id_cliente = orcamentoConsultaSaida.getOrcamento().getId_cliente();

            try {
                mOrcamento = Orcamento.recriaOrcamentoGerado(orcamentoConsultaSaida.getOrcamento(), this, false);

                // The first child of the content root is the layout inflated in onCreate; binding
                // it here lets the client data be attached only after the reply arrives.
                ViewGroup viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

                ActivityOrcamentoChecklistBinding activityOrcamentoChecklistBinding = DataBindingUtil.bind(viewGroup);

                activityOrcamentoChecklistBinding.setCliente(orcamentoConsultaSaida.getCliente());

                ((LinearLayout)findViewById(R.id.layout_painel_cliente)).setVisibility(View.VISIBLE);
            }
            catch ( Exception ex ){
                // On any failure the error is logged and a message is shown that finishes the
                // screen on dismiss; the return skips the detail panel and the row-building call.
                Registro.registraExcecao(TAG, "Falha recuperando orçamento", ex);
                AvisoProcessamento.mensagemSucessoGenerico(this, "Houve um problema ao processar este item. Tente novamente mais tarde.",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });

                return;
            }

            // The update timestamp is shown as the order date, formatted as day and month.
            String data = orcamentoConsultaSaida.getOrcamento().getAtualizacao();
            valorPagamento = orcamentoConsultaSaida.getOrcamento().getValor();

            Date dataDate = Data.dataJsonStringParaDate(data);

            TextView texto_data_pedido = (TextView) findViewById(R.id.texto_data_pedido);

            texto_data_pedido.setText(String.format(getResources().getString(R.string.mascara_data_do_pedido), Data.dateParaStringDiaMes(dataDate)));

            // Exibe o valor total do pedido:
            TextView texto_valor_total = (TextView)findViewById(R.id.texto_valor_total);
            texto_valor_total.setText(String.format(getResources().getString(R.string.mascara_valor_total),
                    Valor.floatParaMoedaString(valorPagamento)));

            ((LinearLayout)findViewById(R.id.painel_detalhe_orcamento)).setVisibility(View.VISIBLE);

            ResultadoCalculo resultadoCalculo = new ResultadoCalculo();

            // diasTotal is left at its default when the reply has no service days.
            if ( orcamentoConsultaSaida.getOrcamento().getDias_servico() != null )
                resultadoCalculo.diasTotal = Integer.valueOf(orcamentoConsultaSaida.getOrcamento().getDias_servico());

            resultadoCalculo.valorTotal = valorPagamento;

            // Called last, after the panels are filled, with this activity as listener; the
            // callbacks above build the item rows.
            mOrcamento.rechamaNotificacoes(this, resultadoCalculo);

        }

    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // Every service shares this handler: it closes the indicator and shows the error.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

}
