/*
 * Screen for requesting a password reminder: it sends the typed email address to the
 * "lembrarSenha" service through a TaskChamadaMap. A processing indicator stays on screen while
 * the call runs. Success only logs and hides the indicator, leaving the screen open. An error
 * hides the indicator and shows the generic error message for the returned SaidaErro.
 */
package com.calmelin.aplicativoandroid;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Registro;

import java.util.HashMap;

/**
 * Implements IResultadoExecucao so it can be passed as the first argument of TaskChamadaMap, next
 * to the service name, and receive the success or error callback for that service.
 */
public class ForgotPasswordActivity extends AppCompatActivity
        implements IResultadoExecucao {
    private static final String TAG = "EsqueciSenhaActivity";
    Button askPassword;
    TextView emailToSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        emailToSend = (TextView) findViewById(R.id.edit_email_cadastrado);
        askPassword = (Button) findViewById(R.id.button_ask_password);
        askPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userEmail;
                // An empty field returns without any message and before the indicator starts, so
                // no call is made and nothing has to be dismissed.
                if (!TextUtils.isEmpty(emailToSend.getText())) {
                    userEmail = String.valueOf(emailToSend.getText());
                } else {
                    return;
                }
                // Every start here is matched by finalizaProcessamento in both result callbacks; a
                // new exit path after this line must also end the indicator.
                AvisoProcessamento.iniciaProcessamento(ForgotPasswordActivity.this);
                TaskChamadaMap taskChamada = new TaskChamadaMap(ForgotPasswordActivity.this, "lembrarSenha");
                HashMap<String, Object> entrada = new HashMap<>();
                entrada.put("email", userEmail);
                // Nobody has logged in yet when this screen is used, so there may be no session.
                entrada.put("id_sessao", Aplicativo.getSessao() == null ? "" : Aplicativo.getSessao().getId());
                // The service input is a map with exactly two keys, "email" and "id_sessao".
                taskChamada.execute(entrada);

            }
        });
        // Configura action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow only closes this screen; the call still falls through to the
                // superclass handler below.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        Registro.registraInformacao(TAG, "Troca se senha executada com sucesso");
        AvisoProcessamento.finalizaProcessamento(this);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // The indicator is dismissed before the error message is shown.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
