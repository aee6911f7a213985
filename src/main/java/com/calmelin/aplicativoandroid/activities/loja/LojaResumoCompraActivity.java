/*
 * Shows the cart summary for the products chosen in LojaProdutosActivity and forwards the server's
 * calculation to payment. onCreate rebuilds the product list from the numbered "produtos_N"
 * extras, turns it into JSON with geraJsonPedido and sends it to "loja/calcular". The answer
 * arrives in resultadoExecucaoSucesso, which keeps the CalculoPedido, fills the list with the
 * products it returns and writes the formatted total. onConfirmar passes that calculoPedido to
 * LojaPagamentoCompraActivity, so it depends on the success callback having already run.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaJson;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.CalculoPedido;
import com.calmelin.aplicativoandroid.servicos.entidades.DetalheResumoPedidoListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaCalculoPedidoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Produto;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LojaResumoCompraActivity extends AppCompatActivity implements IResultadoExecucao {
    static final String TAG = "LojaResumoCompraActivity";
    private ListView lvProdutos;
    private List<Produto> mProdutosList;
    private DetalheResumoPedidoListAdapter detalheResumoPedidoListAdapter;
    /**
     * Set only by resultadoExecucaoSucesso; it stays null until the calculation arrives, and also
     * when the call fails.
     */
    CalculoPedido calculoPedido;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loja_resumocompra);

        mProdutosList = new ArrayList<Produto>();
        // i is incremented as each key is built, so the passes check produtos_0, produtos_1 and so
        // on.
        int i=0;
        do {
            String chave = String.format("produtos_%d", i++);
            // The first missing key ends the loop. With extras produtos_0 and produtos_1, the
            // third pass finds no produtos_2 and stops with two products. With no extras at all,
            // the list stays empty.
            if( !getIntent().hasExtra(chave)) {
                break;
            }
            Serializable obj = getIntent().getSerializableExtra(chave);
            // A key whose value is not a Produto is skipped, but the index still moves on to the
            // next key.
            if( obj instanceof Produto) {
                Produto produto = (Produto)obj;
                mProdutosList.add(produto);
            }
        }while( true );

        // dispara a chamada do calculo do pedido para o serviço
        JSONObject entradaJson = geraJsonPedido(mProdutosList);
        TaskChamadaJson<JSONObject> task = new TaskChamadaJson<>(this, "loja/calcular");

        // The processing notice stays up until one of the result callbacks closes it.
        AvisoProcessamento.iniciaProcessamento(this);
        task.execute(entradaJson);

        // setando a fonte dos icones
        int[] iconsId = { R.id.icone_carrinho, R.id.icone_reticencias, R.id.icone_cifrao,
                R.id.icone_cifrao1, R.id.icone_cifrao2, R.id.icone_cifrao3, R.id.botao_confirmar};
        // The listed views, including the confirm button, show glyphs from the icon font. An id
        // missing from the layout gives null and is skipped.
        Typeface tf = Typefaces.get(this, "FontAwesome.otf");
        for( int id: iconsId) {
            TextView itemUi = (TextView)findViewById(id);
            if(itemUi != null) {
                itemUi.setTypeface(tf);
            }
        }

        setTitle("Carrinho");
        ActionBar ac = getSupportActionBar();
        assert(ac != null);
        ac.setHomeButtonEnabled(true);
        ac.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Builds {"id_franquia": ..., "id_sessao": ..., "produtos": [{"id": ..., "quantidade": ...}]}
     * with one entry per product, in list order. An empty list yields an empty "produtos" array.
     * If any put throws JSONException, the exception is logged and null is returned instead of a
     * partial object.
     */
    public JSONObject geraJsonPedido(List<Produto> mProdutosList) {
        JSONObject raiz = new JSONObject();
        try {
            // The franchise id is converted to a string before it goes into the JSON.
            raiz.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
            raiz.put("id_sessao", Aplicativo.getSessao().getId());
            JSONArray jsonProdutos = new JSONArray();
            for(Produto produto:mProdutosList) {
                JSONObject prod = new JSONObject();
                prod.put("id", produto.getId());
                prod.put("quantidade", produto.getQuantidade());
                jsonProdutos.put(prod);
            }
            raiz.put("produtos", jsonProdutos);
        } catch (JSONException jsonex) {
            Registro.registraExcecao(TAG, "Gerando json do pedido", jsonex);
            raiz = null;
        }
        return raiz;
    }


    // Tratando o botao home do ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen and returns true to mark the event as handled; any other item
        // goes to the default handling.
        boolean retorno = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                this.finish();
                retorno = true;
            } break;

            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    /**
     * Forwards the service's calculation rather than the raw product list, so the payment screen
     * works from the server's products and total.
     */
    public void onConfirmar(View v) {
        // Enviando o cálculo do pedido para outra Activity para finalizar a compra
        Intent proxima = new Intent(this, LojaPagamentoCompraActivity.class);

        proxima.putExtra("calculoPedido", calculoPedido);
        startActivity(proxima);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    ///////////////////////////////////////
    // Tratando a interface dos serviços //
    ///////////////////////////////////////
    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        // The cast assumes "loja/calcular" answers with a LojaCalculoPedidoSaida.
        LojaCalculoPedidoSaida resp = (LojaCalculoPedidoSaida)saida;

        calculoPedido = resp.getCalculo();
        // Exibir o resumo da compra
        lvProdutos = (ListView) findViewById(R.id.listview_produtos_comprados);
        detalheResumoPedidoListAdapter = new DetalheResumoPedidoListAdapter(this, this, calculoPedido.getProdutos());
        lvProdutos.setAdapter(detalheResumoPedidoListAdapter);

        TextView textView = (TextView) findViewById(R.id.literal_valor_pagamento);
        // The amount is first formatted by Valor.floatParaMoedaString and then inserted into the
        // mascara_valor_total resource with String.format, so that resource needs a placeholder
        // for the formatted string.
        textView.setText(String.format(getResources().getString(R.string.mascara_valor_total), Valor.floatParaMoedaString(calculoPedido.getValor_total())));
    }

    @Override
    public void resultadoExecucaoErro(String nome, SaidaErro erro) {
        // Only closes the notice and shows the error; calculoPedido is not assigned on this path.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
