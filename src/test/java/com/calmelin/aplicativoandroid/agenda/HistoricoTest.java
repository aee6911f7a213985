/*
 * Drives the history list under Robolectric against the seeded budgets. Each row shows a status
 * letter before the number (O, A, E, F in the order of the class comment), a date and an amount,
 * and may show a rating icon. The helpers find a row by matching the number text exactly, building
 * each row from the adapter, and then either read the row or click its position. The tests check
 * what each row shows and which screen a tap opens: the checklist for the paid budget, and the
 * order screen for every other status.
 */
package com.calmelin.aplicativoandroid.agenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoChecklistActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The history of the seeded franchise (stubs/backend/dados/agenda.json): budget 3001 saved, 3002 paid,
 * 3003 in execution and 3004 finished.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoricoTest {

    @Before
    public void servidor() throws Exception {
        // Each test starts from the seeded data, not from the state an earlier test left behind.
        Tela.novoServidor();
    }

    private static <T extends AppCompatActivity> T carregada(T tela) {
        // The same wait as elsewhere: done once no fragment tagged "processando" is left.
        Tela.espera(() -> tela.getSupportFragmentManager().findFragmentByTag("processando") == null);
        return tela;
    }

    private static HistoricoListaOrcamentosActivity historico() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        Tela.toca(inicio, "Histórico");
        // Waits for the list to load; the row lookups below read its adapter.
        return carregada(Tela.proxima(inicio, HistoricoListaOrcamentosActivity.class));
    }

    /** The row showing this number, as the list draws it. */
    private static View linha(HistoricoListaOrcamentosActivity historico, String numero) {
        ListView lista = historico.findViewById(R.id.listview_orcamentos);
        // Scans every row in adapter order; the first row whose number text matches exactly is
        // returned.
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // A fresh view is built for each row, so rows are found even before the ListView lays
            // them out.
            View linha = lista.getAdapter().getView(i, null, lista);
            if (texto(linha, R.id.numOrcamento).equals(numero)) {
                return linha;
            }
        }
        // Fails the test by name when no row has the number, instead of returning null.
        throw new AssertionError("nenhuma linha " + numero);
    }

    private static String texto(View linha, int id) {
        // Assumes the id is a TextView in the row; a missing id gives a NullPointerException.
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    private static void toca(HistoricoListaOrcamentosActivity historico, String numero) {
        ListView lista = historico.findViewById(R.id.listview_orcamentos);
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // Finds the position the same way linha does, then clicks that position, since the
            // built row view is not part of the list.
            if (texto(lista.getAdapter().getView(i, null, lista), R.id.numOrcamento).equals(numero)) {
                shadowOf(lista).performItemClick(i);
                // Runs the posted work so the started activity can be picked up by Tela.proxima.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row matches.
        throw new AssertionError("nenhuma linha " + numero);
    }

    @Test
    public void oHistoricoListaOsOrcamentosEAbreOChecklistOuOPedido() {
        HistoricoListaOrcamentosActivity historico = historico();
        // "A" marks the paid budget 3002.
        View pago = linha(historico, "A#003002");
        assertEquals("25/02/2025", texto(pago, R.id.dataOrcamento));
        // Amounts are shown with two decimals and a dot, with no currency sign.
        assertEquals("850.00", texto(pago, R.id.valorOrcamento));
        View emExecucao = linha(historico, "E#003003");
        assertEquals("03/03/2025", texto(emExecucao, R.id.dataOrcamento));
        assertEquals("2280.00", texto(emExecucao, R.id.valorOrcamento));

        toca(historico, "A#003002");
        // The paid budget opens the checklist, like the agenda does for the same budget.
        OrcamentoChecklistActivity checklist = carregada(Tela.proxima(historico, OrcamentoChecklistActivity.class));
        assertEquals("Checklist #003002", checklist.getTitle());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.painel_detalhe_orcamento).getVisibility());

        toca(historico, "E#003003");
        PedidoPrincipalActivity pedido = carregada(Tela.proxima(historico, PedidoPrincipalActivity.class));
        assertEquals("Pedido #003003", pedido.getTitle());
        // The order screen also shows the budget detail panel.
        assertEquals(View.VISIBLE, pedido.findViewById(R.id.painel_detalhe_orcamento).getVisibility());
    }

    /**
     * Checks the date and amount of the other two rows, that the rating icon shows only for orders
     * in execution or finished, and that saved and finished rows open the order screen.
     */
    @Test
    public void cadaSituacaoTemSuaLetraESoPedidosPodemSerAvaliados() {
        HistoricoListaOrcamentosActivity historico = historico();
        assertEquals("20/02/2025", texto(linha(historico, "O#003001"), R.id.dataOrcamento));
        assertEquals("960.00", texto(linha(historico, "F#003004"), R.id.valorOrcamento));
        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned.
        assertEquals(View.INVISIBLE, linha(historico, "O#003001").findViewById(R.id.avaliacao).getVisibility());
        assertEquals(View.INVISIBLE, linha(historico, "A#003002").findViewById(R.id.avaliacao).getVisibility());
        assertEquals(View.VISIBLE, linha(historico, "E#003003").findViewById(R.id.avaliacao).getVisibility());
        assertEquals(View.VISIBLE, linha(historico, "F#003004").findViewById(R.id.avaliacao).getVisibility());

        // Every status other than paid opens the order screen, a saved budget and a finished order alike.
        toca(historico, "O#003001");
        PedidoPrincipalActivity salvo = carregada(Tela.proxima(historico, PedidoPrincipalActivity.class));
        assertEquals("Pedido #003001", salvo.getTitle());
        // A saved budget has no days on the agenda, so its duration is 0.
        assertEquals("Duração: 0 dia(s)", Tela.texto(salvo, R.id.texto_dias_servico));

        toca(historico, "F#003004");
        PedidoPrincipalActivity finalizado = carregada(Tela.proxima(historico, PedidoPrincipalActivity.class));
        assertEquals("Pedido finalizado", Tela.texto(finalizado, R.id.mensagem_inativo));
        // Order 3004 works on the 5th and 6th, so its duration is 2 days.
        assertEquals("Duração: 2 dia(s)", Tela.texto(finalizado, R.id.texto_dias_servico));
    }
}
