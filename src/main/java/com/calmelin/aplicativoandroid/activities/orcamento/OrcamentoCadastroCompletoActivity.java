/*
 * Lets the user complete a client's registration before scheduling a service. On creation it reads
 * the quote values and client id from the launching intent, binds a client input object to the
 * layout and asks a remote service to load that client's full record, whose fields are then copied
 * into the bound object so the form shows them. Saving checks phone and CPF locally, sends every
 * field to an edit service, and on success forwards the same quote values to the calendar screen.
 * Both service calls report back through one pair of success and error callbacks, told apart by
 * service name.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaCalendarioActivity;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoCadastroCompletoBinding;
import com.calmelin.aplicativoandroid.entidades.TipoMeioPagamento;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Mask;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Validacoes;

import java.util.HashMap;

/**
 * Acts as the result receiver for its own TaskChamadaMap calls, so the class must keep both
 * callbacks able to handle the load and the edit service.
 */
public class OrcamentoCadastroCompletoActivity extends AppCompatActivity implements IResultadoExecucao {

    //flags de ações
    int diasServico;
    /**
     * These quote values are not used on this screen; they are only carried from the launching
     * intent to the scheduling intent.
     */
    float valorPagamento;
    TipoPagamento tipoPagamento;
    TipoMeioPagamento tipoMeioPagamento;
    int parcelas;
    //Ids para selecionar cliente automaticamente ou para editar orçamento automaticamente
    Integer id_orcamento_inicial;
    Integer id_orcamento_editar;

    /**
     * Shared by the form binding, the load callback that fills it and the save method that reads
     * it, so all three see the same values.
     */
    ClienteCadastroCompletoEntrada clienteEntrada = new ClienteCadastroCompletoEntrada();
    /**
     * Stays 0 when the launching intent has no id_cliente extra, and that 0 is then sent as the id
     * to load.
     */
    int id_cliente = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id_cliente = getIntent().getIntExtra("id_cliente", 0);
        valorPagamento = getIntent().getFloatExtra("valorPagamento", 0);
        diasServico = getIntent().getIntExtra("diasServico", 0);
        {
            // -1 marks an absent extra and becomes null, so prossegueParaAgendamento adds the key
            // only when a real id arrived.
            int id = getIntent().getIntExtra("id_orcamento_inicial", -1);
            id_orcamento_inicial = id == -1 ? null : id;
        }
        {
            int id = getIntent().getIntExtra("id_orcamento_editar", -1);
            id_orcamento_editar = id == -1 ? null : id;
        }
        // Enum.valueOf throws unless the extra holds the exact name of a constant, so the
        // launching intent must always supply both payment names.
        tipoPagamento = TipoPagamento.valueOf(getIntent().getStringExtra("tipoPagamento"));
        tipoMeioPagamento = TipoMeioPagamento.valueOf(getIntent().getStringExtra("tipoMeioPagamento"));
        parcelas = getIntent().getIntExtra("parcelas", 0);
        // The id is set before binding and before the load request, which reads it back from this
        // object.
        clienteEntrada.setId(id_cliente);
        ActivityOrcamentoCadastroCompletoBinding aOrcamentoCadastroCompletoBinding = DataBindingUtil.setContentView(this, R.layout.activity_orcamento_cadastro_completo);
        aOrcamentoCadastroCompletoBinding.setCliente(clienteEntrada);
        // The processing notice opened here is closed in whichever callback the load ends in.
        AvisoProcessamento.iniciaProcessamento(this);
        // The service name given here is the string resultadoExecucaoSucesso compares to tell this
        // load from the later edit.
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarClienteCadastroCompletoPorId");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id", String.valueOf(clienteEntrada.getId()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        // Runs asynchronously; the form stays empty until the success callback copies the record
        // in.
        taskEntrada.execute(entrada);

        //inicia a ação interativa da tela
        Typeface font = Typefaces.get(this, "FontAwesome.otf");

        Button confirmar = (Button) findViewById(R.id.botao_confirmar);

        confirmar.setTypeface(font);

        setTitle("Complete seu cadastro");

        EditText campo_celular = (EditText) findViewById(R.id.celular);
        // The watchers are attached after setContentView, since the fields only exist once the
        // layout is inflated.
        campo_celular.addTextChangedListener(Mask.insert("(##)#####-####", campo_celular));
        EditText campo_cpf = (EditText) findViewById(R.id.cpf);
        campo_cpf.addTextChangedListener(Mask.insert("###.###.###-##", campo_cpf));

        setTitle("Cadastro");
// Sugere aparecimento do botão no ActionAar
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno;
        switch (item.getItemId()) {
            // The action bar's up arrow, enabled at the end of onCreate, just finishes this screen
            // and returns to the previous one.
            case android.R.id.home:
                finish();
                retorno = true;
                break;
            default:
                retorno = super.onOptionsItemSelected(item);
        }
        return retorno;
    }

    //metodo para ir a tela de escolha data e hora
    void prossegueParaAgendamento() {
        // Passes on the values received in onCreate, with the enums as their names, the same form
        // onCreate read them in.
        Intent intent = new Intent(this, AgendaCalendarioActivity.class);
        intent.putExtra("modoSelecaoDataAtualFutura", true);
        intent.putExtra("diasServico", diasServico);
        intent.putExtra("valorPagamento", valorPagamento);
        intent.putExtra("tipoPagamento", tipoPagamento.name());
        intent.putExtra("tipoMeioPagamento", tipoMeioPagamento.name());
        intent.putExtra("parcelas", parcelas);
        intent.putExtra("id_cliente", id_cliente);
        // Absent ids are left out of the intent rather than sent as null, keeping the absent case
        // distinct.
        if (id_orcamento_inicial != null) {
            intent.putExtra("id_orcamento_inicial", id_orcamento_inicial);
        }
        if (id_orcamento_editar != null) {
            intent.putExtra("id_orcamento_editar", id_orcamento_editar);
        }
        startActivity(intent);
    }

    //metodo para prosseguir para inicio da tela
    void retornaAoInicioEscolha() {
        Intent intent = new Intent(this, OrcamentoEscolhaActivity.class);
        // With CLEAR_TOP, if OrcamentoEscolhaActivity is already in the task, the screens above
        // it, this one included, are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onSalvarCadastro(View view) {

        String celular = clienteEntrada.getCelular();
        String cpf = clienteEntrada.getCpf();
        String rg = clienteEntrada.getRg();
        String numero = clienteEntrada.getNumero();
        String complemento = clienteEntrada.getComplemento();

        String mensagem = "";

        // Celular is optional: it is only checked when something was typed.
        if (celular.length() > 0) {
            if (!Validacoes.isTelefone(celular)) {
                mensagem += "Celular digitado incorretamente";
            }
        }


        // CPF is required; the dots and dash are removed just for the check, so "123.456.789-09"
        // is checked as "12345678909".
        if (cpf.length() > 0) {
            cpf = cpf.replace(".", "");
            cpf = cpf.replace("-", "");
            if (!Validacoes.isCPF(cpf)) {
                mensagem += "CPF incorreto";
            }

        } else {
            mensagem += "O campo CPF é obrigatório";
        }

        // Any message means at least one check failed, and the edit request is not sent.
        if (mensagem.length() > 0) {
            AvisoProcessamento.mensagemErroGenerico(this, mensagem, null);
        } else {
            AvisoProcessamento.iniciaProcessamento(this);
            TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "editarClienteCadastroCompletoPorId");
            HashMap<String, String> entrada = new HashMap<>();
            // The ids come from the record loaded in the success callback, so saving relies on
            // that load having finished.
            entrada.put("id", String.valueOf(clienteEntrada.getId()));
            entrada.put("id_franquia", String.valueOf(clienteEntrada.getId_franquia()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());
            entrada.put("id_usuario", String.valueOf(clienteEntrada.getId_usuario()));
            entrada.put("id_endereco", String.valueOf(clienteEntrada.getId_endereco()));
            entrada.put("nome", clienteEntrada.getNome());
            entrada.put("email", clienteEntrada.getEmail());
            entrada.put("telefone", clienteEntrada.getTelefone());
            entrada.put("celular", clienteEntrada.getCelular());
            // The bound CPF value is sent as held; the stripped copy above is only used for
            // validation.
            entrada.put("cpf", clienteEntrada.getCpf());
            entrada.put("rg", clienteEntrada.getRg());
            entrada.put("logradouro", clienteEntrada.getLogradouro());
            entrada.put("numero", clienteEntrada.getNumero());
            entrada.put("complemento", clienteEntrada.getComplemento());
            entrada.put("bairro", clienteEntrada.getBairro());
            entrada.put("cidade", clienteEntrada.getCidade());
            entrada.put("uf", clienteEntrada.getUf());
            entrada.put("cep", clienteEntrada.getCep());
            taskEntrada.execute(entrada);
        }

    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        // Closes the notice opened by either the load or the save request.
        AvisoProcessamento.finalizaProcessamento(this);
        // The cast runs for both services, so each must answer with a
        // ClienteCadastroCompletoSaida.
        ClienteCadastroCompletoSaida clienteCadastroCompletoSaida = (ClienteCadastroCompletoSaida) saida;
        // Only the edit service leads on to scheduling; any other name is handled as the initial
        // load.
        if (servico.equals("editarClienteCadastroCompletoPorId")) {
            prossegueParaAgendamento();
        } else {
            {
                clienteEntrada.setId_usuario(clienteCadastroCompletoSaida.getCliente().getId_usuario());
                clienteEntrada.setId_franquia(clienteCadastroCompletoSaida.getCliente().getId_franquia());
                clienteEntrada.setId_endereco(clienteCadastroCompletoSaida.getCliente().getId_endereco());
                clienteEntrada.setNome(clienteCadastroCompletoSaida.getCliente().getNome());
                clienteEntrada.setNome(clienteCadastroCompletoSaida.getCliente().getNome());
                clienteEntrada.setNome(clienteCadastroCompletoSaida.getCliente().getNome());
                clienteEntrada.setEmail(clienteCadastroCompletoSaida.getCliente().getEmail());
                clienteEntrada.setTelefone(clienteCadastroCompletoSaida.getCliente().getTelefone());
                {
                    // remove a formatação do celular recebido
                    String novo = clienteCadastroCompletoSaida.getCliente().getCelular().replaceAll("[(]", "").replaceAll("[)]", "");
                    novo = novo.replaceAll("[-]", "");
                    novo = novo.replaceAll("[ ]", "");
                    clienteEntrada.setCelular(novo);
                }
                clienteEntrada.setCpf(clienteCadastroCompletoSaida.getCliente().getCpf());
                clienteEntrada.setRg(clienteCadastroCompletoSaida.getCliente().getRg());
                clienteEntrada.setLogradouro(clienteCadastroCompletoSaida.getCliente().getLogradouro());
                clienteEntrada.setNumero(clienteCadastroCompletoSaida.getCliente().getNumero());
                // A number of "0" from the server is shown as an empty field instead.
                if (clienteEntrada.getNumero() != null && clienteEntrada.getNumero().equals("0")) {
                    clienteEntrada.setNumero("");
                }
                clienteEntrada.setComplemento(clienteCadastroCompletoSaida.getCliente().getComplemento());
                clienteEntrada.setBairro(clienteCadastroCompletoSaida.getCliente().getBairro());
                clienteEntrada.setCidade(clienteCadastroCompletoSaida.getCliente().getCidade());
                clienteEntrada.setUf(clienteCadastroCompletoSaida.getCliente().getUf());
                clienteEntrada.setCep(clienteCadastroCompletoSaida.getCliente().getCep());
            }
        }

    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // Shared by both requests: the notice is closed and the error shown, leaving the user on
        // this screen.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
