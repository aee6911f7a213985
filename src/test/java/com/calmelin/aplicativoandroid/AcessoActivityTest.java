/*
 * Checks the app's entry path. The manifest's launcher intent must target AcessoActivity, and that
 * activity must run under the Aplicativo Application. Tapping its "Já sou cadastrado" text must
 * then start LoginActivity with the login button shown.
 */
package com.calmelin.aplicativoandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calmelin.aplicativoandroid.activities.AcessoActivity;
import com.calmelin.aplicativoandroid.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AcessoActivityTest {

    @Test
    public void oLancadorAbreOLoginPeloJaSouCadastrado() {
        Intent lancador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(AcessoActivity.class.getName(), lancador.getComponent().getClassName());
        AcessoActivity acesso = Robolectric.buildActivity(AcessoActivity.class, lancador).setup().get();
        assertTrue(acesso.getApplication() instanceof Aplicativo);

        Tela.toca(acesso, "Já sou cadastrado");

        // Tela.proxima waits for the started intent, asserts its class and builds the
        // LoginActivity from that intent.
        LoginActivity login = Tela.proxima(acesso, LoginActivity.class);
        assertTrue(login.findViewById(R.id.botao_login).isShown());
    }
}
