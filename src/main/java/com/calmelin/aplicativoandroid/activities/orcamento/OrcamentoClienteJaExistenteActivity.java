/*
 * Lets the user look up an existing client by e-mail, CPF or CNPJ and then opens
 * OrcamentoPrincipalActivity for that client. The form is data-bound to clienteEntrada, so
 * onEscolheuCliente reads the typed fields from it, picks one search service and runs it
 * asynchronously. The reply comes back through resultadoExecucaoSucesso or resultadoExecucaoErro.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoClienteJaExistenteBinding;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.HashMap;

/*
Busca um cliente já existente (por e-mail, CPF ou CNPJ) para iniciar o orçamento
 */
public class OrcamentoClienteJaExistenteActivity extends AppCompatActivity implements IResultadoExecucao {

    /**
     * Bound to the layout in onCreate; onEscolheuCliente reads the search fields from this object.
     */
    ClienteBuscarEntrada clienteEntrada = new ClienteBuscarEntrada();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrcamentoClienteJaExistenteBinding aOrcamentoClienteJaExistenteBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_orcamento_cliente_ja_existente);

        aOrcamentoClienteJaExistenteBinding.setClienteEntrada(clienteEntrada);

        Typeface font = Typefaces.get(this, "FontAwesome.otf");

        int[] idsViews = {R.id.bullet_email2, R.id.bullet_cpf, R.id.bullet_cnpj, R.id.botao_criar_novo_cliente};

        // The instanceof check skips missing ids as well as views that are not TextViews, since
        // instanceof is false for null.
        for ( int idView : idsViews ){
            View v = findViewById(idView);
            if (v != null && v instanceof TextView ){
                TextView textView = (TextView)v;
                textView.setTypeface(font);
            }

        }

        setTitle("Cliente Já Existente");

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Click handler named from the layout. The first non-empty field chooses the service in the
     * order e-mail, CPF, CNPJ; with e-mail empty and both CPF and CNPJ filled, buscarClientePorCpf
     * is called.
     */
    public void onEscolheuCliente(View view){
        // Evento click do botão de continuar

        TaskChamadaMap taskEntrada = null;

        HashMap<String, String> entrada = new HashMap< String, String >();

        // Rejecting the all-empty case guarantees that one of the branches below assigns
        // taskEntrada before execute.
        if ( TextUtils.isEmpty(clienteEntrada.getEmail()) &&
                TextUtils.isEmpty(clienteEntrada.getCpf()) &&
                TextUtils.isEmpty(clienteEntrada.getCnpj())
                ){

            AvisoProcessamento.mensagemErroGenerico(this, "Favor informar ao menos 1 campos para pesquisa.");
        }
        else {

            if (!TextUtils.isEmpty(clienteEntrada.getEmail()))
                taskEntrada = new TaskChamadaMap(this, "buscarClientePorEmail");
            else if (!TextUtils.isEmpty(clienteEntrada.getCpf()))
                taskEntrada = new TaskChamadaMap(this, "buscarClientePorCpf");
            else if (!TextUtils.isEmpty(clienteEntrada.getCnpj()))
                taskEntrada = new TaskChamadaMap(this, "buscarClientePorCnpj");

            // All three fields are sent whichever service was chosen, and null values become empty
            // strings.
            entrada.put("email", clienteEntrada.getEmail() == null ? "" : clienteEntrada.getEmail());
            entrada.put("cpf", clienteEntrada.getCpf() == null ? "" : clienteEntrada.getCpf());
            entrada.put("cnpj", clienteEntrada.getCnpj() == null ? "" : clienteEntrada.getCnpj());
            entrada.put("id_sessao", Aplicativo.getSessao().getId());

            AvisoProcessamento.iniciaProcessamento(this);
            taskEntrada.execute(entrada);
        }

    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {

        // The reply is cast without checking the service name; the client's id is handed on as
        // id_cliente, and this screen stays in the back stack.
        AvisoProcessamento.finalizaProcessamento(this);

        ClienteBuscarSaida clienteBuscarSaida = (ClienteBuscarSaida)saida;

        Intent intent = new Intent(this, OrcamentoPrincipalActivity.class);
        intent.putExtra("id_cliente", clienteBuscarSaida.getCliente().getId());

        startActivity(intent);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // A failed search closes the indicator and shows the service error, leaving the form as it
        // was.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

}
