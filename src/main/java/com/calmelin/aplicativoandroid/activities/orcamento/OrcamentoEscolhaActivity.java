/*
 * Lists the franchise's budgets and lets the user reopen one or start a budget for a new or an
 * existing client. onCreate shows a progress notice and sends the
 * "buscarOrcamentosCompletosPorFranquia" call. Its answer arrives in resultadoExecucaoSucesso,
 * which fills the ListView. Tapping a row sends "buscarOrcamentoPorId", whose answer rebuilds the
 * current Orcamento and then opens the confirmation screen with the client id. The service name
 * passed to each TaskChamadaMap is what routes its answer to the matching branch, and both result
 * callbacks close the progress notice opened before each call.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.entidades.Orcamento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.HistoricoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoDetalhe;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class OrcamentoEscolhaActivity extends AppCompatActivity implements IResultadoExecucao, AdapterView.OnItemClickListener {

    /**
     * Log tag passed to Registro.registraExcecao when rebuilding a fetched budget fails.
     */
    static final String TAG = "OrcamentoEscolha";

    /**
     * Stays null until the first list answer arrives; resultadoExecucaoSucesso assigns both this
     * and the adapter.
     */
    ListView lvOrcamentos;
    OrcamentoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orcamento_escolha);

        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        TextView icone_novo_usuario = (TextView) findViewById(R.id.icone_novo_usuario);
        icone_novo_usuario.setTypeface(font);

        // Must be opened before execute, because both result callbacks call finalizaProcessamento.
        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarOrcamentosCompletosPorFranquia");
        HashMap<String, String> entrada = new HashMap<String, String>();
        // The franchise id and session id are read from Aplicativo's static getters, so a null
        // franchisee or session here throws before any call is sent.
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("tipo_solicitacao", "0");
        taskEntrada.execute(entrada);

        setTitle("Orçamento");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultado = true;
        switch (item.getItemId()) {

            // Up goes to InicioActivity with FLAG_ACTIVITY_CLEAR_TOP: if that screen is already in
            // the task, every activity above it, this one included, is closed instead of a new
            // copy being stacked.
            case android.R.id.home:
                Intent intent = new Intent(this, InicioActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                resultado = super.onOptionsItemSelected(item);
        }
        return resultado;
    }


    /**
     * The single View parameter is the signature an XML onClick handler needs; nothing in this
     * class calls it.
     */
    public void onCriarNovoCliente(View view) {
        Intent intent = new Intent(this, OrcamentoNovoClienteActivity.class);
        startActivity(intent);
    }

    public void onClienteJaExistente(View view) {
        Intent intent = new Intent(this, OrcamentoClienteJaExistenteActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {

        AvisoProcessamento.finalizaProcessamento(this);

        // Any other service name falls through, so only the progress notice is closed.
        if (servico.equals("buscarOrcamentosCompletosPorFranquia")) {
            HistoricoSaida historico = (HistoricoSaida) saida;

            lvOrcamentos = (ListView) findViewById(R.id.listview_orcamentos);
            List<OrcamentoDetalhe> historicoOrcamento = historico.getOrcamento();

            final List<OrcamentoDetalhe> lista = new LinkedList<OrcamentoDetalhe>();

            // Entries without a value are left out and logged by id, so the list shows only priced
            // budgets. For example, 5 returned with 2 null values gives 3 rows. A null or empty
            // answer yields an empty list rather than an error.
            if (historicoOrcamento != null && historicoOrcamento.size() > 0) {
                for (OrcamentoDetalhe orcamentoDetalhe : historicoOrcamento) {
                    if (orcamentoDetalhe.getValor() != null)
                        lista.add(orcamentoDetalhe);
                    else
                        Registro.registraInformacao("Historico", String.format("Orçamento %d com valor nulo", orcamentoDetalhe.getId()));
                }
            }


            adapter = new OrcamentoListAdapter(getApplicationContext(), lista);
            lvOrcamentos.setAdapter(adapter);
            // The click listener is attached only after an adapter exists, so rows cannot be
            // tapped before the first load.
            lvOrcamentos.setOnItemClickListener(this);

        } else if (servico.equals("buscarOrcamentoPorId")) {
            OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida) saida;
            final int id_cliente = orcamentoConsultaSaida.getOrcamento().getId_cliente();

            try {
                // After the shared budget is rebuilt from the server answer, the number of
                // installments, payment form, payment method and service days are copied onto the
                // object Orcamento.getOrcamento() returns.
                Orcamento.recriaOrcamentoGerado(orcamentoConsultaSaida.getOrcamento(), null, false);
                Orcamento orcamentoAtual = Orcamento.getOrcamento();
                orcamentoAtual.setNumero_parcelas(orcamentoConsultaSaida.getOrcamento().getNumero_parcelas());
                orcamentoAtual.setForma_de_pagamento(orcamentoConsultaSaida.getOrcamento().getForma_de_pagamento());
                orcamentoAtual.setMeio_de_pagamento(orcamentoConsultaSaida.getOrcamento().getMeio_de_pagamento());
                orcamentoAtual.setDias_servico(orcamentoConsultaSaida.getOrcamento().getDias_servico());
            } catch (Exception ex) {
                // Any failure during the rebuild is logged and shown in a dialog whose button
                // finishes this screen. The return then skips the confirmation screen, so it never
                // opens with a partly rebuilt budget.
                Registro.registraExcecao(TAG, "Falha recuperando orcamento por id", ex);

                AvisoProcessamento.mensagemSucessoGenerico(this,
                        "Houve um problema ao processar este item. Tente novamente mais tarde.",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OrcamentoEscolhaActivity.this.finish();
                            }
                        });

                return;
            }

            prossegueParaConfirmacao(id_cliente);
        }
    }

    /**
     * The client id travels as an int extra named "id_cliente".
     */
    void prossegueParaConfirmacao(int id_cliente) {
        Intent intent = new Intent(this, OrcamentoConfirmacaoActivity.class);
        intent.putExtra("id_cliente", id_cliente);
        startActivity(intent);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // Used for both service calls; the list keeps whatever it showed before, and no retry is
        // made.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final OrcamentoDetalhe orcamentoDetalhe = (OrcamentoDetalhe) parent.getItemAtPosition(position);

        // A row with a null status is refused with a message and no service call is made.
        if (orcamentoDetalhe.getStatus() == null) {
            AvisoProcessamento.mensagemErroGenerico(this, "Não foi possível recuperar o item");
        } else {
            TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "buscarOrcamentoPorId");
            HashMap<String, String> entrada = new HashMap<String, String>();
            entrada.put("id_orcamento", String.valueOf(orcamentoDetalhe.getId()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());

            // The progress notice is opened only on the path that actually sends a call, matching
            // the finalizaProcessamento in both callbacks.
            AvisoProcessamento.iniciaProcessamento(this);
            taskChamadaMap.execute(entrada);
        }
    }

}
