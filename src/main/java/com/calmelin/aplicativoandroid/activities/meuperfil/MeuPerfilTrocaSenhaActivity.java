/*
 * Lets the signed-in franchisee change the password. The three fields bound to a TrocaSenha object
 * are checked on confirm and, if they pass, sent with the account e-mail and the session id to the
 * trocarSenhaApp service. The activity is handed to TaskChamadaMap and implements
 * IResultadoExecucao, whose success and error methods here show the outcome; on success the user
 * returns to the start screen.
 */
package com.calmelin.aplicativoandroid.activities.meuperfil;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.databinding.ActivityMeuperfilTrocasenhaBinding;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.servicos.entidades.TrocaSenha;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.HashMap;

public class MeuPerfilTrocaSenhaActivity extends AppCompatActivity implements IResultadoExecucao, View.OnClickListener
{
    /**
     * Bound to the layout in onCreate, so its getters hold what the user typed when onConfirmar
     * reads them.
     */
    TrocaSenha trocaSenha = new TrocaSenha();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Aplicativo.getFranqueado();

        ActivityMeuperfilTrocasenhaBinding trocasenhaBinding = DataBindingUtil.setContentView(this, R.layout.activity_meuperfil_trocasenha);
        trocasenhaBinding.setTrocaSenha(trocaSenha);

        // The confirm button gets the icon font and this activity as its click listener, which
        // routes taps to onConfirmar.
        int idsIconesBotoes[] =
                {
                        R.id.botao_confirmar
                };

        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for (int idIconeBotao : idsIconesBotoes)
        {
            TextView iconeBotao = (TextView)findViewById(idIconeBotao);
            if (iconeBotao != null)
                iconeBotao.setTypeface(font);

            iconeBotao.setOnClickListener(this);
        }

        setTitle("Troca Senha");

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean consumido;

        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                consumido = true;
                break;
            default:
                consumido = super.onOptionsItemSelected(item);
        }

        return (consumido);
    }

    /**
     * All three checks run before the decision, so every empty or mismatched field shows its error
     * at once; the confirmation is compared with the new password only when it is not empty.
     */
    void onConfirmar(View view)
    {
        boolean erro = false;

        if (TextUtils.isEmpty(trocaSenha.getSenhaAtual()))
        {
            erro = true;

            EditText text = (EditText) findViewById(R.id.text_senha_atual);
            text.setError("Senha atual está vazia");
        }
        if (TextUtils.isEmpty(trocaSenha.getNovaSenha()))
        {
            erro = true;

            EditText text = (EditText) findViewById(R.id.text_nova_senha);
            text.setError("Nova senha está vazia");
        }
        if (TextUtils.isEmpty(trocaSenha.getConfirmaNovaSenha()))
        {
            erro = true;

            EditText text = (EditText) findViewById(R.id.text_confirma_nova_senha);
            text.setError("Confirmação de senha está vazia");
        }
        else if (! TextUtils.equals(trocaSenha.getConfirmaNovaSenha(), trocaSenha.getNovaSenha()))
        {
            // Exact text comparison, so 'abc' against 'abc ' counts as a mismatch.
            erro = true;

            EditText text = (EditText) findViewById(R.id.text_confirma_nova_senha);
            text.setError("Confirmação não coincide com nova senha");
        }

        if (!erro)
        {
            // The activity is passed along with the service name so that the result methods below
            // can present the outcome.
            TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "trocarSenhaApp");
            HashMap<String,String> entrada = new HashMap<>();
            // String.valueOf turns a null e-mail into the text 'null' rather than throwing.
            entrada.put("email", String.valueOf(Aplicativo.getFranqueado().getEmail()));
            entrada.put("senha_atual", trocaSenha.getSenhaAtual());
            entrada.put("senha_nova", trocaSenha.getNovaSenha());
            entrada.put("senha_confirma", trocaSenha.getConfirmaNovaSenha());
            entrada.put("id_sessao", Aplicativo.getSessao().getId());

            taskEntrada.execute(entrada);
        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida)
    {
        // Shows the server's message; confirming the dialog opens the start screen, and CLEAR_TOP
        // drops every activity above an existing instance of it, this one included.
        AvisoProcessamento.mensagemSucessoGenerico(this, saida.getResultado().getMensagem(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Intent intent = new Intent(MeuPerfilTrocaSenhaActivity.this, InicioActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
        );
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Falls back to the generic failure text when there is no error object or it carries no
        // message.
        builder.setMessage((erro == null) || (erro.getResultado().getMensagem() == null) ? this.getString(R.string.erro_falha_processamento) : erro.getResultado().getMensagem());
        // The close button only dismisses the dialog, so the fields keep their values for another
        // try.
        builder.setPositiveButton(this.getString(R.string.opcao_fechar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Only the confirm button is registered with this listener, so every click here means confirm.
     */
    @Override
    public void onClick(View v)
    {
        onConfirmar(v);
    }
}
