/*
 * Screen that cancels a payment on an order. It reads the budget id, order id and amount from the
 * launching intent, shows the amount, and at once calls "buscarPedidoPorId" to load the order.
 * Confirming with a non-empty reason calls "getNet/cancelamento". Both calls report back through
 * resultadoExecucaoSucesso and resultadoExecucaoErro, which branch on the service name. Each call
 * starts a processing notice, and both callbacks close it; after a successful cancellation the
 * voltarHistorico extra decides between returning to the budget history list and just closing this
 * screen.
 */
package com.calmelin.aplicativoandroid.activities.financeiro;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.CartaoPagamentoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Pedido;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.util.HashMap;

public class FinanceiroCancelarActivity extends AppCompatActivity implements IResultadoExecucao {

    /**
     * Copied from the intent extras in onCreate; a missing extra leaves 0 or false, and a 0 id is
     * still sent to both services.
     */
    int id_orcamento;
    int id_pedido;
    float valorPagamento;
    boolean voltarHistorico;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_financeiro_cancelar);

        id_orcamento = getIntent().getIntExtra("id_orcamento", 0);
        id_pedido = getIntent().getIntExtra("id_pedido", 0);
        valorPagamento = getIntent().getFloatExtra("valorPagamento", 0);

        voltarHistorico = getIntent().getBooleanExtra("voltarHistorico", false);

        // %06d pads the budget id with zeros to six digits, so 42 becomes "Pedido #000042".
        setTitle(String.format("Pedido #%06d", id_orcamento));

        int[] idsIconesBotoes = new int[]{
                R.id.botao_confirmar,
                R.id.bullet_motivo,
                R.id.icone_carrinho
        };

        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        // Icon views get the FontAwesome typeface; an id not present in this layout makes
        // findViewById return null, and that id is skipped.
        for (int idIconeBotao : idsIconesBotoes) {
            TextView iconeBotao;

            iconeBotao = (TextView) findViewById(idIconeBotao);

            if (iconeBotao != null)
                iconeBotao.setTypeface(font);
        }

        TextView literal_valor_pagamento = (TextView) findViewById(R.id.literal_valor_pagamento);
        literal_valor_pagamento.setText(String.format("Valor Total: %s", Valor.floatParaMoedaString(valorPagamento)));

        // The service name given here is what both callbacks compare against to tell which call
        // has finished.
        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "buscarPedidoPorId");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("id_pedido", String.valueOf(id_pedido));
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());

        // Started before execute so that whichever callback runs can close it with
        // finalizaProcessamento.
        AvisoProcessamento.iniciaProcessamento(this);

        taskChamadaMap.execute(entrada);

        // Exibe o botão se necessário.
        ActionBar actionBar = getSupportActionBar();
        // Java assertions are off unless enabled, so a theme without an action bar would fail with
        // a NullPointerException on the next line rather than here.
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            // The up arrow closes this screen instead of navigating to a declared parent activity.
            case android.R.id.home:
                finish();
                consumed = true;
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    /**
     * Set only when buscarPedidoPorId succeeds; null until then.
     */
    Pedido pedido;

    /**
     * Click handler for the confirm button. An empty reason only marks the field with an error and
     * sends no request.
     */
    public void onConfirmar(View view) {

        TextView text_motivo_cancelamento =
                (TextView) findViewById(R.id.text_motivo_cancelamento);
        CharSequence motivoCancelamento = text_motivo_cancelamento.getText();

        // TextUtils.isEmpty treats null and "" as empty, so a reason made only of spaces still
        // passes and is sent.
        if (TextUtils.isEmpty(motivoCancelamento)) {
            text_motivo_cancelamento.setError("Indique o motivo do cancelamento");
        } else {
            TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "getNet/cancelamento");
            HashMap<String, String> entrada = new HashMap<>();
            entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());
            entrada.put("id_orcamento", String.valueOf(id_orcamento));
            entrada.put("id_pedido", String.valueOf(id_pedido));
            entrada.put("motivo", motivoCancelamento.toString());

            AvisoProcessamento.iniciaProcessamento(this);

            taskChamadaMap.execute(entrada);
        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {

        AvisoProcessamento.finalizaProcessamento(this);

        // Any service name other than buscarPedidoPorId is taken to be the cancellation call.
        if (servico.equals("buscarPedidoPorId")) {
            // The cast relies on buscarPedidoPorId returning a CartaoPagamentoSaida.
            this.pedido = ((CartaoPagamentoSaida) saida).getPedido();
        } else {
            AvisoProcessamento.mensagemSucessoGenerico(this, "Cancelamento efetuado!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (voltarHistorico) {
                        Intent intent = new Intent(FinanceiroCancelarActivity.this, HistoricoListaOrcamentosActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if the history list is already on the back
                        // stack, every activity above it is closed, including this one, and the
                        // list comes back to the front.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else
                        finish();
                }
            });
        }
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {

        AvisoProcessamento.finalizaProcessamento(this);

        // If the order cannot be loaded, the screen closes once the error is dismissed. A failed
        // cancellation only shows the error and leaves the form open for another try.
        if (servico.equals("buscarPedidoPorId"))
            AvisoProcessamento
                    .mensagemErroGenerico(this, erro, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        else {
            AvisoProcessamento.mensagemErroGenerico(this, erro);
        }
    }
}
