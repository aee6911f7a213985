/*
 * Finishes a quote as an order. onCreate reads the schedule and payment data passed in the Intent,
 * binds them for display and loads the client record; when a starting quote id was passed, it also
 * loads that quote's agenda. Pressing finalize builds a queue of steps in passosFinalizacao and
 * runs the first one. Each step starts an asynchronous service call, and resultadoExecucaoSucesso
 * advances the queue when the matching service answers, so the steps run one after another. A
 * payment call is always the last queued step, and its success clears the shared Orcamento, shows
 * the order number and opens the history list, while any error callback stops the chain and shows
 * the error.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoFinalizarBinding;
import com.calmelin.aplicativoandroid.entidades.Orcamento;
import com.calmelin.aplicativoandroid.entidades.TipoMeioPagamento;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaJson;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.ItemHistoricoCalendario;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.PedidoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Data;
import com.calmelin.aplicativoandroid.util.Registro;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the IResultadoExecucao to every task it creates, and its two callbacks route
 * each answer by service name.
 */
public class OrcamentoFinalizarActivity extends AppCompatActivity implements IResultadoExecucao {

    static final String TAG = "OrcamentoFinalizar";
    /**
     * Default for missing int extras; id extras equal to it are turned into null in onCreate.
     */
    static final int ID_ORCAMENTO_INVALIDO = -1;

    DetalheAgendamento detalheAgendamento = new DetalheAgendamento();
    DetalhePagamento detalhePagamento = new DetalhePagamento();
    ActivityOrcamentoFinalizarBinding binding;
    TipoPagamento tipoPagamento;
    /**
     * Starts from the id_orcamento extra and is replaced by the existing quote id in onFinalizar
     * or by the id returned from incluirOrcamento/editarOrcamentoApp; the schedule, refazer and
     * payment calls all send it.
     */
    int id_orcamento;
    int id_cliente;
    /**
     * Number of service days from the Intent, shown as N dia(s) and sent to the schedule and
     * payment calls.
     */
    int diasServico;
    /**
     * Created only in onFinalizar; executaProximoPasso removes from it, so it must exist before
     * any step callback arrives.
     */
    Deque<PassosFinalizacao> passosFinalizacao;
    /**
     * Non-null only when the id_orcamento_inicial extra was present; it makes the screen load that
     * quote's agenda and turns the finalize flow into include, then refazer, then pay.
     */
    Integer id_orcamento_inicial;
    /**
     * Read only when no initial id was passed, so at most one of these two ids is non-null; when
     * set, the inclusion step calls editarOrcamentoApp with this id.
     */
    Integer id_orcamento_editar;

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {

        // Each service name string must match the one given to the task's constructor; names not
        // listed in this chain are ignored.
        if (servico.equals("buscarClienteCadastroCompletoPorId")) {
            ClienteCadastroCompletoSaida clienteCadastroCompletoSaida = (ClienteCadastroCompletoSaida)saida;
            binding.setCliente(clienteCadastroCompletoSaida.getCliente());

            // The processing notice opened in onCreate stays open while the agenda lookup runs and
            // is closed in the buscarPedido branch.
            if (id_orcamento_inicial != null)
            {
                TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarPedido");
                HashMap<String, String> entrada = new HashMap<>();
                entrada.put("id_orcamento", String.valueOf(id_orcamento_inicial));
                entrada.put("id_sessao", Aplicativo.getSessao().getId());

                taskEntrada.execute(entrada);
            }
            else {
                AvisoProcessamento.finalizaProcessamento(this);
            }
        }
        else if (servico.equals("buscarPedido")) {
            // The agenda replaces the schedule values read from the Intent.
            AvisoProcessamento.finalizaProcessamento(this);
            PedidoConsultaSaida pedidoConsultaSaida = (PedidoConsultaSaida)saida;
            ItemHistoricoCalendario itensAgenda[] = pedidoConsultaSaida.getAgenda();
            // An empty agenda leaves the schedule from the Intent unchanged.
            if (itensAgenda.length > 0)
            {
                detalheAgendamento.dataAgendamento = Data.dateParaStringDD_MM_AAAA(itensAgenda[0].getData());
                // Each agenda entry counts as one day, e.g. 3 entries show 3 dia(s).
                detalheAgendamento.dataFinalizacao = String.format("%d dia(s)", itensAgenda.length);
                detalheAgendamento.horario = itensAgenda[0].getPeriodo_agenda();
                // Keeps only the first five characters of the period text, e.g. a value such as
                // 08:00:00 becomes 08:00.
                if (detalheAgendamento.horario.length() > 5)
                {
                    detalheAgendamento.horario = detalheAgendamento.horario.substring(0, 5);
                }
                binding.setAgendamento(detalheAgendamento);
            }
        }
        else if (servico.equals("incluirOrcamento") || servico.equals("editarOrcamentoApp")) {
            OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida)saida;

            // Stores the id returned by the server so that the later schedule, refazer and payment
            // steps refer to this quote.
            id_orcamento = orcamentoConsultaSaida.getOrcamento().getId();

            // The next queued step starts only after the quote call has succeeded.
            executaProximoPasso();
        }
        else if (servico.equals("incluirAgendaOrcamento") || servico.equals("orcamento/refazer")) {
            // These steps return nothing that is used here; their success only triggers the next
            // step.
            executaProximoPasso();
        }
        else if (servico.equals("getNet/pagamento") || servico.equals("pagamento/dinheiro")) {

            // A payment service is always the last queued step, so the shared quote is cleared
            // only after the whole chain has succeeded.
            Orcamento.limpaOrcamento();

            AvisoProcessamento.finalizaProcessamento(this);
            // The id is zero-padded to six digits, e.g. 42 shows Pedido #000042 incluído.
            AvisoProcessamento.mensagemSucessoGenerico(this, String.format("Pedido #%06d incluído", id_orcamento), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    Intent intent = new Intent(OrcamentoFinalizarActivity.this, HistoricoListaOrcamentosActivity.class);
                    // If the history screen is already in the back stack, CLEAR_TOP returns to it
                    // and drops the activities above it, including this one, instead of stacking a
                    // new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    OrcamentoFinalizarActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // A failing step ends the chain here because the queue is not advanced; pressing finalize
        // again rebuilds the queue from the start.
        AvisoProcessamento.finalizaProcessamento(this);

        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_orcamento_finalizar);

        // A null data_inicial means there is nothing to schedule, and efetivaAgendamento then
        // skips its call.
        detalheAgendamento.dataAgendamento = getIntent().getStringExtra("data_inicial");
        detalheAgendamento.horario = getIntent().getStringExtra("horario_inicio");
        id_orcamento = getIntent().getIntExtra("id_orcamento", ID_ORCAMENTO_INVALIDO);

        detalhePagamento.cartao = getIntent().getStringExtra("cartao");
        detalhePagamento.cvv = getIntent().getStringExtra("cvv");
        detalhePagamento.mes = getIntent().getStringExtra("mes");
        detalhePagamento.ano = getIntent().getStringExtra("ano");
        detalhePagamento.nome = getIntent().getStringExtra("nome");
        detalhePagamento.tipoPagamento = getIntent().getStringExtra("tipoPagamento");
        // valorTotal is the full quote value, and the percentages below are derived from it.
        detalhePagamento.valorTotal = getIntent().getFloatExtra("valorPagamento", 0.0f);

        // valorDebito is the amount charged now. ComEntrada charges 15% of the total (1000 gives
        // 150.0), AVista charges 95% (1000 gives 950.0), and any other type uses the valor string
        // extra as given.
        if (detalhePagamento.tipoPagamento.equals("ComEntrada")) {
            float valorDesconto = getIntent().getFloatExtra("valorPagamento", 0.0f) * 0.15f;
            detalhePagamento.valorDebito = String.valueOf(valorDesconto);
        } else
        if (detalhePagamento.tipoPagamento.equals("AVista")) {
            float novoValor= getIntent().getFloatExtra("valorPagamento", 0.0f) * 0.95f;
            detalhePagamento.valorDebito = String.valueOf(novoValor);
        }else{
            detalhePagamento.valorDebito = getIntent().getStringExtra("valor");
        }

        detalhePagamento.descricao = getIntent().getStringExtra("descricao");
        // The same string extra is parsed into the enum; valueOf throws IllegalArgumentException
        // if the string names no constant.
        tipoPagamento = TipoPagamento.valueOf(getIntent().getStringExtra("tipoPagamento"));
        detalhePagamento.parcelas = getIntent().getIntExtra("parcelas", 0);
        // Splits the total, e.g. 900 over 3 parcelas gives 300. The card screen's "valor" is
        // already one parcela.
        detalhePagamento.valorParcela = detalhePagamento.parcelas > 1 ? detalhePagamento.valorTotal/detalhePagamento.parcelas : 0.0f;
        id_cliente = getIntent().getIntExtra("id_cliente", 0);
        diasServico = getIntent().getIntExtra("diasServico", 0);
        detalhePagamento.tipoMeioPagamento = TipoMeioPagamento.valueOf(getIntent().getStringExtra("tipoMeioPagamento"));

        detalheAgendamento.dataFinalizacao = String.format("%d dia(s)", diasServico);
        int id = getIntent().getIntExtra("id_orcamento_inicial", ID_ORCAMENTO_INVALIDO);
        // An absent extra arrives as the sentinel -1 and becomes null, so later checks test for
        // null.
        id_orcamento_inicial = id == ID_ORCAMENTO_INVALIDO ? null : id;

        if (id_orcamento_inicial == null) {
            id = getIntent().getIntExtra("id_orcamento_editar", ID_ORCAMENTO_INVALIDO);
            id_orcamento_editar = id == ID_ORCAMENTO_INVALIDO ? null : id;
        }

        // Binding both detail objects lets the layout show the Intent values while the client
        // lookup runs.
        binding.setAgendamento(detalheAgendamento);
        binding.setPagamento(detalhePagamento);

        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "buscarClienteCadastroCompletoPorId");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id", String.valueOf(id_cliente));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());

        // Opens the processing notice, which the client or agenda callbacks close, or the error
        // callback.
        AvisoProcessamento.iniciaProcessamento(this);
        taskChamadaMap.execute(entrada);

        setTitle("Finalizar");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean consumido;
        int id = item.getItemId();
        switch(id) {
            // The up arrow closes this screen and returns to the previous one without finalizing.
            case android.R.id.home:
                finish();
                consumido = true;
                break;

            default:
                consumido = super.onOptionsItemSelected(item);
                break;
        }

        return consumido;
    }

    /**
     * Returns true once the inclusion or edit call has started. It returns false when no quote
     * payload can be built; the notice is then closed, an error is shown, and the chain stops
     * because no task was started to advance it.
     */
    boolean persisteOrcamento() {
        boolean persistido = false;

        Franqueado franqueado = Aplicativo.getFranqueado();

        Orcamento orcamento = Orcamento.getOrcamento();
        // The payload is built from the shared Orcamento returned by getOrcamento, for the current
        // franchise.
        JSONObject dadosOrcamento = orcamento.gerarConteudoApiInsercao(franqueado.getId_franquia());
        if (dadosOrcamento == null) {
            AvisoProcessamento.finalizaProcessamento(this);
            AvisoProcessamento.mensagemErroGenerico(this, "Falha gerando o orçamento. Entre em contato com o suporte.");
        }
        else
        {
            String api = "incluirOrcamento";
            // Editing reuses the same payload plus id_orcamento; a failed put is only logged, and
            // the call is still made without that field.
            if (id_orcamento_editar != null) {
                api = "editarOrcamentoApp";
                try {
                    dadosOrcamento.put("id_orcamento", id_orcamento_editar);
                }
                catch (JSONException ex) {
                    Registro.registraExcecao(TAG, "Falha ao adicionar dados edição orcamento", ex);
                }
            }
            TaskChamadaJson<JSONObject> taskEntrada = new TaskChamadaJson<>(this, api);

            taskEntrada.execute(dadosOrcamento);

            persistido = true;
        }

        return persistido;
    }

    /**
     * With no start date there is nothing to schedule, so it moves straight to the next step
     * without a call; otherwise the incluirAgendaOrcamento success callback advances the chain.
     */
    void efetivaAgendamento() {
        if (detalheAgendamento.dataAgendamento == null) {
            executaProximoPasso();
        }
        else
        {
            TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "incluirAgendaOrcamento");
            HashMap<String, String> entrada = new HashMap<>();
            entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());
            entrada.put("dias", String.valueOf(diasServico));
            entrada.put("data_inicial", detalheAgendamento.dataAgendamento);
            // id_orcamento is already set at this point, because scheduling is queued after
            // inclusion or after onFinalizar copies the existing quote id.
            entrada.put("id_orcamento", String.valueOf(id_orcamento));
            entrada.put("horario_inicio", detalheAgendamento.horario);
            entrada.put("descricao", "descricao");

            taskEntrada.execute(entrada);
        }
    }

    /**
     * Registers a cash payment; when pagamento/dinheiro succeeds, the chain ends as it does for
     * the other payment steps.
     */
    void efetivaPagamentoDinheiroMaquina() {
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "pagamento/dinheiro");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("id_cliente", String.valueOf(id_cliente));
        entrada.put("numero_parcelas", String.valueOf(detalhePagamento.parcelas));
        entrada.put("descricao", String.format("Pgto. do orçamento %d", id_orcamento));
        entrada.put("forma_de_pagamento", tipoPagamento.name());
        entrada.put("meio_de_pagamento", TipoMeioPagamento.Dinheiro.name());

        // With one parcela, ComEntrada sends 15% of the total and AVista sends 95%, e.g. 1000
        // gives 150.0 or 950.0; with more parcelas the total is split evenly.
        if(detalhePagamento.parcelas == 1 && tipoPagamento == TipoPagamento.ComEntrada){
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.valorTotal*0.15f));
        } else if(detalhePagamento.parcelas == 1 && tipoPagamento == TipoPagamento.AVista){
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.valorTotal*0.95f));
        } else {
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.parcelas > 1 ? detalhePagamento.valorTotal/detalhePagamento.parcelas : null));
        }

        entrada.put("status_pagamento", "1");
        // The %.2f output follows the default locale, which may use a comma, so replacing it gives
        // a dot decimal, e.g. 1234.5 becomes 1234.50.
        entrada.put("valor_bruto", String.format("%.2f", detalhePagamento.valorTotal).replace(',','.'));
        // valor is 95% of the total here whatever the payment type, e.g. 1000 gives 950.00.
        entrada.put("valor", String.format("%.2f", detalhePagamento.valorTotal*0.95f).replace(',','.'));
        // valor_residual is 85% of the total as a plain float string, e.g. 1000 gives 850.0,
        // unlike the two-decimal fields above.
        entrada.put("valor_residual", String.valueOf(detalhePagamento.valorTotal*0.85f));
        entrada.put("dias_servico", String.valueOf(diasServico));

        taskEntrada.execute(entrada);
    }

    /**
     * Registers a card-terminal payment through the same pagamento/dinheiro service. It differs
     * from the cash step in the meio_de_pagamento text and in sending valor_residual with two
     * decimals.
     */
    void efetivaPagamentoMaquina() {
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "pagamento/dinheiro");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("id_cliente", String.valueOf(id_cliente));
        entrada.put("numero_parcelas", String.valueOf(detalhePagamento.parcelas));
        entrada.put("valor", String.format("%.2f", detalhePagamento.valorTotal*0.95f).replace(',','.'));
        entrada.put("descricao", String.format("Pgto. do orçamento %d", id_orcamento));
        entrada.put("forma_de_pagamento", tipoPagamento.name());
        entrada.put("meio_de_pagamento", "Cartão Máquina");

        if(detalhePagamento.parcelas == 1 && tipoPagamento == TipoPagamento.ComEntrada){
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.valorTotal*0.15f));
        } else if(detalhePagamento.parcelas == 1 && tipoPagamento == TipoPagamento.AVista){
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.valorTotal*0.95f));
        } else {
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.parcelas > 1 ? detalhePagamento.valorTotal/detalhePagamento.parcelas : null));
        }


        entrada.put("status_pagamento", "1");
        entrada.put("valor_bruto", String.format("%.2f", detalhePagamento.valorTotal).replace(',','.'));
        entrada.put("valor_residual", String.format("%.2f", detalhePagamento.valorTotal*0.85f).replace(',','.'));
        entrada.put("dias_servico", String.valueOf(diasServico));

        taskEntrada.execute(entrada);
    }

    /**
     * Sends the card data for a charge through getNet/pagamento; like the other payment steps, its
     * success ends the chain.
     */
    void efetivaPagamento() {
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "getNet/pagamento");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("id_cliente", String.valueOf(id_cliente));
        // valor is the valorDebito string computed in onCreate, so for ComEntrada only the 15%
        // share is charged here.
        entrada.put("valor", detalhePagamento.valorDebito);
        entrada.put("cartao", detalhePagamento.cartao);
        entrada.put("cvv", detalhePagamento.cvv);
        entrada.put("mes", detalhePagamento.mes);
        entrada.put("ano", detalhePagamento.ano);
        entrada.put("nome", detalhePagamento.nome);
        // Only AVista sends SGL; every other payment type sends ISS.
        entrada.put("tipo_pagamento", tipoPagamento == TipoPagamento.AVista ? "SGL" : "ISS");
        entrada.put("parcelas", String.valueOf(detalhePagamento.parcelas));
        entrada.put("descricao", String.format("Pgto. do orçamento %d", id_orcamento));
        entrada.put("forma_de_pagamento", tipoPagamento.name());
        entrada.put("meio_de_pagamento", TipoMeioPagamento.CartaoCredito.name());
        entrada.put("numero_parcelas", String.valueOf(detalhePagamento.parcelas));

        if(detalhePagamento.parcelas == 1 && tipoPagamento == TipoPagamento.ComEntrada){
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.valorTotal*0.15f));
        } else if(detalhePagamento.parcelas == 1 && tipoPagamento == TipoPagamento.AVista){
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.valorTotal*0.95f));
        } else {
            entrada.put("valor_parcelas", String.valueOf(detalhePagamento.parcelas > 1 ? detalhePagamento.valorTotal/detalhePagamento.parcelas : null));
        }

        // ComEntrada sends status 2 and the remainder as valor_residual, e.g. total 1000 minus
        // valorDebito 150.0 gives 850.0. Other types send status 1 and an empty residual.
        entrada.put("status_pagamento", tipoPagamento == TipoPagamento.ComEntrada ? "2" : "1");
        entrada.put("valor_bruto", String.valueOf(detalhePagamento.valorTotal));
        entrada.put("valor_residual", tipoPagamento == TipoPagamento.ComEntrada ? String.valueOf(detalhePagamento.valorTotal-Float.parseFloat(detalhePagamento.valorDebito)) : "");
        entrada.put("dias_servico", String.valueOf(diasServico));

        taskEntrada.execute(entrada);
    }

    /**
     * Takes the pressed View, which it does not use, and refuses to proceed until the confirmation
     * checkbox is ticked.
     */
    public void onFinalizar(View view) {

        boolean bOk = true;
        CheckBox checkBox = findViewById(R.id.check_confirma_informacoes);

        if (!checkBox.isChecked()) {
            AvisoProcessamento.mensagemErroGenerico(this, "É necessário marcar que confirma as informações");
            bOk = false;
        }

        if(bOk){
            Orcamento orcamento = Orcamento.getOrcamento();

            passosFinalizacao = new ArrayDeque<>();
            // With an initial quote, the queue includes a new quote, calls orcamento/refazer with
            // both ids, then pays by card or by the cash step. No schedule step is queued on this
            // path.
            if (id_orcamento_inicial != null) {
                passosFinalizacao.add(PassosFinalizacao.IncluirOrcamento);
                passosFinalizacao.add(PassosFinalizacao.RefazerOrcamento);
                if(detalhePagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCredito){
                    passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoCartaoCredito);
                } else {
                    passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoDinheiroMaquina);
                }

            }
            else
            {

                // A quote with id 0 is included first, and its new id comes back in the inclusion
                // callback before scheduling and payment run.
                if (orcamento.getId() == 0) {
                    passosFinalizacao.add(PassosFinalizacao.IncluirOrcamento);
                    passosFinalizacao.add(PassosFinalizacao.IncluirAgendamento);
                    if(detalhePagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCredito){
                        passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoCartaoCredito);
                    } else if (detalhePagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCreditoMaquina) {
                        passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoMaquina);
                    } else {
                        passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoDinheiroMaquina);
                    }
                }
                else {
                    // An existing quote keeps its id and is sent again only when editing;
                    // otherwise the chain starts at scheduling.
                    id_orcamento = orcamento.getId();

                    if (id_orcamento_editar != null) {
                        passosFinalizacao.add(PassosFinalizacao.IncluirOrcamento);
                    }

                    passosFinalizacao.add(PassosFinalizacao.IncluirAgendamento);
                    if(detalhePagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCredito){
                        passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoCartaoCredito);
                    } else if (detalhePagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCreditoMaquina) {
                        passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoMaquina);
                    }else {
                        passosFinalizacao.add(PassosFinalizacao.EfetivarPagamentoDinheiroMaquina);

                    }
                }

            }

            // The processing notice is closed by the final success callback, by the error
            // callback, or when no inclusion payload can be built.
            AvisoProcessamento.iniciaProcessamento(this);

            // Only the first step runs here, and each later step is started from the success
            // callback of the step before it.
            executaProximoPasso();
        }
    }

    /**
     * remove() throws NoSuchElementException on an empty deque, so this must run only while a step
     * is queued. Every queue built in onFinalizar ends with a payment step, whose success callback
     * does not call this method.
     */
    void executaProximoPasso() {
        PassosFinalizacao proximoPasso;
        proximoPasso = passosFinalizacao.remove();

        if (proximoPasso == PassosFinalizacao.IncluirOrcamento) {
            persisteOrcamento();
        }

        else if (proximoPasso == PassosFinalizacao.IncluirAgendamento) {
            efetivaAgendamento();
        }
        else if (proximoPasso == PassosFinalizacao.EfetivarPagamentoCartaoCredito) {
            efetivaPagamento();
        }
        else if (proximoPasso == PassosFinalizacao.RefazerOrcamento) {
            refazOrcamento();
        }else if (proximoPasso == PassosFinalizacao.EfetivarPagamentoDinheiroMaquina) {
            efetivaPagamentoDinheiroMaquina();
        }else if (proximoPasso == PassosFinalizacao.EfetivarPagamentoMaquina) {
            efetivaPagamentoMaquina();
        }
    }


    /**
     * Sends the initial quote id as id_orcamento_1 and the newly included id as id_orcamento_2;
     * its success callback advances to the payment step.
     */
    private void refazOrcamento() {
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "orcamento/refazer");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_orcamento_1", String.valueOf(id_orcamento_inicial));
        entrada.put("id_orcamento_2", String.valueOf(id_orcamento));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());

        taskEntrada.execute(entrada);
    }

    /**
     * Step kinds dispatched by executaProximoPasso; the order of the queue, not the order of the
     * constants, decides which runs first.
     */
    enum PassosFinalizacao {
        IncluirOrcamento,
        IncluirAgendamento,
        EfetivarPagamentoCartaoCredito,
        RefazerOrcamento,
        EfetivarPagamentoDinheiroMaquina,
        EfetivarPagamentoMaquina
    }

    /**
     * Schedule values shown through the layout binding; the fields hold display strings, not
     * parsed dates.
     */
    public class DetalheAgendamento {
        public String dataFinalizacao;
        public String dataAgendamento;
        public String horario;
    }

    /**
     * Payment values from the Intent, bound to the layout; tipoPagamento keeps the raw string,
     * while the activity also holds the parsed enum.
     */
    public class DetalhePagamento {
        public String descricao;
        public String cartao;
        public String cvv;
        public String mes;
        public String ano;
        public String nome;
        public String tipoPagamento;
        public int parcelas;
        public float valorTotal;
        public float valorParcela;
        public String valorDebito;
        public TipoMeioPagamento tipoMeioPagamento;

        /**
         * Joins the payment means and the payment type, e.g. CartaoCredito with Parcelado and 3
         * parcelas gives Cartão de Crédito, parcelado em 3x. Parcelado with any other count adds
         * nothing after the means.
         */
        public String getDetalhe() {
            String detalhe = "";

            switch (tipoMeioPagamento) {
                case CartaoCredito: detalhe += "Cartão de Crédito, "; break;
                case Dinheiro: detalhe += "Dinheiro, "; break;
                case CartaoCreditoMaquina: detalhe += "Cartão de Crédito por máquina, "; break;
                default: break;
            }

            // These checks read the activity's detalhePagamento field, which is the instance
            // onCreate binds, so they describe this same object when it is shown through the
            // binding.
            if (detalhePagamento.tipoPagamento.equals("AVista")) {
                detalhe += "à vista";
            }
            else if (detalhePagamento.tipoPagamento.equals("Parcelado") && detalhePagamento.parcelas == 2) {
                detalhe += "parcelado em 2x";
            }
            else if (detalhePagamento.tipoPagamento.equals("Parcelado") && detalhePagamento.parcelas == 3) {
                detalhe += "parcelado em 3x";
            }else if (detalhePagamento.tipoPagamento.equals("ComEntrada") ) {
                detalhe += "15% agora mais 85% no inicio do serviço.";
            }

            return detalhe;
        }
    }
}
