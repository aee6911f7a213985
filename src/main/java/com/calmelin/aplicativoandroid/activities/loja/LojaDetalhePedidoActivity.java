/*
 * Shows one past order. It reads the order id from the launching Intent and sends it, with the
 * franchise id and session id, to the loja/buscarDetalhe service. It also titles the screen with
 * the zero-padded id. The answer arrives later in resultadoExecucaoSucesso, which fills the total,
 * the purchase date and a product list; resultadoExecucaoErro shows a generic error instead. A
 * processing indicator is opened before the call and closed in both callbacks, so it stays up
 * until one of them runs.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.DetalhePedidoListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaDetalhePedidoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class LojaDetalhePedidoActivity extends AppCompatActivity implements Serializable, IResultadoExecucao {

    /**
     * Order id taken from the Intent extra. It stays 0 when the extra is missing, and that 0 is
     * then sent to the service and shown in the title.
     */
    int id_pedido;

    private ListView          lvDetalhePedidos;
    private DetalhePedidoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loja_detalhe_pedido);

        id_pedido = getIntent().getIntExtra("id_pedido", 0);

        int[] idsIconesBotoes = {
                R.id.icone_carrinho,
                R.id.icone_calendario
        };

        // Applies the icon font to both icon TextViews; a view absent from this layout is skipped
        // by the null check instead of failing.
        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for (int idIconeBotao : idsIconesBotoes) {
            TextView iconeBotao = (TextView) this.findViewById(idIconeBotao);
            if (iconeBotao != null) {
                iconeBotao.setTypeface(font);
            }
        }

        //inicia processamento para consultar o detalhe do pedido
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "loja/buscarDetalhe");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_pedido", String.valueOf(id_pedido));
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        // The indicator opened here is closed in resultadoExecucaoSucesso or in
        // resultadoExecucaoErro.
        AvisoProcessamento.iniciaProcessamento(this);
        taskEntrada.execute(entrada);


        // Pads the id to six digits: id_pedido 42 gives "Compra #000042", while ids with more than
        // six digits print in full.
        String x = String.format("Compra #%06d", id_pedido);;
        setTitle(x);

        ActionBar actionBar = getSupportActionBar();

        // The calls below need the theme to provide an action bar; without one they would fail on
        // null.
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = true;

        switch (item.getItemId()) {

            // The up arrow closes this screen and reports the event as handled by returning true.
            case android.R.id.home:
                finish();
                break;

            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    /**
     * Starts LojaMenuActivity without finishing or clearing this screen.
     */
    public void onSair(View view) {
        Intent intent = new Intent(this, LojaMenuActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);

        //resposta da consulta do detalhe do pedido
        if (servico.equals("loja/buscarDetalhe")) {

            LojaDetalhePedidoSaida detalhePedidoSaida = ((LojaDetalhePedidoSaida) saida);

            Locale locale = new Locale("pt", "BR");
            // Brazilian-locale currency format, so a valor of 1234.5 prints like R$ 1.234,50.
            NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(locale);

            TextView valorTotal = (TextView) findViewById(R.id.valorTotal);
            TextView dataCompra = (TextView) findViewById(R.id.dataCompra);

            // Html.fromHtml turns the <b> tags into bold spans, so only the value after the label
            // appears bold.
            valorTotal.setText(Html.fromHtml("Valor Total: "+" <b>" + currencyFormatter.format(detalhePedidoSaida.getPedido().getValor()) + "</b>"));
            dataCompra.setText(Html.fromHtml("Data da Compra: "+" <b>" + detalhePedidoSaida.getPedido().getData_pedido() + "</b>"));

            //produtos
            lvDetalhePedidos = (ListView) findViewById(R.id.listview_detalhe_pedido);
            // The product rows come straight from the answer's produtos; the adapter is rebuilt on
            // each successful answer.
            adapter = new DetalhePedidoListAdapter(getApplicationContext(), this,
                    detalhePedidoSaida.getProdutos());
            lvDetalhePedidos.setAdapter(adapter);
        }
    }


    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
