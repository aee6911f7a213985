package com.calmelin.aplicativoandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ServidorBackend;

import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.LoginActivity;

/** What the tests do as a person would: start the backend stand-in, tap, type, wait and follow screens. */
public final class Tela {

    public static ServidorBackend servidor;
    private static int porta;

    /**
     * A fresh backend stand-in seeded from its data files, on the same loopback port for the whole run; the
     * permissions the app asks for are granted, as a person would at the first start. FileProvider keeps its
     * roots in a static cache, which would still point at an earlier test's folders: it is emptied.
     */
    public static ServidorBackend novoServidor() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CALL_PHONE);
        if (servidor != null) {
            servidor.para();
        }
        servidor = new ServidorBackend(Paths.get("stubs/backend/dados"));
        porta = servidor.inicia(porta);
        System.setProperty("api.host", "http://127.0.0.1:" + porta);
        ServidorBackend.gatewayAprova = false;
        return servidor;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void espera(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("tempo esgotado");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible view showing exactly this text. */
    public static View comTexto(View raiz, String texto) {
        ArrayList<View> achados = new ArrayList<>();
        raiz.findViewsWithText(achados, texto, View.FIND_VIEWS_WITH_TEXT);
        for (View v : achados) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(texto)) {
                return v;
            }
        }
        throw new AssertionError("nada mostra \"" + texto + "\"");
    }

    public static void toca(Activity tela, String texto) {
        comTexto(tela.getWindow().getDecorView(), texto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void toca(Activity tela, int id) {
        tela.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void digita(Activity tela, int id, String texto) {
        ((TextView) tela.findViewById(id)).setText(texto);
    }

    /** The field showing this hint, for the data-bound fields that have no id. */
    public static TextView campo(Activity tela, String dica) {
        TextView achado = campo(tela.getWindow().getDecorView(), dica);
        if (achado == null) {
            throw new AssertionError("nenhum campo \"" + dica + "\"");
        }
        return achado;
    }

    private static TextView campo(View view, String dica) {
        if (view instanceof TextView && dica.equals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView achado = campo(((android.view.ViewGroup) view).getChildAt(i), dica);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    public static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** Waits for the next screen the given one starts, checks its class and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T proxima(Activity tela, Class<T> classe) {
        Intent[] proxima = new Intent[1];
        espera(() -> {
            proxima[0] = shadowOf(tela).getNextStartedActivity();
            // a permission request is no screen of the app
            return proxima[0] != null && proxima[0].getComponent() != null;
        });
        Intent intent = proxima[0];
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    /** Waits for a dialog with a message to show and returns that message. */
    public static String mensagem() {
        espera(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        TextView mensagem = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return mensagem.getText().toString();
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    public static InicioActivity entra(String email, String senha) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        campo(login, "E-mail").setText(email);
        campo(login, "Senha").setText(senha);
        toca(login, R.id.botao_login);
        return proxima(login, InicioActivity.class);
    }
}
