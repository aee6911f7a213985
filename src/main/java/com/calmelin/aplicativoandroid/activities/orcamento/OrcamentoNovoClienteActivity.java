/*
 * Form for registering a new client for the current franchise. Data binding ties the layout to the
 * clienteEntrada object, so onCriouCliente reads the typed values straight from it instead of from
 * the views. The name field is forced to upper case, and the CEP and phone fields get input masks.
 * When name, CEP, email and phone are all non-empty, an "incluirCliente" call is sent with the
 * franchise and session ids. Success shows an HTML summary whose button opens
 * OrcamentoPrincipalActivity with the new client id, and an error shows the service's error
 * message.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoNovoClienteBinding;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Mask;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.HashMap;

public class OrcamentoNovoClienteActivity extends AppCompatActivity implements IResultadoExecucao {

    /**
     * Created with the activity and handed to the binding in onCreate; every value sent to the
     * service comes from this object.
     */
    ClienteIncluirEntrada clienteEntrada = new ClienteIncluirEntrada();
    private TextWatcher cepMascara;
    private TextWatcher telefoneMascara;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView both inflates and sets the layout, so the findViewById
        // lookups below find its views.
        ActivityOrcamentoNovoClienteBinding aOrcamentoNovoClienteBinding = DataBindingUtil.setContentView(this, R.layout.activity_orcamento_novo_cliente);

        aOrcamentoNovoClienteBinding.setClienteEntrada(clienteEntrada);

        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        Button botao_criar_novo_cliente = (Button) findViewById(R.id.botao_criar_novo_cliente);
        botao_criar_novo_cliente.setTypeface(font);

        TextView bullet_nome = (TextView) findViewById(R.id.bullet_nome);
        bullet_nome.setTypeface(font);
        TextView bullet_cep = (TextView) findViewById(R.id.bullet_cep);
        bullet_cep.setTypeface(font);
        TextView bullet_email = (TextView) findViewById(R.id.bullet_email2);
        bullet_email.setTypeface(font);
        TextView bullet_telefone = (TextView) findViewById(R.id.bullet_telefone);
        bullet_telefone.setTypeface(font);

        EditText text_nome_cliente = (EditText) findViewById(R.id.text_nome_cliente);
        // setFilters replaces any filters the layout declared; AllCaps turns typed letters into
        // upper case.
        text_nome_cliente.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        EditText text_cep_cliente = (EditText) findViewById(R.id.text_cep_cliente);
        // Mask.insert builds a TextWatcher from the pattern. It is kept in a field and attached so
        // typed CEP text follows the pattern.
        cepMascara = Mask.insert("#####-###", text_cep_cliente);
        text_cep_cliente.addTextChangedListener(cepMascara);

        EditText text_telefone_cliente = (EditText) findViewById(R.id.text_telefone_cliente);
        telefoneMascara = Mask.insert("(##)#####-####", text_telefone_cliente);
        text_telefone_cliente.addTextChangedListener(telefoneMascara);


        setTitle("Novo Cliente");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultado = true;
        switch (item.getItemId()) {


            case android.R.id.home:
                // Up simply finishes, returning to whichever screen started this one with the
                // typed data discarded.
                this.finish();
                break;
            default:
                resultado = super.onOptionsItemSelected(item);
        }
        return resultado;
    }

    public void onCriouCliente(View view) {
        boolean validado = true;

        String cep = clienteEntrada.getCep();
        String nome = clienteEntrada.getNome();
        String email = clienteEntrada.getEmail();
        String telefone = clienteEntrada.getTelefone();

        // Checks run in the order name, CEP, email, phone, and only the first empty one is
        // reported. For example, a blank name and blank phone show only "Nome não preenchido". A
        // value made only of spaces passes, and the format is not checked.
        if (nome == null || nome.equals("")) {
            AvisoProcessamento.mensagemErroGenerico(this, "Nome não preenchido");
            validado = false;
        } else if (cep == null || cep.equals("")) {
            AvisoProcessamento.mensagemErroGenerico(this, "Cep não preenchido");
            validado = false;
        } else if (email == null || email.equals("")) {
            AvisoProcessamento.mensagemErroGenerico(this, "Email não preenchido");
            validado = false;
        } else if (telefone == null || telefone.equals("")) {
            AvisoProcessamento.mensagemErroGenerico(this, "Telefone não preenchido");
            validado = false;
        }


        if (validado) {
            AvisoProcessamento.iniciaProcessamento(this);

            TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "incluirCliente");

            HashMap<String, String> entrada = new HashMap<String, String>();
            entrada.put("cep", clienteEntrada.getCep());
            entrada.put("nome", clienteEntrada.getNome());
            entrada.put("email", clienteEntrada.getEmail());
            entrada.put("telefone", clienteEntrada.getTelefone());
            // The registration type is read from the bound object rather than from the checked
            // fields, and it is sent as whatever that object holds.
            entrada.put("id_tipo_cadastro", String.valueOf(clienteEntrada.getId_tipo_cadastro()));
            entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());
            taskEntrada.execute(entrada);

        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {

        AvisoProcessamento.finalizaProcessamento(this);

        // The cast does not check servico, because the only call this screen sends is
        // "incluirCliente".
        final ClienteIncluirSaida clienteIncluirSaida = (ClienteIncluirSaida) saida;

        StringBuilder mensagem = new StringBuilder();
        mensagem.append("Cliente incluído com sucesso.<br><br>");
        mensagem.append("id: <b>" + clienteIncluirSaida.getCliente().getId_cliente() + "</b><br>");
        mensagem.append("Nome: <b>" + clienteIncluirSaida.getCliente().getNome() + "</b><br>");
        mensagem.append("Telefone: <b>" + clienteIncluirSaida.getCliente().getTelefone() + "</b><br>");
        mensagem.append("CEP: <b>" + clienteIncluirSaida.getCliente().getCep() + "</b><br>");

        final OrcamentoNovoClienteActivity activity = this;

        // Html.fromHtml turns the <b> and <br> tags built above into styled text for the dialog.
        AvisoProcessamento.mensagemSucessoGenerico(this, Html.fromHtml(String.valueOf(mensagem)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The outer activity is captured because inside the listener "this" is the
                        // anonymous listener. This screen is not finished, so Back from the next
                        // screen returns to the filled form.
                        Intent intent = new Intent(activity, OrcamentoPrincipalActivity.class);
                        intent.putExtra("id_cliente", clienteIncluirSaida.getCliente().getId_cliente());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // The form keeps its values, so the user can correct them and send again.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

}
