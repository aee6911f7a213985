/*
 * Lists the franchise's previous store orders and opens the detail of the one tapped. In a single
 * pass, onCreate sets the tap listener, shows the progress notice and sends the
 * "loja/buscarPorFranquia" request. When TaskChamadaMap reports back, the success callback builds
 * the list adapter from the returned orders, or the error callback shows the failure. The data
 * loads once each time the activity is created, not each time it resumes.
 */
package com.calmelin.aplicativoandroid.activities.loja;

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
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Compras;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaListaPedidosSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaPedidosListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.PedidoLoja;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;

import java.util.HashMap;
import java.util.List;

public class LojaComprasAnterioresActivity extends AppCompatActivity implements IResultadoExecucao{
    private ListView lvComprasAnteriores;
    private List<Compras> mComprasList;
    private LojaPedidosListAdapter adapter;
    private Compras mCompras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loja_compras_anteriores);

        lvComprasAnteriores = (ListView) findViewById(R.id.listview_compras_anteriores);

        // The listener is attached before any data exists; it can only fire once the success
        // callback has set the adapter.
        lvComprasAnteriores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent nextScreen = new Intent(getBaseContext(), LojaDetalhePedidoActivity.class);
                // Each row is a PedidoLoja, and only its id travels to the detail screen, under
                // "id_pedido".
                nextScreen.putExtra("id_pedido", ((PedidoLoja)parent.getItemAtPosition(position)).getId());
                startActivity(nextScreen);
            }
        });


        // The success callback compares the reply against this exact service name.
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "loja/buscarPorFranquia");
        HashMap<String,String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        AvisoProcessamento.iniciaProcessamento(this);
        taskEntrada.execute(entrada);

        setTitle("Compras Anteriores");
        final ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); // Exibe o botão "voltar"
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Botão voltar
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        // Replies for any other service name are ignored, although the progress notice has already
        // been closed above.
        if (servico.equals("loja/buscarPorFranquia")) {
            LojaListaPedidosSaida listaPedidosSaida = (LojaListaPedidosSaida)saida;
            // The adapter is built directly on the order list from the reply, replacing whatever
            // adapter was set before.
            adapter = new LojaPedidosListAdapter(getApplicationContext(), listaPedidosSaida.getPedidos());
            lvComprasAnteriores.setAdapter(adapter);
        }
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
