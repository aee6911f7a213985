/*
 * Runs the login screen: it binds a LoginEntrada to the layout, fills in a remembered email, and
 * on the login button sends email and password to the "validarUsuario" service through
 * TaskChamadaMap. The answer comes back through the IResultadoExecucao callbacks. On success the
 * franchisee and session are stored in static Aplicativo state, the user is registered, the
 * remember-email choice is saved, and InicioActivity opens. On error the processing notice closes
 * and the error is shown. On newer API levels it also asks for runtime permissions when any of
 * them is missing.
 */
package com.calmelin.aplicativoandroid.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.ForgotPasswordActivity;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityLoginBinding;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.LoginEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.LoginSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity implements IResultadoExecucao {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches it through its
     * literal case 1, so both must keep the same value.
     */
    private int PERMISSION_ALL = 1;

    private String[] PERMISSIONS = {
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.CALL_PHONE
    };

    /**
     * Bound to the layout as its login variable. The login click reads email and password from it
     * when the request is built, and the success callback reads the email again to remember it.
     */
    LoginEntrada loginEntrada = new LoginEntrada();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Aplicativo application = (Aplicativo) getApplication();

        ActivityLoginBinding aLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        aLoginBinding.setLoginEntrada(loginEntrada);
        setTitle("Login");

        final CheckBox check_lembrar_email = (CheckBox) findViewById(R.id.check_lembrar_email);
        // getPreferences uses a file private to this activity; resultadoExecucaoSucesso writes the
        // same keys, lembrar_email and email, that are read here.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean lembrar_email = preferences.getBoolean("lembrar_email", false);
        check_lembrar_email.setChecked(lembrar_email);
        if (lembrar_email) {
            String email = preferences.getString("email", "");
            loginEntrada.setEmail(email);
        }

        // One icon font is shared by the login button and the two bullet views, so their text
        // renders as glyphs from that font.
        Typeface font = Typefaces.get(this, "FontAwesome.otf");

        Button botao_login = (Button) this.findViewById(R.id.botao_login);
        botao_login.setTypeface(font);
        TextView bullet_email = (TextView) this.findViewById(R.id.bullet_email);
        bullet_email.setTypeface(font);

        TextView bullet_senha = (TextView) this.findViewById(R.id.bullet_senha);
        bullet_senha.setTypeface(font);

        Button button = (Button) findViewById(R.id.button_forgot_password);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startForgotActivity = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                LoginActivity.this.startActivity(startForgotActivity);
            }
        });

        // Captured because inside the anonymous listener `this` is the listener, while
        // TaskChamadaMap and the notice need the activity.
        final LoginActivity activity = this;
        botao_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice opens before the task starts, and each result callback closes it.
                AvisoProcessamento.iniciaProcessamento(activity);
                TaskChamadaMap taskEntrada = new TaskChamadaMap(activity, "validarUsuario");
                HashMap<String,String> entrada = new HashMap<String,String>();
                entrada.put("email", loginEntrada.getEmail());
                entrada.put("password", loginEntrada.getSenha());
                // The request map holds just the two keys "email" and "password", taken from the
                // bound entry at click time.
                taskEntrada.execute(entrada);
            }
        });

        // Runtime check runs only for SDK_INT above 21. If any listed permission is not granted,
        // the whole PERMISSIONS array is requested at once.
        if(Build.VERSION.SDK_INT>21)
        {
            if (
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.INTERNET)            != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)              != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this,PERMISSIONS,PERMISSION_ALL);
            }
        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        // The cast relies on this activity calling only "validarUsuario", whose result is expected
        // to be a LoginSaida.
        LoginSaida loginSaida = (LoginSaida) saida;

        Franqueado franqueado = loginSaida.getFranqueado();
        // Static state that later screens read; AgendaEventoActivity takes the franchise id and
        // the session id from here.
        Aplicativo.setFranqueado(franqueado);
        Aplicativo.setSessao ( loginSaida.getSessao());

        // The second argument joins both ids with a semicolon, e.g. id 7 and franchise 3 give
        // "7;3".
        Registro.registraUsuario(
                franqueado.getEmail(),
                String.format("%d;%d",franqueado.getId(),franqueado.getId_franquia()),
                franqueado.getNome()
        );

        AvisoProcessamento.finalizaProcessamento(this);

        final CheckBox check_lembrar_email = (CheckBox) findViewById(R.id.check_lembrar_email);
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The checkbox state at the moment of success decides. When it is unchecked the stored
        // email is removed, so the next onCreate leaves the field unfilled.
        boolean lembrar_email = check_lembrar_email.isChecked();
        editor.putBoolean("lembrar_email", lembrar_email);
        if (lembrar_email) {
            editor.putString("email", loginEntrada.getEmail());
        } else {
            editor.remove("email");
        }
        // commit writes synchronously, so the preferences are saved before the next screen starts.
        editor.commit();

        // Nothing finishes this activity here; InicioActivity is simply started on top of it.
        Intent intent = new Intent(LoginActivity.this,InicioActivity.class);
        LoginActivity.this.startActivity(intent);
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // Closes the notice opened by the login click before showing the error dialog.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Case 1 is the value of PERMISSION_ALL used in onCreate.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }
}
