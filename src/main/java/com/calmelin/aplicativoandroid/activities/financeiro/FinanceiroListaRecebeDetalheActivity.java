/*
 * Shows the individual entries of one month for a receipt type. It is opened from the monthly list
 * with the ano, mes, periodo and tipoRecebimento extras. It calls the matching
 * "financeiro/.../detalhe" service with month and year, then fills a RecebimentoDetalheListAdapter
 * from the array for that type. Tapping an entry opens PedidoPrincipalActivity for that entry's
 * budget id with modoFinanceiro set.
 */
package com.calmelin.aplicativoandroid.activities.financeiro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.entidades.TipoRecebimento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaRecebimentoDetalheSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.RecebimentoDetalhe;
import com.calmelin.aplicativoandroid.servicos.entidades.RecebimentoDetalheListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class FinanceiroListaRecebeDetalheActivity extends AppCompatActivity implements IResultadoExecucao, AdapterView.OnItemClickListener {

    TipoRecebimento tipoRecebimento;
    ListView lvRecebimentos;
    /**
     * mes and ano are passed unchanged to the service; periodo is used only as the heading.
     */
    String mes;
    String ano;
    String periodo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_financeiro_lista_recebe_detalhe);

        // valueOf fails on an absent or unknown name, so the caller must always supply this extra.
        tipoRecebimento = TipoRecebimento.valueOf(getIntent().getStringExtra("tipoRecebimento"));
        mes = getIntent().getStringExtra("mes");
        ano = getIntent().getStringExtra("ano");
        periodo = getIntent().getStringExtra("periodo");

        TextView titulo_mes_ano = (TextView) findViewById(R.id.titulo_mes_ano);
        // The period text comes straight from the list row that was tapped.
        titulo_mes_ano.setText(periodo);

        // Any type other than Recebido and AReceber is titled as cancelled.
        setTitle(tipoRecebimento== TipoRecebimento.Recebido ? "Recebido" : tipoRecebimento== TipoRecebimento.AReceber ? "A receber" : "Cancelados");

        // Exibe o botão se necessário.
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Preenche dinamicamente a lista.
        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "financeiro/" + (tipoRecebimento== TipoRecebimento.Recebido ? "recebido" : tipoRecebimento== TipoRecebimento.AReceber ? "receber" : "cancelado") + "/detalhe");
        HashMap<String, String> entrada = new HashMap<>();
        // A missing mes or ano extra is stored as null in the map.
        entrada.put("mes", mes);
        entrada.put("ano", ano);
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        taskChamadaMap.execute(entrada);

        // Closed by whichever callback receives the result.
        AvisoProcessamento.iniciaProcessamento(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);

        ConsultaRecebimentoDetalheSaida consultaRecebimentoDetalheSaida = (ConsultaRecebimentoDetalheSaida)saida;

        // Looked up only once a result arrives, so lvRecebimentos is null before the first
        // success.
        lvRecebimentos = (ListView) findViewById(R.id.listview_recebe_detalhe);

        List<RecebimentoDetalhe> lista = new LinkedList<>();

        RecebimentoDetalhe[] lista_processar = null;

        // Seleciona a lista a ser processada.
        if (tipoRecebimento== TipoRecebimento.AReceber)
            lista_processar = consultaRecebimentoDetalheSaida.getReceber();
        else if (tipoRecebimento== TipoRecebimento.Recebido)
            lista_processar = consultaRecebimentoDetalheSaida.getRecebido();
        else
            lista_processar = consultaRecebimentoDetalheSaida.getCancelado();

        // A null array in the response gives an empty list rather than a crash.
        if (lista_processar != null)
            for (RecebimentoDetalhe recebimentoDetalhe : lista_processar)
                lista.add(recebimentoDetalhe);

        RecebimentoDetalheListAdapter adapter = new RecebimentoDetalheListAdapter(getApplicationContext(), lista);
        lvRecebimentos.setAdapter(adapter);
        lvRecebimentos.setOnItemClickListener(this);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        // On error the screen stays open with no list set, and only the message is shown.
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds RecebimentoDetalhe objects, so this cast matches what was listed.
        RecebimentoDetalhe recebimento = (RecebimentoDetalhe) parent.getItemAtPosition(position);

        Intent intent = new Intent(this, PedidoPrincipalActivity.class);
        // Only modoFinanceiro and the entry's budget id are sent to the order screen.
        intent.putExtra("modoFinanceiro", true);
        intent.putExtra("id_orcamento", recebimento.getId_orcamento());
        startActivity(intent);
    }

}
