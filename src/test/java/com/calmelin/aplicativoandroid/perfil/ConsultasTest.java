/*
 * Robolectric tests that open each query screen from the home activity and check what it shows and
 * which intents it starts. Each test starts from the setup in entra, then uses abre to tap a home
 * button and get the next activity. It uses lista to wait for a ListView adapter and create its
 * rows, and linha or mostra to read the text. Dialog buttons are pressed through tocaBotao, which
 * idles the main looper so the click's effects have run before the next assertion. Started intents
 * are taken from the shadow activity one at a time, so the order of taps and reads matters.
 */
package com.calmelin.aplicativoandroid.perfil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.avaliacoes.AvaliacoesMediaActivity;
import com.calmelin.aplicativoandroid.activities.clientes.ClienteDetalheActivity;
import com.calmelin.aplicativoandroid.activities.clientes.ClientesListaActivity;
import com.calmelin.aplicativoandroid.activities.manuais.ManuaisEmailActivity;
import com.calmelin.aplicativoandroid.activities.manuais.ManuaisListaActivity;
import com.calmelin.aplicativoandroid.activities.termosservico.TermosServicoListaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Clients, manuals and support, terms of use and ratings, each reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsultasTest {

    /**
     * Home activity used by abre; replaced before every test by entra, so no test sees another's
     * navigation.
     */
    private InicioActivity inicio;

    @Before
    public void entra() throws Exception {
        // Called ahead of the login on each run, so every test logs in against a fresh setup and
        // the counts and values asserted below start from the same data.
        Tela.novoServidor();
        inicio = Tela.entra("ana@franquia.example", "segredo1");
    }

    /**
     * Taps the home button labelled botao and returns the activity of class tela that Tela.proxima
     * reports as started from inicio.
     */
    private <T extends Activity> T abre(String botao, Class<T> tela) {
        Tela.toca(inicio, botao);
        return Tela.proxima(inicio, tela);
    }

    /** The list once its adapter is set, laid out so its rows can be tapped. */
    private static ListView lista(Activity tela, int id) {
        // Reading the list before its adapter is set would find no rows, so this blocks until
        // getAdapter is non-null.
        Tela.espera(() -> ((ListView) tela.findViewById(id)).getAdapter() != null);
        ListView lista = tela.findViewById(id);
        // Robolectric does not lay out views by itself; populateItems creates the child rows so
        // getChildAt and performItemClick can reach them.
        shadowOf(lista).populateItems();
        return lista;
    }

    /**
     * Reads the text of the view with the given id inside the row at posicao; it only works on a
     * list already populated by lista, since getChildAt returns existing children.
     */
    private static String linha(ListView lista, int posicao, int id) {
        return ((TextView) lista.getChildAt(posicao).findViewById(id)).getText().toString();
    }

    /**
     * True when any view in the window shows text containing texto; findViewsWithText matches
     * contained text ignoring case, so a short value such as "2000" also matches a longer line
     * that includes it.
     */
    private static boolean mostra(Activity tela, String texto) {
        ArrayList<View> achados = new ArrayList<>();
        tela.getWindow().getDecorView().findViewsWithText(achados, texto, View.FIND_VIEWS_WITH_TEXT);
        return !achados.isEmpty();
    }

    /**
     * Clicks BUTTON_POSITIVE or BUTTON_NEGATIVE on the most recent dialog, then idles the main
     * looper so work the listener posted, such as starting an activity, is done before the caller
     * checks.
     */
    private static void tocaBotao(int botao) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listaOsClientesDaFranquiaEAbreODetalhe() {
        ClientesListaActivity clientes = abre("Clientes", ClientesListaActivity.class);
        ListView lista = lista(clientes, R.id.listview_clientes);
        // Three clients are expected, and rows 0 and 2 are checked by position, so the order the
        // screen keeps is part of what is tested.
        assertEquals(3, lista.getCount());
        assertEquals("#000001", linha(lista, 0, R.id.id_cliente));
        assertEquals("CARLA MENDES", linha(lista, 0, R.id.nome_cliente));
        assertEquals("(11)3222-1000", linha(lista, 0, R.id.telefone_cliente));
        assertEquals("DANIEL ROCHA", linha(lista, 2, R.id.nome_cliente));

        // Tapping row 0 opens the detail screen for that client; its fields appear only once
        // loaded, hence the wait below.
        shadowOf(lista).performItemClick(0);
        ClienteDetalheActivity detalhe = Tela.proxima(clientes, ClienteDetalheActivity.class);
        // Waiting on one value first lets the loop check fields already on screen instead of
        // racing the load.
        Tela.espera(() -> mostra(detalhe, "carla@cliente.example"));
        for (String valor : new String[]{"CARLA MENDES", "(11)3222-1000", "(11)91234-5678", "Rua Vergueiro", "2000",
                "Apto 31"}) {
            assertTrue(valor, mostra(detalhe, valor));
        }
    }

    @Test
    public void abreUmManualOuMostraOEnvioParaOEmailCadastrado() throws Exception {
        ManuaisListaActivity manuais = abre("Treinamento e Manuais", ManuaisListaActivity.class);
        ListView lista = lista(manuais, R.id.listview_manuais);
        assertEquals(3, lista.getCount());
        assertEquals("Manual do Franqueado", linha(lista, 0, R.id.descricao));
        // The icons are icon-font strings read from resources, so the expected text per row
        // follows the resources instead of fixed characters.
        String[] icones = {manuais.getString(R.string.fa_book), manuais.getString(R.string.fa_briefcase),
                manuais.getString(R.string.fa_video_camera)};
        for (int i = 0; i < 3; i++) {
            assertEquals(icones[i], linha(lista, i, R.id.imagem));
        }

        // Positive on the first manual views its file: an ACTION_VIEW intent whose data is the
        // api.host system property plus the upload path.
        shadowOf(lista).performItemClick(0);
        tocaBotao(AlertDialog.BUTTON_POSITIVE);
        Intent ver = shadowOf(manuais).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        String endereco = System.getProperty("api.host") + "/uploads/manual/manual_franqueado.pdf";
        assertEquals(endereco, ver.getDataString());
        // Fetching that same URL must return the manual's title as UTF-8 bytes; try-with-resources
        // closes the stream even when the assertion fails.
        try (InputStream documento = new URL(endereco).openStream()) {
            assertEquals("Manual do Franqueado", new String(documento.readAllBytes(), StandardCharsets.UTF_8));
        }

        // Negative on the third manual does not view it; it opens the e-mail screen titled after
        // that manual, with the logged-in address filled into texto3.
        shadowOf(lista).performItemClick(2);
        tocaBotao(AlertDialog.BUTTON_NEGATIVE);
        ManuaisEmailActivity email = Tela.proxima(manuais, ManuaisEmailActivity.class);
        assertEquals("Treinamento de Pintura", email.getTitle().toString());
        assertEquals("ana@franquia.example", Tela.texto(email, R.id.texto3));
    }

    @Test
    public void centralDeAtendimentoOfereceEmailELigacaoOuMostraONumero() {
        ManuaisListaActivity manuais = abre("Treinamento e Manuais", ManuaisListaActivity.class);
        // The support button is tapped three times; each tap reopens the dialog and one started
        // intent is read, so the three branches must run in this order.
        Tela.toca(manuais, R.id.botao_central_antendimento);
        tocaBotao(AlertDialog.BUTTON_POSITIVE);
        // Positive wraps the e-mail in ACTION_CHOOSER, so the actual ACTION_SEND intent is read
        // from EXTRA_INTENT.
        Intent escolha = shadowOf(manuais).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        Intent email = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"suporte.app@central.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Suporte aplicativo", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Minha dúvida:", email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        Tela.toca(manuais, R.id.botao_central_antendimento);
        tocaBotao(AlertDialog.BUTTON_NEGATIVE);
        // Negative with the permission granted dials at once with ACTION_CALL and a tel: URI.
        Intent ligacao = shadowOf(manuais).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, ligacao.getAction());
        assertEquals("tel:+551155550100", ligacao.getDataString());

        // Without the phone permission the app asks for it; refused, it shows the number instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Tela.toca(manuais, R.id.botao_central_antendimento);
        tocaBotao(AlertDialog.BUTTON_NEGATIVE);
        // With CALL_PHONE denied, the negative button requests that single permission.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(manuais).getLastRequestedPermission().requestedPermissions);
        // Discards any intent left from this tap so that the assertNull below sees only what
        // follows the refusal.
        shadowOf(manuais).getNextStartedActivity();
        // The refusal is fed by hand, reusing the request code the screen passed in its permission
        // request.
        manuais.onRequestPermissionsResult(shadowOf(manuais).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Refused, the screen shows a message ending in the formatted number and starts no
        // activity.
        assertTrue(Tela.mensagem().endsWith("(11) 5555-0100"));
        assertNull(shadowOf(manuais).getNextStartedActivity());
    }

    @Test
    public void termosAbremCadaDocumento() {
        TermosServicoListaActivity termos = abre("Termos de Uso e Contratos", TermosServicoListaActivity.class);
        ListView lista = lista(termos, R.id.listview_termos_servico);
        // The terms' addresses are absolute and not built from api.host, unlike the manual's.
        String[] documentos = {"https://www.termos-app.example/uploads/termos/politica_privacidade.pdf",
                "https://www.termos-app.example/uploads/termos/termos_uso.pdf"};
        assertEquals("Política de Privacidade", linha(lista, 0, R.id.descricao));
        assertEquals("Termos de Uso", linha(lista, 1, R.id.descricao));
        // Each tap opens its document directly with ACTION_VIEW, with no dialog, and one intent is
        // consumed per tap.
        for (int i = 0; i < 2; i++) {
            shadowOf(lista).performItemClick(i);
            Intent ver = shadowOf(termos).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, ver.getAction());
            assertEquals(documentos[i], ver.getDataString());
        }
    }

    /**
     * Counts the coloured cans among the five ImageViews named icone_balde_<linha>1 to 5, whose
     * ids are looked up by name at run time; for a rating of 3 this gives 3 coloured and 2 grey.
     */
    private static int latasColoridas(Activity tela, String linha) {
        int coloridas = 0;
        for (int i = 1; i <= 5; i++) {
            int id = tela.getResources().getIdentifier("icone_balde_" + linha + i, "id", tela.getPackageName());
            // getCreatedFromResId gives the drawable resource an image was loaded from, so
            // resources are compared without checking pixels.
            int imagem = shadowOf(((ImageView) tela.findViewById(id)).getDrawable()).getCreatedFromResId();
            // Any image other than the two can drawables fails the test, so a blank or wrong icon
            // is not silently counted as grey.
            assertTrue(imagem == R.drawable.lata_colorida_media || imagem == R.drawable.lata_cinza_media);
            coloridas += imagem == R.drawable.lata_colorida_media ? 1 : 0;
        }
        return coloridas;
    }

    @Test
    public void mediasNacionalRegionalEDaFranquia() {
        AvaliacoesMediaActivity avaliacoes = abre("Média de Avaliações", AvaliacoesMediaActivity.class);
        // Waits until the fifth icon of the franchise row has a drawable before counting any row.
        Tela.espera(() -> ((ImageView) avaliacoes.findViewById(R.id.icone_balde_media5)).getDrawable() != null);
        // Expected averages: 3 nationally, 4 for the region and 5 for the franchise.
        assertEquals(3, latasColoridas(avaliacoes, "brasil"));
        assertEquals(4, latasColoridas(avaliacoes, "regiao"));
        assertEquals(5, latasColoridas(avaliacoes, "media"));
    }
}
