/*
 * Covers the login flow against the local backend. It checks a successful entry, a wrong password,
 * remembering the e-mail for the next visit, leaving through Sair, and the forgotten-password
 * request. Fields without ids are found by their hint through Tela.campo. Results are read from
 * the dialogs shown, the intents started, Aplicativo's static session and franchisee, and the
 * backend's outbox.
 */
package com.calmelin.aplicativoandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A new server before each test resets its data and outbox, so the outbox size checked below
     * starts from zero.
     */
    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    /**
     * After login, Aplicativo's static franchisee holds franchise id 1, and the home drawer shows
     * the greeting built for that account.
     */
    @Test
    public void entrarAbreOInicioSaudandoOFranqueado() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        assertEquals("Olá, Ana!", Tela.texto(inicio, R.id.texto_ola_drawer));
        assertEquals(1, Aplicativo.getFranqueado().getId_franquia());
    }

    /**
     * The wrong password must show the server's message in a dialog and start no activity.
     */
    @Test
    public void senhaErradaMostraAMensagemDoServidor() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Tela.campo(login, "E-mail").setText("ana@franquia.example");
        Tela.campo(login, "Senha").setText("errada");
        Tela.toca(login, R.id.botao_login);
        assertEquals("E-mail ou senha inválidos.", Tela.mensagem());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Tela.proxima waits for the home screen to start, so the login has finished before a second
     * LoginActivity is built. That new screen must already show the stored e-mail.
     */
    @Test
    public void lembrarEmailGuardaOEmailParaOProximoLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check_lembrar_email)).setChecked(true);
        Tela.campo(login, "E-mail").setText("bruno@franquia.example");
        Tela.campo(login, "Senha").setText("segredo2");
        Tela.toca(login, R.id.botao_login);
        Tela.proxima(login, InicioActivity.class);

        LoginActivity outra = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("bruno@franquia.example",
                Tela.campo(outra, "E-mail").getText().toString());
    }

    /**
     * Sair must start LoginActivity with FLAG_ACTIVITY_CLEAR_TOP set and leave both the static
     * session and the static franchisee null.
     */
    @Test
    public void sairVoltaAoLoginSemFranqueadoNemSessao() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        Tela.toca(inicio, "Sair");
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(Aplicativo.getSessao());
        assertNull(Aplicativo.getFranqueado());
    }

    /**
     * The known e-mail gets one message whose body contains that account's password. The test
     * polls for up to ten seconds until the outbox holds exactly one message. The unknown e-mail
     * must get an error dialog instead.
     */
    @Test
    public void esqueciASenhaEnviaOLembreteOuRecusaEmailDesconhecido() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Tela.toca(login, R.id.button_forgot_password);
        ForgotPasswordActivity esqueci = Tela.proxima(login, ForgotPasswordActivity.class);

        Tela.digita(esqueci, R.id.edit_email_cadastrado, "bruno@franquia.example");
        Tela.toca(esqueci, R.id.button_ask_password);
        Tela.espera(() -> Tela.servidor.outbox().size() == 1);
        JsonObject lembrete = Tela.servidor.outbox().get(0).getAsJsonObject();
        assertEquals("bruno@franquia.example", lembrete.get("para").getAsString());
        assertTrue(lembrete.get("corpo").getAsString().contains("segredo2"));

        Tela.digita(esqueci, R.id.edit_email_cadastrado, "ninguem@franquia.example");
        Tela.toca(esqueci, R.id.button_ask_password);
        assertEquals("E-mail não cadastrado.", Tela.mensagem());
    }
}
