/*
 * Acts as a menu for choosing which part of the agenda to open: past months, the current month or
 * the next month. onCreate copies the incoming extras into fields, and onHoje and onFuturo put
 * them back on the intent for AgendaCalendarioActivity, so a date-selection flow keeps its
 * payment, client and quote data across the hop. When modoSelecaoDataAtualFutura is set, the past
 * button is hidden, so only the present or future can be reached.
 */
package com.calmelin.aplicativoandroid.activities.agenda;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.util.Data;

import java.util.Calendar;

public class AgendaSelecaoTempoActivity extends AppCompatActivity {
    /**
     * When false, only diasServico, valorPagamento and the two quote ids are read, and onHoje and
     * onFuturo forward none of the fields.
     */
    boolean modoSelecaoDataAtualFutura;
    int diasServico;
    float valorPagamento;
    TipoPagamento tipoPagamento;
    int parcelas;
    int id_cliente;
    Integer id_orcamento_inicial;
    Integer id_orcamento_editar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_selecao_tempo);
        modoSelecaoDataAtualFutura = getIntent().getBooleanExtra("modoSelecaoDataAtualFutura", false);
        diasServico = getIntent().getIntExtra("diasServico", 0);
        valorPagamento = getIntent().getFloatExtra("valorPagamento", 0);
        int id = getIntent().getIntExtra("id_orcamento_inicial", -1);
        // -1 marks a missing extra and becomes null, so onHoje and onFuturo skip forwarding it. As
        // a result, a real id of -1 cannot be passed through.
        id_orcamento_inicial = id==-1?null:id;
        int idoe = getIntent().getIntExtra("id_orcamento_editar", -1);
        id_orcamento_editar = idoe==-1?null:idoe;
        if (modoSelecaoDataAtualFutura) {
            // In selection mode the caller must send tipoPagamento as an enum constant name,
            // because Enum.valueOf throws on null or on an unknown name. Outside that mode these
            // three fields keep their defaults and are never read.
            tipoPagamento = TipoPagamento.valueOf(getIntent().getStringExtra("tipoPagamento"));
            parcelas = getIntent().getIntExtra("parcelas", 0);
            id_cliente = getIntent().getIntExtra("id_cliente", 0);
        }

        final ImageButton botao_passado = (ImageButton) findViewById(R.id.botao_passado);
        // INVISIBLE rather than GONE, so the hidden button still takes up its space in the layout.
        botao_passado.setVisibility(modoSelecaoDataAtualFutura ? View.INVISIBLE : View.VISIBLE);

        setTitle("Agenda");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void onPassado(View view) {
        Intent intent = new Intent(this, AgendaSelecaoMesesAnterioresActivity.class);
        startActivity(intent);
    }

    public void onHoje(View view) {
        // Unlike onFuturo, no mesSelecionado extra is added here.
        Intent intent = new Intent(this, AgendaCalendarioActivity.class);
        if (modoSelecaoDataAtualFutura) {
            intent.putExtra("modoSelecaoDataAtualFutura", modoSelecaoDataAtualFutura);
            intent.putExtra("diasServico", diasServico);
            intent.putExtra("valorPagamento", valorPagamento);
            // tipoPagamento is not null here, because onCreate sets it under the same flag.
            intent.putExtra("tipoPagamento", tipoPagamento.name());
            intent.putExtra("parcelas", parcelas);
            intent.putExtra("id_cliente", id_cliente);
            if (id_orcamento_inicial != null) intent.putExtra("id_orcamento_inicial", id_orcamento_inicial);
            if (id_orcamento_editar != null) intent.putExtra("id_orcamento_editar", id_orcamento_editar);
        }
        startActivity(intent);
    }

    public void onFuturo(View view) {
        Intent intent = new Intent(this, AgendaCalendarioActivity.class);
        // primeiro dia do mês seguinte
        Calendar calendarioSelecionado = Calendar.getInstance();
        // Only the day moves to 1, and the current time of day is kept. Adding one month then
        // rolls over the year past December, so a call on day 20 of month M gives day 1 of month
        // M+1.
        calendarioSelecionado.set(calendarioSelecionado.get(Calendar.YEAR), calendarioSelecionado.get(Calendar.MONTH), 1);
        calendarioSelecionado.add(Calendar.MONTH, 1);
        // Sent as a string formatted by Data.dateParaStringAAAAMMDD, not as a date object.
        intent.putExtra("mesSelecionado", Data.dateParaStringAAAAMMDD(calendarioSelecionado.getTime()));
        if (modoSelecaoDataAtualFutura) {
            intent.putExtra("modoSelecaoDataAtualFutura", modoSelecaoDataAtualFutura);
            intent.putExtra("diasServico", diasServico);
            intent.putExtra("valorPagamento", valorPagamento);
            intent.putExtra("tipoPagamento", tipoPagamento.name());
            intent.putExtra("parcelas", parcelas);
            intent.putExtra("id_cliente", id_cliente);
            if (id_orcamento_inicial != null) intent.putExtra("id_orcamento_inicial", id_orcamento_inicial);
            if (id_orcamento_editar != null) intent.putExtra("id_orcamento_editar", id_orcamento_editar);
        }
        startActivity(intent);
    }
}
