/*
 * Lists the franchise's past budgets and opens the right follow-up screen for the one tapped.
 * Every time the screen comes to the front, consultaListaOrcamentos shows the progress notice and
 * sends an asynchronous request through TaskChamadaMap. The task reports back through the
 * IResultadoExecucao callbacks, which close the notice and then either fill the list or show the
 * error. List rows are OrcamentoDetalhe items, and tapping one routes by its status and passes the
 * budget id on.
 */
package com.calmelin.aplicativoandroid.activities.historico;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoChecklistActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.HistoricoListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.HistoricoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoDetalhe;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Registro;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class HistoricoListaOrcamentosActivity extends AppCompatActivity implements IResultadoExecucao, AdapterView.OnItemClickListener {

    private ListView lvOrcamentos;
    private HistoricoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historico_listar_orcamentos);
        setTitle("Histórico");
        final ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); // Exibe o botão "voltar"
    }

    /**
     * Builds the request for the service named in the task: the franchise id and session id come
     * from the global Aplicativo state, and tipo_solicitacao is always sent as "1". The progress
     * notice opened here is closed by whichever result callback runs.
     */
    void consultaListaOrcamentos() {
        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarOrcamentosCompletosPorFranquia");
        HashMap<String,String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("tipo_solicitacao", "1");
        taskEntrada.execute(entrada);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate makes the list refresh whenever the user comes back
        // from a checklist or order screen.
        consultaListaOrcamentos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Botão voltar
                Intent nextScreen = new Intent(this, InicioActivity.class);
                // CLEAR_TOP removes the activities stacked above an existing InicioActivity, so
                // the up arrow jumps straight to the start screen instead of going back one step.
                nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextScreen);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        // The cast relies on the budget search being the only request this screen sends, so every
        // reply is a HistoricoSaida.
        HistoricoSaida historico = (HistoricoSaida)saida;
        // Instancia o objeto que conterá todos os itens da lista
        lvOrcamentos = (ListView) findViewById(R.id.listview_orcamentos);
        List<OrcamentoDetalhe> historicoOrcamento = historico.getOrcamento();
        // A new list is built on each load, so a null or empty reply shows an empty list instead
        // of the previous rows.
        List<OrcamentoDetalhe> lista = new LinkedList<>();
        if (historicoOrcamento != null && historicoOrcamento.size() > 0) {
            // Mantém apenas os orçamentos com valor
            for (OrcamentoDetalhe orcamentoDetalhe : historicoOrcamento) {
                // Budgets without a value are dropped and logged with their id; for example, three
                // budgets with one null value give two rows.
                if (orcamentoDetalhe.getValor() != null)
                    lista.add(orcamentoDetalhe);
                else
                    Registro.registraInformacao("Historico",String.format("Orçamento %d com valor nulo", orcamentoDetalhe.getId()));
            }
        }
        // A fresh adapter replaces the previous one on every reload.
        adapter = new HistoricoListAdapter(getApplicationContext(), lista);
        lvOrcamentos.setAdapter(adapter);

        //Retorna o detalhe do item selecionado
        lvOrcamentos.setOnItemClickListener(this);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrcamentoDetalhe orcamentoDetalhe = (OrcamentoDetalhe)parent.getItemAtPosition(position);
        // A null status cannot be routed, so the user sees an error and nothing opens.
        if (orcamentoDetalhe.getStatus()==null) {
            AvisoProcessamento.mensagemErroGenerico(this, "Não foi possível recuperar o item");
        } else {
            Intent proximaTela = null;
            // Status "2" opens the checklist, and any other non-null status opens the order
            // screen.
            if (orcamentoDetalhe.getStatus().equals("2"))
                proximaTela = new Intent(this, OrcamentoChecklistActivity.class);
            else
                proximaTela = new Intent(this, PedidoPrincipalActivity.class);
            if (proximaTela != null) {
                // Both target screens receive the budget id under the same "id_orcamento" key.
                proximaTela.putExtra("id_orcamento", orcamentoDetalhe.getId());
                startActivity(proximaTela);
            }
        }
    }
}
