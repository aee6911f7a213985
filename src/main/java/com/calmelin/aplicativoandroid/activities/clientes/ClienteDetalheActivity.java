/*
 * Shows the full record of one client. The id comes from saved state when the activity is
 * recreated, otherwise from the id_cliente intent extra, and onSaveInstanceState stores it again.
 * onCreate requests the record by that id, and the success callback binds the returned client to
 * the layout through data binding.
 */
package com.calmelin.aplicativoandroid.activities.clientes;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityClienteDetalheBinding;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;

import java.util.HashMap;

public class ClienteDetalheActivity extends AppCompatActivity implements IResultadoExecucao {
    /**
     * Boxed so that null can mean not yet assigned while onCreate runs.
     */
    Integer id_cliente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cliente_detalhe);
        setTitle("Clientes");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is missing, so after this line id_cliente is never null.
            id_cliente = savedInstanceState.getInt("id_cliente");
        }
        if (id_cliente == null) {
            // A missing extra gives id 0, and that value is still sent to the service.
            id_cliente = getIntent().getIntExtra("id_cliente", 0);
        }
        // The request runs on every onCreate, so a rotation or recreation fetches the record
        // again.
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarClienteCadastroCompletoPorId");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id", String.valueOf(id_cliente));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        AvisoProcessamento.iniciaProcessamento(this);
        taskEntrada.execute(entrada);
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // onCreate assigns id_cliente on every path, so the value unboxed here is set.
        outState.putInt("id_cliente", id_cliente);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        ClienteCadastroCompletoSaida clienteBuscarSaida = (ClienteCadastroCompletoSaida) saida;
        // The first child of the content frame is the root inflated by setContentView. It is bound
        // after the fact because the layout was not set through DataBindingUtil.setContentView.
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ActivityClienteDetalheBinding activityClienteDetalheBinding = DataBindingUtil.bind(viewGroup);
        activityClienteDetalheBinding.setCliente(clienteBuscarSaida.getCliente());
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
