/*
 * Final payment step of a purchase. It receives the computed order from the Intent, shows its
 * total, and loads the franchise's cards through buscarCartoesPorFranquia to list them as payment
 * options. Tapping an option shows a dialog with the delivery address and payment method.
 * Confirmar builds a JSON order and sends it to loja/efetivar. A successful order opens
 * LojaComprovanteActivity with the returned order, while a failure from either service shows the
 * generic error. Each request opens a processing indicator that the callbacks close.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaJson;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.CalculoPedido;
import com.calmelin.aplicativoandroid.servicos.entidades.Cartao;
import com.calmelin.aplicativoandroid.servicos.entidades.CartaoDeCredito;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaCartoesSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaEfetivaPedidoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.MeioDePagamento;
import com.calmelin.aplicativoandroid.servicos.entidades.MeioDePagamentoListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.Produto;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LojaPagamentoCompraActivity extends AppCompatActivity
        implements IResultadoExecucao {

    /**
     * Order passed in as the calculoPedido extra; it is read in onCreate and again when Confirmar
     * is pressed.
     */
    CalculoPedido calculoPedido;

    private ListView lvPagamentos;
    private MeioDePagamentoListAdapter adapter;
    private MeioDePagamento mMeioDePagamento;
    private List<CartaoDeCredito> mCartoesList;


    private static final String TAG = "LojaPagamentoCompraActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loja_pagamento);

        // The caller must supply this Serializable extra; without it calculoPedido is null and the
        // total line below fails.
        calculoPedido = (CalculoPedido) getIntent().getSerializableExtra("calculoPedido");

        TextView mascara_valor_total = (TextView) findViewById(R.id.literal_valor_pagamento);

        // Fills the mascara_valor_total string resource with the order total as formatted by
        // Valor.floatParaMoedaString.
        mascara_valor_total.setText(String.format(getResources().getString(R.string.mascara_valor_total), Valor.floatParaMoedaString(calculoPedido.getValor_total())));

        // Same card query as the card management screen; here the answer fills the payment option
        // list in resultadoExecucaoSucesso.
        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarCartoesPorFranquia");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        taskEntrada.execute(entrada);

        // Only the cart icon gets the icon font here, and a view missing from the layout is
        // skipped.
        int[] idsIconesBotoes = {

                R.id.icone_carrinho
        };

        Typeface font = Typefaces.get(this, "FontAwesome.otf");

        for (int idIconeBotao : idsIconesBotoes) {

            TextView iconeBotao = (TextView) this.findViewById(idIconeBotao);
            if (iconeBotao != null) {
                iconeBotao.setTypeface(font);
            }
        }

        lvPagamentos = (ListView) this.findViewById(R.id.listview_pagamentos);
        // The listener is set once here; the rows appear later, when the adapter is installed from
        // the card answer.
        lvPagamentos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> l, View v, final int position, long id) {


                // Builds HTML for the confirmation dialog: first the delivery address from the
                // franchise profile, then the payment line.
                StringBuilder texto = new StringBuilder();
                texto.append("O pedido será enviado para o endereço cadastrado em seu perfil:<br><br>");
                // Street and number, then district with city/UF, then CEP, each in bold on its own
                // line.
                texto.append("<b>" + Aplicativo.getFranqueado().getEndereco_entrega().getLogradouro() + ", " + Aplicativo.getFranqueado().getEndereco_entrega().getNumero() + "</b><br>");
                texto.append("<b>" + Aplicativo.getFranqueado().getEndereco_entrega().getBairro() + ", " +
                        Aplicativo.getFranqueado().getEndereco_entrega().getCidade() + "/" +
                        Aplicativo.getFranqueado().getEndereco_entrega().getUf() + "</b><br>");

                texto.append("<b>" + Aplicativo.getFranqueado().getEndereco_entrega().getCep() + "</b><br><br>");


                // The tapped card is read from the row view's tag, so MeioDePagamentoListAdapter
                // must tag each row with its CartaoDeCredito; position is not used.
                final CartaoDeCredito mCartao = (CartaoDeCredito) v.getTag();

                // An option whose brand name is exactly "Boleto" is described as a bank slip, with
                // no card ending. Every other option is described as a credit card with its brand
                // and last digits.
                if (mCartao.getNomeBandeira().equals("Boleto"))
                    texto.append("Será cobrado através de<br><b>Boleto</b>");
                else
                    texto.append("E será cobrado em seu<br><b>Cartão de Crédito ("+mCartao.getNomeBandeira()+")</b><br>com final <b>"+mCartao.getNumerofinalcartao()+"</b><br>");


                AlertDialog.Builder builder = new AlertDialog.Builder(LojaPagamentoCompraActivity.this);
                builder.setMessage(Html.fromHtml(texto.toString()));
                // Confirmar is the neutral button and starts the order with the tapped card and
                // the received calculoPedido.
                builder.setNeutralButton("Confirmar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //efetiva pagamento com o cartão selecionado na posicao
                        prossegueEfetivarPedido(calculoPedido, mCartao);
                    }
                });
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();


            }
        });


        setTitle("Carrinho");
        ActionBar actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = true;

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    public void onConfirmar(View view) {
        Intent intent = new Intent(LojaPagamentoCompraActivity.this, LojaPagamentoCompraActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the order payload and sends it. When building fails, the error is shown and no
     * indicator is opened, so there is nothing to close.
     */
    void prossegueEfetivarPedido(CalculoPedido calculoPedido, CartaoDeCredito cartaoDeCredito) {

        //gera o conteudo em json
        JSONObject jsonObject = geraConteudoJsonEfetivarPedido(calculoPedido.getProdutos(), cartaoDeCredito.getId(), calculoPedido.getValor_total(), cartaoDeCredito.getNumerofinalcartao());

        //se nao conseguiu gerar mostra mensagem de erro
        if (jsonObject == null)
            AvisoProcessamento.mensagemErroGenerico(this, "Falha ao gerar a solicitação do pedido. Entre em contato com o suporte.");

        else {

            // Unlike the card query, this call sends a JSON body, and its answer comes back under
            // the service name loja/efetivar.
            TaskChamadaJson<JSONObject> taskEntrada = new TaskChamadaJson<>(this, "loja/efetivar");
            AvisoProcessamento.iniciaProcessamento(this);
            taskEntrada.execute(jsonObject);
        }
    }

    /**
     * Returns the order JSON, or null when org.json rejects a value; for example, JSONObject.put
     * refuses a NaN valor_total with JSONException. The root holds the card id, franchise id,
     * session id, card ending and total. produtos is an array of objects, each with id,
     * quantidade, valor_unitario and valor_total, in the order of the input array.
     */
    JSONObject geraConteudoJsonEfetivarPedido(Produto[] produtos, int id_cartao, float valor_total, String final_cartao) {

        JSONObject raiz = new JSONObject();

        try {


            raiz.put("id_cartao", id_cartao);
            raiz.put("id_franquia", Aplicativo.getFranqueado().getId_franquia());
            raiz.put("id_sessao", Aplicativo.getSessao().getId());
            raiz.put("final_cartao", final_cartao);
            raiz.put("valor_total", valor_total);

            JSONArray jsonArray = new JSONArray();

            for (Produto produto : produtos) {

                JSONObject jsonObject = new JSONObject();

                jsonObject.put("id", produto.getId());
                jsonObject.put("quantidade", produto.getQuantidade());
                jsonObject.put("valor_unitario", produto.getValor_unitario());
                jsonObject.put("valor_total", produto.getValor_total());

                jsonArray.put(jsonObject);
            }

            raiz.put("produtos", jsonArray);

        } catch (JSONException jsonex) {

            Registro.registraExcecao("LojaPagamentoCompraActivity", "gerando json efetivação pedido", jsonex);
            // The partly built object is discarded so the caller sees null and sends no incomplete
            // order.
            raiz = null;
        }
        return raiz;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);

        // Answers are told apart by service name: the card query fills the option list, and the
        // order service opens the receipt.
        if (servico.equals("buscarCartoesPorFranquia")) {

            //resposta da consulta da lista de cartões
            ConsultaCartoesSaida consultaCartoesSaida = (ConsultaCartoesSaida) saida;

            List<CartaoDeCredito> cartoesLst = convertIntoListCartoesDeCredito(Arrays.asList(consultaCartoesSaida.getCartoes()));
            mMeioDePagamento = new MeioDePagamento(cartoesLst);
            // The adapter is built with the application context rather than this activity.
            adapter = new MeioDePagamentoListAdapter(getApplicationContext(), cartoesLst);

            lvPagamentos.setAdapter(adapter);
        } else if (servico.equals("loja/efetivar")) {

            LojaEfetivaPedidoSaida efetivaPedidoSaida = (LojaEfetivaPedidoSaida) saida;

            // The receipt opens above this screen; this activity is not finished here.
            Intent intent = new Intent(this, LojaComprovanteActivity.class);
            intent.putExtra("pedido", efetivaPedidoSaida.getPedido());
            startActivity(intent);
        }
    }

    /**
     * Converts each service Cartao into a CartaoDeCredito in order, using the last four characters
     * of the number as its ending (1234567890123456 gives 3456). A number shorter than four
     * characters throws StringIndexOutOfBoundsException.
     */
    private List<CartaoDeCredito> convertIntoListCartoesDeCredito(List<Cartao> cartoes) {

        List<CartaoDeCredito> list = new ArrayList<>();

        for (Cartao cartao : cartoes) {

            CartaoDeCredito cartaoDeCredito = new CartaoDeCredito(
                    Integer.valueOf(cartao.getId()),
                    cartao.getBandeira(),
                    cartao.getNome(),
                    cartao.getNumero(),
                    cartao.getNumero().substring(cartao.getNumero().length() - 4),
                    cartao.getValidade(),
                    ""
            );

            list.add(cartaoDeCredito);
        }

        return list;
    }


    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // Closes the indicator for either service before showing the generic error; after a failed
        // order the options stay listed and can be tapped again.
        AvisoProcessamento.finalizaProcessamento(this);

        AvisoProcessamento.mensagemErroGenerico(this, erro);

    }

}
