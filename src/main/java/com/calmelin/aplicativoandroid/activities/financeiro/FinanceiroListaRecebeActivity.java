/*
 * Lists the franchise's receipts of one kind (received, to receive or cancelled), chosen by the
 * tipoRecebimento extra. onCreate derives a "financeiro/..." service path from that type and
 * starts the call. On success the matching array from ConsultaRecebimentosSaida fills a
 * RecebimentosListAdapter. Tapping a row opens FinanceiroListaRecebeDetalheActivity with that
 * row's year, month and period label and the same type.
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
import com.calmelin.aplicativoandroid.entidades.TipoRecebimento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaRecebimentosSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Recebimento;
import com.calmelin.aplicativoandroid.servicos.entidades.RecebimentosListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class FinanceiroListaRecebeActivity extends AppCompatActivity implements IResultadoExecucao, AdapterView.OnItemClickListener {

    /**
     * Decides the heading, the service path and which array of the response is listed.
     */
    TipoRecebimento tipoRecebimento;
    ListView lvRecebimentos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_financeiro_lista_recebe);

        // Enum.valueOf throws for a name that is not a constant, and also when the extra is absent
        // and getStringExtra returns null, so every caller must send this extra.
        tipoRecebimento = TipoRecebimento.valueOf(getIntent().getStringExtra("tipoRecebimento"));

        TextView titulo_recebe = (TextView) findViewById(R.id.titulo_recebe);
        // Any type other than Recebido and AReceber is shown as cancelled.
        titulo_recebe.setText(tipoRecebimento== TipoRecebimento.Recebido ? "Recebido" : tipoRecebimento== TipoRecebimento.AReceber ? "A receber" : "Cancelados");

        setTitle("Financeiro");

        // Exibe o botão se necessário.
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Preenche dinamicamente a lista.
        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "financeiro/" + (tipoRecebimento== TipoRecebimento.Recebido ? "recebido" : tipoRecebimento== TipoRecebimento.AReceber ? "receber" : "cancelado"));
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        taskChamadaMap.execute(entrada);

        // The processing notice shown here is closed by whichever callback receives the result.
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

        ConsultaRecebimentosSaida consultaRecebimentosSaida = (ConsultaRecebimentosSaida)saida;

        // Looked up here, not in onCreate, so lvRecebimentos stays null until the first successful
        // result.
        lvRecebimentos = (ListView) findViewById(R.id.listview_recebe);

        List<Recebimento> lista = new LinkedList<>();

        Recebimento[] lista_processar = null;

        // Seleciona a lista a ser processada.
        if (tipoRecebimento== TipoRecebimento.AReceber)
            lista_processar = consultaRecebimentosSaida.getReceber();
        else if (tipoRecebimento== TipoRecebimento.Recebido)
            lista_processar = consultaRecebimentosSaida.getRecebido();
        else
            lista_processar = consultaRecebimentosSaida.getCancelado();

        // A null array in the response gives an empty list instead of a NullPointerException.
        if (lista_processar != null)
            for (Recebimento recebimento : lista_processar)
                lista.add(recebimento);

        RecebimentosListAdapter adapter = new RecebimentosListAdapter(getApplicationContext(), lista);
        lvRecebimentos.setAdapter(adapter);
        lvRecebimentos.setOnItemClickListener(this);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter was built from Recebimento objects, so this cast matches what
        // resultadoExecucaoSucesso put into the list.
        Recebimento recebimento = (Recebimento) parent.getItemAtPosition(position);

        Intent intent = new Intent(this, FinanceiroListaRecebeDetalheActivity.class);
        intent.putExtra("ano", recebimento.getAno());
        intent.putExtra("mes", recebimento.getMes());
        intent.putExtra("periodo", recebimento.getPeriodo());
        // The type is sent by constant name so the detail screen can rebuild it with valueOf.
        intent.putExtra("tipoRecebimento", tipoRecebimento.name());
        startActivity(intent);
    }

}
