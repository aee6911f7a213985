/*
 * Lists the clients of the current franchise and opens the detail screen for the one tapped.
 * onCreate calls consultaListaClientes. Its success callback builds a ClientesListAdapter over the
 * returned clients, sets it on the ListView and registers this activity as the click listener, so
 * taps are handled only once the data has arrived.
 */
package com.calmelin.aplicativoandroid.activities.clientes;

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
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Cliente;
import com.calmelin.aplicativoandroid.servicos.entidades.ClientesBuscarSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClientesListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;

import java.util.HashMap;

public class ClientesListaActivity extends AppCompatActivity implements IResultadoExecucao, AdapterView.OnItemClickListener {
    /**
     * Both are set only in the success callback and are replaced by each new result.
     */
    private ListView lvClientes;
    private ClientesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientes_lista);
        setTitle("Clientes");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        consultaListaClientes();
    }

    void consultaListaClientes() {
        // Either callback closes this notice, on success or on error.
        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarClientesPorFranquia");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        taskEntrada.execute(entrada);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to InicioActivity instead of finishing. If InicioActivity is already in
                // the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities above it.
                Intent intent = new Intent(this, InicioActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        ClientesBuscarSaida clientesSaida = (ClientesBuscarSaida) saida;
        lvClientes = (ListView) findViewById(R.id.listview_clientes);
        // The adapter is built with the application context, not with this activity.
        adapter = new ClientesListAdapter(getApplicationContext(), clientesSaida.getClientes());
        lvClientes.setAdapter(adapter);
        lvClientes.setOnItemClickListener(this);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter returning Cliente objects for each position.
        Cliente cliente = (Cliente) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, ClienteDetalheActivity.class);
        // ClienteDetalheActivity reads this with getIntExtra under the same key and falls back to
        // 0 when it is absent.
        intent.putExtra("id_cliente", cliente.getId());
        startActivity(intent);
    }
}
