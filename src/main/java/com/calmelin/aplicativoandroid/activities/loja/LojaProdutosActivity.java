/*
 * Shows the franchise's products in a list and hands the chosen ones to the purchase summary
 * screen. onCreate starts an asynchronous "buscarProdutos" call with the franchise id and the
 * session id. The answer arrives either in resultadoExecucaoSucesso, which fills mProdutosList and
 * binds it to a ProdutosListAdapter, or in resultadoExecucaoErro, which shows the error.
 * onFinalizarCompra then reads the quantities on those same Produto objects to build the intent
 * for LojaResumoCompraActivity.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Produto;
import com.calmelin.aplicativoandroid.servicos.entidades.ProdutosListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.ProdutosResposta;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.FontUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LojaProdutosActivity extends AppCompatActivity implements IResultadoExecucao {
    private static final String TAG = "LojaProdutos";

    private ListView lvProdutos;
    private int sPosition;
    private List<Produto> mProdutosList;
    private ProdutosListAdapter adapter;
    private Produto mProduto;

    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loja_produtos);
        // carrega a ListView para mostrar os produtos disponíveis da loja

        lvProdutos = (ListView)findViewById(R.id.listview_produtos);
        confirmButton = (Button)findViewById(R.id.botao_adicionar);

        // The click goes to onFinalizarCompra, which does both the validation and the navigation.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onFinalizarCompra(v);
            }
        });

        FontUtils.applyFont(this, confirmButton);

        // The processing notice opened here is closed by whichever of the two result callbacks
        // runs.
        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap task = new TaskChamadaMap(this, "buscarProdutos");
        Map<String, String> entrada = new HashMap<String, String>();
        // Both entries are sent as strings; the franchise id is converted with String.valueOf, so
        // 42 becomes "42".
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        task.execute(entrada);

        setTitle("Produto");

        ActionBar ac = getSupportActionBar();
        assert(ac != null);
        ac.setHomeButtonEnabled(true);
        ac.setDisplayHomeAsUpEnabled(true);
    }

    // Tratando o botao home do ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in onCreate and closes this screen; returning true marks
        // the event as handled, and any other item gets the default handling.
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

    public void onFinalizarCompra(View v) {
        // Checando se pelo menos um produto foi selecionado
        boolean selecionado = false;
        // The list stays null until the service answers, so pressing the button before that counts
        // as nothing selected.
        if (mProdutosList != null) for(Produto produto : mProdutosList) {
            if(produto.getQuantidade() > 0)
                selecionado = true;
        }
        if( !selecionado) {
            AvisoProcessamento.mensagemErroGenerico(this, "Nenhum produto foi selecionado");
        } else {
            // Enviando os produtos para outra Activity para mostrar o resumo da compra
            Intent proxima = new Intent(this, LojaResumoCompraActivity.class);
            // Only products with a quantity above zero are numbered, so the keys stay contiguous.
            // For example, quantities [0, 2, 0, 1] give produtos_0 for the second product and
            // produtos_1 for the fourth. LojaResumoCompraActivity reads keys from produtos_0
            // upward and stops at the first missing one, so a gap would drop every later product.
            int idxProduto=0;
            for (Produto produto : mProdutosList) {
                if (produto.getQuantidade() > 0) {
                    // The receiving screen reads each entry back with getSerializableExtra and
                    // keeps it only if it is a Produto.
                    proxima.putExtra(String.format("produtos_%d", idxProduto++), produto);
                }
            }
            startActivity(proxima);
        }
    }

    ///////////////////////////////////////
    // Tratando a interface dos serviços //
    ///////////////////////////////////////
    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        // The cast assumes that "buscarProdutos", the only call this screen makes, answers with a
        // ProdutosResposta.
        ProdutosResposta resp = (ProdutosResposta)saida;
        Produto[] prod = resp.getProdutos();
        mProdutosList = Arrays.asList(prod);

        // The adapter receives this same list, which onFinalizarCompra later scans for quantities.
        adapter = new ProdutosListAdapter(this, this, mProdutosList, true);

        lvProdutos.setAdapter(adapter);
    }

    @Override
    public void resultadoExecucaoErro(String nome, SaidaErro erro) {
        // Closes the processing notice opened in onCreate, then shows the service error.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
