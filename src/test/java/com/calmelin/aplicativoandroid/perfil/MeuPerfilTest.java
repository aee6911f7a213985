/*
 * Robolectric tests for the profile screen: the fields it shows, a new photo from the gallery, a
 * content provider or the camera, and a password change. Every test runs after novoServidor, logs
 * in through Tela.entra and opens the profile from the home "Perfil" button in perfil. The photo
 * tests pick an image through the choice dialog and receiveResult, check the scaled bitmap now
 * shown, then wait in enviada for the upload and log in again to compare the stored bytes with the
 * picked file. The camera test also covers permission requests and the activity being recreated
 * while the camera is open.
 */
package com.calmelin.aplicativoandroid.perfil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.LoginActivity;
import com.calmelin.aplicativoandroid.activities.meuperfil.MeuPerfilConsultaActivity;
import com.calmelin.aplicativoandroid.activities.meuperfil.MeuPerfilTrocaSenhaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** The franchisee's profile, its photo and its password, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MeuPerfilTest {

    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    /**
     * Logs in with the given credentials and returns the profile activity opened from the home
     * screen; each call is a new login, which the photo tests use before reading
     * Aplicativo.getFranqueado.
     */
    private static MeuPerfilConsultaActivity perfil(String email, String senha) {
        InicioActivity inicio = Tela.entra(email, senha);
        Tela.toca(inicio, "Perfil");
        return Tela.proxima(inicio, MeuPerfilConsultaActivity.class);
    }

    /**
     * True when any view in the window shows text containing texto, ignoring case, so partial
     * values such as a street number also match.
     */
    private static boolean mostra(Activity tela, String texto) {
        ArrayList<View> achados = new ArrayList<>();
        tela.getWindow().getDecorView().findViewsWithText(achados, texto, View.FIND_VIEWS_WITH_TEXT);
        return !achados.isEmpty();
    }

    /**
     * Clicks the given button on the latest dialog, then idles the main looper so posted work,
     * such as starting an activity or a permission request, is done before the caller checks.
     */
    private static void tocaBotao(int botao) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The bitmap shown in imageView, or null while none is set; the cast expects a BitmapDrawable
     * once an image is shown.
     */
    private static Bitmap foto(Activity tela) {
        BitmapDrawable foto = (BitmapDrawable) ((ImageView) tela.findViewById(R.id.imageView)).getDrawable();
        return foto == null ? null : foto.getBitmap();
    }

    /** A JPEG of the given size, as a camera or the gallery would hold it. */
    private static byte[] jpeg(File arquivo, int largura, int altura) throws Exception {
        ImageIO.write(new BufferedImage(largura, altura, BufferedImage.TYPE_INT_RGB), "jpg", arquivo);
        return Files.readAllBytes(arquivo.toPath());
    }

    /** Waits for the upload: the screen sends the photo on AsyncTask's serial executor. */
    private static void enviada() throws InterruptedException {
        CountDownLatch enviou = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(enviou::countDown);
        assertTrue(enviou.await(10, TimeUnit.SECONDS));
    }

    /** The profile photo the stand-in serves for the franchisee logged in now. */
    private static byte[] fotoGuardada() throws Exception {
        String foto = Aplicativo.getFranqueado().getFoto();
        try (InputStream dados = new URL(System.getProperty("api.host") + "/uploads/usuario/" + foto).openStream()) {
            return dados.readAllBytes();
        }
    }

    @Test
    public void mostraOPerfilGuardadoPeloServidor() {
        MeuPerfilConsultaActivity perfil = perfil("ana@franquia.example", "segredo1");
        // Each value only has to appear somewhere in the window; the loop does not tie a value to
        // a particular field.
        for (String valor : new String[]{"Ana", "Souza", "ana@franquia.example", "Souza Pinturas Ltda",
                "Pinturas Centro", "11.222.333/0001-81", "Rua das Flores", "Sala 2", "Centro", "01001-000",
                "Av. Paulista", "1500", "Bela Vista", "01310-200", "São Paulo", "SP", "(11)3333-4444",
                "(11)98888-7777"}) {
            assertTrue(valor, mostra(perfil, valor));
        }
    }

    @Test
    public void fotoDaGaleriaApareceNaHoraEFicaGuardadaComoFotoDoFranqueado() throws Exception {
        MeuPerfilConsultaActivity perfil = perfil("ana@franquia.example", "segredo1");
        // Tapping the photo opens a choice dialog; positive starts a chooser for a result around
        // ACTION_GET_CONTENT.
        Tela.toca(perfil, R.id.imageView);
        tocaBotao(AlertDialog.BUTTON_POSITIVE);
        Intent galeria = shadowOf(perfil).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) galeria.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        File escolhida = new File(perfil.getCacheDir(), "escolhida.jpg");
        // A 360x240 pick shows as 180x120: the width drops to 180 and the height is scaled with
        // it, keeping the 3:2 ratio.
        byte[] imagem = jpeg(escolhida, 360, 240);
        shadowOf(perfil).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(escolhida)));
        assertEquals(180, foto(perfil).getWidth());
        assertEquals(120, foto(perfil).getHeight());

        // After the upload a new login reloads the franchisee; the stored name ends in .jpg and
        // the served bytes equal the picked file, not the 180-wide bitmap shown.
        enviada();
        MeuPerfilConsultaActivity outra = perfil("ana@franquia.example", "segredo1");
        assertTrue(Aplicativo.getFranqueado().getFoto().endsWith(".jpg"));
        assertArrayEquals(imagem, fotoGuardada());
        // The reloaded screen shows the stored photo as 180x180, unlike the 180x120 shown just
        // after picking.
        Tela.espera(() -> foto(outra) != null && foto(outra).getWidth() == 180 && foto(outra).getHeight() == 180);
    }

    /** A gallery app's provider: it serves the picture but has no file path column. */
    public static class Galeria extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so the test sets the file
         * before registering it.
         */
        static File imagem;

        @Override public boolean onCreate() { return true; }
        /**
         * An empty cursor with only DISPLAY_NAME, so no file path column can be found and the
         * picture is reachable only through openFile.
         */
        @Override public Cursor query(Uri uri, String[] colunas, String selecao, String[] argumentos, String ordem) {
            return new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String modo) throws FileNotFoundException {
            return ParcelFileDescriptor.open(imagem, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues valores) { return null; }
        @Override public int delete(Uri uri, String selecao, String[] argumentos) { return 0; }
        @Override public int update(Uri uri, ContentValues valores, String selecao, String[] argumentos) { return 0; }
    }

    @Test
    public void fotoDeUmaGaleriaSemCaminhoDeArquivoTambemAparece() throws Exception {
        MeuPerfilConsultaActivity perfil = perfil("ana@franquia.example", "segredo1");
        Galeria.imagem = new File(perfil.getCacheDir(), "escolhida.jpg");
        jpeg(Galeria.imagem, 360, 240);
        Robolectric.setupContentProvider(Galeria.class, "galeria");
        Tela.toca(perfil, R.id.imageView);
        tocaBotao(AlertDialog.BUTTON_POSITIVE);
        Intent galeria = shadowOf(perfil).getNextStartedActivityForResult().intent;
        shadowOf(perfil).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://galeria/1")));
        // A 180 width shows the picture was decoded from the provider's stream; the upload must
        // still finish within enviada's wait.
        assertEquals(180, foto(perfil).getWidth());
        enviada();
    }

    @Test
    public void fotoDaCameraPedeAPermissaoEEnviaAFotoTirada() throws Exception {
        // Logs in as a second franchisee and builds the profile through an ActivityController,
        // which recreate needs later.
        Tela.entra("bruno@franquia.example", "segredo2");
        ActivityController<MeuPerfilConsultaActivity> tela = Robolectric.buildActivity(MeuPerfilConsultaActivity.class).setup();
        MeuPerfilConsultaActivity perfil = tela.get();
        // Registers an activity answering ACTION_IMAGE_CAPTURE in the default category, so a
        // capture intent resolves to something in the test.
        IntentFilter tiraFoto = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        tiraFoto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(perfil.getPackageManager()).addActivityIfNotPresent(new ComponentName("camera", "Camera"));
        shadowOf(perfil.getPackageManager()).addIntentFilterForActivity(new ComponentName("camera", "Camera"), tiraFoto);
        // With CAMERA denied, negative (the camera choice) requests that permission, and the next
        // activity started for a result is not a capture.
        shadowOf(perfil.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Tela.toca(perfil, R.id.imageView);
        tocaBotao(AlertDialog.BUTTON_NEGATIVE);
        ShadowActivity.PermissionsRequest pedido = shadowOf(perfil).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, pedido.requestedPermissions);
        assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(perfil).getNextStartedActivityForResult().intent.getAction()));
        // refused once, the system asks for a rationale: the screen still asks again
        shadowOf(perfil.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With a rationale due, another tap must still produce a new permission request object,
        // not reuse the first.
        Tela.toca(perfil, R.id.imageView);
        tocaBotao(AlertDialog.BUTTON_NEGATIVE);
        assertNotSame(pedido, shadowOf(perfil).getLastRequestedPermission());

        // Once granted, negative starts the capture intent for a result.
        shadowOf(perfil.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Tela.toca(perfil, R.id.imageView);
        tocaBotao(AlertDialog.BUTTON_NEGATIVE);
        Intent camera = shadowOf(perfil).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The test expects a file under the app's external Pictures folder whose name contains
        // "_g_", and writes a 720x720 JPEG into it as the camera would.
        File[] tiradas = perfil.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles(
                (pasta, nome) -> nome.contains("_g_"));
        byte[] tirada = jpeg(tiradas[0], 720, 720);
        // the system rebuilds the screen while the camera is open
        tela.recreate();
        // The result reaches the new instance with null data, so the picture can only come from
        // the file named before the recreate.
        shadowOf(tela.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // A 720x720 photo is shown 180 wide.
        assertEquals(180, foto(tela.get()).getWidth());

        // After the upload a fresh login as the same franchisee serves exactly the bytes written
        // into the capture file.
        enviada();
        perfil("bruno@franquia.example", "segredo2");
        assertArrayEquals(tirada, fotoGuardada());
    }

    @Test
    public void trocaASenhaEOProximoLoginSoAceitaANova() {
        MeuPerfilConsultaActivity perfil = perfil("ana@franquia.example", "segredo1");
        // A valid current password with matching new ones shows the success message; its positive
        // button starts the home activity with FLAG_ACTIVITY_CLEAR_TOP, which clears the screens
        // above it in the task.
        Tela.toca(perfil, R.id.botao_troca_senha);
        MeuPerfilTrocaSenhaActivity troca = Tela.proxima(perfil, MeuPerfilTrocaSenhaActivity.class);
        Tela.digita(troca, R.id.text_senha_atual, "segredo1");
        Tela.digita(troca, R.id.text_nova_senha, "novaSenha9");
        Tela.digita(troca, R.id.text_confirma_nova_senha, "novaSenha9");
        Tela.toca(troca, R.id.botao_confirmar);
        assertEquals("Senha alterada com sucesso.", Tela.mensagem());
        tocaBotao(AlertDialog.BUTTON_POSITIVE);
        Intent inicio = shadowOf(troca).getNextStartedActivity();
        assertEquals(InicioActivity.class.getName(), inicio.getComponent().getClassName());
        assertTrue((inicio.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The new password logs in through Tela.entra; a fresh LoginActivity with the old one gets
        // the invalid-credentials message.
        Tela.entra("ana@franquia.example", "novaSenha9");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Tela.campo(login, "E-mail").setText("ana@franquia.example");
        Tela.campo(login, "Senha").setText("segredo1");
        Tela.toca(login, R.id.botao_login);
        assertEquals("E-mail ou senha inválidos.", Tela.mensagem());
    }

    @Test
    public void senhaVaziaDiferenteOuAtualErradaNaoTroca() {
        MeuPerfilConsultaActivity perfil = perfil("ana@franquia.example", "segredo1");
        Tela.toca(perfil, R.id.botao_troca_senha);
        MeuPerfilTrocaSenhaActivity troca = Tela.proxima(perfil, MeuPerfilTrocaSenhaActivity.class);
        // Confirming with every field empty sets an error on each EditText; filling only the
        // confirmation leaves the new-password error, so each field is checked on its own.
        Tela.toca(troca, R.id.botao_confirmar);
        assertEquals("Senha atual está vazia", erro(troca, R.id.text_senha_atual));
        assertEquals("Nova senha está vazia", erro(troca, R.id.text_nova_senha));
        assertEquals("Confirmação de senha está vazia", erro(troca, R.id.text_confirma_nova_senha));
        Tela.digita(troca, R.id.text_confirma_nova_senha, "novaSenha9");
        Tela.toca(troca, R.id.botao_confirmar);
        assertEquals("Nova senha está vazia", erro(troca, R.id.text_nova_senha));

        Tela.digita(troca, R.id.text_senha_atual, "segredo1");
        Tela.digita(troca, R.id.text_nova_senha, "novaSenha9");
        Tela.digita(troca, R.id.text_confirma_nova_senha, "outraSenha");
        Tela.toca(troca, R.id.botao_confirmar);
        // A mismatch is reported as an error on the confirmation field, and no AlertDialog is the
        // latest dialog.
        assertEquals("Confirmação não coincide com nova senha", erro(troca, R.id.text_confirma_nova_senha));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // A wrong current password with matching new ones passes the field checks and gets a
        // message instead of a field error.
        Tela.digita(troca, R.id.text_senha_atual, "errada");
        Tela.digita(troca, R.id.text_confirma_nova_senha, "novaSenha9");
        Tela.toca(troca, R.id.botao_confirmar);
        assertEquals("Senha atual incorreta.", Tela.mensagem());
        // The last login uses the original password, as the refused attempts must have left it in
        // place.
        Tela.entra("ana@franquia.example", "segredo1");
    }

    /**
     * Error text of the EditText as a String, or null when none is set, so assertEquals can
     * compare it with a literal.
     */
    private static String erro(Activity tela, int id) {
        CharSequence erro = ((EditText) tela.findViewById(id)).getError();
        return erro == null ? null : erro.toString();
    }
}
