/*
 * Robolectric tests of the saved cards screen, opened from the home drawer: listing, adding
 * through the form, removing after a confirmation, and the form's checks. The file also holds
 * package-level static helpers that LojaTest imports: abre to follow a screen hand-off, linhas to
 * read list rows as text, tocaBotao to press a dialog button, and guardados to read a stored
 * collection of the test server. meiosDePagamento logs in and opens the cards screen through its
 * controller, so a test can pause and resume it to force a reload.
 */
package com.calmelin.aplicativoandroid.loja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaAdicionarCartaoActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaMeioDePagamentoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeioDePagamentoTest {

    /**
     * Glyph texts that appear in card rows; expected rows are built from them so the escapes are
     * written once.
     */
    private static final String MASTER = "\uf1f1", VISA = "\uf1f0", REMOVER = "\uf00d";

    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    /** Home screen, drawer item 3 (Meio de pagamento), as Ana (perfil 1). */
    private static ActivityController<LojaMeioDePagamentoActivity> meiosDePagamento() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        // Drawer item at position 3 opens the cards screen; abre then checks that this is the
        // screen that started.
        shadowOf((ListView) inicio.findViewById(R.id.lista_itens_drawer)).performItemClick(3);
        return abre(inicio, LojaMeioDePagamentoActivity.class);
    }

    /** Waits for the screen the given one starts, checks its class and opens it (its controller, to resume it). */
    static <T extends Activity> ActivityController<T> abre(Activity tela, Class<T> classe) {
        // peek leaves the intent queued while waiting; getNextStartedActivity then takes it off,
        // so a later abre on the same screen sees the next intent, not this one.
        Tela.espera(() -> shadowOf(tela).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume. The controller is returned
        // rather than the activity so callers can pause and resume it later.
        return Robolectric.buildActivity(classe, intent).setup();
    }

    /** The texts of each row the list shows, joined by "|", once it shows this many rows. */
    static List<String> linhas(Activity tela, int id, int quantas) {
        ListView lista = tela.findViewById(id);
        // The wait needs the adapter count and the laid-out children both to equal quantas
        // exactly, because children lag the adapter until layout; a list with more rows than asked
        // keeps waiting too.
        Tela.espera(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == quantas
                && lista.getChildCount() == quantas);
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < quantas; i++) {
            linhas.add(textos(lista.getChildAt(i)));
        }
        return linhas;
    }

    /**
     * Flattens a row to text. A TextView gives its text with non-breaking spaces made plain; a
     * ViewGroup joins its children's results with "|" and skips empty ones; any other view gives
     * "". Example: children "2", an image, "R$ 34,90" give "2|R$ 34,90", with no doubled or
     * leading bar.
     */
    private static String textos(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().replace('\u00a0', ' ');
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = textos(((ViewGroup) v).getChildAt(i));
            s.append(s.length() > 0 && !t.isEmpty() ? "|" : "").append(t);
        }
        return s.toString();
    }

    /** Taps a button of the dialog on screen. */
    static void tocaBotao(int qual) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(qual).performClick();
        // Runs what the click posted to the main looper, such as dismissing the dialog and
        // starting the next step, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A collection of the stand-in's state. */
    static JsonArray guardados(String colecao) {
        // Reads one named array of the server's stored state, such as cartoes or pedidos_loja,
        // which the tests check by size and by entry.
        return Tela.servidor.estado.getAsJsonArray(colecao);
    }

    @Test
    public void listaOsCartoesGuardadosDaFranquia() {
        LojaMeioDePagamentoActivity lista = meiosDePagamento().get();
        // Rows read icon, holder name, number masked to its last four digits, and the remove
        // glyph, in stored order.
        assertEquals(List.of(MASTER + "|ANA SOUZA|XXXX-4444|" + REMOVER, VISA + "|PINTURAS CENTRO|XXXX-1111|" + REMOVER),
                linhas(lista, R.id.listview_product, 2));
    }

    @Test
    public void adicionaUmCartaoQueAListaPassaAMostrar() {
        ActivityController<LojaMeioDePagamentoActivity> lista = meiosDePagamento();
        // Waits for the two stored cards first, so the later check for three rows can only pass
        // after the reload.
        linhas(lista.get(), R.id.listview_product, 2);
        Tela.toca(lista.get(), R.id.botao_adicionar);
        LojaAdicionarCartaoActivity novo = abre(lista.get(), LojaAdicionarCartaoActivity.class).get();
        Tela.digita(novo, R.id.edit_credit_card_name, "joao lima");
        Tela.digita(novo, R.id.edit_credit_card_number, "5105105105105100");
        // Expiry is typed as four digits with no separator and is stored exactly as typed.
        Tela.digita(novo, R.id.edit_credit_card_expiration_date, "1231");
        Tela.digita(novo, R.id.edit_credit_card_cvv, "321");
        Tela.toca(novo, R.id.button_new_credit_card);
        assertEquals("Cartão adicionado", Tela.mensagem());
        // The positive button on the success message closes the form.
        tocaBotao(DialogInterface.BUTTON_POSITIVE);
        assertTrue(novo.isFinishing());

        // Index 2 is the card just added after the two stored ones. The name is stored in upper
        // case (joao lima becomes JOAO LIMA), the bandeira is expected to be master for this
        // number, and number, expiry and cvv are stored as typed.
        JsonObject guardado = guardados("cartoes").get(2).getAsJsonObject();
        assertEquals("{JOAO LIMA, master, 5105105105105100, 1231, 321}", String.format("{%s, %s, %s, %s, %s}",
                guardado.get("nome").getAsString(), guardado.get("bandeira").getAsString(),
                guardado.get("numero").getAsString(), guardado.get("validade").getAsString(),
                guardado.get("cvv").getAsString()));
        // Pausing and resuming the list screen makes it show the new card, masked to XXXX-5100, as
        // the third row.
        lista.pause().resume();
        assertEquals(MASTER + "|JOAO LIMA|XXXX-5100|" + REMOVER, linhas(lista.get(), R.id.listview_product, 3).get(2));
    }

    @Test
    public void removeUmCartaoSoDepoisDoSim() {
        LojaMeioDePagamentoActivity lista = meiosDePagamento().get();
        ListView cartoes = lista.findViewById(R.id.listview_product);
        linhas(lista, R.id.listview_product, 2);
        // Tapping a row asks before removing; the negative button must leave both cards in place,
        // so the same row is tapped again.
        shadowOf(cartoes).performItemClick(0);
        assertEquals("Remover o cartão ANA SOUZA final 4444 ?", Tela.mensagem());
        tocaBotao(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(cartoes).performItemClick(0);
        Tela.mensagem();
        // The positive button on the dialog from the second tap removes the card from both the
        // list and the stored cartoes.
        tocaBotao(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(VISA + "|PINTURAS CENTRO|XXXX-1111|" + REMOVER), linhas(lista, R.id.listview_product, 1));
        assertEquals(1, guardados("cartoes").size());
    }

    @Test
    public void cadaCampoVazioAvisaNaOrdemEUmNumeroInvalidoVoltaRecusado() {
        LojaMeioDePagamentoActivity lista = meiosDePagamento().get();
        Tela.toca(lista, R.id.botao_adicionar);
        LojaAdicionarCartaoActivity novo = abre(lista, LojaAdicionarCartaoActivity.class).get();
        int[] campos = {R.id.edit_credit_card_name, R.id.edit_credit_card_number,
                R.id.edit_credit_card_expiration_date, R.id.edit_credit_card_cvv};
        String[] avisos = {"Insira o nome do cartão.", "Insira o número do cartão.", "Insira a validade do cartão.",
                "Insira o cvv do cartão."};
        String[] valores = {"joao lima", "4111111111111112", "1231", "321"};
        // Traced: with every field empty only the name shows an error; after the name is typed,
        // only the number does, and so on. Errors appear one field at a time, in form order. The
        // inner loop checks only the current and later fields, since earlier ones are filled by
        // then.
        for (int i = 0; i < campos.length; i++) {
            Tela.toca(novo, R.id.button_new_credit_card);
            for (int j = i; j < campos.length; j++) {
                CharSequence erro = ((EditText) novo.findViewById(campos[j])).getError();
                assertEquals(j == i ? avisos[i] : null, erro == null ? null : erro.toString());
            }
            Tela.digita(novo, campos[i], valores[i]);
        }
        // All four fields are filled, but this number is expected to be refused: a message is
        // shown, the form stays open and the store still holds two cards.
        Tela.toca(novo, R.id.button_new_credit_card);
        assertEquals("Número do cartão inválido.", Tela.mensagem());
        assertFalse(novo.isFinishing());
        assertEquals(2, guardados("cartoes").size());
    }
}
