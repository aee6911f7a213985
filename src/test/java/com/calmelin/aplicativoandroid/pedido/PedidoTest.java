/*
 * Robolectric tests that walk an order screen the way a user does: log in, open the history from
 * the home screen, tap an order's row, then act on its days, checklist items, photos and email,
 * each against a fresh server that Tela sets up before every test. The private helpers find views
 * by position in the screen's tables, tap buttons on the latest AlertDialog, play a camera app
 * that writes a JPEG, and read the server's stored records for one order. The shared `historico`
 * field is the current history screen: `abreHistorico` must run before `abrePedido`, and
 * `voltaAoHistorico` replaces it each time an order screen goes back to the history.
 */
package com.calmelin.aplicativoandroid.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoDetalheFotoActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoDetalhe;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;


/** Orders in execution (area K), reached from the home screen's history as a person does. */
@RunWith(RobolectricTestRunner.class)
public class PedidoTest {

    /**
     * The history screen that `abrePedido` taps rows in; it must be the newest one, because each
     * return from an order screen starts a new history activity.
     */
    private HistoricoListaOrcamentosActivity historico;

    /**
     * Runs before each test, so counts such as 4 clock-in records or 5 agenda entries hold in
     * every test, whatever earlier tests recorded.
     */
    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    // ---- helpers ----

    /** Logs in and opens the history from the home screen. */
    private void abreHistorico() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        Tela.toca(inicio, "Histórico");
        historico = Tela.proxima(inicio, HistoricoListaOrcamentosActivity.class);
    }

    /** The history's row of this order, once the list has loaded. */
    private static int linhaHistorico(HistoricoListaOrcamentosActivity tela, int id) {
        // Polls until the list's adapter holds the order, then returns its position in the
        // adapter.
        ListView lista = tela.findViewById(R.id.listview_orcamentos);
        // A one-element array lets the lambda store the position, since a lambda cannot assign a
        // local; -1 marks "not found yet".
        int[] posicao = {-1};
        Tela.espera(() -> {
            // The null check covers the time before the list gets its adapter; `getCount` is read
            // again on each pass because the list can still be filling.
            for (int i = 0; lista.getAdapter() != null && i < lista.getAdapter().getCount(); i++) {
                if (((OrcamentoDetalhe) lista.getAdapter().getItem(i)).getId() == id) {
                    posicao[0] = i;
                    return true;
                }
            }
            return false;
        });
        return posicao[0];
    }

    /** Taps the order's row in the history and waits for the order screen to load. */
    private PedidoPrincipalActivity abrePedido(int id) {
        ListView lista = historico.findViewById(R.id.listview_orcamentos);
        // Clicks the adapter position directly, so the row need not be scrolled into view.
        shadowOf(lista).performItemClick(linhaHistorico(historico, id));
        PedidoPrincipalActivity pedido = Tela.proxima(historico, PedidoPrincipalActivity.class);
        // Waiting for the client panel to show means the order's data has loaded, not just that
        // the activity started.
        Tela.espera(() -> pedido.findViewById(R.id.layout_painel_cliente).isShown());
        return pedido;
    }

    /**
     * `n` counts from 1, so `dia(pedido, 1)` is child 0 of the days table.
     */
    private static TableRow dia(Activity pedido, int n) {
        return (TableRow) ((TableLayout) pedido.findViewById(R.id.tabela_itens_pedido_datas)).getChildAt(n - 1);
    }

    private static String hora(TableRow dia, boolean inicio) {
        // In a day row, child 2 is the start panel and child 3 the end panel; the time text is
        // each panel's second child, and it is empty until that time is registered.
        return ((TextView) ((ViewGroup) dia.getChildAt(inicio ? 2 : 3)).getChildAt(1)).getText().toString();
    }

    /** The cell of the order's item table that shows this text. */
    private static View celula(Activity pedido, String texto) {
        // Climbs from the view that shows the text up to the table's direct child, so the returned
        // cell also holds that item's approve and refuse buttons.
        View tabela = pedido.findViewById(R.id.tabela_itens_orcamento);
        View v = Tela.comTexto(tabela, texto);
        while (v.getParent() != tabela) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static int cor(View celula, int botao) {
        // Works only while the button's background is a ColorDrawable; any other drawable throws
        // ClassCastException here.
        return ((ColorDrawable) celula.findViewById(botao).getBackground()).getColor();
    }

    private static int cor(int recurso) {
        // Resolves a color resource to the same ARGB int that `cor(View, int)` reads, so the two
        // can be compared with assertEquals.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), recurso);
    }

    /** The photo rows below the "new photo" row, as shown. */
    private static ViewGroup fotos(Activity pedido, int linha) {
        // `linha` counts photo rows from 0; the +1 skips the table's first child, so
        // `fotos(pedido, 0)` is child 1.
        return (ViewGroup) ((TableLayout) pedido.findViewById(R.id.tabela_itens_fotos)).getChildAt(linha + 1);
    }

    private static boolean mostraFoto(ViewGroup linha, boolean antes) {
        ImageView imagem = linha.findViewById(antes ? R.id.imagem_foto_antes : R.id.imagem_foto_depois);
        // True only once the image is both visible and loaded, since photos arrive after the row
        // is drawn.
        return imagem.isShown() && imagem.getDrawable() != null;
    }

    private static void tocaBotao(int qual) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(qual).performClick();
        // The wait's condition is already met; this is done after each tap throughout, so
        // Tela.espera gets a turn before the next check.
        Tela.espera(() -> true);
    }

    /** Taps a day's start or end, confirms the time (ticking "Finalizar serviço" if asked) and returns the popup. */
    private static Dialog registraPonto(Activity pedido, int n, boolean inicio, boolean finalizar) {
        // Child 2 of the day row registers the start and child 3 the end, matching the panels that
        // `hora` reads.
        View painel = dia(pedido, n).getChildAt(inicio ? 2 : 3);
        assertTrue(painel.isClickable());
        painel.performClick();
        // Waits for a dialog that has `botao_fechar`, which tells the time popup apart from a
        // message dialog that may already be the latest.
        Tela.espera(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.botao_fechar) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        CheckBox finaliza = popup.findViewById(R.id.check_finalizar_servico);
        // The "Finalizar serviço" box is hidden exactly when registering a start, so for a start
        // `finalizar` should be false.
        assertEquals(inicio, finaliza.getVisibility() == View.GONE);
        finaliza.setChecked(finalizar);
        // `botao_fechar` confirms the time; its result is then read through `Tela.mensagem()` by
        // the caller.
        popup.findViewById(R.id.botao_fechar).performClick();
        Tela.espera(() -> true);
        return popup;
    }

    /** Closes the "Registrado!" message, which goes back to the history. */
    private void voltaAoHistorico(Activity pedido) {
        // Only a successful registration reaches "Registrado!"; confirming it closes the order
        // screen and starts a new history screen, which replaces `historico`.
        assertEquals("Registrado!", Tela.mensagem());
        tocaBotao(AlertDialog.BUTTON_POSITIVE);
        historico = Tela.proxima(pedido, HistoricoListaOrcamentosActivity.class);
    }

    private static String agora() {
        // Minute precision, as the day rows show it; a test that spans a minute change should
        // accept the time from before and after.
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /** The stand-in's stored records of one order (read from its state, which tests may inspect). */
    private static JsonArray doPedido(String colecao, int id) throws Exception {
        JsonArray achados = new JsonArray();
        // Locks the server object while walking its state, so the loop does not interleave with
        // other code that locks it.
        synchronized (Tela.servidor) {
            for (JsonElement e : Tela.servidor.estado.getAsJsonArray(colecao)) {
                // Every record in the collection must carry an integer `id_orcamento`, or
                // `getAsInt` fails; matches keep their stored order, which the tests index into.
                if (e.getAsJsonObject().get("id_orcamento").getAsInt() == id) {
                    achados.add(e);
                }
            }
        }
        return achados;
    }

    /** A camera app is installed. */
    private static void instalaCamera() {
        // Registers an activity for ACTION_IMAGE_CAPTURE in the shadow package manager, so the app
        // can find a camera to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Captura";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Plays the camera: writes a JPEG where the capture intent asks and answers RESULT_OK. Returns its bytes. */
    private static byte[] fotografa(PedidoPrincipalActivity pedido, int largura, int altura) throws Exception {
        // The capture must be the next activity started for a result; an earlier unconsumed one
        // would fail the action check.
        ShadowActivity.IntentForResult captura = shadowOf(pedido).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, captura.intent.getAction());
        // The app chooses the output file through EXTRA_OUTPUT; only its last path segment is used
        // to rebuild the real path below.
        Uri saida = captura.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank RGB image of the requested size is enough, since the tests compare bytes, not
        // pixels.
        ImageIO.write(new BufferedImage(largura, altura, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // the FileProvider's "imagens" path is the app's external Pictures folder
        File arquivo = new File(pedido.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saida.getLastPathSegment());
        Files.write(arquivo.toPath(), jpeg.toByteArray());
        // RESULT_OK is sent with null data because the photo is already in the output file.
        shadowOf(pedido).receiveResult(captura.intent, Activity.RESULT_OK, null);
        Tela.espera(() -> true);
        // Returning the bytes lets the caller check that the server stored exactly the file the
        // camera wrote.
        return jpeg.toByteArray();
    }

    // ---- jobs ----

    @Test
    public void verUmPedidoEmExecucao() {
        abreHistorico();
        PedidoPrincipalActivity pedido = abrePedido(7001);
        // Order ids are shown padded to six digits, so 7001 reads "#007001".
        assertEquals("Pedido #007001", pedido.getTitle().toString());
        Tela.comTexto(pedido.findViewById(R.id.layout_painel_cliente), "CARLA MENDES");
        Tela.comTexto(pedido.findViewById(R.id.layout_painel_cliente), "carla@cliente.example");
        // The order starts two days before today, so day 3 of 5 is today, the first day without
        // times.
        Calendar inicio = Calendar.getInstance();
        inicio.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals("Início do serviço: " + new SimpleDateFormat("dd/MMM").format(inicio.getTime()),
                Tela.texto(pedido, R.id.texto_inicio_servico));
        assertEquals("Duração: 5 dia(s)", Tela.texto(pedido, R.id.texto_dias_servico));
        // Only the end is checked so the currency prefix does not matter; the screen groups
        // thousands as "1,425.00".
        assertTrue(Tela.texto(pedido, R.id.texto_valor_total).endsWith("1,425.00"));
        assertFalse(pedido.findViewById(R.id.painel_pedido_inativo).isShown());
        // the days with the clock-in times; today's has none yet
        assertEquals("08:05 17:20 07:55 16:40", hora(dia(pedido, 1), true) + " " + hora(dia(pedido, 1), false)
                + " " + hora(dia(pedido, 2), true) + " " + hora(dia(pedido, 2), false));
        assertEquals("", hora(dia(pedido, 3), true));
        // One table row for each day of the 5-day duration, including the days still ahead.
        assertEquals(5, ((TableLayout) pedido.findViewById(R.id.tabela_itens_pedido_datas)).getChildCount());
        // the items with the checklist answers: the room Sala approved, its ceiling and the room Quarto refused
        assertEquals(cor(R.color.verde_botao), cor(celula(pedido, "Sala"), R.id.botao_aprovar));
        assertEquals(cor(R.color.vermelho_google), cor(celula(pedido, "Quarto"), R.id.botao_reprovar));
        assertEquals(cor(R.color.vermelho_google), cor(celula(pedido, "Pintura: Teto"), R.id.botao_reprovar));
        assertEquals(cor(R.color.verde_botao), cor(celula(pedido, "Existem trincas a tratar?"), R.id.botao_aprovar));
        // the photo taken before the work, and the actions
        Tela.espera(() -> mostraFoto(fotos(pedido, 0), true));
        assertTrue(fotos(pedido, 0).findViewById(R.id.botao_nova_foto_depois).isShown());
        assertTrue(pedido.findViewById(R.id.linha_tabela_novas_fotos).isShown());
        assertTrue(pedido.findViewById(R.id.botao_enviar_email).isShown());
    }

    @Test
    public void girarATelaRefazOPedidoSemFechar() {
        abreHistorico();
        // Starts the order screen directly with the `id_orcamento` extra instead of tapping the
        // history, so the controller can recreate it.
        ActivityController<PedidoPrincipalActivity> tela = Robolectric.buildActivity(PedidoPrincipalActivity.class,
                new Intent(historico, PedidoPrincipalActivity.class).putExtra("id_orcamento", 7001)).setup();
        Tela.espera(() -> tela.get().findViewById(R.id.layout_painel_cliente).isShown());
        // Tapping today's start opens the time popup, held as the fragment tagged "dialog".
        dia(tela.get(), 3).getChildAt(2).performClick();
        Tela.espera(() -> tela.get().getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // Recreate stands for a rotation: the screen must load the same order again, and the popup
        // must not come back.
        tela.recreate();
        Tela.espera(() -> tela.get().findViewById(R.id.layout_painel_cliente).isShown());
        assertEquals("Pedido #007001", tela.get().getTitle().toString());
        assertNull(tela.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void registrarOInicioEOFimDoServicoFinalizaOPedido() {
        abreHistorico();
        PedidoPrincipalActivity pedido = abrePedido(7001);
        // Taken before registering, so a minute that changes mid-test still matches one of the two
        // readings.
        String antes = agora();
        registraPonto(pedido, 3, true, false);
        voltaAoHistorico(pedido);

        pedido = abrePedido(7001);
        String inicio = hora(dia(pedido, 3), true);
        // The actual time is the failure message, so a mismatch shows what was recorded.
        assertTrue(inicio, Arrays.asList(antes, agora()).contains(inicio));
        registraPonto(pedido, 3, false, true);
        // Ticking "Finalizar serviço" first asks for confirmation; the positive button accepts it
        // before "Registrado!" appears.
        assertEquals("A \ufb01nalização do serviço deixará disponíveis eventuais dias restantes desse serviço "
                + "para a sua agenda", Tela.mensagem());
        tocaBotao(AlertDialog.BUTTON_POSITIVE);
        voltaAoHistorico(pedido);

        ListView lista = historico.findViewById(R.id.listview_orcamentos);
        int linha = linhaHistorico(historico, 7001);
        // The adapter can hold the order before its row view is laid out, so this waits for the
        // child view itself.
        Tela.espera(() -> lista.getChildCount() > linha);
        // A finished order's row shows the "F" prefix before its number.
        Tela.comTexto(lista.getChildAt(linha), "F#007001");
        pedido = abrePedido(7001);
        assertEquals("Pedido finalizado", Tela.texto(pedido, R.id.mensagem_inativo));
        // Finishing drops the days still ahead, leaving 3 rows instead of 5, while day 3 keeps its
        // end time.
        assertEquals(3, ((TableLayout) pedido.findViewById(R.id.tabela_itens_pedido_datas)).getChildCount());
        assertFalse(hora(dia(pedido, 3), false).isEmpty());
    }

    @Test
    public void fotografarAntesEDepoisGuardaAsFotosNoPedido() throws Exception {
        // Without a registered camera the capture intent has nowhere to go, so this comes before
        // any photo tap.
        instalaCamera();
        abreHistorico();
        PedidoPrincipalActivity pedido = abrePedido(7001);
        // a new row, before the work
        Tela.toca(pedido, R.id.botao_nova_foto_antes);
        byte[] novaAntes = fotografa(pedido, 1600, 1200);
        assertTrue(mostraFoto(fotos(pedido, 1), true));
        // seen full size straight from the phone, before the stand-in has it
        while (shadowOf(pedido).getNextStartedActivity() != null) {
            // the capture intent
        }
        // Opening the new photo at once shows it from the local file: its drawable is already set
        // and no progress shows.
        fotos(pedido, 1).findViewById(R.id.imagem_foto_antes).performClick();
        PedidoDetalheFotoActivity detalhe = Tela.proxima(pedido, PedidoDetalheFotoActivity.class);
        assertNotNull(((ImageView) detalhe.findViewById(R.id.imagem_detalhe_foto)).getDrawable());
        assertFalse(detalhe.findViewById(R.id.progresso_imagem).isShown());
        // Two records mean the seeded photo plus the new one reached the server; the checked
        // exception is rethrown as AssertionError because the lambda cannot throw it.
        Tela.espera(() -> {
            try {
                return doPedido("fotos", 7001).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the first row's side "after"
        fotos(pedido, 0).findViewById(R.id.botao_nova_foto_depois).performClick();
        // The "after" side is added to the existing row 0 instead of a new row.
        fotografa(pedido, 800, 600);
        assertTrue(mostraFoto(fotos(pedido, 0), false));
        Tela.espera(() -> {
            try {
                return doPedido("fotos", 7001).size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Record 1 is the new "before" photo; its `id_sequencia` of 1 matches the row it was taken
        // in.
        JsonObject nova = doPedido("fotos", 7001).get(1).getAsJsonObject();
        assertEquals("antes 1", nova.get("antes_depois").getAsString() + " " + nova.get("id_sequencia").getAsInt());
        Map<String, byte[]> arquivos = Tela.servidor.arquivos;
        // Both stored files, `nome_arquivop` and `nome_arquivog`, must hold exactly the captured
        // bytes.
        assertTrue(Arrays.equals(novaAntes, arquivos.get("/uploads/foto/" + nova.get("nome_arquivop").getAsString())));
        assertTrue(Arrays.equals(novaAntes, arquivos.get("/uploads/foto/" + nova.get("nome_arquivog").getAsString())));
        // Record 2 is the "after" photo, attached to row 0.
        assertEquals("depois 0", doPedido("fotos", 7001).get(2).getAsJsonObject().get("antes_depois").getAsString()
                + " " + doPedido("fotos", 7001).get(2).getAsJsonObject().get("id_sequencia").getAsInt());

        // reopening the order shows both rows from the stand-in
        pedido.finish();
        PedidoPrincipalActivity reaberto = abrePedido(7001);
        // Three children: the new-photo row plus the two photo rows, now read from the server.
        Tela.espera(() -> ((TableLayout) reaberto.findViewById(R.id.tabela_itens_fotos)).getChildCount() == 3);
        Tela.espera(() -> {
            int antes = 0;
            int depois = 0;
            for (int i = 0; i < 2; i++) {
                antes += mostraFoto(fotos(reaberto, i), true) ? 1 : 0;
                depois += mostraFoto(fotos(reaberto, i), false) ? 1 : 0;
            }
            // Both rows have a "before" photo, and only row 0 has an "after" one.
            return antes == 2 && depois == 1;
        });
    }

    @Test
    public void verUmaFotoEmTamanhoReal() {
        abreHistorico();
        PedidoPrincipalActivity pedido = abrePedido(7001);
        Tela.espera(() -> mostraFoto(fotos(pedido, 0), true));
        fotos(pedido, 0).findViewById(R.id.imagem_foto_antes).performClick();
        PedidoDetalheFotoActivity detalhe = Tela.proxima(pedido, PedidoDetalheFotoActivity.class);
        // The title names the side the photo came from.
        assertEquals("Foto Antes", detalhe.getTitle().toString());
        ImageView imagem = detalhe.findViewById(R.id.imagem_detalhe_foto);
        Tela.espera(() -> imagem.isShown() && imagem.getDrawable() != null);
        // The full-size view shows the server's stored photo at its own width of 1024.
        assertEquals(1024, imagem.getDrawable().getIntrinsicWidth());
        assertFalse(detalhe.findViewById(R.id.progresso_imagem).isShown());
    }

    @Test
    public void enviarOPedidoPorEmail() {
        abreHistorico();
        PedidoPrincipalActivity pedido = abrePedido(7001);
        assertTrue(pedido.findViewById(R.id.botao_enviar_email).isShown());
        Tela.toca(pedido, R.id.botao_enviar_email);
        // The confirmation names the client's address from the order.
        assertEquals("Pedido enviado para carla@cliente.example", Tela.mensagem());
        // The first outbox entry is this email, since the server is new for each test.
        JsonObject email = Tela.servidor.outbox().get(0).getAsJsonObject();
        assertEquals("carla@cliente.example", email.get("para").getAsString());
        assertEquals("Pedido #007001", email.get("assunto").getAsString());
        String corpo = email.get("corpo").getAsString();
        // The email body writes money as "R$ 1425,00", unlike the screen's "1,425.00".
        assertTrue(corpo, corpo.contains("- Sala\n- Quarto\n") && corpo.contains("5 dia(s)")
                && corpo.contains("R$ 1425,00"));
    }

    // ---- branches ----

    @Test
    public void pedidosFinalizadosOuCanceladosMostramOPainelInativoESemAcoes() {
        abreHistorico();
        // Order 7002 is finished: the inactive panel replaces the service details and the photo
        // actions.
        PedidoPrincipalActivity finalizado = abrePedido(7002);
        assertEquals("Pedido finalizado", Tela.texto(finalizado, R.id.mensagem_inativo));
        assertTrue(finalizado.findViewById(R.id.painel_pedido_inativo).isShown());
        assertFalse(finalizado.findViewById(R.id.painel_detalhe_servico).isShown());
        assertFalse(finalizado.findViewById(R.id.linha_tabela_novas_fotos).isShown());
        assertEquals("08:10 17:10", hora(dia(finalizado, 2), true) + " " + hora(dia(finalizado, 2), false));
        // a tap on a day's times opens nothing
        dia(finalizado, 2).getChildAt(3).performClick();
        Tela.espera(() -> true);
        assertNull(finalizado.getSupportFragmentManager().findFragmentByTag("dialog"));

        finalizado.finish();
        // Order 7003 is cancelled: no days at all, yet its items are still listed.
        PedidoPrincipalActivity cancelado = abrePedido(7003);
        assertEquals("Pedido cancelado", Tela.texto(cancelado, R.id.mensagem_inativo));
        assertEquals("Duração: 0 dia(s)", Tela.texto(cancelado, R.id.texto_dias_servico));
        assertEquals(0, ((TableLayout) cancelado.findViewById(R.id.tabela_itens_pedido_datas)).getChildCount());
        assertFalse(cancelado.findViewById(R.id.linha_tabela_novas_fotos).isShown());
        Tela.comTexto(cancelado.findViewById(R.id.tabela_itens_orcamento), "Cozinha");
    }

    @Test
    public void oFimSemFinalizarOuVoltarNaConfirmacaoMantemOPedidoEmExecucao() throws Exception {
        abreHistorico();
        PedidoPrincipalActivity pedido = abrePedido(7001);
        // Ticks "Finalizar serviço" and then backs out at the confirmation with the negative
        // button.
        registraPonto(pedido, 3, false, true);
        assertTrue(Tela.mensagem().contains("nalização do serviço"));
        tocaBotao(AlertDialog.BUTTON_NEGATIVE);
        // Backing out stores nothing, so the count stays at the 4 records the order began with.
        assertEquals(4, doPedido("pontos", 7001).size());

        // Registering the end without finishing is accepted as a plain end time.
        registraPonto(pedido, 3, false, false);
        voltaAoHistorico(pedido);
        JsonObject fim = doPedido("pontos", 7001).get(4).getAsJsonObject();
        // The fifth record, index 4, is an end (`inicio` "0") that did not finish the service.
        assertEquals("0 0", fim.get("inicio").getAsString() + " " + fim.get("finalizar_servico").getAsString());
        // Without finishing, all 5 agenda days stay booked for this order.
        assertEquals(5, doPedido("agenda", 7001).size());
        pedido = abrePedido(7001);
        assertFalse(pedido.findViewById(R.id.painel_pedido_inativo).isShown());
        assertTrue(pedido.findViewById(R.id.painel_detalhe_servico).isShown());
    }

    @Test
    public void semPermissaoDaCameraAFotoEsperaAPermissao() throws Exception {
        instalaCamera();
        abreHistorico();
        PedidoPrincipalActivity pedido = abrePedido(7001);
        // Denied after the screen opens, so the camera permission is asked for only when a photo
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Tela.toca(pedido, R.id.botao_nova_foto_depois);
        // The permission request shows up as a started activity with the platform's
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(pedido).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest permissao = shadowOf(pedido).getLastRequestedPermission();
        // The request code shows the request came from the "after" photo button, and it is passed
        // back in the result.
        assertEquals(PedidoPrincipalActivity.CAPTURA_IMAGEM_DEPOIS, permissao.requestCode);
        pedido.onRequestPermissionsResult(permissao.requestCode, permissao.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the same tap goes on to start the capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(pedido).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void umaFotoQueNaoCarregaMostraAFalha() {
        abreHistorico();
        // Opens the detail screen by URL for a file the server does not have, with no other
        // extras.
        Intent intent = new Intent(historico, PedidoDetalheFotoActivity.class)
                .putExtra("urlImagem", System.getProperty("api.host") + "/uploads/foto/inexistente.jpg");
        PedidoDetalheFotoActivity detalhe = Robolectric.buildActivity(PedidoDetalheFotoActivity.class, intent).setup().get();
        // With no photo side given, the title falls back to "Imagem".
        assertEquals("Imagem", detalhe.getTitle().toString());
        // A failed load shows the error image and leaves the photo view hidden.
        Tela.espera(() -> detalhe.findViewById(R.id.imagem_mensagem_erro).isShown());
        assertFalse(detalhe.findViewById(R.id.imagem_detalhe_foto).isShown());
    }
}
